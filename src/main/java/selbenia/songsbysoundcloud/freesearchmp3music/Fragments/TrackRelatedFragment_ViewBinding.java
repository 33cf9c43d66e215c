/*
 * Fills TrackRelatedFragment's list and loader fields from the recyclerRestGene and llLoaderMain
 * views, and nulls both on unbind. findRequiredViewAsType throws if either view is missing or has
 * another type.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class TrackRelatedFragment_ViewBinding implements Unbinder {
  private TrackRelatedFragment target;

  public TrackRelatedFragment_ViewBinding(TrackRelatedFragment target, View source) {
    this.target = target;

    target.relatedListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerRestGene, "field 'relatedListView'", RecyclerView.class);
    target.llLoaderMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llLoaderMain, "field 'llLoaderMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrackRelatedFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedListView = null;
    target.llLoaderMain = null;
  }
}
