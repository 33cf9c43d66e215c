/*
 * Receives item taps from the RestGenerFragment list through RecyclerTouchListener, with the
 * tapped view and its adapter position.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;

class RestGenerItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    private final RestGenerFragment fragment;

    RestGenerItemClickListener(final RestGenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int position) {
    }

}
