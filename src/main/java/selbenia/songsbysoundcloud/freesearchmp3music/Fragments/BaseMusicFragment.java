package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

/**
 * Base for the music fragments. It holds the shared paging flags.
 */
public class BaseMusicFragment extends a.a.c.b.v {

    protected boolean isLoading = false;
    protected boolean canLoadMore = true;
}
