/*
 * Opens the track detail screen when a top-chart card is tapped, and the card's artwork slides
 * into the new screen. The chart entry's track goes into the intent through
 * RelatedTrackClickListener.putTrackExtras. Both grids therefore hand the detail screen identical
 * extras.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.TrackDetailActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartEntry;

class TopGenersClickListener implements View.OnClickListener {

    final TopGenersGridListAdapter adapter;
    final ChartEntry genre;

    TopGenersClickListener(TopGenersGridListAdapter adapter, ChartEntry genre) {
        this.adapter = adapter;
        this.genre = genre;
    }

    @Override
    public void onClick(View v) {

        // The adapter's context must be an Activity, both for this cast and for the scene
        // transition.
        Activity activity = (Activity) adapter.context;

        // The shared element is the view with id img_sampleimage, the same image this grid's
        // holder binds. It is shared under the name transitionImage.
        View viewimgSampleImage = v.findViewById(R.id.img_sampleimage);
        String transitionName = "transitionImage";

        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(

                activity,
                Pair.create(viewimgSampleImage, transitionName));


        Intent topGeneIntent = new Intent(activity, TrackDetailActivity.class);
        // The entry's track goes to the detail screen under the same extras as a related track.
        RelatedTrackClickListener.putTrackExtras(topGeneIntent, genre.getTrack());
        adapter.context.startActivity(topGeneIntent, transitionActivityOptions.toBundle());
    }
}
