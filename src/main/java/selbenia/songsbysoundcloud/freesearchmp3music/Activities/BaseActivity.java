package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.os.Bundle;

/**
 * Common base activity that holds the paging options read by subclasses when they build a
 * paginator.
 */
public class BaseActivity extends a.a.d.a.n {

    /**
     * By default paging is on and the bottom loader row is off.
     */
    protected boolean loadMoreEnabled = true;

    protected boolean showBottomLoader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
