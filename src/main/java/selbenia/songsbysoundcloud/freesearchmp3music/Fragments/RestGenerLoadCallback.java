/*
 * Handles the first response for RestGenerFragment's genre chart. A missing body, an empty
 * collection or a network failure hides the loader and shows the no-data view. Otherwise, on page
 * 1 or lower, it copies the offset from next_href and the body's query URN into the fragment's
 * cursor fields, then passes the items to showGenres.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import java.net.MalformedURLException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class RestGenerLoadCallback implements Callback<ChartPage> {
    private final RestGenerFragment fragment;

    RestGenerLoadCallback(final RestGenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<ChartPage> call,final Response<ChartPage> response) {
        // A null body (an error status) shows the no-data view in place of the loader.
        if (response.body() == null) {
            fragment.llLoaderXMain.setVisibility(View.GONE);
            fragment.llNoDataView.setVisibility(View.VISIBLE);
            return;
        }
        // The loader is hidden before the collection is checked, so it stays hidden on every
        // remaining path.
        fragment.llLoaderXMain.setVisibility(View.GONE);
        fragment.genresResult = response.body();
        // Null or empty collection: the list view is hidden as well, leaving only the no-data
        // view.
        if (fragment.genresResult.getCollection() == null || fragment.genresResult.getCollection().size() <= 0) {
            fragment.generListView.setVisibility(View.GONE);
            fragment.llLoaderXMain.setVisibility(View.GONE);
            fragment.llNoDataView.setVisibility(View.VISIBLE);

            return;
        }
        // Only page 1 or lower parses cursors and shows results. On a later page the body is
        // stored and the loader hidden, but nothing is shown.
        if(fragment.page <= 1)
        {
            try {
                // extractQuery takes the query part of next_href, and parseQuery splits it into a
                // key/value map. A malformed URL is logged, offset and queryUrn keep their old
                // values, and the genres are still shown.
                Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.genresResult.getNextHref()));

                // Keys other than offset and query_urn are ignored.
                for (String key : keyMap.keySet()) {
                    switch (key) {
                        case "offset":
                            fragment.offset = keyMap.get(key);
                            break;
                        // The query_urn value in the URL is not used; queryUrn comes from the
                        // body's own query URN, and only when that key is present.
                        case "query_urn":
                            fragment.queryUrn = fragment.genresResult.getQueryUrn();
                            break;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            fragment.showGenres(fragment.genresResult.getCollection());
        }
    }

    @Override
    public void onFailure(final Call<ChartPage> call,final Throwable throwable) {
        // On failure the loader is hidden and the no-data view is shown.
        fragment.llLoaderXMain.setVisibility(View.GONE);
        fragment.llNoDataView.setVisibility(View.VISIBLE);
        throwable.printStackTrace();
    }
}
