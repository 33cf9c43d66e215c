/*
 * Tests SecondActivity's browsing with Robolectric. It covers the genre tab screen's three custom
 * tabs and trending genre list, and a tapped genre opening GenerListFragment at that genre's chart
 * page with Back returning to the tabs. It also covers a second tab loading its genre list when
 * selected, and the search button hiding during a touch scroll and coming back when it ends.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.tap;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.waitFor;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.SecondActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * JUnit makes a new test object for each test, so each test starts from a freshly launched
     * activity showing GenerCatFragment.
     */
    private final SecondActivity activity = TestSupport.launch(SecondActivity.class, null);

    private Fragment shown() {
        // Returns whichever fragment currently fills the container, which changes as the tests
        // navigate.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String cardTitle(RecyclerView list, int position) {
        // Reads a card's title through the layout manager, so the position must be laid out on
        // screen.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void showsThreeCustomTabsOverTheTrendingGenres() {
        GenerCatFragment tabs = (GenerCatFragment) shown();
        // The tab strip is the first child of the tab layout, with one child per tab.
        ViewGroup strip = (ViewGroup) tabs.viewPagerTab.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        String[] labels = {"Trending", "Playlists", "Downloads"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) strip.getChildAt(i).findViewById(R.id.custom_text)).getText().toString());
        }
        RecyclerView genres = (RecyclerView) tabs.getView().findViewById(R.id.recycler);
        assertEquals(22, genres.getAdapter().getItemCount());
        assertEquals("Popular Music", cardTitle(genres, 0));
    }

    @Test
    public void aTappedTrendingGenreOpensItsChartTab() {
        RecyclerView genres = (RecyclerView) shown().getView().findViewById(R.id.recycler);
        // Tapping the fourth genre, at position 3, replaces the tabs with the chart pages opened
        // at page 3.
        tap(genres, 3);

        GenerListFragment list = (GenerListFragment) shown();
        assertEquals(3, list.viewPager.getCurrentItem());
        // FragmentPagerAdapter tags each page android:switcher, then the pager id, then the
        // position, which is how the page fragment is found.
        RestGenerFragment page = (RestGenerFragment) list.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3");
        waitFor(() -> page.genresAdapter != null);
        assertEquals("soundcloud:genres:classical", page.genreUrn);
        assertEquals(View.VISIBLE, page.generListView.getVisibility());
        // Once loaded, the list is shown and the loader hidden.
        assertEquals(View.GONE, page.llLoaderXMain.getVisibility());
        assertEquals(1, page.genresAdapter.getItemCount());

        activity.onBackPressed();
        // Idling the main looper lets the back-stack pop run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof GenerCatFragment);
    }

    @Test
    public void selectingTheSecondTabLoadsItsList() {
        GenerCatFragment tabs = (GenerCatFragment) shown();
        // Selecting the page fires PagerChangeListener, which tells that page it is ready to load.
        tabs.viewPager.setCurrentItem(1);
        RestGenerFragment page = (RestGenerFragment) tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitFor(() -> page.genresAdapter != null);
        assertEquals("soundcloud:genres:alternativerock", page.genreUrn);
        assertEquals(1, page.genresAdapter.getItemCount());
    }

    @Test
    public void aScrollingListHidesTheSearchButtonUntilItStops() {
        FloatingActionButton search = (FloatingActionButton) activity.findViewById(R.id.fabSearch);
        RecyclerView genres = (RecyclerView) shown().getView().findViewById(R.id.recycler);
        long now = SystemClock.uptimeMillis();
        // A down and then a move of 150 pixels upward make the list scroll, which hides the
        // button; idling lets the hide animation finish.
        genres.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        genres.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 150, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, search.getVisibility());

        // Lifting the finger ends the scroll, and two seconds of idling let the show animation
        // finish.
        genres.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 100, 150, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, search.getVisibility());
    }
}
