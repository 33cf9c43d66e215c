/*
 * Handles the first response for TrackRelatedFragment's related tracks. When the page has no items
 * or no valid next_href, it shows what it got, records the current page as pageLimit and closes
 * the paginator. Otherwise, on page 1 or lower, it copies the offset into cursorB and the body's
 * query URN into cursorA, then shows the tracks. A null body changes no state, and a failure is
 * only logged.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.util.Log;

import java.net.MalformedURLException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class TrackRelatedLoadCallback implements Callback<TrackPage> {
    private final TrackRelatedFragment fragment;

    TrackRelatedLoadCallback(final TrackRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<TrackPage> call,final Response<TrackPage> response) {
        if (response.body() == null) {
            return;
        }
        fragment.relatedResult = response.body();
        // next_href is checked here too, so a single page that has items but no valid next link is
        // still shown, and paging is closed at once.
        if (fragment.relatedResult.getCollection() == null || fragment.relatedResult.getCollection().size() <= 0
                || !FormatUtils.isValidString(fragment.relatedResult.getNextHref())){
            fragment.loadingMore = false;
            // The collection may be null on this path, and is passed to showRelated as it is.
            fragment.showRelated(fragment.relatedResult.getCollection());
            fragment.pageLimit = fragment.page;
            fragment.paginator.setHasMoreDataToLoad(false);

            return;
        }

        // Pages above 1 store the body but show nothing.
        if(fragment.page <= 1)
        {
            try {
                Log.d("next href",fragment.relatedResult.getNextHref());
                // The query part of next_href is split into a map. A malformed URL is logged, the
                // cursors keep their old values, and the tracks are still shown.
                Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.relatedResult.getNextHref()));

                for (String key : keyMap.keySet()) {
                    switch (key) {
                        case "offset":
                            fragment.cursorB = keyMap.get(key);
                            break;
                        case "query_urn":
                            // cursorA takes the body's query URN rather than the URL's query_urn
                            // value, and only when that key is present.
                            fragment.cursorA = fragment.relatedResult.getQueryUrn();
                            break;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            fragment.showRelated(fragment.relatedResult.getCollection());
        }

    }

    @Override
    public void onFailure(final Call<TrackPage> call,final Throwable throwable) {
        throwable.printStackTrace();
    }
}
