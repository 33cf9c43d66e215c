/*
 * Tells the page just selected in GenerListFragment's ViewPager that it is ready, passing its
 * position and title. The scroll callbacks do nothing. onPageSelected gets the page fragment from
 * the pager adapter and casts it to PageReadyListener.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.view.ViewPager;
import android.util.Log;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.SecondActivity;

class GenrePageChangeListener implements ViewPager.OnPageChangeListener {
    private final GenerListFragment fragment;
    private final GenerListFragment.GenerPagerAdapter adapter;

    GenrePageChangeListener(final GenerListFragment fragment, final GenerListFragment.GenerPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        SecondActivity instance = (SecondActivity) this.fragment.getActivity();
        // The fragment must be attached and have an activity. The cast above throws
        // ClassCastException if that activity is not a SecondActivity.
        if (this.fragment.isAdded()&& instance!=null) {
            Log.e("page selected", "Position : " + position + "\nFragment Instance : " + adapter.instantiateItem(fragment.viewPager, position));

            // Page 0 is skipped, so only later pages get onPageReady.
            if (position>0){
                // The page fragment must implement PageReadyListener, or this cast throws.
                GenerListFragment.PageReadyListener pageReadyListener = (GenerListFragment.PageReadyListener) adapter.instantiateItem(fragment.viewPager,position);
                Log.e("Cast Fragment", "" + pageReadyListener);

                if (pageReadyListener != null) {
                    Log.e("page selected", "Position : " + position );
                    pageReadyListener.onPageReady(position, adapter.getPageTitle(position));
                }
            }
        }
    }
}
