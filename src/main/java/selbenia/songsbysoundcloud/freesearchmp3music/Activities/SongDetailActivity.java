/*
 * Shows one track's details taken from intent extras and a paged list of its related tracks.
 * onCreate binds the views, fills the header, loads the artwork and, when connected, calls
 * loadTrackDetail for the first page. showRelatedTracks builds the adapter and a Paginate. Each
 * onLoadMore then increments page and calls searchTracks with the query_urn and offset that
 * seedCursor read from the previous page's next_href. The shared fields page, lastPage and loading
 * are what the Paginate callbacks read; a page without next_href sets lastPage to page and ends
 * paging.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.Adapter.RelatedTrackGridListAdapter;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.api.ApiClient;
import selbenia.songsbysoundcloud.freesearchmp3music.session.SessionManager;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.TrackDetails;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

/**
 * Acts as its own Paginate.Callbacks, so the paginator built in showRelatedTracks drives
 * onLoadMore, isLoading and hasLoadedAllItems.
 */
public class SongDetailActivity extends BaseActivity implements com.paginate.Paginate.Callbacks {


    public RecyclerView rvRelateSongs;
    public ImageView ivMoreOptions;
    ImageView imageView;
    TextView tvSongTitle, tvSongGener, tvLikeCount, tvCommentCount, tvPlaybackCount, tvDuration;
    protected Toolbar toolbar;

    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected FloatingActionButton fabPlay;
    int primaryColorAttr = R.attr.colorPrimary;
    /**
     * Holds the latest request; loadTrackDetail and searchTracks both overwrite it.
     */
    retrofit2.Call<TrackPage> searchCall;
    public com.paginate.Paginate paginator;
    /**
     * searchQuery carries the query_urn and searchFilter the offset, both set by seedCursor and
     * sent as the last cursor arguments of getRelatedTracksByUrn.
     */
    String searchQuery;
    String searchFilter;
    RelatedTrackGridListAdapter relatedAdapter;
    /**
     * First page from loadTrackDetail, kept so showRelatedTracks can seed the cursor from it.
     */
    TrackPage trackResponse;
    private void searchTracks(String query, String filter) {
        // Uses trackId, so readIntentExtras must already have run.
        searchCall = ApiClient.getService().getRelatedTracksByUrn(trackId + "", "10", query, filter, "YOUR_SOUNDCLOUD_CLIENT_ID");
        searchCall.enqueue(new retrofit2.Callback<TrackPage>() {
            @Override
            public void onResponse(retrofit2.Call<TrackPage> call, retrofit2.Response<TrackPage> response) {

                if (response.body() == null) {
                    loading = false;
                    return;
                }

                List<Track> tracks = response.body().getCollection();
                // onLoadMore raises page before calling here, so later pages take the append
                // branch.
                if (page == 1) {
                    showRelatedTracks(tracks);
                } else {
                    relatedAdapter.addTracks(tracks);
                    // Clearing loading only after the append lets isLoading() keep reporting an in-flight
                    // load until the tracks are in.
                    loading = false;
                }
                // seedCursor may set lastPage to page; for example, page 3 with no next_href gives
                // lastPage 3, so setHasMoreDataToLoad(false) stops further loads.
                seedCursor(response.body());
                paginator.setHasMoreDataToLoad(page != lastPage);
            }

            @Override
            public void onFailure(retrofit2.Call<TrackPage> call, Throwable t) {
                // The same page is asked for again on the next scroll.
                loading = false;
            }
        });
    }

    /**
     * Installs a fresh adapter and paginator for a first page of tracks; called from
     * loadTrackDetail, and from searchTracks when page is 1.
     */
    private void showRelatedTracks(List<Track> tracks) {
        // Raising lastPage from 1 to 50 is what turns paging on, because isLoading() and hasLoadedAllItems() compare page
        // against it.
        lastPage = 50;
        // The cursor comes from trackResponse, not from the tracks passed in. If it has no
        // next_href, lastPage drops back to page (1), so the paginator is built with no more data
        // to load.
        seedCursor(trackResponse);
        // Detaches the earlier paginator so two of them never watch the same list.
        if (paginator != null) {
            paginator.unbind();
        }
        relatedAdapter = new RelatedTrackGridListAdapter(SongDetailActivity.this, tracks);
        rvRelateSongs.setLayoutManager(new LinearLayoutManager(this));
        rvRelateSongs.setHasFixedSize(true);
        // Cleared before the paginator is built, so its first isLoading() check sees no load in
        // flight.
        loading = false;
        rvRelateSongs.setAdapter(relatedAdapter);
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(rvRelateSongs, this);
        builder.addLoadingListItem(loadMoreEnabled);
        // Nothing here sets showBottomLoader, so it keeps BaseActivity's false and the builder
        // gets null in place of LoaderAdapter.
        builder.setLoadingListItemCreator(showBottomLoader ? new LoaderAdapter() : null);
        builder.setLoadingListItemSpanSizeLookup(new RelatedTracksLoadingConfig(this));
        paginator = builder.build();
        paginator.setHasMoreDataToLoad(page != lastPage);
    }

    /**
     * Seeds searchQuery and searchFilter from a page's query_urn and next_href offset; a page with
     * no next_href ends paging.
     */
    private void seedCursor(TrackPage trackPage) {
        // readCursor fills nextQueryUrn and nextOffset from the page before they are copied here.
        if (readCursor(trackPage)) {
            searchQuery = nextQueryUrn;
            searchFilter = nextOffset;
        } else {
            // Pinning lastPage to the current page makes isLoading() false and hasLoadedAllItems()
            // true.
            lastPage = page;
        }
    }

    private void showMoreMenu(View view) {
        // A new popup is built on each click, and its item clicks go to
        // MoreOptionMenuClickListener.
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenuInflater().inflate(R.menu.search_track_more_option, menu.getMenu());
        menu.setOnMenuItemClickListener(new MoreOptionMenuClickListener(this));
        menu.show();
    }

    public void loadTrackDetail() {
        // First-page request by track id with no cursor; later pages go through searchTracks.
        searchCall = ApiClient.getService().getRelatedTracks(trackId + "", "10", "1", "YOUR_SOUNDCLOUD_CLIENT_ID");
        searchCall.enqueue(new retrofit2.Callback<TrackPage>() {
            @Override
            public void onResponse(retrofit2.Call<TrackPage> call, retrofit2.Response<TrackPage> response) {

                // With no body, showRelatedTracks never runs, so lastPage stays 1 and nothing
                // pages.
                if (response.body() == null) {
                    return;
                }

                List<Track> tracks = response.body().getCollection();
                // Must be stored before showRelatedTracks, which seeds the cursor from
                // trackResponse.
                trackResponse = response.body();
                showRelatedTracks(tracks);
            }

            @Override
            public void onFailure(retrofit2.Call<TrackPage> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    TrackDetails trackDetails;
    int trackId;

    private void readIntentExtras() {
        // Bundle.getInt gives 0 for a missing key, so absent counts show as a formatted 0. This
        // method writes into the bound text views, so it must run after ButterKnife.bind.
        trackId = getIntent().getExtras().getInt("track_id");
        trackDetails = new TrackDetails();
        trackDetails.id = getIntent().getExtras().getInt("track_id") + "";
        trackDetails.title = getIntent().getStringExtra("title_name") + "";
        trackDetails.genre = getIntent().getStringExtra("track_gener") + "";
        trackDetails.likeCount = getIntent().getExtras().getInt("like_count") + "";
        trackDetails.commentCount = getIntent().getExtras().getInt("comment_count") + "";
        trackDetails.playbackCount = getIntent().getExtras().getInt("playback_count") + "";
        trackDetails.duration = getIntent().getExtras().getInt("duration") + "";

        tvSongTitle.setText(getIntent().getStringExtra("title_name"));
        tvSongGener.setText(getIntent().getStringExtra("track_gener"));
        Log.d("detail comment count", getIntent().getExtras().getInt("comment_count") + "");
        // The int is printed and parsed back into an equal long: 1500 becomes "1500" and then
        // 1500L.
        tvCommentCount.setText(FormatUtils.formatCount(Long.parseLong(getIntent().getExtras().getInt("comment_count") + "")));
        tvLikeCount.setText(FormatUtils.formatCount(Long.parseLong(getIntent().getExtras().getInt("like_count") + "")));
        tvPlaybackCount.setText(FormatUtils.formatCount(Long.parseLong(getIntent().getExtras().getInt("playback_count") + "")));
        tvDuration.setText(FormatUtils.formatDuration(Long.parseLong(getIntent().getExtras().getInt("duration") + "")));
    }

    private void setupStatusBar() {
        // Window.setStatusBarColor exists from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            // lay the content out behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.black_transparent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_song);
        // Binding fills toolbar and the text views, which setSupportActionBar and readIntentExtras
        // use next.
        ButterKnife.bind(this);
        setupStatusBar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String url = getIntent().getStringExtra("detailImageUrl");

        // Names the image for the shared-element transition that supportFinishAfterTransition
        // reverses on back.
        ViewCompat.setTransitionName(imageView, "transitionImage");
        readIntentExtras();
        if (url != null && !TextUtils.isEmpty(url)) {
            // asBitmap makes Glide hand a Bitmap, center-cropped and disk-cached, to
            // DetailImageTarget.
            com.bumptech.glide.BitmapTypeRequest<String> thumbnailRequest = com.bumptech.glide.Glide
                    .with(this)
                    .load(url)
                    .asBitmap();

            thumbnailRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            thumbnailRequest.error(R.mipmap.image_placeholder);
            thumbnailRequest.centerCrop();
            thumbnailRequest.into(new DetailImageTarget(this));
        }

        // Offline, no request is made, so the related list stays empty and paging never starts.
        if (SessionManager.getInstance().isConnected()) {
            loadTrackDetail();
        }
        ivMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu(view);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    /**
     * Called by the paginator to load the next page; synchronized with isLoading() so page and loading
     * change together.
     */
    @Override
    public synchronized void onLoadMore() {
        // For example, page goes from 1 to 2 before the request, so the response takes the append
        // branch.
        page = page + 1;
        loading = true;
        searchTracks(searchQuery, searchFilter);
    }

    @Override
    public synchronized boolean isLoading() {
        // Once page reaches lastPage, this reports no load in progress, which lets hasLoadedAllItems() end paging.
        if (page == lastPage) {
            return false;
        }
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // True from the start (both fields are 1) until showRelatedTracks raises lastPage, and
        // again once seedCursor pins lastPage.
        return page == lastPage;
    }

    /**
     * page begins at 1 and lastPage at 1, so hasLoadedAllItems() reports all pages loaded until showRelatedTracks
     * sets lastPage to 50.
     */
    public int page = 1;
    /**
     * Set by onLoadMore and cleared by the response or the failure callback.
     */
    public boolean loading = false;
    protected int lastPage = 1;

    /**
     * Supplies the bottom loading row from recyler_bottom_loader; its layout needs no binding.
     */
    private class LoaderAdapter implements com.paginate.recycler.LoadingListItemCreator {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyler_bottom_loader, parent, false);
            return new LoaderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

    }

    static class LoaderViewHolder extends RecyclerView.ViewHolder {

        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
