/*
 * Handles the Retrofit result of a chart-page request for an AllMusicFragment by writing straight
 * into that fragment's fields and views. A non-empty first page is stored in topGenre, its
 * next-page link is parsed for paging values, and the collection is shown. An empty or missing
 * collection, or a failed call, hides the loader and the list and shows the no-data view instead.
 * A response with a null body returns before any view is touched.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.view.View;

import java.net.MalformedURLException;
import java.util.Map;

import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class AllMusicLoadCallback implements retrofit2.Callback<ChartPage> {


    final AllMusicFragment fragment;

    AllMusicLoadCallback(AllMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ChartPage> call, retrofit2.Response<ChartPage> response) {
        // Retrofit gives a null body for unsuccessful status codes, so such a response leaves the
        // loader visible and every other view unchanged.
        if (response.body() == null)
            return;

        fragment.llLoaderMain.setVisibility(View.GONE);
        fragment.llNoDataView.setVisibility(View.GONE);
        fragment.generListView.setVisibility(View.VISIBLE);


        fragment.topGenre = response.body();
        if (fragment.topGenre.getCollection() != null && fragment.topGenre.getCollection().size() > 0) {


            // Pages after the first still replace topGenre here, but only page 1 or lower reaches
            // showList.
            if (fragment.page <= 1) {
                Map<String, String> map;
                try {
                    // Keep the paging values taken from the next page link
                    map = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.topGenre.getNextHref()));
                    for (String key : map.keySet()) {

                        switch (key) {
                            case "offset":
                                fragment.searchFilter = map.get(key);
                                break;

                            case "query_urn":
                                // The stored value is the page body's query urn, not the parsed
                                // query value; the key's presence only triggers the copy.
                                fragment.searchTerm = fragment.topGenre.getQueryUrn();
                                break;
                        }

                    }
                } catch (MalformedURLException e) {
                    // A malformed link leaves searchFilter and searchTerm as they were, and the
                    // list is still shown below.
                    e.printStackTrace();
                }
                fragment.showList(fragment.topGenre.getCollection());
            }
        }else {
            fragment.llLoaderMain.setVisibility(View.GONE);
            fragment.llNoDataView.setVisibility(View.VISIBLE);
            fragment.generListView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFailure(retrofit2.Call<ChartPage> call, Throwable t) {

        fragment.llLoaderMain.setVisibility(View.GONE);
        fragment.llNoDataView.setVisibility(View.VISIBLE);
        fragment.generListView.setVisibility(View.GONE);

        t.printStackTrace();


    }
}
