package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import a.a.c.b.f_2;
import a.a.c.h.i;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.TrackDetailActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.genre.TopGenre;

/**
 * Holds the adapter and the genre entry bound to one row.
 */
class TopGenersClickListener implements View.OnClickListener {

    final TopGenersGridListAdapter adapter;
    final TopGenre genre;

    TopGenersClickListener(TopGenersGridListAdapter adapter, TopGenre genre) {
        this.adapter = adapter;
        this.genre = genre;
    }

    @Override
    public void onClick(View v) {

        // Like the track listener, this needs the adapter's context to be an Activity.
        Activity activity = (Activity) adapter.context;

        // img_sampleimage is the image id bound in the TopGenersGridListAdapter holder.
        View viewimgSampleImage = v.findViewById(R.id.img_sampleimage);
        v.getResources();
        String transitionName = "transitionImage";

        f_2 transitionActivityOptions = f_2.a(

                activity,
                i.a(viewimgSampleImage, transitionName));


        Intent topGeneIntent = new Intent(activity, TrackDetailActivity.class);
        // no detail screen is opened for a genre entry
        genre.getTrack().getArtworkUrl();
        throw null;
    }
}
