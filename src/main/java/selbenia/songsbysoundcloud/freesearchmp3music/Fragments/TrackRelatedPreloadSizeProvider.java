/*
 * Gives the paginate library's loading row in the TrackRelatedFragment list a span of two grid
 * columns.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

class TrackRelatedPreloadSizeProvider implements com.paginate.recycler.LoadingListItemSpanLookup {
    private final TrackRelatedFragment fragment;

    TrackRelatedPreloadSizeProvider(final TrackRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }
}
