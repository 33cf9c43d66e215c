/*
 * Shows a two-column grid of chart entries for one chart category and loads more pages as the user
 * scrolls. onCreateView binds the views and, when a connection is reported, sends the first-page
 * request, whose reply goes to AllMusicLoadCallback. showList builds the adapter and attaches a
 * Paginate binding, which calls back onLoadMore, isLoading and hasLoadedAllItems. onLoadMore
 * raises page and sends a further request, whose reply goes to AllMusicPageCallback. The page
 * counter, the loadingMore flag and maxPage are shared between the paging callbacks and the
 * network callbacks.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class AllMusicFragment extends BaseMusicFragment implements GenerListFragment.PageReadyListener, com.paginate.Paginate.Callbacks {
    public RecyclerView generListView;
    String searchTerm;
    String searchFilter;
    TopGenersGridListAdapter adapter;
    ChartPage topGenre;
    /**
     * Holds the latest request; each load overwrites it, so only the most recent call can be
     * reached from this field.
     */
    retrofit2.Call<ChartPage> call;
    /**
     * Current paging binding. showList unbinds it before building a new one, so two bindings never
     * drive the same grid.
     */
    public com.paginate.Paginate scrollListener;
    public LinearLayout llLoaderMain;
    public LinearLayout llNoDataView;
    boolean isLoaded = false;

    /**
     * Number of the last page requested. It starts at 1 for the first-page request and grows by
     * one in each onLoadMore.
     */
    public int page = 1;
    /**
     * Set to true by onLoadMore and back to false by showList; isLoading reads it.
     */
    public boolean loadingMore = false;

    /**
     * Stays 1 until the first list is shown, so hasLoadedAllItems() reports everything loaded before any data
     * arrives.
     */
    protected int maxPage = 1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.allmusic_layout, viewGroup, false);
        ButterKnife.bind(this, view);
        // With no connection no request is made, and the no-data view is shown in place of the
        // loader.
        if (SessionManager.getInstance().isConnected()) {
            loadFirstPage();
            llLoaderMain.setVisibility(View.VISIBLE);
        } else {
            llNoDataView.setVisibility(View.VISIBLE);
        }
        generListView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new AllMusicClickListener(this)));
        return view;
    }

    private void loadFirstPage() {
        // The first-page request passes a fixed "1" where loadPage passes the search term and
        // filter; its reply is handled by AllMusicLoadCallback, which is given this fragment.
        call = ApiClient.getService().getChartsLinked("top","soundcloud:genres:all-music","10","1","YOUR_API_KEY");
        call.enqueue(new AllMusicLoadCallback(this));
    }

    private void loadPage(String term, String filter) {
        // Later pages send the current searchTerm and searchFilter as they are, with the same
        // category and count; replies go to AllMusicPageCallback.
        call = ApiClient.getService().getCharts("top","soundcloud:genres:all-music","10", term,filter,"YOUR_API_KEY");
        call.enqueue(new AllMusicPageCallback(this));
    }

    /**
     * Replaces the grid's contents with chartList and rebinds paging. Raising maxPage to 50 makes
     * hasLoadedAllItems false until page reaches 50. Page starts at 1, so scrolling can request
     * pages 2 to 50, which is 49 further requests.
     */
    void showList(List<ChartEntry> chartList) {
        maxPage = 50;
        if(scrollListener != null) {
            // Drop the old binding first, or the old one would keep firing onLoadMore for this
            // grid as well.
            scrollListener.unbind();
        }

        adapter = new TopGenersGridListAdapter(getActivity(), chartList);
        generListView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        generListView.setLayoutManager(gridLayoutManager);

        // Cleared before the new binding is built, so the binding does not start out seeing a load
        // in progress.
        loadingMore = false;
        generListView.setAdapter(adapter);
        // Attach paging to the grid, with an optional bottom loader row
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(generListView, this);
        // canLoadMore decides whether a loading row is added at the bottom; LoaderAdapter supplies
        // that row only when the isLoading field is true.
        builder.addLoadingListItem(canLoadMore);
        builder.setLoadingListItemCreator(isLoading? new LoaderAdapter() :null);
        // AllMusicPreloadSizeProvider decides how many of the two grid columns the loading row
        // spans.
        builder.setLoadingListItemSpanSizeLookup(new AllMusicPreloadSizeProvider(this));
        scrollListener = builder.build();
    }

    /**
     * Required by GenerListFragment.PageReadyListener. The body is empty, so the index and title
     * passed in are ignored here.
     */
    @Override
    public void onPageReady(int index, String gener) {

    }

    // Paging callbacks: load the next page, report loading state, report when all pages are loaded
    @Override
    public synchronized void onLoadMore() {
        // Synchronized together with isLoading, so page and loadingMore change together before the
        // pager reads them.
        page += 1;
        loadingMore = true;
        loadPage(searchTerm,searchFilter);
    }

    @Override
    public synchronized boolean isLoading() {
        // Once page equals maxPage this reports false, whatever loadingMore holds. For example,
        // with maxPage 50 and page 50 it returns false even while the request for page 50 is still
        // running.
        if(page == maxPage){
            return false;
        }
        return loadingMore;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Before showList runs, page and maxPage are both 1, so this reports true and paging stays
        // idle until the first list arrives.
        return page == maxPage;
    }


    /**
     * Makes the bottom loader row from recyler_bottom_loader. Binding sets nothing, so the row
     * always shows the layout as it was inflated.
     */
    private class LoaderAdapter implements com.paginate.recycler.LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int loaderViewType) {
            View loaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyler_bottom_loader, parent, false);

            return new LoaderHolder(loaderView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            LoaderHolder loaderHolder = (LoaderHolder)holder;
        }
    }

    /**
     * Plain holder for the loader row; it keeps no view references of its own.
     */
    static class LoaderHolder extends RecyclerView.ViewHolder{
        public LoaderHolder(View itemView)
        {
            super(itemView);
        }
    }
}
