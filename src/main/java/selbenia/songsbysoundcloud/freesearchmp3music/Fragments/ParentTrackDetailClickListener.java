/*
 * Forwards each click on the view it is attached to to FragParentTrackDetail.showMoreMenu, passing
 * the clicked view.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

class ParentTrackDetailClickListener implements View.OnClickListener {
    private final FragParentTrackDetail detail;

    ParentTrackDetailClickListener(final FragParentTrackDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View view) {
        detail.showMoreMenu(view);
    }
}
