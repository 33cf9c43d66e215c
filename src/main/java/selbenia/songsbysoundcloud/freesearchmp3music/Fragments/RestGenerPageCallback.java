/*
 * Appends each further page of genre chart results to RestGenerFragment's adapter and keeps the
 * paging state in step. A 200 response with items adds them. When next_href is present, the offset
 * and queryUrn cursors are advanced from it. With no next_href or no items, pageLimit is set to
 * the current page and the paginator is told there is no more data. Any other status clears
 * loadingMore so a later scroll retries. A network failure closes paging.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.net.MalformedURLException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class RestGenerPageCallback implements Callback<ChartPage> {
    private final RestGenerFragment fragment;

    RestGenerPageCallback(final RestGenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<ChartPage> call, final Response<ChartPage> response) {
        // Any status other than 200 hides the loader and the no-data view and clears loadingMore,
        // so the paginator asks again on the next scroll.
        if(response.code()==200) {
            if (response.body() == null) {
                return;
            }
            fragment.genresResult = response.body();
            // An empty page is the last one: loadingMore is cleared and the paginator blocked.
            if (fragment.genresResult.getCollection() == null || fragment.genresResult.getCollection().size() <= 0) {
                fragment.loadingMore = false;
                fragment.paginator.setHasMoreDataToLoad(false);
                // pageLimit records the current page as the last one reached.
                fragment.pageLimit = fragment.page;
                return;
            }

            // A non-empty next_href means more pages exist: the cursors advance and loadingMore is
            // cleared, but the paginator stays open.
            if(fragment.genresResult.getNextHref()!=null&&!TextUtils.isEmpty(fragment.genresResult.getNextHref())){
                try {
                    Log.d("xxxxx Next Href", fragment.genresResult.getNextHref());
                    // next_href's query is split into a key/value map. A malformed URL is only
                    // logged, leaving offset and queryUrn as they were.
                    Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.genresResult.getNextHref()));

                    for (String key : keyMap.keySet()) {
                        switch (key) {
                            case "offset":
                                fragment.offset = keyMap.get(key);
                                break;
                            case "query_urn":
                                // As on first load, the URL's query_urn value is ignored and the
                                // body's query URN is used.
                                fragment.queryUrn = fragment.genresResult.getQueryUrn();
                                break;
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Items are appended whether or not parsing succeeded.
                fragment.genresAdapter.addItems(fragment.genresResult.getCollection());
                fragment.loadingMore = false;
            }else{
                // This is the last page: its items are still appended before paging is closed.
                fragment.genresAdapter.addItems(fragment.genresResult.getCollection());
                fragment.loadingMore = false;

            /*
                if cursor is empty for next pages block paginator
                to stop further calls
             */
                fragment.paginator.setHasMoreDataToLoad(false);
                fragment.pageLimit = fragment.page;
            }
        }
        else{
            // Both the loader and the no-data view are hidden, and the list is not touched, so
            // rows already shown stay in view.
            fragment.llLoaderXMain.setVisibility(View.GONE);
            fragment.llNoDataView.setVisibility(View.GONE);
            fragment.loadingMore = false;
        }

    }

    @Override
    public void onFailure(final Call<ChartPage> call, final Throwable throwable) {
        throwable.printStackTrace();
        /*
            in case of any network error block paginator
            to stop further calls
          */
        fragment.paginator.setHasMoreDataToLoad(false);
        // pageLimit is set to the current page, just as for the last page.
        fragment.pageLimit = fragment.page;
        fragment.llLoaderXMain.setVisibility(View.GONE);
        fragment.llNoDataView.setVisibility(View.GONE);
    }
}
