/*
 * Gives the paginate library's loading row in the RestGenerFragment list a span of two grid
 * columns.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

class RestGenerPreloadSizeProvider implements com.paginate.recycler.LoadingListItemSpanLookup {
    private final RestGenerFragment fragment;

    RestGenerPreloadSizeProvider(final RestGenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

}
