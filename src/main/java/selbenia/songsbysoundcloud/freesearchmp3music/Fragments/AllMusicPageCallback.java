package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

/**
 * Handles each further page of chart results for AllMusicFragment: stores the page, keeps the
 * paging cursor from next_href and appends the tracks.
 */
class AllMusicPageCallback implements Callback<ChartPage> {
    /**
     * The fragment's fields are read and written directly, so they must stay visible inside the
     * package.
     */
    private final AllMusicFragment fragment;

    AllMusicPageCallback(final AllMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<ChartPage> call, final Response<ChartPage> response) {
        // With no body there is nothing to append; loadingMore is cleared so the next scroll asks
        // again.
        if (response.body() == null) {
            fragment.loadingMore = false;
            return;
        }
        // Every page replaces topGenre, even an empty one, so it always holds the latest reply.
        fragment.topGenre = response.body();
        // An empty page is the last one: loadingMore is cleared and the paginator blocked.
        if (fragment.topGenre.getCollection() == null || fragment.topGenre.getCollection().size() <= 0) {
            fragment.loadingMore = false;
            fragment.scrollListener.setHasMoreDataToLoad(false);
            fragment.maxPage = fragment.page;
            return;
        }

        // A non-empty next_href means more pages exist. Its query string holds the cursor for the
        // next request.
        if(fragment.topGenre.getNextHref()!=null&&!TextUtils.isEmpty(fragment.topGenre.getNextHref())){
            try {
                // For example, an offset key with value 20 sets searchFilter to "20". Values are
                // kept as text.
                Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.topGenre.getNextHref()));

                // Only "offset" and "query_urn" are read. Other keys are ignored, and a missing
                // key leaves the earlier value in place.
                for (String key : keyMap.keySet()) {
                    switch (key) {
                        case "offset":
                            fragment.searchFilter = keyMap.get(key);
                            break;
                        case "query_urn":
                            // The URN comes from the page body, not from the query value. The key
                            // only signals that one is in use.
                            fragment.searchTerm = fragment.topGenre.getQueryUrn();
                            break;
                    }
                }
            } catch (MalformedURLException e) {
                // If the URL is malformed the cursor keeps its earlier value, but the tracks are
                // still added below.
                e.printStackTrace();
            }
            // loadingMore is cleared only after the items are added, so the next scroll sees the
            // longer list.
            fragment.adapter.addItems(fragment.topGenre.getCollection());
            fragment.loadingMore = false;
        }else{
            fragment.adapter.addItems(fragment.topGenre.getCollection());
            fragment.loadingMore = false;

            /**
             * if cursor is empty for next pages block paginator
             * to stop further calls
             */
            fragment.scrollListener.setHasMoreDataToLoad(false);
            // Setting maxPage to the current page marks it as the last page.
            fragment.maxPage = fragment.page;
        }
    }

    @Override
    public void onFailure(final Call<ChartPage> call, final Throwable throwable) {
        // Any failure stops paging for good. loadingMore is not reset here.
        throwable.printStackTrace();

        /**
         * in case of any network error block paginator
         * to stop further calls
         */
        fragment.scrollListener.setHasMoreDataToLoad(false);
        // Marks the current page as the last, as in the no-cursor case above.
        fragment.maxPage = fragment.page;
    }
}
