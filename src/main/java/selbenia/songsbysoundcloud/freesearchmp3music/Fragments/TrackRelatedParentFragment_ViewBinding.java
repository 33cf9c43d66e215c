/*
 * Fills TrackRelatedParentFragment's pager and tab-strip fields from the viewpager and
 * viewpagertab views, and nulls both on unbind. findRequiredViewAsType throws if either view is
 * missing or has another type, so a layout without these ids fails as soon as it is bound.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class TrackRelatedParentFragment_ViewBinding implements Unbinder {
  private TrackRelatedParentFragment target;

  public TrackRelatedParentFragment_ViewBinding(TrackRelatedParentFragment target, View source) {
    this.target = target;

    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Binding must complete before the fragment's onCreateView() calls setViewPager on these views.
    target.viewPagerTab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    TrackRelatedParentFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerTab = null;
  }
}
