/*
 * Positions and resizes a HeaderView as the AppBarLayout it depends on scrolls. Each change
 * recomputes how far the bar has collapsed and moves the header vertically. Over the second half
 * of the collapse it also widens the header's left margin and interpolates its text size, and it
 * hides the header when the bar is fully collapsed. Margins and sizes are read lazily from
 * dimension resources on the first change and cached in fields, where zero means not yet loaded.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class HeaderLikeWhatsApp extends CoordinatorLayout.Behavior<HeaderView> {
  private Context context;
  private int startMarginLeft;
  private int endMarginLeft;
  private int startMarginBottom;
  private int endMarginRight;
  private float startTextSize;
  private float endTextSize;
  private boolean visible;

  public HeaderLikeWhatsApp(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * Theme action bar height in pixels, or 0 when the theme does not define the attribute.
   */
  public static int getActionBarSize(final Context context) {
    final TypedValue typedValue = new TypedValue();
    final boolean actionBarAttr = context.getTheme()
        .resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
    if (actionBarAttr) {
      return TypedValue.complexToDimensionPixelSize(typedValue.data,
          context.getResources().getDisplayMetrics());
    }
    return 0;
  }

  private void loadDimensions() {
    if (startMarginLeft == 0)
      startMarginLeft =
          context.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
    if (endMarginLeft == 0)
      endMarginLeft =
          context.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
    if (startMarginBottom == 0) startMarginBottom =
        context.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
    if (endMarginRight == 0)
      endMarginRight =
          context.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
    if (startTextSize == 0) endTextSize =
        context.getResources().getDimensionPixelSize(R.dimen.header_view_end_text_size);
    if (startTextSize == 0) startTextSize =
        context.getResources().getDimensionPixelSize(R.dimen.header_view_start_text_size);
  }

  /**
   * Linear interpolation, for example lerp(20, 14, 0.5) = 17.
   */
  protected float lerp(float startValue, float endValue, float fractionAnimated) {
    return startValue + fractionAnimated * (endValue - startValue);
  }

  @Override public boolean layoutDependsOn(CoordinatorLayout parent, HeaderView child,
      View dependency) {
    return dependency instanceof AppBarLayout;
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child,
      View dependency) {
    loadDimensions();
    final AppBarLayout appBarLayout = (AppBarLayout) dependency;
    final int totalScroll = appBarLayout.getTotalScrollRange();
    // The app bar's Y goes negative as it scrolls up, so Y -150 with totalScroll 300 gives a
    // fraction of 0.5 collapsed.
    float fraction = Math.abs(dependency.getY()) / totalScroll;
    float maxTravel = dependency.getHeight()
        + dependency.getY()
        - child.getHeight()
        - (getActionBarSize(context) - child.getHeight()) * fraction / 2
        - startMarginBottom * (1 - fraction);
    CoordinatorLayout.LayoutParams lp =
        (CoordinatorLayout.LayoutParams) child.getLayoutParams();

    // Only the second half of the scroll moves the margin and changes the text size. With
    // totalScroll 300 and abs(Y) 225, interval = (225 - 150) / 150 = 0.5. Note that totalScroll /
    // 2 is integer division.
    if (Math.abs(dependency.getY()) >= totalScroll / 2) {
      float interval = (Math.abs(dependency.getY()) - totalScroll / 2) / Math.abs(totalScroll / 2);
      // endMarginLeft is added on top of startMarginLeft, so when fully collapsed the left margin
      // is their sum.
      lp.leftMargin = (int) (endMarginLeft * interval) + startMarginLeft;
      child.setTextSize(lerp(startTextSize, endTextSize, interval));
    } else {
      lp.leftMargin = startMarginLeft;
    }
    lp.rightMargin = endMarginRight;
    child.setLayoutParams(lp);
    child.setY(maxTravel);
    // The visible flag is true while this code has the header hidden. The header goes GONE when
    // fraction reaches exactly 1 and back to VISIBLE once fraction drops below 1, so setVisibility
    // runs only on those transitions.
    if (visible && fraction < 1) {
      child.setVisibility(View.VISIBLE);
      visible = false;
    } else if (!visible && fraction == 1) {
      child.setVisibility(View.GONE);
      visible = true;
    }
    return true;
  }
}
