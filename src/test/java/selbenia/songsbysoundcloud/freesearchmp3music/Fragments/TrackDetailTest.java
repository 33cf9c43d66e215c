/*
 * Tests the track detail screen against the local music API that TestSupport starts. Each test
 * launches TrackDetailActivity from an intent carrying the track's fields and fetches its parent
 * detail fragment. It then waits until that fragment has added its related-tracks child and
 * reaches the first page through the pager's fragment tag. The first test checks the header text,
 * the palette tint, the paged related list and the popup menu actions. The second test checks that
 * clicking a related track starts a new detail activity with that track's extras.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.API;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.waitFor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import selbenia.songsbysoundcloud.freesearchmp3music.Activities.TrackDetailActivity;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TrackDetailTest {

    /**
     * Fixed counts feed the header assertions: 4040 likes, 52 comments, 80819 plays and 295217 ms.
     * The artwork URL points at the test server, so the palette comes from an image served there.
     */
    static Intent trackIntent(int id, String title, String genre) {
        return new Intent(RuntimeEnvironment.getApplication(), TrackDetailActivity.class)
                .putExtra("track_id", id).putExtra("title_name", title).putExtra("track_gener", genre)
                .putExtra("like_count", 4040).putExtra("comment_count", 52).putExtra("playback_count", 80819)
                .putExtra("duration", 295217).putExtra("detailImageUrl", API.url() + "/artwork/" + id + "-t500x500.jpg");
    }

    @Test
    public void showsTheTrackItsArtworkAndItsRelatedTracks() {
        TrackDetailActivity activity = TestSupport.launch(TrackDetailActivity.class, trackIntent(101, "Summer Song", "pop"));
        FragParentTrackDetail detail = (FragParentTrackDetail) activity.getSupportFragmentManager().findFragmentByTag("parent_track_detail");
        // The related-tracks child fragment only appears after an asynchronous step. waitFor keeps
        // idling the main looper until the "gener_cat" tag can be found, or fails after ten
        // seconds.
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("gener_cat") != null);
        assertEquals("Summer Song", detail.tvSongTitle.getText().toString());
        assertEquals("pop", detail.tvSongGener.getText().toString());
        // 80819 is at least ten thousand, so it keeps no decimal and shows as "80k". 4040 shows as
        // 4.0 thousand with the zero dropped, giving "4k".
        assertEquals("80k", detail.tvPlaybackCount.getText().toString());
        assertEquals("4k", detail.tvLikeCount.getText().toString());
        assertEquals("52", detail.tvCommentCount.getText().toString());
        // 295217 ms is 295 whole seconds, which is 4 minutes 55 seconds.
        assertEquals("04:55", detail.tvDuration.getText().toString());

        // The artwork's palette tints the play button; the layout's placeholder is a bitmap too,
        // so the wait is for the palette's colour.
        waitFor(() -> detail.primaryColorRes != R.attr.colorPrimary);
        assertEquals(ColorStateList.valueOf(detail.primaryColorRes), detail.fabPlay.getBackgroundTintList());

        TrackRelatedParentFragment tabs = (TrackRelatedParentFragment) detail.getChildFragmentManager().findFragmentByTag("gener_cat");
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the fragment on page 0.
        TrackRelatedFragment related = (TrackRelatedFragment) tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Eleven other pop tracks: the first page of ten, then, on scrolling, the last one.
        waitFor(() -> related.relatedAdapter != null);
        assertEquals(10, related.relatedAdapter.getItemCount());
        // Scrolling well past the last of the ten rows makes the list ask for the next page.
        related.relatedListView.scrollBy(0, 5000);
        waitFor(() -> related.relatedAdapter.getItemCount() == 11);
        assertTrue(related.hasLoadedAllItems());
        // After the second load, cursorB reads "10", the size of the first page.
        assertEquals("10", related.cursorB);
        assertNotNull(related.cursorA);
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1") instanceof AllMusicFragment);

        detail.ivMoreOptions.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int id : new int[] {R.id.menu_playnow, R.id.menu_playnext, R.id.menu_addtoplaylist, R.id.menu_addtoqueue}) {
            MenuItem item = menu.getMenu().findItem(id);
            // The listener is called through the shadow instead of clicking the popup. The
            // assertion requires each of the four items to report that it was handled.
            assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item));
        }
    }

    @Test
    public void aRelatedTrackOpensItsOwnDetail() {
        TrackDetailActivity activity = TestSupport.launch(TrackDetailActivity.class, trackIntent(307, "Pixel Garden", "electronic"));
        FragParentTrackDetail detail = (FragParentTrackDetail) activity.getSupportFragmentManager().findFragmentByTag("parent_track_detail");
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("gener_cat") != null);
        TrackRelatedParentFragment tabs = (TrackRelatedParentFragment) detail.getChildFragmentManager().findFragmentByTag("gener_cat");
        TrackRelatedFragment related = (TrackRelatedFragment) tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        waitFor(() -> related.relatedAdapter != null);
        // A fixed pause lets any late answer arrive before the count is checked, so exactly one
        // related track is proven rather than at least one.
        TestSupport.settle();
        assertEquals(1, related.relatedAdapter.getItemCount());

        // The row's view is clicked directly, so no touch coordinates or layout are needed.
        related.relatedListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRelatedTrackView).performClick();
        // Robolectric records the started intent instead of opening the activity, and this call
        // returns it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackDetailActivity.class.getName(), next.getComponent().getClassName());
        // The new intent carries the related track's own id and passes the same genre on.
        assertEquals(308, next.getIntExtra("track_id", 0));
        assertEquals("electronic", next.getStringExtra("track_gener"));
        TextView title = (TextView) related.relatedListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals(title.getText().toString(), next.getStringExtra("title_name"));
    }
}
