/*
 * Fills RestGenerFragment's list, loader and no-data fields with views found by id in the inflated
 * layout, and nulls those fields on unbind. findRequiredViewAsType throws if a view is missing or
 * has another type. The llLoaderXMain field is filled from the llLoaderMain id.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class RestGenerFragment_ViewBinding implements Unbinder {
  private RestGenerFragment target;

  public RestGenerFragment_ViewBinding(RestGenerFragment target, View source) {
    this.target = target;

    target.generListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerRestGene, "field 'generListView'", RecyclerView.class);
    target.llLoaderXMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llLoaderMain, "field 'llLoaderXMain'", LinearLayout.class);
    target.llNoDataView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llNoDataView, "field 'llNoDataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestGenerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generListView = null;
    target.llLoaderXMain = null;
    target.llNoDataView = null;
  }
}
