/*
 * Turns single taps on RecyclerView rows into item-click callbacks. Each intercepted event goes to
 * a GestureDetector whose listener signals a completed single tap. The row under the touch point
 * is then reported together with its adapter position.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

  GestureDetector gestureDetector;
  private OnItemClickListener listener;

  public RecyclerTouchListener(Context context, final OnItemClickListener listener) {
    this.listener = listener;
    gestureDetector =
        new GestureDetector(context, new SingleTapListener(RecyclerTouchListener.this));
  }

  @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    View child = rv.findChildViewUnder(e.getX(), e.getY());
    // The detector only sees events that land over a row while a listener is set. It returns true
    // on the up event of a single tap.
    if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
      listener.onItemClick(child, rv.getChildAdapterPosition(child));
    }
    // This always returns false, so the list never takes over the touch stream and scrolling and
    // row views still receive events.
    return false;
  }

  @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
