/*
 * getValue never returns normally, because each call throws NullPointerException.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.model.chart;

public class Track {
    public String getValue() {
        throw new NullPointerException();
    }
}
