/*
 * Receives taps on items in the TrackRelatedFragment list through RecyclerTouchListener, with the
 * tapped view and its adapter position.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;

class TrackRelatedItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    private final TrackRelatedFragment fragment;

    TrackRelatedItemClickListener(final TrackRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int position) {
    }
}
