/*
 * Sets GenerCatFragment's pager and tab strip fields from the views with ids viewpager and
 * viewpagertab, and throws if either is missing or has another type. unbind nulls both fields
 * after dropping its target, so a second call throws IllegalStateException.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class GenerCatFragment_ViewBinding implements Unbinder {
  private GenerCatFragment target;

  public GenerCatFragment_ViewBinding(GenerCatFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    GenerCatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerTab = null;
  }
}
