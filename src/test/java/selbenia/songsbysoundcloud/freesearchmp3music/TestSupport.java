package selbenia.songsbysoundcloud.freesearchmp3music;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import musicapi.MusicApiServer;

import org.robolectric.Robolectric;

/**
 * Starts the music API stand-in on 127.0.0.1 once and points ApiClient at it; waits for the
 * answers that reach the main looper; taps list items as a finger does.
 */
public final class TestSupport {
    /**
     * Started when the class is first used, and shared by every test that uses it.
     */
    public static final MusicApiServer API = start();

    private static MusicApiServer start() {
        // Port 0 lets the system pick a free port, so url() is read only after the server has
        // started.
        MusicApiServer server = MusicApiServer.start(0);
        System.setProperty("music.api.url", server.url());
        return server;
    }

    /** Starts an activity; ApiClient points at the stand-in from the first request on. */
    public static <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 s. fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Network answers come from other threads and post to the main looper. idle() runs
            // what has arrived so far, and the sleep gives the rest time to come in.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            pause(10);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on with less waiting.
            throw new AssertionError(e);
        }
    }

    /** Lets pending answers arrive, then runs what they posted. */
    public static void settle() {
        // The wait is a fixed 300 ms, so an answer later than that is not run.
        pause(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, and the next line would
        // then throw.
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, short enough to count as a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
