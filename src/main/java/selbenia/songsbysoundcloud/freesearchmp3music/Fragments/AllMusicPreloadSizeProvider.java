/*
 * Gives the paginate library's loading row in the all-music list a span of two grid columns.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

class AllMusicPreloadSizeProvider implements com.paginate.recycler.LoadingListItemSpanLookup {
    private final AllMusicFragment fragment;

    AllMusicPreloadSizeProvider(final AllMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }
}
