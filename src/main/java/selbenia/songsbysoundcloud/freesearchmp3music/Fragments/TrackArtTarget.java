package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.graphics.Bitmap;

class TrackArtTarget extends b.a.a.h.b.g<Bitmap> {
    final FragParentTrackDetail detail;

    TrackArtTarget(final FragParentTrackDetail detail) {
        this.detail = detail;
    }

    @Override
    public void a(final Bitmap resource, final b.a.a.h.a.c_2<? super Bitmap> glideAnimation) {
        // Makes the palette from the loaded art off the caller's path. The colours are set in the
        // callback.
        a.a.d.e.e_2.a(resource).a(new PaletteColorCallback(this, resource));
    }
}
