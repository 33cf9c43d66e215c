package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * The app's start: a collapsing header (FlingBehavior, HeaderView moved by HeaderLikeWhatsApp),
 * a test control and the way into the genre browser.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The test control shows a "Test" toast, and MainActivityTest checks for that text.
        findViewById(R.id.btnTest).setOnClickListener(new TestClickListener(this));
        findViewById(R.id.btnBrowse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Browse opens SecondActivity, which starts on the genre tabs.
                startActivity(new Intent(MainActivity.this, SecondActivity.class));
            }
        });
    }
}
