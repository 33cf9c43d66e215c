/*
 * Searches tracks from a persistent search view. searchTracks asks for a first page, lists it
 * through showResults in a RelatedTrackGridListAdapter with a Paginate helper, and turns the same
 * tracks into the view's suggestions. searchSuggestions fetches a single picked track for the
 * card. The paging state in page, maxPage and loading is reset by showResults, advanced by
 * onLoadMore and closed by endPaging, and the paginator reads it back through isLoading and
 * hasLoadedAllItems. searchTracks and searchSuggestions send nothing while SessionManager reports
 * no connection.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paginate.Paginate;

import org.cryse.widget.persistentsearch.PersistentSearchView;
import org.cryse.widget.persistentsearch.SearchItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import selbenia.songsbysoundcloud.freesearchmp3music.Adapter.RelatedTrackGridListAdapter;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.api.ApiClient;
import selbenia.songsbysoundcloud.freesearchmp3music.session.SessionManager;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;

/**
 * Search screen: a persistent search view over a paged list of the found tracks, and a card for
 * the track of a picked suggestion.
 */
public class MenuItemSampleActivity extends BaseActivity implements Paginate.Callbacks {
    PersistentSearchView searchView;
    View tintView;
    LinearLayout llTrackView;
    ImageView ivSampleImage;
    TextView tvTitle, tvGener, tvCommentCount, tvLikeCount, tvPlaybackCount, tvDuration;
    RecyclerView resultsRecyclerView;
    Track suggestionsResult;
    TrackPage tracksResult;
    RelatedTrackGridListAdapter adapter;
    String searchTerm;
    boolean hasResults = false;
    /**
     * page and maxPage start equal, so hasLoadedAllItems is true and no further page is asked for
     * until showResults raises maxPage.
     */
    int page = 1;
    int maxPage = 1;
    /**
     * Set while a later page is in flight; isLoading reports it only while page differs from
     * maxPage.
     */
    boolean loading = false;
    Paginate loadMoreHelper;
    /**
     * Kept as a field because onBackPressed asks it to close the search.
     */
    private SearchViewListener searchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item_sample);
        searchView = (PersistentSearchView) findViewById(R.id.searchview);
        tintView = findViewById(R.id.view_search_tint);
        llTrackView = (LinearLayout) findViewById(R.id.llTrackView);
        ivSampleImage = (ImageView) findViewById(R.id.img_sampleimage);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvGener = (TextView) findViewById(R.id.tvGener);
        tvCommentCount = (TextView) findViewById(R.id.tvCommentCount);
        tvLikeCount = (TextView) findViewById(R.id.tvLikeCount);
        tvPlaybackCount = (TextView) findViewById(R.id.tvPlaybackCount);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        resultsRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_results);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchListener = new SearchViewListener(this);
        searchView.setSearchListener(searchListener);
        searchView.setHomeButtonListener(new MenuClickListener(this));
        tintView.setOnClickListener(new CloseSearchClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first, and otherwise leaves the screen.
        if (!searchListener.onSearchEditBackPressed()) {
            searchListener.onSearchExit();
        }
    }

    /**
     * Asks for the first page of tracks matching the query and lists them with paging; the found
     * tracks also become the search view's suggestions.
     */
    void searchTracks(String query) {
        // With no connection nothing is sent, and the list and suggestions stay as they were.
        if (!SessionManager.getInstance().isConnected()) {
            return;
        }
        ApiClient.getService().searchTracks(query, "10", "0", "1", "YOUR_SOUNDCLOUD_CLIENT_ID").enqueue(new Callback<TrackPage>() {
            @Override
            public void onResponse(Call<TrackPage> call, Response<TrackPage> response) {
                // A response without a body, as Retrofit gives for an HTTP error, leaves the
                // screen unchanged.
                if (response.body() == null) {
                    return;
                }
                // Stored before showResults is called, because showResults reads this page through
                // tracksResult rather than through the list it is handed.
                tracksResult = response.body();
                showResults(tracksResult.getCollection());
                List<SearchItem> suggestions = new ArrayList<>();
                for (Track track : tracksResult.getCollection()) {
                    // Each suggestion shows the title and carries the track id as text.
                    suggestions.add(new SearchItem(track.getTitle(), "" + track.getTrackId()));
                }
                searchView.setSuggestions(suggestions);
            }

            @Override
            public void onFailure(Call<TrackPage> call, Throwable t) {
                // A failed search is only logged, and the previous results stay.
                t.printStackTrace();
            }
        });
    }

    private void showResults(List<Track> tracks) {
        // As in SongDetailActivity, raising maxPage turns paging on; a first page with no next_href
        // leaves it off. A new paginator is built on the new list.
        maxPage = readCursor(tracksResult) ? 50 : page;
        // The old paginator is unbound before a new one is built, so only one of them listens to
        // the recycler view.
        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
        }
        adapter = new RelatedTrackGridListAdapter(this, tracks);
        // A fresh list starts with no page in flight.
        loading = false;
        resultsRecyclerView.setAdapter(adapter);
        // The loading row needs loadMoreEnabled as well as page differing from maxPage. With page
        // 1 and maxPage 50, the second condition holds.
        loadMoreHelper = Paginate.with(resultsRecyclerView, this).addLoadingListItem(loadMoreEnabled && page != maxPage).build();
    }

    /**
     * Makes page equal maxPage, so hasLoadedAllItems turns true and isLoading false, and tells the
     * paginator to stop asking.
     */
    private void endPaging() {
        maxPage = page;
        loadMoreHelper.setHasMoreDataToLoad(false);
    }

    /**
     * Shows the track card and fills it from the picked suggestion's track.
     */
    void searchSuggestions(String id) {
        // The card is shown at once, before its track arrives, and also when offline.
        llTrackView.setVisibility(View.VISIBLE);
        if (SessionManager.getInstance().isConnected()) {
            // SearchResultCallback receives the activity so that it can fill the card when the
            // track comes back.
            ApiClient.getService().getTrack(id, "YOUR_SOUNDCLOUD_CLIENT_ID").enqueue(new SearchResultCallback(this));
        }
    }

    @Override
    public synchronized void onLoadMore() {
        // page is counted up before the request is sent. Together with loading, this makes
        // isLoading true until the answer arrives; for example, page 2 with maxPage 50 and loading
        // true.
        page = page + 1;
        loading = true;
        ApiClient.getService().searchTracksByUrn(searchTerm, "10", nextOffset, nextQueryUrn, "YOUR_SOUNDCLOUD_CLIENT_ID").enqueue(new Callback<TrackPage>() {
            @Override
            public void onResponse(Call<TrackPage> call, Response<TrackPage> response) {
                if (response.body() == null) {
                    return;
                }
                // Appends the page to the current adapter rather than replacing the list.
                adapter.addTracks(response.body().getCollection());
                loading = false;
                // When readCursor finds no further page, paging ends, as in showResults.
                if (!readCursor(response.body())) {
                    endPaging();
                }
            }

            @Override
            public void onFailure(Call<TrackPage> call, Throwable t) {
                t.printStackTrace();
                // On this screen a failed page ends paging instead of being retried.
                endPaging();
            }
        });
    }

    @Override
    public synchronized boolean isLoading() {
        // With page 2, maxPage 50 and loading true, this gives true. After endPaging, page equals
        // maxPage, so it gives false whatever loading holds.
        return page != maxPage && loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Becomes true when endPaging sets maxPage to page, or when showResults found no next page
        // and left maxPage at page.
        return page == maxPage;
    }
}
