/*
 * Gson model for one page of chart results: the entries plus the paging fields next_href and
 * query_urn, exposed through getters only.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.model.chart;

import java.util.ArrayList;
import java.util.List;

public class ChartPage {
    @com.google.gson.annotations.SerializedName("collection")
    @com.google.gson.annotations.Expose
    private List<ChartEntry> collection = new ArrayList<>();
    @com.google.gson.annotations.SerializedName("next_href")
    @com.google.gson.annotations.Expose
    private String nextHref;
    @com.google.gson.annotations.SerializedName("query_urn")
    @com.google.gson.annotations.Expose
    private String queryUrn;

    public List<ChartEntry> getCollection() {
        return this.collection;
    }

    public String getNextHref() {
        return this.nextHref;
    }

    public String getQueryUrn() {
        return this.queryUrn;
    }
}
