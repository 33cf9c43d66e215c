package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.Fragments.GenerCatFragment;
import selbenia.songsbysoundcloud.freesearchmp3music.Fragments.GenerListFragment;
import selbenia.songsbysoundcloud.freesearchmp3music.R;

/**
 * The browsing screen: the genre tabs, then a genre's charts in their place, with a search button
 * that hides while a list scrolls.
 */
public class SecondActivity extends BaseActivity {
    FloatingActionButton fabSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        fabSearch = (FloatingActionButton) findViewById(R.id.fabSearch);
        fabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondActivity.this, MenuItemSampleActivity.class));
            }
        });
        // Only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and adding here would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new GenerCatFragment()).commit();
        }
    }

    /**
     * Shows the genre charts at the given tab in place of the genre tabs; Back returns to them.
     */
    public void showGenerList(int position) {
        // A new list fragment each time. Because of the back stack entry, Back pops it and shows
        // the genre tabs again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new GenerListFragment(position))
                .addToBackStack(null)
                .commit();
    }

    public void onListScrolled() {
        // Scrolling hides the button, and it shows again once the list stops.
        fabSearch.hide();
    }

    public void onListScrollStopped() {
        fabSearch.show();
    }

    /**
     * An upward scroll hides the button too, while it is shown.
     */
    public boolean shouldReactToScrollUp() {
        // isShown is false if the button or any of its parents is hidden.
        return fabSearch.isShown();
    }
}
