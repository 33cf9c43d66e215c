package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.view.View;

/**
 * Click handler that passes the click on to closeSearch() of the activity's search view.
 */
class CloseSearchClickListener implements View.OnClickListener {
    final MenuItemSampleActivity activity;

    CloseSearchClickListener(MenuItemSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchView.closeSearch();
    }
}
