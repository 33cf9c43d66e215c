// A stand-in for the Android launcher and screen, written for this project: shows the
// Robolectric-hosted app in a desktop window. It starts the app's LAUNCHER activity, follows the
// activities the app starts and finishes, draws the top activity's window into a Swing frame and
// passes mouse and key input to it. Run by stubs/launcher/run.sh; not part of `mvn test`.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.ArrayDeque;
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
                if (decor.getWidth() != w || decor.getHeight() != h || decor.isLayoutRequested()) {
                    decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                    decor.layout(0, 0, w, h);
                }
                bitmap.eraseColor(0xFFFFFFFF);
                decor.draw(new Canvas(bitmap));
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
                if (c == ' ' || Character.isLetterOrDigit(c) && c < 128) events.add(() -> typeChar(c));
            }
            @Override public void keyPressed(java.awt.event.KeyEvent e) {
                switch (e.getKeyCode()) {
                    case java.awt.event.KeyEvent.VK_ENTER: events.add(() -> key(KeyEvent.KEYCODE_ENTER, 0)); break;
                    case java.awt.event.KeyEvent.VK_BACK_SPACE: events.add(() -> key(KeyEvent.KEYCODE_DEL, 0)); break;
                    case java.awt.event.KeyEvent.VK_ESCAPE: events.add(() -> { if (!stack.isEmpty()) stack.peek().get().onBackPressed(); }); break;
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

    /** Queues a mouse event as a touch on the top activity's window (1 window pixel = 1 screen pixel). */
    private void touch(int action, java.awt.event.MouseEvent e) {
        float x = e.getX(), y = e.getY();
        events.add(() -> {
            if (stack.isEmpty()) return;
            long now = SystemClock.uptimeMillis();
            if (action == MotionEvent.ACTION_DOWN) downTime = now;
            MotionEvent ev = MotionEvent.obtain(downTime, now, action, x, y, 0);
            ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            stack.peek().get().getWindow().getDecorView().dispatchTouchEvent(ev);
            ev.recycle();
        });
    }

    private void typeChar(char c) {
        if (c == ' ') key(KeyEvent.KEYCODE_SPACE, 0);
        else if (Character.isDigit(c)) key(KeyEvent.KEYCODE_0 + (c - '0'), 0);
        else key(KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a'),
                Character.isUpperCase(c) ? KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON : 0);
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
