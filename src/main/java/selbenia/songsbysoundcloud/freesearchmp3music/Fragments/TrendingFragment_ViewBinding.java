package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * Binds the trending grid, which must have the id recycler in layout_trends.
 */
public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    target.generListView = butterknife.a.a_2.b(source, R.id.recycler, "field 'generListView'", RecyclerView.class);
  }
}
