/*
 * Shows tracks related to the track id passed in the fragment's arguments as a vertical list,
 * loading further pages as the user scrolls. onCreateView reads the id and, when connected, sends
 * the first request to TrackRelatedLoadCallback; later pages go to TrackRelatedPageCallback.
 * showRelated rebuilds the adapter and paginator from a list. The paging state in page, pageLimit
 * and loadingMore is shared by onLoadMore, isLoading and hasLoadedAllItems.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.Adapter.RelatedTrackGridListAdapter;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;
import selbenia.songsbysoundcloud.freesearchmp3music.api.ApiClient;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;
import selbenia.songsbysoundcloud.freesearchmp3music.session.SessionManager;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class TrackRelatedFragment extends BaseMusicFragment implements GenerListFragment.PageReadyListener, com.paginate.Paginate.Callbacks {

    public RecyclerView relatedListView;

    public LinearLayout llLoaderMain;

    boolean loaded = false;

    public int page = 1;
    public com.paginate.Paginate paginator;
    public boolean loadingMore = false;
    protected int pageLimit = 1;
    /**
     * Read from the "track_id" argument, defaulting to 0 when the key is absent; it is sent as
     * text in every request.
     */
    int trackId;
    /**
     * Passed to addLoadingListItem; together with useFooter it decides whether a loading row
     * exists and which creator builds it.
     */
    protected boolean loadMoreEnabled = true;
    protected boolean useFooter =false;



    TrackPage relatedResult;

    RelatedTrackGridListAdapter relatedAdapter;

    retrofit2.Call<TrackPage> relatedCall;

    /**
     * Paging values passed unchanged to each later-page request made by onLoadMore.
     */
    String cursorA;
    String cursorB;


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
     * Requests the first page of tracks related to trackId and sends the result to
     * TrackRelatedLoadCallback; relatedCall keeps the latest call.
     */
    private void fetchRelatedTracks() {
        relatedCall = ApiClient.getService().
                getRelatedTracks(trackId + "",
                        "10",
                        "1",
                        "YOUR_SOUNDCLOUD_CLIENT_ID");


        relatedCall.enqueue(new TrackRelatedLoadCallback(this));
    }

    /**
     * Requests a later page using the two cursors, with the result going to
     * TrackRelatedPageCallback.
     */
    private void loadRelatedPage(String cursorA, String cursorB) {

        relatedCall = ApiClient.getService().getRelatedTracksByUrn(trackId + "",
                "10",
                cursorA,
                cursorB,
                "YOUR_SOUNDCLOUD_CLIENT_ID");


        relatedCall.enqueue(new TrackRelatedPageCallback(this));
    }

    /**
     * Sets the limit and rebuilds the list. With page 1 and a next link, pageLimit is 50 and
     * paging is on. Without a next link, pageLimit equals page, and hasLoadedAllItems is true.
     */
    void showRelated(List<Track> genres) {


        pageLimit = 50;
        // A first page with no next_href is the only page, so paging stays off for it.
        if (!FormatUtils.isValidString(relatedResult.getNextHref())) {
            pageLimit = page;
        }
        // Drop the previous pagination binding before rebinding the list
        if (paginator != null)
            paginator.unbind();


        relatedAdapter = new RelatedTrackGridListAdapter(getActivity(), genres);
        relatedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        relatedListView.setHasFixedSize(true);
        loadingMore = false;

        relatedListView.setAdapter(relatedAdapter);

        final com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(relatedListView, this);
        builder.addLoadingListItem(loadMoreEnabled);

        // With useFooter false, the builder gets a null creator.
        builder.setLoadingListItemCreator(useFooter ? new BottomLoaderAdapter() : null);

        builder.setLoadingListItemSpanSizeLookup(new TrackRelatedPreloadSizeProvider(TrackRelatedFragment.this));


        paginator = builder.build();
        // Same test as hasLoadedAllItems, so page 4 with pageLimit 50 reports more data.
        paginator.setHasMoreDataToLoad(page != pageLimit);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_demo, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            trackId = bundle.getInt("track_id", 0);
        }


        // Offline, no request is sent, so the list stays empty.
        if (SessionManager.getInstance().isConnected()) {
            fetchRelatedTracks();
        }

        relatedListView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new TrackRelatedItemClickListener(TrackRelatedFragment.this)));

        return view;
    }

    /**
     * Synchronized with isLoading, so that page and loadingMore change together; page is raised
     * before the request goes out.
     */
    @Override
    public synchronized void onLoadMore() {

        ++page;
        loadingMore = true;
        loadRelatedPage(cursorA, cursorB);
    }

    @Override
    public void onPageReady(int position, String pagerTitle) {


    }

    /**
     * Returns false at the limit; otherwise it returns loadingMore, which showRelated clears when
     * a list arrives.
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
     * True only when page equals pageLimit exactly; for example, page 50 with pageLimit 50.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return page == pageLimit;
    }


}
