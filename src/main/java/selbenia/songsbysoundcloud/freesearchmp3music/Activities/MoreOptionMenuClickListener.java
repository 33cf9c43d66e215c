/*
 * Reports the four play and queue items of the popup as handled without acting on them, and any
 * other item as not handled.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.view.MenuItem;
import android.widget.PopupMenu;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * The more-options menu of SongDetailActivity; it answers the same items as the track detail's.
 */
class MoreOptionMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    private final SongDetailActivity activity;

    MoreOptionMenuClickListener(final SongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The four cases fall through to one return, so none of them does anything beyond
            // consuming the click.
            case R.id.menu_playnow:
            case R.id.menu_playnext:
            case R.id.menu_addtoplaylist:
            case R.id.menu_addtoqueue:
                return true;
        }
        return false;
    }
}
