/*
 * Glide hands the decoded bitmap to onResourceReady, which keeps it in a field and starts Palette
 * generation in the background with this object as the listener. onGenerated then sets that bitmap
 * on the image view and applies one colour to both scrims and to the play button's tint. The image
 * is set only in the palette callback, so it appears together with its colours.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * Takes the loaded artwork of SongDetailActivity and, once its palette is ready, shows it and
 * tints the collapsing toolbar's scrims and the play button with it.
 */
class DetailImageTarget extends SimpleTarget<Bitmap> implements Palette.PaletteAsyncListener {
    final SongDetailActivity activity;
    private Bitmap bitmap;

    DetailImageTarget(final SongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
        bitmap = resource;
        Palette.from(resource).generate(this);
    }

    @Override
    public void onGenerated(final Palette palette) {
        activity.imageView.setImageBitmap(bitmap);
        // Falls back to colorPrimary when the palette finds no dominant swatch. The result is
        // stored on the activity, where SongDetailTest waits for it to change.
        activity.primaryColorAttr = palette.getDominantColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.collapsingToolbarLayout.setContentScrimColor(activity.primaryColorAttr);
        activity.collapsingToolbarLayout.setStatusBarScrimColor(activity.primaryColorAttr);
        activity.fabPlay.setBackgroundTintList(ColorStateList.valueOf(activity.primaryColorAttr));
    }
}
