/*
 * Opens the genre list for a tapped trending item by passing its adapter position to
 * SecondActivity.showGenerList. The fragment must be attached to a SecondActivity, or the cast or
 * the call fails.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.SecondActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;

class TrendingItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    private final TrendingFragment fragment;

    TrendingItemClickListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        SecondActivity secondActivity = (SecondActivity) fragment.getActivity();
        secondActivity.showGenerList(position);
    }
}
