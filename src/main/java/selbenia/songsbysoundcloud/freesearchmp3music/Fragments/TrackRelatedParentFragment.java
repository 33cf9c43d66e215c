/*
 * Hosts a two-tab pager for one track: "Related Track" shows a TrackRelatedFragment, and
 * "Playlists" shows an AllMusicFragment, each built with the same track_id argument. onCreateView
 * binds the views, attaches the adapter and tab strip, and moves to selectedPosition. For a start
 * position above 0, it hands that page its position and title through PageInfoReceiver. The
 * adapter records each created page by position and removes it when the page is destroyed.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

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

@SuppressLint("ValidFragment")
public class TrackRelatedParentFragment extends BaseMusicFragment {


  SmartTabLayout viewPagerTab;

  ViewPager viewPager;

  /**
   * selectedPosition chooses the first page shown; trackId is copied into every page's arguments.
   */
  int selectedPosition, trackId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the layout's root params are not resolved against the
    // container.
    View view = inflater.inflate(R.layout.layout_related_viewpager_fragment, null);
    ButterKnife.bind(this, view);

    Bundle bundle = getArguments();
    if (bundle != null) {
      trackId = bundle.getInt("track_id", 0);
    }


    // Keeps one page on each side alive; with two pages, both stay created.
    viewPager.setOffscreenPageLimit(1);


    // The child fragment manager ties the pages to this fragment's lifecycle rather than the
    // activity's.
    TrackPagerAdapter adapter = new TrackPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(adapter);
    viewPagerTab.setViewPager(viewPager);
    viewPager.setCurrentItem(selectedPosition);
    viewPager.setOnPageChangeListener(new TrackRelatedPageChangeListener(this));


    // Pass the page info to the initially selected page when it is not the first one
    if (selectedPosition > 0) {
      // adapter.instantiateItem(viewPager, selectedPosition) instantiates or fetches the page, and the call here
      // adds a second invocation. It runs only when selectedPosition is above 0.
      Log.e("outside", "Position : " + selectedPosition + "\nFragment Instance : " + adapter.instantiateItem(viewPager, selectedPosition));
      // The page at selectedPosition must implement PageInfoReceiver, or this cast throws
      // ClassCastException.
      PageInfoReceiver fragment = (PageInfoReceiver) adapter.instantiateItem(viewPager, selectedPosition);
      Log.e("Cast Fragment", fragment + "");

      if (fragment != null) {
        Log.e("page selected", "Position : " + selectedPosition);
        fragment.setPageInfo(selectedPosition, adapter.getPageTitle(selectedPosition));
      }
    }


    return view;
  }

  public interface PageInfoReceiver {
    void setPageInfo(int pos, String title);
  }

  private class TrackPagerAdapter extends FragmentPagerAdapter {


    /**
     * Maps each position to its live page fragment; it is filled in instantiateItem and emptied in
     * destroyItem.
     */
    SparseArray<Fragment> pageFragments = new SparseArray<>();

    public TrackPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);


      pageFragments.put(position, fragment);


      return fragment;
    }


    @Override
    public String getPageTitle(int position) {
      // Positions other than 0 and 1 get a null title.
      String title = null;
      switch (position) {
        case 0:
          title = "Related Track";
          break;


        case 1:
          title = "Playlists";
          break;

      }

      return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

      pageFragments.remove(position);
      super.destroyItem(container, position, object);

    }

    @Override
    public Fragment getItem(int position) {
      // Both pages get the same bundle contents, holding only track_id; any position other than 0
      // or 1 returns null.
      Bundle bundle = new Bundle();
      Fragment fragment = null;
      bundle.putInt("track_id", trackId);

      switch (position) {

        case 0:
          fragment = new TrackRelatedFragment();
          break;
        case 1:
          fragment = new AllMusicFragment();
          break;
      }

      if (fragment != null)
        fragment.setArguments(bundle);

      return fragment;
    }
  }
}
