package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.os.Bundle;

import java.net.MalformedURLException;
import java.util.Map;

import selbenia.songsbysoundcloud.freesearchmp3music.session.SessionManager;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

/**
 * Common base activity that holds the paging options read by subclasses when they build a
 * paginator.
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * By default paging is on and the bottom loader row is off.
     */
    protected boolean loadMoreEnabled = true;

    protected boolean showBottomLoader = false;

    /**
     * The cursor of the next page (offset and query_urn), read by readCursor.
     */
    protected String nextOffset;
    protected String nextQueryUrn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().setContext(this);
    }

    /**
     * Reads the next page's cursor from a page's next_href as the fragments' page callbacks do;
     * returns false when the page has none, which makes it the last page.
     */
    protected boolean readCursor(TrackPage trackPage) {
        if (!FormatUtils.isValidString(trackPage.getNextHref())) {
            return false;
        }
        try {
            Map<String, String> keyMap = FormatUtils.parseQuery(FormatUtils.extractQuery(trackPage.getNextHref()));
            nextOffset = keyMap.get("offset");
            nextQueryUrn = trackPage.getQueryUrn();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return true;
    }
}
