/*
 * Checks in Robolectric that the launched MainActivity shows its header with the app name,
 * attaches HeaderLikeWhatsApp to the header and FlingBehavior to the app bar, shows a Test toast
 * from the test button and starts SecondActivity from the browse button.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.FlingBehavior;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.HeaderLikeWhatsApp;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.HeaderView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheHeaderTheTestControlAndTheWayIntoBrowsing() {
        // setup drives the activity through create, start and resume, so its views exist and take
        // clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        HeaderView header = (HeaderView) activity.findViewById(R.id.header_view);
        assertEquals("Free Search MP3 Music", header.name.getText().toString());
        // The behaviours are read from the CoordinatorLayout params, where the layout attaches
        // them.
        assertTrue(((CoordinatorLayout.LayoutParams) header.getLayoutParams()).getBehavior() instanceof HeaderLikeWhatsApp);
        AppBarLayout appBar = (AppBarLayout) activity.findViewById(R.id.appbar);
        assertTrue(((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior() instanceof FlingBehavior);

        activity.findViewById(R.id.btnTest).performClick();
        assertEquals("Test", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnBrowse).performClick();
        // getNextStartedActivity reads the intent the click started without launching that
        // activity.
        assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
