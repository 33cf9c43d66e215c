/*
 * Opens SecondActivity's genre chart pages directly through showGenerList. It checks how
 * RestGenerFragment and AllMusicFragment load and page, stop paging on failure, and show the
 * no-data view for an empty chart or no connection. It also checks that the pages survive
 * recreation and that a card opens TrackDetailActivity. Pages are found by their pager adapter
 * tags after the main looper is idled. Answers come from the server that TestSupport serves, and
 * its request count shows whether anything was sent.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.API;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.settle;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.SecondActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.Activities.TrackDetailActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    private final SecondActivity activity = TestSupport.launch(SecondActivity.class, null);

    private Fragment genreTab(int position) {
        // showGenerList only commits a fragment transaction, which runs once the main looper is
        // idled.
        activity.showGenerList(position);
        shadowOf(Looper.getMainLooper()).idle();
        GenerListFragment list = (GenerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return list.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Test
    public void aGenreChartLoadsAndPagesToItsEnd() {
        RestGenerFragment pop = (RestGenerFragment) genreTab(20);
        // The first page's next_href moves the cursor; the paginator asks for the second page
        // while the first fills the screen, and that page, with no next_href, is the last.
        waitFor(() -> pop.genresAdapter != null && pop.genresAdapter.getItemCount() == 12);
        // offset and queryUrn still hold the cursor read from the first page's next_href, since
        // the last page had none to read.
        assertEquals("10", pop.offset);
        assertTrue(pop.queryUrn.startsWith("soundcloud:charts:"));
        assertTrue(pop.hasLoadedAllItems());
        assertEquals("Night Drive Song", firstTitle(pop));

        // Scrolling further after the last page adds nothing.
        pop.generListView.scrollBy(0, 5000);
        settle();
        assertEquals(12, pop.genresAdapter.getItemCount());
    }

    @Test
    public void theDanceAndHardcoreTechnoTabsLoadTheirOwnGenres() {
        // Tab 5 is the dance genre and tab 12 hardcore techno, and each shows its own first track.
        RestGenerFragment dance = (RestGenerFragment) genreTab(5);
        waitFor(() -> dance.genresAdapter != null);
        assertEquals("Strobe Floor", firstTitle(dance));

        ((GenerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).viewPager.setCurrentItem(12);
        // The techno page is found through the same child fragment manager that holds the dance
        // page.
        RestGenerFragment techno = (RestGenerFragment) dance.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":12");
        waitFor(() -> techno.genresAdapter != null);
        assertEquals("Hammer Loop", firstTitle(techno));
    }

    private static String firstTitle(RestGenerFragment page) {
        // Reads the first row's title, which needs that row laid out and bound.
        return ((TextView) page.generListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aRecreatedScreenRebuildsTheGenreCharts() {
        // A separately built controller is used because recreate is called on the controller, not
        // on the activity the field holds.
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class).setup();
        controller.get().showGenerList(20);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity from its saved state, so the restored
        // GenerListFragment must rebuild its chart pages and load again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        GenerListFragment list = (GenerListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        RestGenerFragment pop = (RestGenerFragment) list.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":20");
        waitFor(() -> pop.genresAdapter != null);
    }

    @Test
    public void theAllMusicChartLoadsAndPages() {
        AllMusicFragment all = (AllMusicFragment) genreTab(0);
        waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 20);
        assertEquals(View.VISIBLE, all.generListView.getVisibility());
        // searchFilter holds the number of tracks loaded so far as text, going from 20 to 30 after
        // one more page of 10.
        assertEquals("20", all.searchFilter);

        all.generListView.scrollBy(0, 5000);
        waitFor(() -> all.adapter.getItemCount() == 30);
        assertEquals("30", all.searchFilter);

        // A failed call stops paging.
        new AllMusicPageCallback(all).onFailure(null, new IOException("offline"));
        assertTrue(all.hasLoadedAllItems());
        assertFalse(all.isLoading());
    }

    @Test
    public void aChartCardOpensTheTrackDetailOfItsTrack() {
        RestGenerFragment pop = (RestGenerFragment) genreTab(20);
        waitFor(() -> pop.genresAdapter != null);
        // Clicks the second card, the Summer Song track with id 101.
        pop.generListView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Ids, counts and duration travel as int extras, while the title, genre and artwork URL
        // travel as strings.
        assertEquals(101, detail.getIntExtra("track_id", 0));
        assertEquals("Summer Song", detail.getStringExtra("title_name"));
        assertEquals("pop", detail.getStringExtra("track_gener"));
        assertEquals(80819, detail.getIntExtra("playback_count", 0));
        assertEquals(295217, detail.getIntExtra("duration", 0));
        assertEquals(API.url() + "/artwork/101-t500x500.jpg", detail.getStringExtra("detailImageUrl"));
    }

    @Test
    public void anEmptyChartShowsTheNoDataView() {
        RestGenerFragment country = (RestGenerFragment) genreTab(4);
        // Waiting on genresResult rather than on an adapter also covers an empty chart.
        waitFor(() -> country.genresResult != null);
        assertEquals(View.VISIBLE, country.llNoDataView.getVisibility());
        assertEquals(View.GONE, country.generListView.getVisibility());
        assertEquals(View.GONE, country.llLoaderXMain.getVisibility());
    }

    @Test
    public void aGenreOfOneTrackShowsItOnce() {
        RestGenerFragment classical = (RestGenerFragment) genreTab(3);
        waitFor(() -> classical.genresAdapter != null);
        // Lets any further page request finish, so a duplicated row would show in the count.
        settle();
        assertEquals(1, classical.genresAdapter.getItemCount());
        assertTrue(classical.hasLoadedAllItems());
    }

    @Test
    public void aFailedPageStopsPaging() {
        RestGenerFragment pop = (RestGenerFragment) genreTab(20);
        waitFor(() -> pop.genresAdapter != null);
        // The callback is called directly with a failure, without any request being made.
        new RestGenerPageCallback(pop).onFailure(null, new IOException("offline"));
        assertTrue(pop.hasLoadedAllItems());
        assertFalse(pop.isLoading());
    }

    @Test
    public void noRequestIsMadeWithoutAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, SessionManager.isConnected gives false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The server's request count is taken before the pages open, to show afterwards that none
        // were sent.
        int requests = API.requestCount();

        RestGenerFragment pop = (RestGenerFragment) genreTab(20);
        AllMusicFragment all = (AllMusicFragment) ((GenerListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        settle();
        assertEquals(requests, API.requestCount());
        assertEquals(null, pop.genreUrn);
        assertEquals(View.VISIBLE, pop.llNoDataView.getVisibility());
        assertEquals(View.GONE, pop.llLoaderXMain.getVisibility());
        assertEquals(View.VISIBLE, all.llNoDataView.getVisibility());
        assertEquals(View.GONE, all.llLoaderMain.getVisibility());
    }
}
