/*
 * Relays scroll events from TrendingFragment's list to the hosting SecondActivity: coming to rest
 * calls onListScrollStopped, and movement calls onListScrolled. The fragment's activity must be a
 * SecondActivity, or the casts throw.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v7.widget.RecyclerView;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.SecondActivity;

class TrendingScrollListener extends RecyclerView.OnScrollListener {
    private final TrendingFragment fragment;

    TrendingScrollListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ((SecondActivity)fragment.getActivity()).onListScrollStopped();
            }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            // && binds tighter than ||, so any downward scroll (dy > 0) is reported, an upward one
            // only when shouldReactToScrollUp is true, and dy 0 never.
            if (dy > 0 ||dy<0 && ((SecondActivity)fragment.getActivity()).shouldReactToScrollUp()) {
                ((SecondActivity)fragment.getActivity()).onListScrolled();
            }
    }
}
