/*
 * Handles the search view's home button by showing a long "Menu click" toast over
 * MenuItemSampleActivity, and does nothing else.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.widget.Toast;

import org.cryse.widget.persistentsearch.PersistentSearchView;

class MenuClickListener implements PersistentSearchView.HomeButtonListener {
    final MenuItemSampleActivity activity;
    MenuClickListener(MenuItemSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeButtonClick() {
        Toast.makeText(activity, "Menu click", Toast.LENGTH_LONG).show();
    }
}
