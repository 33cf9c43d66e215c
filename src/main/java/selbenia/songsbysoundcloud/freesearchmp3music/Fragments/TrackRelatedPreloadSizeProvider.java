package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

/**
 * Preload look-ahead for the related track list.
 */
class TrackRelatedPreloadSizeProvider implements b.d.a.e_2 {
    private final TrackRelatedFragment fragment;

    TrackRelatedPreloadSizeProvider(final TrackRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        // A fixed preload count of 2.
        return 2;
    }
}
