/*
 * Rewrites only the consumed flag of nested flings before passing them to the standard app bar
 * behavior, so the app bar reacts to flings from scrolling lists according to fling direction and
 * list position.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {
  public FlingBehavior() {
    super();
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
      AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
    boolean flung = consumed;
    if (target instanceof ScrollingView) {
      ScrollingView recyclerView = (ScrollingView) target;
      // A positive velocityY, or a list already scrolled away from its top, counts as consumed.
      // Only a negative-velocity fling at offset 0 passes false, for example velocityY -800 at
      // offset 0.
      flung = velocityY > 0 || recyclerView.computeVerticalScrollOffset() > 0;
    }
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, flung);
  }
}
