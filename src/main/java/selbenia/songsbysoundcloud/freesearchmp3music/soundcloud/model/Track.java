/*
 * Holds one track as Gson reads it from JSON. Each field takes the value of the key named in its
 * SerializedName, and Expose keeps the field when the Gson instance only handles exposed fields.
 * Only getters exist, so an instance is filled by deserialization alone.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track {

    /**
     * Numbers are boxed Integers, so any key missing from the JSON leaves its field null rather
     * than zero, and unboxing that getter's result throws.
     */
    @SerializedName("id")
    @Expose
    private Integer trackId;
    @SerializedName("comment_count")
    @Expose
    private Integer commentCount;
    @SerializedName("playback_count")
    @Expose
    private Integer playbackCount;
    @Expose
    @SerializedName("genre")
    private String genre;
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("artwork_url")
    private String artworkUrl;
    @Expose
    @SerializedName("kind")
    private String kind;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("likes_count")
    private Integer likesCount;

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public Integer getTrackId() {
        return trackId;
    }

    public String getKind() {
        return kind;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getPlaybackCount() {
        return playbackCount;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }


}
