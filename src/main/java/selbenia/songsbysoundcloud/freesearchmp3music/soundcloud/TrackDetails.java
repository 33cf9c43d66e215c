package selbenia.songsbysoundcloud.freesearchmp3music.soundcloud;

/**
 * The track that a detail screen shows, read from its intent extras, every value as text.
 */
public class TrackDetails {
    /**
     * Counts and duration are kept as text, not as numbers.
     */
    public String id;
    public String title;
    public String genre;
    public String likeCount;
    public String commentCount;
    public String playbackCount;
    public String duration;
    public String artworkUrl;
}
