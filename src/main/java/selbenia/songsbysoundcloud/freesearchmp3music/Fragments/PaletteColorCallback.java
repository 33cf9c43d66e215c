/*
 * Once the palette for the track artwork is built, shows that artwork on the detail screen and
 * colours the screen from it. The dominant colour is stored in primaryColorRes, then applied to
 * the collapsing toolbar's content and status bar scrims and to the play button's tint.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

class PaletteColorCallback implements androidx.palette.graphics.Palette.PaletteAsyncListener {
    private final TrackArtTarget target;
    private final Bitmap bitmap;

    PaletteColorCallback(final TrackArtTarget target, final Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void onGenerated(final androidx.palette.graphics.Palette palette) {
        target.detail.imageView.setImageBitmap(bitmap);
        // The colour of R.color.colorPrimary is the fallback value if the palette yields no colour.
        target.detail.primaryColorRes = palette.getDominantColor(android.support.v4.content.ContextCompat.getColor(target.detail.imageView.getContext(), R.color.colorPrimary));
        // The same stored colour is used for both scrims, so the collapsed toolbar and the status
        // bar match.
        target.detail.collapsingToolbarLayout.setContentScrimColor(target.detail.primaryColorRes);
        target.detail.collapsingToolbarLayout.setStatusBarScrimColor(target.detail.primaryColorRes);
        target.detail.fabPlay.setBackgroundTintList(ColorStateList.valueOf(target.detail.primaryColorRes));
    }
}
