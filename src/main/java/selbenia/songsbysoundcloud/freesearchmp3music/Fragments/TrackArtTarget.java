/*
 * Receives the loaded track artwork bitmap from Glide and starts palette generation on it
 * asynchronously. PaletteColorCallback then reads detail through this target to show the bitmap
 * and apply its colours.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.graphics.Bitmap;

class TrackArtTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final FragParentTrackDetail detail;

    TrackArtTarget(final FragParentTrackDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        androidx.palette.graphics.Palette.from(resource).generate(new PaletteColorCallback(this, resource));
    }
}
