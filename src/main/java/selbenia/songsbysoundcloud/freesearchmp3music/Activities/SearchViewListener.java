/*
 * Routes PersistentSearchView events into MenuItemSampleActivity. It fades the tint view in and
 * out, clears or shows the results list, and starts a track search on each query. It finishes the
 * activity on exit. The hasResults flag, shared with SearchResultCallback, decides whether a
 * search keeps the track card or hides it and shifts the list down.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import org.cryse.widget.persistentsearch.PersistentSearchView;
import org.cryse.widget.persistentsearch.SearchItem;

import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class SearchViewListener implements PersistentSearchView.SearchListener {
    final MenuItemSampleActivity activity;
    SearchViewListener(MenuItemSampleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSearchCleared() {
        // Views are always removed, but the list and the track card are only hidden when the list
        // was showing.
        activity.resultsRecyclerView.removeAllViews();
        if (activity.resultsRecyclerView.getVisibility() == View.VISIBLE) {
            activity.resultsRecyclerView.setVisibility(View.GONE);
            activity.llTrackView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchEditClosed() {
        // The 300 ms fade-out matches the fade-in in onSearchEditOpened(), and CloseAnimatorListener
        // hides the tint when it ends.
        activity.tintView.animate().alpha(0f).setDuration(300).setListener(new CloseAnimatorListener(SearchViewListener.this)).start();
    }

    @Override
    public void onSearchEditOpened() {
        // The tint must be VISIBLE before fading in, because a GONE view is not drawn whatever its
        // alpha.
        activity.tintView.setVisibility(View.VISIBLE);
        activity.tintView.animate().alpha(1f).setDuration(300).setListener(new SimpleAnimatorListener()).start();
    }

    @Override
    public boolean onSearchEditBackPressed() {
        // Returning true consumes the back press while searching; otherwise the search view
        // handles back as usual.
        if(activity.searchView.isSearching()) {
            activity.searchView.closeSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSuggestion(SearchItem suggestionItem) {
        Log.d("hhhhhhhhh onSuggestion", suggestionItem.getTitle());

        // Sets a flag so the onSearch(String) search after choosing a suggestion keeps the track card
        // and its layout.
        activity.hasResults = true;
        if (FormatUtils.isValidString("" + suggestionItem.getValue())) {
            activity.searchSuggestions("" + suggestionItem.getValue());
        }
        return true;
    }

    @Override
    public void onSearch(String query) {
        Log.d("hhhhhhh onSearch", query);
        activity.searchTerm = query;
        activity.resultsRecyclerView.setVisibility(View.VISIBLE);
        // After a suggestion sets hasResults, for example, this search only resets the flag and
        // leaves the card and the margins alone.
        if (activity.hasResults) {
            activity.hasResults = false;
        } else {
            activity.llTrackView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)activity.resultsRecyclerView.getLayoutParams();
            // setMargins takes pixels: a 150-pixel top margin when the track card is hidden.
            layoutParams.setMargins(0, 150, 0, 0);
            activity.resultsRecyclerView.setLayoutParams(layoutParams);
        }

        // Resets the paging state to page 1 and empties the old collection before searchTracks, so
        // new results do not join the previous query's list.
        if (activity.tracksResult != null && activity.adapter != null){
            activity.page = 1;
            activity.loadMoreHelper = null;
            activity.maxPage = 1;
            activity.loading = false;
            activity.resultsRecyclerView.removeAllViewsInLayout();
            activity.tracksResult.getCollection().clear();
            activity.adapter.notifyDataSetChanged();
        }

        activity.searchTracks(activity.searchTerm);
    }

    @Override
    public void onSearchTermChanged(String query) {

    }

    @Override
    public void onSearchExit() {
        // Leaving the search closes the whole activity.
        activity.finish();
    }
}
