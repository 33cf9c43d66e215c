/*
 * Base fragment whose subclasses share two flags: isLoading starts false, canLoadMore starts true.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

public class BaseMusicFragment extends android.support.v4.app.Fragment {

    protected boolean isLoading = false;
    protected boolean canLoadMore = true;
}
