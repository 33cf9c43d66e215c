/*
 * Click handler for MainActivity that shows a short "Test" toast using the application context.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.view.View;
import android.widget.Toast;

class TestClickListener implements View.OnClickListener {
    final MainActivity activity;

    TestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "Test", Toast.LENGTH_SHORT).show();
    }
}
