/*
 * On each page selection in a ViewPager, asks the adapter for the object at that position. If it
 * is a GenerListFragment.PageReadyListener, hands it the position and the page title so it can
 * start loading. The two-argument constructor lets other fragments that hold a pager reuse it, as
 * TrackRelatedPageChangeListener does.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * When a page of GenerCatFragment is selected, tells its fragment that it is ready to load.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
    private final Fragment fragment;
    private final ViewPager viewPager;

    PagerChangeListener(final GenerCatFragment fragment) {
        this(fragment, fragment.viewPager);
    }

    PagerChangeListener(final Fragment fragment, final ViewPager viewPager) {
        this.fragment = fragment;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Acts only while the fragment is added, as GenrePageChangeListener does.
        if (fragment.isAdded()) {
            PagerAdapter adapter = viewPager.getAdapter();
            // With a FragmentPagerAdapter, as the tests' android:switcher tags show, this returns
            // the page fragment already made for the position.
            Object page = adapter.instantiateItem(viewPager, position);
            if (page instanceof GenerListFragment.PageReadyListener) {
                ((GenerListFragment.PageReadyListener) page).onPageReady(position, String.valueOf(adapter.getPageTitle(position)));
            }
        }
    }
}
