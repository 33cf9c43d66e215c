/*
 * Formats counts and millisecond durations for display, checks strings for content, and splits URL
 * query strings into maps. The suffix table, filled once statically, is its only shared state.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.util;

import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class FormatUtils {
    /**
     * Sorted, so floorEntry returns the largest threshold not above a value.
     */
    private static final NavigableMap<Long, String> magnitudeSuffixes;
    static {
        magnitudeSuffixes = new TreeMap<Long, String>();
        magnitudeSuffixes.put(1000l, "k");
        magnitudeSuffixes.put(1000000l, "M");
        magnitudeSuffixes.put(1000000000l, "G");
        magnitudeSuffixes.put(1000000000000l, "T");
        magnitudeSuffixes.put(1000000000000000l, "P");
        magnitudeSuffixes.put(1000000000000000000l, "E");
   }

    public static String formatCount(long value) {
        Log.d("format value",""+value);

    // Negating MIN_VALUE overflows to itself, so it shifts by one first.
    if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
    if (value < 0) return "-" + formatCount(-value);
    if (value < 1000) return Long.toString(value); //deal with easy case

    Map.Entry<Long, String> e = magnitudeSuffixes.floorEntry(value);
    Long divideBy = e.getKey();
    String suffix = e.getValue();

    // Keeps one digit past the unit and truncates rather than rounds: 1234 gives 12, and 1999
    // gives 19.
    long truncated = value / (divideBy / 10); //the number part of the output times 10
    // 12 gives 1.2k, 10 gives 1k, and 150 gives 15k.
    boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);

    Log.d("format retrun", hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix);


        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
  }


    public static boolean isValidString(String text) {
        if (text != null && ! TextUtils.isEmpty(text) && !text.equals("null")) {
            return true;
        }

        return false;
    }

    public static String formatDuration(long value) {

            // 3723000 gives 1:02:03, and 62000, which is under an hour, gives 01:02.
            long sec = value / 1000 % 60;
            long min = value / 60000 % 60;
            long h = value / 3600000;
            String second = sec < 10 ? ""+"0"+sec:""+sec;
            String minute = min < 10 ? ""+"0"+min:""+min;
            String hours = ""+h;
            String totalDuration = h>0 ? ""+hours+":"+minute+":"+second : ""+minute+":"+second;
            return totalDuration;


    }

    /**
     * Splits on every "&" and "="; values are not URL-decoded, and a repeated name keeps its last
     * value; a name with no value gets "".
     */
    public static Map<String, String> toQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            String name = param.split("=")[0];
            // Checking for = avoids an index error on a bare name, and limit -1 keeps a trailing
            // empty value; a=b=c keeps only b.
            String value = param.indexOf('=') < 0 ? "" : param.split("=", -1)[1];
            map.put(name, value);
        }
        return map;
    }

    public static String extractQuery(String url) throws MalformedURLException {
        Log.d("parse next href",""+url);
        // getQuery returns the text after ? or null when there is none.
        URL aURL = new URL(url);
        return aURL.getQuery();
    }

    public static Map<String, String> parseQuery(String url) {
    // Passes its argument unchanged, so it must already be a bare query string, not a full URL.
    return toQueryMap(url); }

}
