/*
 * Gesture listener that returns true on the up event of a single tap, which is the signal
 * RecyclerTouchListener uses to fire a click.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

  final RecyclerTouchListener owner;

  SingleTapListener(RecyclerTouchListener owner) {
    this.owner = owner;
  }

  @Override public boolean onSingleTapUp(MotionEvent event) {
    return true;
  }
}
