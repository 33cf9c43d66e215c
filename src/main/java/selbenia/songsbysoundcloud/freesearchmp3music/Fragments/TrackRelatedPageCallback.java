/*
 * Appends each further page of related tracks to TrackRelatedFragment's adapter. Items are added
 * whenever the page has any. A non-empty next_href advances cursorB (offset) and cursorA (query
 * URN). A missing next_href, an empty page or a network failure sets pageLimit to the current page
 * and closes the paginator. loadingMore is cleared on every response path, so the next scroll can
 * ask again.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class TrackRelatedPageCallback implements Callback<TrackPage> {
    private final TrackRelatedFragment fragment;

    TrackRelatedPageCallback(final TrackRelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<TrackPage> call,final Response<TrackPage> response) {
        // With no body, nothing is appended and the paginator stays open.
        if (response.body() == null) {
            fragment.loadingMore = false;
            return;
        }
        fragment.relatedResult = response.body();
        // An empty page is the last one: loadingMore is cleared and the paginator blocked.
        if (fragment.relatedResult.getCollection() == null || fragment.relatedResult.getCollection().size() <= 0) {
            fragment.loadingMore = false;
            fragment.paginator.setHasMoreDataToLoad(false);
            fragment.pageLimit = fragment.page;
            return;
        }

        // A non-empty next_href means more pages exist, so the paginator stays open after the
        // cursors advance.
        if(fragment.relatedResult.getNextHref()!=null&&!TextUtils.isEmpty(fragment.relatedResult.getNextHref())){
            try {
                // A malformed next_href is only logged: the cursors keep their old values and the
                // tracks are still appended below.
                Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(fragment.relatedResult.getNextHref()));

                for (String key : keyMap.keySet()) {
                    switch (key) {
                        case "offset":
                            fragment.cursorB = keyMap.get(key);
                            break;
                        case "query_urn":
                            // The URL's query_urn value is ignored; cursorA comes from the body's
                            // query URN.
                            fragment.cursorA = fragment.relatedResult.getQueryUrn();
                            break;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            fragment.relatedAdapter.addTracks(fragment.relatedResult.getCollection());
            fragment.loadingMore = false;
        }else{
            // On the last page, its tracks are appended before paging is closed.
            fragment.relatedAdapter.addTracks(fragment.relatedResult.getCollection());
            fragment.loadingMore = false;

            /*
                if cursor is empty for next pages block paginator
                to stop further calls
             */
            fragment.paginator.setHasMoreDataToLoad(false);
            fragment.pageLimit = fragment.page;
        }
    }

    @Override
    public void onFailure(final Call<TrackPage> call,final Throwable throwable) {
        throwable.printStackTrace();
        /*
            in case of any network error block paginator
            to stop further calls
          */
        fragment.paginator.setHasMoreDataToLoad(false);
        // As on the last page, pageLimit takes the current page number.
        fragment.pageLimit = fragment.page;
    }
}
