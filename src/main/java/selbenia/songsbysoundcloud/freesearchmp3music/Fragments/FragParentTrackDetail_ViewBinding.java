/*
 * Connects the eleven view fields of FragParentTrackDetail to views found by id, then clears all
 * eleven in unbind. Some field and id names differ: fabPlay is bound to fabFilter, imageView to
 * img_sampleimage, collapsingToolbarLayout to collapsing, and ivMoreOptions to ivMoreOption.
 * Renaming an id therefore means changing the matching lookup here. Each lookup throws if its view
 * is missing or has another type, so the layout must contain all eleven views.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class FragParentTrackDetail_ViewBinding implements Unbinder {
  private FragParentTrackDetail target;

  public FragParentTrackDetail_ViewBinding(FragParentTrackDetail target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_sampleimage, "field 'imageView'", ImageView.class);
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tvSongTitle, "field 'tvSongTitle'", TextView.class);
    target.tvSongGener = Utils.findRequiredViewAsType(source, R.id.tvSongGener, "field 'tvSongGener'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvPlaybackCount = Utils.findRequiredViewAsType(source, R.id.tvPlaybackCount, "field 'tvPlaybackCount'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.fabPlay = Utils.findRequiredViewAsType(source, R.id.fabFilter, "field 'fabPlay'", FloatingActionButton.class);
    target.ivMoreOptions = Utils.findRequiredViewAsType(source, R.id.ivMoreOption, "field 'ivMoreOptions'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragParentTrackDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of nulling the fields again.
    this.target = null;

    target.imageView = null;
    target.tvSongTitle = null;
    target.tvSongGener = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvPlaybackCount = null;
    target.tvDuration = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.fabPlay = null;
    target.ivMoreOptions = null;
  }
}
