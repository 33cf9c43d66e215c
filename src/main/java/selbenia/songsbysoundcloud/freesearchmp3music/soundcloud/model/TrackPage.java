/*
 * One page of tracks read by Gson, with the next_href and query_urn strings beside the collection.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrackPage {

    /**
     * The initializer runs in the default constructor, so the list stays empty, not null, when the
     * key is absent.
     */
    @SerializedName("collection")
    @Expose
    private List<Track> collection = new ArrayList<Track>();

    @SerializedName("next_href")
    @Expose
    private String nextHref;

    @SerializedName("query_urn")
    @Expose
    private String queryUrn;


    public List<Track> getCollection() {
        return collection;
    }

    public String getNextHref() {
        return nextHref;
    }

    public String getQueryUrn() {
        return queryUrn;
    }





}
