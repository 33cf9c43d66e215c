/*
 * Fills TrendingFragment's grid field from the recycler view id, and nulls it on unbind; a missing
 * or mistyped view throws on binding.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    target.generListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'generListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrendingFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generListView = null;
  }
}
