/*
 * Hosts the track detail screen as a fragment. onCreate reads the intent extras into a
 * TrackDetails, adds FragParentTrackDetail with the track id in its arguments, and then posts a
 * runnable that passes the details to the fragment's showTrack. The status bar is made transparent
 * on API 21 and up. Back runs the exit transition.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Fragments.FragParentTrackDetail;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.TrackDetails;

public class TrackDetailActivity extends BaseActivity {
    private FragmentManager fragmentManager = null;

     int trackId;
     TrackDetails trackDetails;
    /**
     * Unlike SongDetailActivity, this only fills the TrackDetails, including artworkUrl, and
     * writes no views; missing int extras come back as 0 from Bundle.getInt.
     */
    private void readTrackIntent() {
        trackId = getIntent().getExtras().getInt("track_id");
        trackDetails = new TrackDetails();
        trackDetails.artworkUrl = getIntent().getStringExtra("detailImageUrl");
        trackDetails.id = getIntent().getExtras().getInt("track_id") + "";
        trackDetails.title = getIntent().getStringExtra("title_name") + "";
        trackDetails.genre = getIntent().getStringExtra("track_gener") + "";
        trackDetails.likeCount = getIntent().getExtras().getInt("like_count") + "";
        trackDetails.commentCount = getIntent().getExtras().getInt("comment_count") + "";
        trackDetails.playbackCount = getIntent().getExtras().getInt("playback_count") + "";
        trackDetails.duration = getIntent().getExtras().getInt("duration") + "";
    }

    private void setupStatusBar() {
        // Window.setStatusBarColor exists from API 21, so the transparent bar is only set there.
        if (Build.VERSION.SDK_INT >= 21) {
            // lay the content out behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.black_transparent));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_detail);
        // Kept in a field so the transaction below uses the support manager.
        fragmentManager = getSupportFragmentManager();
        setupStatusBar();
        readTrackIntent();
        // The track id goes in the arguments; the TrackDetails follow once the fragment's view
        // exists.
        FragParentTrackDetail fragParentTrackDetail = new FragParentTrackDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("track_id", trackId);
        fragParentTrackDetail.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added under the tag "parent_track_detail" into frame_container, which the layout set
        // just above must contain.
        transaction.add(R.id.frame_container, fragParentTrackDetail, "parent_track_detail");
        // commitAllowingStateLoss does not throw if the state has already been saved; the commit
        // itself runs later on the main thread.
        transaction.commitAllowingStateLoss();
        // The posted runnable runs after the commit has created the fragment's view, and hands it
        // the track to show.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Receives both the details and the id, which is also in the fragment's arguments.
                fragParentTrackDetail.showTrack(trackDetails, trackId);
            }
        }, 0);
    }

}
