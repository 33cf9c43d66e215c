/*
 * Unit tests for FormatUtils: count and duration formatting, the check for usable strings, and
 * reading a cursor from a next-page URL.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.MalformedURLException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void countsKeepOneDecimalBelowTenOfAUnit() {
        assertEquals("999", FormatUtils.formatCount(999));
        assertEquals("1k", FormatUtils.formatCount(1000));
        assertEquals("1.5k", FormatUtils.formatCount(1500));
        // 12345 is 12.3 thousand, which is ten or more of the unit, so the decimal is dropped.
        assertEquals("12k", FormatUtils.formatCount(12345));
        assertEquals("2.5M", FormatUtils.formatCount(2500000));
        assertEquals("-1.5k", FormatUtils.formatCount(-1500));
        // Long.MIN_VALUE cannot be negated within a long. It still formats, as 9.2 units of E
        // (10^18) with a minus sign.
        assertEquals("-9.2E", FormatUtils.formatCount(Long.MIN_VALUE));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("00:00", FormatUtils.formatDuration(0));
        assertEquals("01:05", FormatUtils.formatDuration(65000));
        // 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds.
        assertEquals("1:02:05", FormatUtils.formatDuration(3725000));
    }

    @Test
    public void validStringsAreNeitherEmptyNorNullText() {
        assertFalse(FormatUtils.isValidString(null));
        assertFalse(FormatUtils.isValidString(""));
        // The literal text "null" counts as invalid, the same as a real null.
        assertFalse(FormatUtils.isValidString("null"));
        assertTrue(FormatUtils.isValidString("pop"));
    }

    @Test
    public void aNextHrefGivesItsCursor() throws MalformedURLException {
        String query = FormatUtils.extractQuery("http://127.0.0.1:8089/charts?kind=top&limit=10&offset=20&query_urn=soundcloud:charts:ab12");
        assertEquals("kind=top&limit=10&offset=20&query_urn=soundcloud:charts:ab12", query);
        Map<String, String> cursor = FormatUtils.parseQuery(query);
        assertEquals("20", cursor.get("offset"));
        assertEquals("soundcloud:charts:ab12", cursor.get("query_urn"));
        // When a key is repeated, the last value wins.
        assertEquals("b", FormatUtils.parseQuery("a=x&a=b").get("a"));
        // A key with nothing after "=", or with no "=" at all, maps to the empty string.
        Map<String, String> bare = FormatUtils.parseQuery("offset=&query_urn");
        assertEquals("", bare.get("offset"));
        assertEquals("", bare.get("query_urn"));
    }

    @Test(expected = MalformedURLException.class)
    public void noNextHrefIsNoUrl() throws MalformedURLException {
        FormatUtils.extractQuery(null);
    }
}
