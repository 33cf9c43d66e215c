/*
 * Hosts a tab strip over a view pager of genre pages. Position 0 gets a TrendingFragment and every
 * other position a RestGenerFragment. onCreateView binds the pager and tab strip, sets the
 * adapter, and gives the tab strip custom tab views from GenreTabViewProvider. It then links the
 * strip to the pager and attaches a PagerChangeListener. The adapter is set before setViewPager
 * because the tab strip builds its tabs from the adapter's count and titles.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class GenerCatFragment extends BaseMusicFragment {
    ViewPager viewPager;
    SmartTabLayout viewPagerTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gener_fragment, null);
        ButterKnife.bind(this, view);
        // Keeps up to two pages on each side of the current one alive; with three pages, all of
        // them stay alive.
        viewPager.setOffscreenPageLimit(2);
        // The child manager makes the page fragments belong to this fragment.
        GenerCatPagerAdapter generCatPagerAdapter = new GenerCatPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(generCatPagerAdapter);
        final LayoutInflater tabInflater = LayoutInflater.from(viewPagerTab.getContext());
        final Resources res = viewPagerTab.getContext().getResources();
        // GenreTabViewProvider is given this fragment, the inflater and the resources from the tab
        // strip's context, and builds each tab view with them.
        SmartTabLayout.TabProvider provider = new GenreTabViewProvider(this, tabInflater, res);
        viewPagerTab.setCustomTabView(provider);
        viewPagerTab.setViewPager(viewPager);
        // Opens on the first page, which holds the TrendingFragment.
        viewPager.setCurrentItem(0);
        // The listener is given this fragment, so page changes can be acted on there.
        viewPager.setOnPageChangeListener(new PagerChangeListener(this));
        return view;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it makes in the fragment manager and calls getItem
     * only for a position that has no fragment yet.
     */
    private class GenerCatPagerAdapter extends FragmentPagerAdapter {
        public GenerCatPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            android.support.v4.app.Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new TrendingFragment();
                    break;
                default:
                    fragment = new RestGenerFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Defers to the base, which returns POSITION_UNCHANGED, so notifyDataSetChanged does
            // not rebuild existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Three pages, so positions run 0 to 2.
            return 3;
        }

        @Override
        public String getPageTitle(int position) {
            // A position without a case gets a null title. For example, 0 gives "Popular Music"
            // and 2 gives "Ambient".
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
}
