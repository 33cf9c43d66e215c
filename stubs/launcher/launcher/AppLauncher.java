// A stand-in for the Android launcher and screen, written for this project: shows the
// Robolectric-hosted app in a desktop window. It starts the app's LAUNCHER activity, follows the
// activities the app starts and finishes, draws the top activity's window, the popup windows open
// above it and the latest toast into a Swing frame, and passes mouse and key input to them. Run by
// stubs/launcher/run.sh; not part of `mvn test`.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Toast;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {
    private static final String PACKAGE = "selbenia.songsbysoundcloud.freesearchmp3music";
    private static final long FRAME_MS = 50;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    private volatile boolean closed;
    private volatile BufferedImage image;
    private long downTime;
    private View touched; // the window that the current press went down on
    private final Rect touchedFrame = new Rect();
    private int toastCount;
    private long toastShownAt;

    @Test
    public void run() throws Exception {
        System.setProperty("java.awt.headless", "false"); // RobolectricTestRunner sets it to true
        Application app = RuntimeEnvironment.getApplication();
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(home, 0);
        if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in " + PACKAGE);
        ActivityInfo main = found.get(0).activityInfo;
        app.startActivity(new Intent(home).setClassName(main.packageName, main.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));

        JPanel screen = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (image != null) g.drawImage(image, 0, 0, null);
            }
        };
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = openWindow(screen, w, h));
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[w * h];
            long last = System.nanoTime();
            while (!closed) {
                for (Runnable r; (r = events.poll()) != null; ) r.run();
                long now = System.nanoTime();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last)); // Android time follows real time
                last = now;
                followActivities();
                if (stack.isEmpty()) break; // the app finished its last activity
                View decor = stack.peek().get().getWindow().getDecorView();
                // The decor fills the whole w by h screen, because this launcher draws no status
                // or navigation bar, unlike a device.
                if (decor.getWidth() != w || decor.getHeight() != h || decor.isLayoutRequested()) {
                    decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                    decor.layout(0, 0, w, h);
                }
                bitmap.eraseColor(0xFFFFFFFF);
                Canvas canvas = new Canvas(bitmap);
                decor.draw(canvas);
                Rect at = new Rect();
                for (View popup : popups()) {
                    place(popup, w, h, at);
                    canvas.save();
                    canvas.translate(at.left, at.top);
                    popup.draw(canvas);
                    canvas.restore();
                }
                drawToast(canvas, w, h);
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                img.setRGB(0, 0, w, h, pixels, 0, w);
                image = img;
                screen.repaint();
                Thread.sleep(FRAME_MS);
            }
        } finally {
            SwingUtilities.invokeLater(frame[0]::dispose);
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.pop();
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            }
        }
    }

    private JFrame openWindow(JPanel screen, int w, int h) {
        JFrame f = new JFrame("freesearchmp3music (Robolectric)");
        screen.setPreferredSize(new Dimension(w, h));
        screen.setFocusable(true);
        MouseAdapter mouse = new MouseAdapter() {
            @Override public void mousePressed(java.awt.event.MouseEvent e) { screen.requestFocusInWindow(); touch(MotionEvent.ACTION_DOWN, e); }
            @Override public void mouseDragged(java.awt.event.MouseEvent e) { touch(MotionEvent.ACTION_MOVE, e); }
            @Override public void mouseReleased(java.awt.event.MouseEvent e) { touch(MotionEvent.ACTION_UP, e); }
        };
        screen.addMouseListener(mouse);
        screen.addMouseMotionListener(mouse);
        screen.addKeyListener(new KeyAdapter() {
            @Override public void keyTyped(java.awt.event.KeyEvent e) {
                char c = e.getKeyChar();
                // Only space and ASCII letters and digits are typed here, and other characters are
                // dropped. A device keyboard can send any character.
                if (c == ' ' || Character.isLetterOrDigit(c) && c < 128) events.add(() -> typeChar(c));
            }
            @Override public void keyPressed(java.awt.event.KeyEvent e) {
                switch (e.getKeyCode()) {
                    case java.awt.event.KeyEvent.VK_ENTER: events.add(() -> key(KeyEvent.KEYCODE_ENTER, 0)); break;
                    case java.awt.event.KeyEvent.VK_BACK_SPACE: events.add(() -> key(KeyEvent.KEYCODE_DEL, 0)); break;
                    case java.awt.event.KeyEvent.VK_ESCAPE: events.add(() -> back()); break;
                    default:
                }
            }
        });
        f.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        f.addWindowListener(new WindowAdapter() {
            @Override public void windowClosing(WindowEvent e) { closed = true; }
            @Override public void windowClosed(WindowEvent e) { closed = true; }
        });
        f.add(screen);
        f.pack();
        f.setResizable(false);
        f.setVisible(true);
        screen.requestFocusInWindow();
        return f;
    }

    /** The app's windows other than its activities' own (popup menus, dialogs), bottom to top. */
    private List<View> popups() {
        List<View> found = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (ActivityController<? extends Activity> c : stack) found.remove(c.get().getWindow().peekDecorView());
        return found;
    }

    /** The topmost of those windows, or null when none is open. */
    private View topPopup() {
        List<View> popups = popups();
        return popups.isEmpty() ? null : popups.get(popups.size() - 1);
    }

    /** Lays a popup window out to its own size and puts its place on the screen into frame. */
    private static void place(View popup, int w, int h, Rect frame) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) popup.getLayoutParams();
        popup.measure(spec(lp.width, w), spec(lp.height, h));
        popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        Gravity.apply(lp.gravity, popup.getWidth(), popup.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, frame);
    }

    private static int spec(int size, int screen) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** Draws the latest toast near the bottom for its duration, counted from when it was shown. */
    private void drawToast(Canvas canvas, int w, int h) {
        if (ShadowToast.shownToastCount() != toastCount) {
            toastCount = ShadowToast.shownToastCount();
            toastShownAt = SystemClock.uptimeMillis();
        }
        // Only the latest toast's text is drawn, in a fixed box. Android shows the toast's own
        // view and queues toasts so each one appears in turn. Here a newer toast replaces the
        // current one at once.
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (toast == null || text == null) return;
        long shownFor = toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
        if (SystemClock.uptimeMillis() - toastShownAt >= shownFor) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(16);
        float half = paint.measureText(text) / 2 + 16;
        paint.setColor(0xE0303030);
        canvas.drawRoundRect(new RectF(w / 2f - half, h - 96, w / 2f + half, h - 56), 20, 20, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, w / 2f, h - 70, paint);
    }

    /**
     * Queues a mouse event as a touch (1 window pixel = 1 screen pixel). A press goes, in its own
     * coordinates, to the topmost popup window while one is open (which closes when pressed
     * outside), else to the top activity's window; the rest of that press follows it there.
     */
    private void touch(int action, java.awt.event.MouseEvent e) {
        float x = e.getX(), y = e.getY();
        events.add(() -> {
            if (stack.isEmpty()) return;
            long now = SystemClock.uptimeMillis();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = now;
                touched = topPopup();
                touchedFrame.setEmpty();
                if (touched == null) {
                    touched = stack.peek().get().getWindow().getDecorView();
                } else {
                    Application app = RuntimeEnvironment.getApplication();
                    place(touched, app.getResources().getDisplayMetrics().widthPixels,
                            app.getResources().getDisplayMetrics().heightPixels, touchedFrame);
                }
            }
            if (touched == null || !touched.isAttachedToWindow()) return;
            MotionEvent ev = MotionEvent.obtain(downTime, now, action, x - touchedFrame.left, y - touchedFrame.top, 0);
            ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            touched.dispatchTouchEvent(ev);
            ev.recycle();
        });
    }

    private void typeChar(char c) {
        if (c == ' ') key(KeyEvent.KEYCODE_SPACE, 0);
        else if (Character.isDigit(c)) key(KeyEvent.KEYCODE_0 + (c - '0'), 0);
        else key(KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a'),
                Character.isUpperCase(c) ? KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON : 0);
    }

    /** Back closes the topmost popup window first, as on Android, else goes to the top activity. */
    private void back() {
        View top = topPopup();
        if (top == null) {
            // Back reaches the activity through a direct onBackPressed call. Android delivers a
            // KEYCODE_BACK key event to the window first, so the activity's views never see that
            // key here.
            if (!stack.isEmpty()) stack.peek().get().onBackPressed();
            return;
        }
        long now = SystemClock.uptimeMillis();
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** Sends a key press and release to the focused view of the top activity. */
    private void key(int keyCode, int meta) {
        if (stack.isEmpty()) return;
        Activity a = stack.peek().get();
        long now = SystemClock.uptimeMillis();
        a.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        a.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta));
    }

    /** Starts the activities the app asked for and drops the finished ones, as the system would. */
    private void followActivities() {
        Application app = RuntimeEnvironment.getApplication();
        // Every started intent pushes a new activity onto the stack. Unlike Android, launch flags
        // and launch modes such as clear-top or single-top are not applied.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(next, 0);
            if (ri == null) { System.err.println("launcher: no activity for " + next); continue; }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("activity class of " + next, e);
            }
            if (!stack.isEmpty()) stack.peek().pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            if (!stack.isEmpty()) stack.peek().stop();
            stack.push(c);
        }
        ActivityController<? extends Activity> top = stack.peek();
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
            it.remove();
            if (c.get().isDestroyed()) continue;
            if (c == top) { c.pause().stop(); topGone = true; }
            c.destroy();
        }
        if (topGone && !stack.isEmpty()) stack.peek().restart().resume();
    }
}
