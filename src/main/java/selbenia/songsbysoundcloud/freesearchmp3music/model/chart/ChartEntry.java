/*
 * Gson model for one chart item that wraps a track. getTrack returns null when the JSON has no
 * track key.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.model.chart;

import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;

public class ChartEntry {
    @com.google.gson.annotations.SerializedName("track")
    @com.google.gson.annotations.Expose
    private Track track;

    public Track getTrack() {
        return this.track;
    }
}
