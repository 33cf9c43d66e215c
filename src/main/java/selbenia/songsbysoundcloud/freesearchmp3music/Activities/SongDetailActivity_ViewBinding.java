package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * Finds each annotated view in the source view and stores it in the matching activity field.
 */
public class SongDetailActivity_ViewBinding implements Unbinder {
    private SongDetailActivity target;

    public SongDetailActivity_ViewBinding(final SongDetailActivity target, View source) {
        this.target = target;

        // The field name string is only used in the error message when the id is missing or has
        // the wrong type.
        target.imageView = butterknife.a.a_2.b(source, R.id.img_sampleimage, "field 'imageView'", ImageView.class);
        target.tvSongTitle = butterknife.a.a_2.b(source, R.id.tvSongTitle, "field 'tvSongTitle'", TextView.class);
        target.tvSongGener = butterknife.a.a_2.b(source, R.id.tvSongGener, "field 'tvSongGener'", TextView.class);
        target.tvLikeCount = butterknife.a.a_2.b(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
        target.tvCommentCount = butterknife.a.a_2.b(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.tvPlaybackCount = butterknife.a.a_2.b(source, R.id.tvPlaybackCount, "field 'tvPlaybackCount'", TextView.class);
        target.tvDuration = butterknife.a.a_2.b(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.toolbar = butterknife.a.a_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = butterknife.a.a_2.b(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The play button field is bound to the fabFilter id.
        target.fabPlay = butterknife.a.a_2.b(source, R.id.fabFilter, "field 'fabPlay'", FloatingActionButton.class);
        target.rvRelateSongs = butterknife.a.a_2.b(source, R.id.rvRelateSong, "field 'rvRelateSongs'", RecyclerView.class);
        target.ivMoreOptions = butterknife.a.a_2.b(source, R.id.ivMoreOption, "field 'ivMoreOptions'", ImageView.class);
    }
}
