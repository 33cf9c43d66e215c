/*
 * Returns true for the four track menu ids (play now, play next, add to playlist, add to queue),
 * marking the tap as handled. Any other id returns false, marking it unhandled.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

class TrackMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final FragParentTrackDetail detail;

    TrackMenuItemClickListener(final FragParentTrackDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_playnow:

                return true;
            case R.id.menu_playnext:

                return true;
            case R.id.menu_addtoplaylist:

                return true;
            case R.id.menu_addtoqueue:

                return true;

        }
        return false;
    }
}
