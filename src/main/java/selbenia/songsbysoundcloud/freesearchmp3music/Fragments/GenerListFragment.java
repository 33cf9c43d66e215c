/*
 * Shows a tab strip over a view pager of 22 genre pages and opens it at the position passed to the
 * constructor. Page 0 holds an AllMusicFragment and the others hold RestGenerFragment; the adapter
 * records each fragment it hands out. When the start position is above 0, onCreateView gets that
 * page's fragment early and calls its onPageReady with the position and tab title. Later page
 * changes go to GenrePageChangeListener, which is given this fragment and the adapter.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * The position set by the one-argument constructor is not stored in the arguments bundle. A copy
 * recreated through the empty constructor therefore starts at page 0.
 */
@SuppressLint("ValidFragment")
public class GenerListFragment extends BaseMusicFragment {

    ViewPager viewPager;

    SmartTabLayout viewPagerTab;


    /**
     * Page shown first; it stays 0 when the empty constructor is used.
     */
    int position;

    public GenerListFragment() {
    }

    @SuppressLint("ValidFragment")
    public GenerListFragment(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gener_list_fragment, null);
        ButterKnife.bind(this, view);
        // A limit of 21 with 22 pages means every page, once made, stays alive while the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(21);
        GenerPagerAdapter generCatPagerAdapter = new GenerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(generCatPagerAdapter);

        // Linked after the adapter is set, so the tab strip can read the page count and titles.
        viewPagerTab.setViewPager(viewPager);

        // Selected before the listener is attached, so the listener does not hear about this first
        // selection; the block below informs the page directly.
        viewPager.setCurrentItem(position);

        viewPager.setOnPageChangeListener(new GenrePageChangeListener(this, generCatPagerAdapter));
        // At position 0 nothing is called; AllMusicFragment's onPageReady does nothing in any
        // case.
        if (position > 0) {

            // The instantiateItem call inside this log line makes the page's fragment and starts
            // the transaction that adds it, so the line does more than log.
            Log.e("outside", "Position : " + position + "\nFragment Instance : " + generCatPagerAdapter.instantiateItem(viewPager, position));
            // Commits the page made above, so that the lookup below and the pager find that same
            // fragment rather than each making another.
            generCatPagerAdapter.finishUpdate(viewPager);
            // Position is above 0 here, so the fragment is a RestGenerFragment. It must implement
            // PageReadyListener, or this cast throws ClassCastException.
            PageReadyListener pageReadyListener = (PageReadyListener)generCatPagerAdapter.instantiateItem(viewPager, position);
            Log.e("Cast Fragment", ""+pageReadyListener);

            if (pageReadyListener != null) {
                Log.e("page selected", "Position : " + position);
                // The title comes from getPageTitle; for example, position 5 gives "Dance".
                pageReadyListener.onPageReady(position, generCatPagerAdapter.getPageTitle(position));
            }
        }
        return view;
    }

    /**
     * Pager adapter for the 22 genre pages. It also records every fragment it returns in
     * fragments.
     */
    class GenerPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps position to the fragment made in instantiateItem(ViewGroup, int); entries stay after a page is
         * destroyed.
         */
        SparseArray<android.support.v4.app.Fragment> fragments = new SparseArray<>();
        public GenerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            android.support.v4.app.Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new AllMusicFragment();
                    break;
                default:
                    fragment = new RestGenerFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Positions run 0 to 21, so the case for 22 in getPageTitle is not reached through
            // this count.
            return 22;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base returns the fragment already held by the fragment manager for this position
            // if there is one, and otherwise the new one from getItem; either way the map entry is
            // replaced.
            final android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }


        @Override
        public String getPageTitle(int position) {
            // A position without a case gets a null title. For example, 1 gives "Alternativ Rock"
            // and 21 gives "Rock".
            String tabTitle = null;
            switch (position) {
                case 0:
                    tabTitle = "Popular Music";
                    break;
                case 1:
                    tabTitle = "Alternativ Rock";
                    break;
                case 2:
                    tabTitle = "Ambient";
                    break;
                case 3:
                    tabTitle = "Classical";
                    break;
                case 4:
                    tabTitle = "Country";
                    break;
                case 5:
                    tabTitle = "Dance";
                    break;
                case 6:
                    tabTitle = "Deep House";
                    break;
                case 7:
                    tabTitle = "Disco";
                    break;
                case 8:
                    tabTitle = "Drum & Bass";
                    break;
                case 9:
                    tabTitle = "Dubstep";
                    break;
                case 10:
                    tabTitle = "Eletronic";
                    break;
                case 11:
                    tabTitle = "Folk";
                    break;
                case 12:
                    tabTitle = "Hardcore Techno";
                    break;
                case 13:
                    tabTitle = "Hip Hop";
                    break;
                case 14:
                    tabTitle = "House";
                    break;
                case 15:
                    tabTitle = "Indie Rock";
                    break;
                case 16:
                    tabTitle = "Jazz";
                    break;
                case 17:
                    tabTitle = "Latin";
                    break;
                case 18:
                    tabTitle = "Metal";
                    break;
                case 19:
                    tabTitle = "Piano";
                    break;
                case 20:
                    tabTitle = "Pop";
                    break;
                case 21:
                    tabTitle = "Rock";
                    break;
                case 22:
                    tabTitle = "R&B";
                    break;
            }
            return tabTitle;
        }
    }

    /**
     * Implemented by page fragments to receive their page index and tab title. onCreateView calls
     * it for a start page above 0.
     */
    public interface PageReadyListener {
        void onPageReady(int index, String gener);
    }
}
