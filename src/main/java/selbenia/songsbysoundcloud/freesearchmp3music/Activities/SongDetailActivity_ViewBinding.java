/*
 * ButterKnife binding for SongDetailActivity. ButterKnife.bind(this) creates it and the
 * constructor copies each view from the layout into the activity's fields. findRequiredViewAsType
 * throws when an id is missing or its view has another type. unbind sets every field back to null
 * and may run only once. The fields it writes must stay non-private and in this package.
 */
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

public class SongDetailActivity_ViewBinding implements Unbinder {
    private SongDetailActivity target;

    /**
     * Several ids differ from the field names they fill, so renaming either side means changing
     * both here.
     */
    public SongDetailActivity_ViewBinding(final SongDetailActivity target, View source) {
        this.target = target;

        // The header image comes from img_sampleimage, the view that onCreate names for the
        // shared-element transition.
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_sampleimage, "field 'imageView'", ImageView.class);
        target.tvSongTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSongTitle, "field 'tvSongTitle'", TextView.class);
        target.tvSongGener = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSongGener, "field 'tvSongGener'", TextView.class);
        target.tvLikeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
        target.tvCommentCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.tvPlaybackCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPlaybackCount, "field 'tvPlaybackCount'", TextView.class);
        target.tvDuration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The view with id fabFilter becomes fabPlay.
        target.fabPlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fabFilter, "field 'fabPlay'", FloatingActionButton.class);
        target.rvRelateSongs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvRelateSong, "field 'rvRelateSongs'", RecyclerView.class);
        target.ivMoreOptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivMoreOption, "field 'ivMoreOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        SongDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a throw during clearing still
        // leaves this binding unbound.
        this.target = null;

        target.imageView = null;
        target.tvSongTitle = null;
        target.tvSongGener = null;
        target.tvLikeCount = null;
        target.tvCommentCount = null;
        target.tvPlaybackCount = null;
        target.tvDuration = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.fabPlay = null;
        target.rvRelateSongs = null;
        target.ivMoreOptions = null;
    }
}
