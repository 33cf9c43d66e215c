/*
 * Opens the track detail screen when a card in the related-tracks grid is tapped. The tapped
 * card's artwork slides into the new screen as a shared element. onClick builds scene-transition
 * options from that image and creates an intent for TrackDetailActivity. It fills the intent
 * through putTrackExtras and starts it from the adapter's context. putTrackExtras also logs the
 * like, comment, playback and duration values before it stores them as extras.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.TrackDetailActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;

/**
 * Each row gets its own listener. The listener holds the adapter, whose context it needs, and the
 * track bound to that row.
 */
class RelatedTrackClickListener implements View.OnClickListener {

    final RelatedTrackGridListAdapter adapter;
    final Track track;

    RelatedTrackClickListener(RelatedTrackGridListAdapter relatedTrackGridListAdapter, Track track) {
        this.adapter = relatedTrackGridListAdapter;
        this.track = track;
    }

    @Override
    public void onClick(View v) {

        // The adapter's context is cast to Activity, so the adapter must be built with an
        // Activity. The scene-transition options need one too.
        Activity activity = (Activity) adapter.context;

        View viewimgSampleImage = v.findViewById(R.id.img_relatedtrack);
        // The detail screen matches the shared element by this name, so the two names must stay
        // equal.
        String transitionName = "transitionImage";

        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(

                activity,
                Pair.create(viewimgSampleImage, transitionName));


        Intent topGeneIntent = new Intent(activity, TrackDetailActivity.class);
        putTrackExtras(topGeneIntent, track);
        adapter.context.startActivity(topGeneIntent, transitionActivityOptions.toBundle());
    }

    /**
     * Puts the track into a detail screen's intent under the extras the detail screens read;
     * TopGenersClickListener sends a chart entry's track the same way.
     */
    static void putTrackExtras(Intent topGeneIntent, Track track) {
        String artworkUrl = track.getArtworkUrl();
        // Every "large" in the artwork URL becomes "t500x500", so a URL ending "-large.jpg" ends
        // "-t500x500.jpg". A null URL is stored as a null extra instead.
        topGeneIntent.putExtra("detailImageUrl", artworkUrl != null ? artworkUrl.replace("large", "t500x500") : null);
        topGeneIntent.putExtra("title_name", track.getTitle());
        topGeneIntent.putExtra("track_gener", track.getGenre());
        topGeneIntent.putExtra("track_id", track.getTrackId());

        Log.d("like count", track.getLikesCount() + "");
        Log.d("comment count", track.getCommentCount() + "");
        Log.d("playback count", track.getPlaybackCount() + "");
        Log.d("duration count", track.getDuration() + "");

        topGeneIntent.putExtra("comment_count", track.getCommentCount());
        topGeneIntent.putExtra("like_count", track.getLikesCount());
        topGeneIntent.putExtra("playback_count", track.getPlaybackCount());
        topGeneIntent.putExtra("duration", track.getDuration());

    }
}
