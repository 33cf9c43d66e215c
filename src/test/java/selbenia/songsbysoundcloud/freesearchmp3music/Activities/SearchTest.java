/*
 * Drives MenuItemSampleActivity through its PersistentSearchView as a user would, typing into the
 * bar's text field and submitting with the search key, then waits for the answers that TestSupport
 * serves. It checks the paged result list and the suggestions, the track card filled from a picked
 * suggestion, and opening and closing the search with the tint, Back and the home button. It also
 * checks a search that finds nothing.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selbenia.songsbysoundcloud.freesearchmp3music.TestSupport.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selbenia.songsbysoundcloud.freesearchmp3music.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final MenuItemSampleActivity activity = TestSupport.launch(MenuItemSampleActivity.class, null);
    /**
     * The search view's first child is the bar and the bar's second child is its text field; every
     * test relies on that view order.
     */
    private final ViewGroup bar = (ViewGroup) activity.searchView.getChildAt(0);
    private final EditText field = (EditText) bar.getChildAt(1);

    private void search(String query) {
        // The click opens the search before the text is entered.
        field.performClick();
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void animate() {
        // Advances the main looper's clock so the open and close animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aSubmittedQueryListsTheMatchingTracksAndPages() {
        search("song");
        waitFor(() -> activity.adapter != null);
        assertEquals(View.VISIBLE, activity.resultsRecyclerView.getVisibility());
        // The first page holds the ten tracks asked for, and each becomes a suggestion row.
        assertEquals(10, activity.adapter.getItemCount());
        ViewGroup suggestions = (ViewGroup) activity.searchView.getChildAt(1);
        assertEquals(10, suggestions.getChildCount());

        // Scrolling past the end lets the paginator ask for the next page. The served data ends
        // after three more tracks, and paging then stops.
        activity.resultsRecyclerView.scrollBy(0, 5000);
        waitFor(() -> activity.adapter.getItemCount() == 13);
        assertTrue(activity.hasLoadedAllItems());
    }

    @Test
    public void aPickedSuggestionFillsTheTrackCard() {
        search("night");
        waitFor(() -> activity.adapter != null);
        ViewGroup suggestions = (ViewGroup) activity.searchView.getChildAt(1);
        TextView first = (TextView) suggestions.getChildAt(0);
        assertEquals("Night Drive Song", first.getText().toString());
        first.performClick();

        assertEquals(View.VISIBLE, activity.llTrackView.getVisibility());
        waitFor(() -> "Night Drive Song".equals(activity.tvTitle.getText().toString()));
        assertEquals("pop", activity.tvGener.getText().toString());
        assertEquals("65", activity.tvCommentCount.getText().toString());
        assertEquals("04:58", activity.tvDuration.getText().toString());
        // The search that follows the pick lists that title's tracks.
        waitFor(() -> activity.adapter.getItemCount() == 1);
        assertFalse(activity.hasResults);
    }

    @Test
    public void openingClosingBackAndHome() {
        field.performClick();
        animate();
        assertTrue(activity.searchView.isSearching());
        assertEquals(View.VISIBLE, activity.tintView.getVisibility());
        assertEquals(1f, activity.tintView.getAlpha(), 0.01f);

        activity.tintView.performClick();
        animate();
        assertFalse(activity.searchView.isSearching());
        assertEquals(View.GONE, activity.tintView.getVisibility());
        assertEquals("Closed", ShadowToast.getTextOfLatestToast());

        // Back closes an open search first, and leaves the screen only after that.
        field.performClick();
        activity.onBackPressed();
        animate();
        assertFalse(activity.searchView.isSearching());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The bar's first child is the home button, whose listener shows a toast.
        bar.getChildAt(0).performClick();
        assertEquals("Menu click", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQueryThatFindsNothingListsNothing() {
        search("zzz");
        waitFor(() -> activity.adapter != null);
        // Lets pending work finish before the counts are read.
        TestSupport.settle();
        assertEquals(0, activity.adapter.getItemCount());
        // A search that finds nothing has no next page, so paging is off from the start.
        assertTrue(activity.hasLoadedAllItems());
        assertEquals(0, ((ViewGroup) activity.searchView.getChildAt(1)).getChildCount());
    }
}
