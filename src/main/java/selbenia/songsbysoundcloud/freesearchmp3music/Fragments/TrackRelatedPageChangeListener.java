package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

/**
 * When a page of TrackRelatedParentFragment is selected, tells its fragment that it is ready.
 */
class TrackRelatedPageChangeListener extends PagerChangeListener {

    TrackRelatedPageChangeListener(final TrackRelatedParentFragment fragment) {
        // Reads the fragment's viewPager now, so it must already be set.
        super(fragment, fragment.viewPager);
    }
}
