/*
 * Ends the fade-out that runs when the search edit box closes: once the tint view reaches zero
 * alpha it is set GONE and a short "Closed" toast appears.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.animation.Animator;
import android.view.View;
import android.widget.Toast;

class CloseAnimatorListener extends SimpleAnimatorListener {
    final SearchViewListener searchListener;
    CloseAnimatorListener(SearchViewListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE takes the faded tint out of layout and drawing, and onSearchEditOpened() must set
        // it VISIBLE again before its fade-in.
        searchListener.activity.tintView.setVisibility(View.GONE);

        Toast.makeText(searchListener.activity.getApplicationContext(), "Closed", Toast.LENGTH_SHORT).show();
    }
}
