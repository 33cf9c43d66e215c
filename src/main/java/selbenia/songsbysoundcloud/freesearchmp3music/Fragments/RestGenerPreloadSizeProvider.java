package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

/**
 * Preload look-ahead for the rest genre list.
 */
class RestGenerPreloadSizeProvider implements b.d.a.e_2 {
    private final RestGenerFragment fragment;

    RestGenerPreloadSizeProvider(final RestGenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        // A fixed preload count of 2.
        return 2;
    }

}
