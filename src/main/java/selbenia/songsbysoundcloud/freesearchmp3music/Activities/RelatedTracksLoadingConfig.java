package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

/**
 * Span size of the loading row in the related track list.
 */
class RelatedTracksLoadingConfig implements com.paginate.recycler.LoadingListItemSpanLookup {
    private final SongDetailActivity activity;

    RelatedTracksLoadingConfig(final SongDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * On a grid wider than 2 columns, the loading row fills only part of the width.
     */
    @Override
    public int getSpanSize() {
        // A fixed span of 2, as in the fragments' lists.
        return 2;
    }
}
