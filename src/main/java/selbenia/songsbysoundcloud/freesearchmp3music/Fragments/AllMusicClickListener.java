/*
 * Passes item taps from a RecyclerTouchListener to an AllMusicFragment, holding that fragment so
 * the tap handler can reach its state.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;

class AllMusicClickListener implements RecyclerTouchListener.OnItemClickListener {


    final AllMusicFragment fragment;

    AllMusicClickListener(AllMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
