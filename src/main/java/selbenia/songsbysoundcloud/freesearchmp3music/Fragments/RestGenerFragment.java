/*
 * Shows the top chart for one genre as a two-column grid and loads further pages as the user
 * scrolls. A tab position reaching onPageReady selects a genre urn, and selectGenre sends the
 * first request when a connection exists; RestGenerLoadCallback receives that result and
 * RestGenerPageCallback receives later pages. showGenres rebuilds the adapter and a fresh
 * paginator from a list each time it runs. The paging state in page, pageLimit and loadingMore is
 * shared by onLoadMore, isLoading and hasLoadedAllItems, which the paginator calls back.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.Adapter.TopGenersGridListAdapter;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;
import selbenia.songsbysoundcloud.freesearchmp3music.api.ApiClient;
import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartEntry;
import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.session.SessionManager;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class RestGenerFragment extends BaseMusicFragment implements GenerListFragment.PageReadyListener, com.paginate.Paginate.Callbacks {

    public RecyclerView generListView;

    boolean loaded = false;


    TopGenersGridListAdapter genresAdapter;

    retrofit2.Call<ChartPage> genresCall;

    LinearLayout llLoaderXMain;

    LinearLayout llNoDataView;
    /**
     * Counts the pages requested so far; onLoadMore raises it before each later request, so it
     * stays at 1 until the first load-more.
     */
    public int page = 1;
    public com.paginate.Paginate paginator;
    /**
     * Set by onLoadMore while a later page is in flight and cleared by showGenres; isLoading
     * reports it whenever page has not reached pageLimit.
     */
    public boolean loadingMore = false;
    /**
     * Stays at 1 until showGenres sets it to 50. Until then page == pageLimit holds, so isLoading()
     * returns false and hasLoadedAllItems() returns true.
     */
    protected int pageLimit = 1;
    /**
     * Last chart result shown; showGenres reads its next link, so it must be set before showGenres
     * runs.
     */
    ChartPage genresResult;
    String genreUrn;
    String queryUrn;
    String offset;


    /**
     * Builds the footer row the paginator shows while loading, inflated from
     * recyler_bottom_loader; the row has no data, so binding does nothing.
     */
    private class BottomLoaderAdapter implements com.paginate.recycler.LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomLoaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyler_bottom_loader, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        }
    }

    static class BottomLoaderViewHolder extends RecyclerView.ViewHolder {


        public BottomLoaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Requests the first chart page for the current genreUrn and sends the result to
     * RestGenerLoadCallback. The call is kept in genresCall, replacing any earlier reference.
     */
    private void fetchTopGenres() {
        genresCall = ApiClient.getService().
                getChartsLinked("top",
                        genreUrn,
                        "10",
                        "1",
                        "YOUR_SOUNDCLOUD_CLIENT_ID");


        genresCall.enqueue(new RestGenerLoadCallback(this));
    }

    /**
     * Requests a later chart page: genreUrn stays the genre, and the urn and filter arguments go
     * in as paging values. onLoadMore passes queryUrn and offset, and the result goes to
     * RestGenerPageCallback.
     */
    private void loadGenrePage(String urn, String search_filter) {

        genresCall = ApiClient.getService().getCharts("top",
                genreUrn,
                "10",
                urn,
                search_filter,
                "YOUR_SOUNDCLOUD_CLIENT_ID");


        genresCall.enqueue(new RestGenerPageCallback(this));
    }

    /**
     * Rebuilds the grid from a list and sets the paging limit. With page 1 and a next link,
     * pageLimit becomes 50 and the paginator is told more data exists. Without a next link,
     * pageLimit becomes 1, and hasLoadedAllItems returns true at once.
     */
    void showGenres(List<ChartEntry> genres) {


        pageLimit = 50;
        // A first page with no next_href is the only page, so paging stays off for it.
        if (!FormatUtils.isValidString(genresResult.getNextHref())) {
            pageLimit = page;
        }
        // Drop the previous pagination binding before rebinding the list
        if (paginator != null)
            paginator.unbind();


        // The adapter receives the whole list passed in, so each call replaces the grid's contents
        // rather than appending to them.
        genresAdapter = new TopGenersGridListAdapter(getActivity(), genres);
        generListView.setHasFixedSize(true);
        generListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Cleared before the new paginator is built, so that isLoading() does not report a load already in
        // progress.
        loadingMore = false;
        generListView.setAdapter(genresAdapter);


        final com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(generListView, this);
        builder.addLoadingListItem(canLoadMore);

        builder.setLoadingListItemCreator(isLoading ? new BottomLoaderAdapter() : null);

        // The span-size lookup for the loading row is supplied by RestGenerPreloadSizeProvider,
        // since the grid has two columns.
        builder.setLoadingListItemSpanSizeLookup(new RestGenerPreloadSizeProvider(RestGenerFragment.this));


        paginator = builder.build();
        // Uses the same test as hasLoadedAllItems, so both agree: for example, page 3 with
        // pageLimit 50 reports more data.
        paginator.setHasMoreDataToLoad(page != pageLimit);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_demo, container, false);
        ButterKnife.bind(this, view);
        System.out.println("Test Launch" + llLoaderXMain.getVisibility());


        Log.e("sound_cloud", "open rest gener fragment");


        // The loader stays visible until a load callback hides it; with no connection nothing is
        // loaded, so the no-data view is shown instead.
        if (SessionManager.getInstance().isConnected()) {
            llLoaderXMain.setVisibility(View.VISIBLE);
        } else {
            llNoDataView.setVisibility(View.VISIBLE);
        }


        // Taps on grid items are routed through RecyclerTouchListener to
        // RestGenerItemClickListener, which receives this fragment.
        generListView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new RestGenerItemClickListener(this)));

        // Scroll events go to RestGenerScrollListener, which also holds this fragment.
        generListView.addOnScrollListener(new RestGenerScrollListener(this));


        return view;
    }

    /**
     * Synchronized together with isLoading() so that page and loadingMore are read and changed as one
     * step. Each call advances page before the request is sent.
     */
    @Override
    public synchronized void onLoadMore() {
        Log.d("Paginate", "onLoadMore");
        ++page;
        loadingMore = true;
        // Sends whatever queryUrn and offset this fragment holds at the moment of the call.
        loadGenrePage(queryUrn, offset);
    }

    @Override
    public void onPageReady(int position, String pagerTitle) {
        // Map the tab position to its genre urn; unknown positions load nothing
        String genreTitle = null;
        // Positions 1 to 21 each select one genre urn; for example, position 5 selects danceedm.
        // Position 0 and any position above 21 reach default and return.
        switch (position) {

            case 1:
                genreTitle = "soundcloud:genres:alternativerock";
                break;

            case 2:
                genreTitle = "soundcloud:genres:ambient";
                break;

            case 3:
                genreTitle = "soundcloud:genres:classical";
                break;

            case 4:
                genreTitle = "soundcloud:genres:country";
                break;


            case 5:
                genreTitle = "soundcloud:genres:danceedm";
                break;

            case 6:
                genreTitle = "soundcloud:genres:deephouse";
                break;

            case 7:
                genreTitle = "soundcloud:genres:disco";
                break;

            case 8:
                genreTitle = "soundcloud:genres:drumbass";
                break;

            case 9:
                genreTitle = "soundcloud:genres:dubstep";
                break;

            case 10:
                genreTitle = "soundcloud:genres:electronic";
                break;

            case 11:
                genreTitle = "soundcloud:genres:folksingersongwriter";
                break;

            case 12:
                genreTitle = "soundcloud:genres:techno";
                break;

            case 13:
                genreTitle = "soundcloud:genres:hiphoprap";
                break;

            case 14:
                genreTitle = "soundcloud:genres:house";
                break;

            case 15:
                genreTitle = "soundcloud:genres:indie";
                break;

            case 16:
                genreTitle = "soundcloud:genres:jazzblues";
                break;

            case 17:
                genreTitle = "soundcloud:genres:latin";
                break;

            case 18:
                genreTitle = "soundcloud:genres:metal";
                break;

            case 19:
                genreTitle = "soundcloud:genres:piano";
                break;

            case 20:
                genreTitle = "soundcloud:genres:pop";
                break;

            case 21:
                genreTitle = "soundcloud:genres:rock";
                break;

            default:
                return;
        }
        selectGenre(genreTitle);
    }

    /**
     * Stores the urn and fetches its first page only while SessionManager reports a connection.
     * Offline, the call changes neither the urn nor any view.
     */
    public void selectGenre(String id) {


        if (SessionManager.getInstance().isConnected()) {

            System.out.println("Visibility : ");

            genreUrn = id;
            fetchTopGenres();

        }


    }

    /**
     * At the page limit this returns false, whatever loadingMore holds. Below the limit it returns
     * loadingMore, so the paginator waits until showGenres clears it.
     */
    @Override
    public synchronized boolean isLoading() {
        if (page == pageLimit) {
            return false;
        } else {
            return loadingMore;
        }
    }

    /**
     * Equality test: with pageLimit 50, this becomes true after 49 onLoadMore calls have raised
     * page from 1 to 50.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return page == pageLimit;
    }


}
