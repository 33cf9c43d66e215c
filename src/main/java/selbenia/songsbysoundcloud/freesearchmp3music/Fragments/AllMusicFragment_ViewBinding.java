/*
 * Connects AllMusicFragment's three view fields to views found by id in the inflated layout, and
 * clears them again. The constructor throws through findRequiredViewAsType if a view is missing or
 * has another type. unbind works once: it drops target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class AllMusicFragment_ViewBinding implements Unbinder {
  private AllMusicFragment target;

  public AllMusicFragment_ViewBinding(AllMusicFragment target, View source) {
    this.target = target;

    target.generListView = Utils.findRequiredViewAsType(source, R.id.recyclerAllMusi, "field 'generListView'", RecyclerView.class);
    target.llLoaderMain = Utils.findRequiredViewAsType(source, R.id.llLoaderMain, "field 'llLoaderMain'", LinearLayout.class);
    target.llNoDataView = Utils.findRequiredViewAsType(source, R.id.llNoDataView, "field 'llNoDataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generListView = null;
    target.llLoaderMain = null;
    target.llNoDataView = null;
  }
}
