/*
 * Header row with a name and a last-seen text. ButterKnife fills both public fields once inflation
 * finishes, and setTextSize resizes only the name.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HeaderView extends LinearLayout {

  public TextView name;
  public TextView lastSeen;

  public HeaderView(Context context)
  {
    super(context);
  }

  public HeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding has to wait until the children are inflated. Before this point name and lastSeen are
    // null, and setTextSize would throw.
    ButterKnife.bind(this);
  }

  public void setTextSize(float textSize) {
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels, matching the pixel sizes
    // read by the scroll behavior.
    name.setTextSize(0, textSize);
  }
}
