/*
 * Shows one track's detail screen: a toolbar used as the activity's action bar, text for the
 * title, genre, counts and duration, artwork loaded through Glide, and a child fragment for
 * related tracks. onCreateView must run first, because it binds the views and stores the child
 * fragment manager that showTrack needs. showTrack fills the views and adds the related-track
 * fragment, passing the track id in its arguments. showMoreMenu opens a popup menu whose item
 * clicks go to TrackMenuItemClickListener.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.TrackDetails;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class FragParentTrackDetail extends BaseMusicFragment {
    /**
     * Set by showTrack and passed to the related-track fragment under the key "track_id".
     */
    int trackId;
    ImageView imageView;
    TextView tvSongTitle;
    TextView tvSongGener;
    TextView tvLikeCount;
    TextView tvCommentCount;
    TextView tvPlaybackCount;
    TextView tvDuration;
    protected Toolbar toolbar;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Holds the theme attribute id for the primary color, not a resolved color value.
     */
    int primaryColorRes = R.attr.colorPrimary;
    protected FloatingActionButton fabPlay;
    public ImageView ivMoreOptions;


    /**
     * Set in onCreateView(), so showTrack must not be called before the view is created.
     */
    private FragmentManager fragmentManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.layout_frag_track_detail, null);
        ButterKnife.bind(this, view);
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Add transition name to a view
        ViewCompat.setTransitionName(imageView, "transitionImage");

        // The child manager keeps the related-track fragment owned by this fragment rather than by
        // the activity.
        fragmentManager = getChildFragmentManager();

        // Clicks on the more-options icon go to ParentTrackDetailClickListener, which is given
        // this fragment.
        ivMoreOptions.setOnClickListener(new ParentTrackDetailClickListener(this));

        return view;
    }

    /**
     * Each call adds another related-track fragment into frame_containers under the tag
     * "gener_cat"; nothing already there is removed or replaced.
     */
    public void showTrack(TrackDetails track, int id) {
        Log.d("Track Detail",""+track.title+"_"+ track.artworkUrl);
        this.trackId = id;
        android.support.v4.app.Fragment trackRelatedFragment = new TrackRelatedParentFragment();
        Bundle intData = new Bundle();
        intData.putInt("track_id", trackId);
        trackRelatedFragment.setArguments(intData);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_containers, trackRelatedFragment, "gener_cat");
        // commit is asynchronous, so the child fragment appears after the transaction runs, not at
        // this line.
        transaction.commit();

        tvSongTitle.setText(track.title);
        tvSongGener.setText(track.genre);
        // Each count is turned into a string and parsed back to a long before formatting. A value
        // whose string form is not a whole number, such as null giving "null", makes parseLong
        // throw NumberFormatException.
        tvCommentCount.setText(FormatUtils.formatCount(Long.parseLong(track.commentCount+"")));
        tvLikeCount.setText(FormatUtils.formatCount(Long.parseLong(track.likeCount+"")));
        tvPlaybackCount.setText(FormatUtils.formatCount(Long.parseLong(track.playbackCount+"")));
        tvDuration.setText(FormatUtils.formatDuration(Long.parseLong(track.duration+"")));

        // Artwork loads only for a non-empty URL; otherwise imageView keeps whatever it already
        // showed.
        if(track.artworkUrl != null && !TextUtils.isEmpty(track.artworkUrl)) {

            com.bumptech.glide.BitmapTypeRequest<String> request = com.bumptech.glide.Glide.with(this)
                    .load(track.artworkUrl)
                    .asBitmap();
            // ALL caches both the downloaded image and the transformed bitmap; the centre-cropped
            // bitmap is then handed to TrackArtTarget, which is given this fragment.
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            request.centerCrop();
            request.into(new TrackArtTarget(this));
        }
    }

    /**
     * The popup is anchored to v and filled from search_track_more_option.
     */
    void showMoreMenu(View v) {
        PopupMenu popupMenu =  new PopupMenu(getActivity(), v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.search_track_more_option, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new TrackMenuItemClickListener(this));
        popupMenu.show();
    }
}
