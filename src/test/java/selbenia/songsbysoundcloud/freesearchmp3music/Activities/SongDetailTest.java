/*
 * Launches SongDetailActivity with a track's extras and checks how it shows them, the artwork
 * palette's colour on the play button, the paging of the related tracks and the answers of the
 * more-options menu. A second test cancels the page in flight and checks that the next scroll asks
 * for it again.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.API;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.waitFor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SongDetailTest {

    @Test
    public void showsTheTrackAndPagesThroughItsRelatedTracks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongDetailActivity.class)
                .putExtra("track_id", 201).putExtra("title_name", "Blue Harbour Lights").putExtra("track_gener", "rock")
                .putExtra("like_count", 1500).putExtra("comment_count", 999).putExtra("playback_count", 2500000)
                .putExtra("duration", 3725000).putExtra("detailImageUrl", API.url() + "/artwork/201-t500x500.jpg");
        SongDetailActivity activity = TestSupport.launch(SongDetailActivity.class, intent);
        assertEquals("Blue Harbour Lights", activity.tvSongTitle.getText().toString());
        assertEquals("rock", activity.tvSongGener.getText().toString());
        // Counts from a thousand up are shortened with one decimal: 1500 becomes 1.5k and 2500000
        // below becomes 2.5M, while 999 stays as it is.
        assertEquals("1.5k", activity.tvLikeCount.getText().toString());
        assertEquals("999", activity.tvCommentCount.getText().toString());
        assertEquals("2.5M", activity.tvPlaybackCount.getText().toString());
        // The duration extra is in milliseconds: 3725000 ms is 3725 s, which is 1 hour, 2 minutes
        // and 5 seconds.
        assertEquals("1:02:05", activity.tvDuration.getText().toString());

        // The layout's placeholder is a bitmap too, so the wait is for the palette's colour.
        waitFor(() -> activity.primaryColorAttr != R.attr.colorPrimary);
        // The palette's colour becomes the play button's tint list, as DetailImageTarget sets it.
        assertEquals(ColorStateList.valueOf(activity.primaryColorAttr), activity.fabPlay.getBackgroundTintList());

        waitFor(() -> activity.relatedAdapter != null);
        assertEquals(10, activity.relatedAdapter.getItemCount());
        activity.rvRelateSongs.scrollBy(0, 5000);
        // Scrolling past the end loads one more related track, and the served related data ends
        // there.
        waitFor(() -> activity.relatedAdapter.getItemCount() == 11);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            // Each row is scrolled into view and laid out before its title is read, since the
            // recycler keeps views only for rows on screen.
            activity.rvRelateSongs.scrollToPosition(i);
            TestSupport.settle();
            titles.add(((TextView) activity.rvRelateSongs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        assertEquals(11, titles.size());
        // Eleven distinct titles, none of them the shown track's, means no row was repeated and
        // the track itself is left out.
        assertFalse(titles.contains("Blue Harbour Lights"));
        assertTrue(activity.hasLoadedAllItems());

        activity.ivMoreOptions.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int id : new int[] {R.id.menu_playnow, R.id.menu_playnext, R.id.menu_addtoplaylist, R.id.menu_addtoqueue}) {
            // Each of the four items is reported as handled by the listener the popup was given.
            assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id)));
        }
    }

    @Test
    public void aFailedLaterPageIsAskedForAgainOnTheNextScroll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongDetailActivity.class).putExtra("track_id", 201);
        SongDetailActivity activity = TestSupport.launch(SongDetailActivity.class, intent);
        waitFor(() -> activity.relatedAdapter != null);
        activity.rvRelateSongs.scrollBy(0, 5000);
        // Cancelling the page request that the scroll started makes Retrofit call its failure
        // callback, after which isLoading must be false.
        activity.searchCall.cancel();
        TestSupport.settle();
        assertFalse(activity.isLoading());

        // A small scroll is enough to make the paginator ask again for the same page, which then
        // arrives.
        activity.rvRelateSongs.scrollBy(0, -100);
        waitFor(() -> activity.relatedAdapter.getItemCount() == 11);
    }
}
