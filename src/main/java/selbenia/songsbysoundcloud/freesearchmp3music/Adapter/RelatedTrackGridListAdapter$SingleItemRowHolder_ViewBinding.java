/*
 * Binds the related-tracks row holder to the views of one inflated card and releases them again.
 * The constructor looks up nine views by id in the source view, checks the type of each and
 * assigns it to the matching holder field. unbind clears the same nine fields and forgets the
 * target, so the holder no longer holds on to those views.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class RelatedTrackGridListAdapter$SingleItemRowHolder_ViewBinding implements Unbinder {
  private RelatedTrackGridListAdapter.SingleItemRowHolder target;

  public RelatedTrackGridListAdapter$SingleItemRowHolder_ViewBinding(RelatedTrackGridListAdapter.SingleItemRowHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // A layout that drops or retypes any of these ids therefore fails when the holder is created,
    // not later when a track is bound.
    target.ivSampleImage = Utils.findRequiredViewAsType(source, R.id.img_relatedtrack, "field 'ivSampleImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGener = Utils.findRequiredViewAsType(source, R.id.tvGener, "field 'tvGener'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvPlaybackCount = Utils.findRequiredViewAsType(source, R.id.tvPlaybackCount, "field 'tvPlaybackCount'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.ivMoreOptions = Utils.findRequiredViewAsType(source, R.id.ivMoreOption, "field 'ivMoreOptions'", ImageView.class);
    target.llRelatedTrackView = Utils.findRequiredViewAsType(source, R.id.llRelatedTrackView, "field 'llRelatedTrackView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelatedTrackGridListAdapter.SingleItemRowHolder target = this.target;
    // A binding can be released only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSampleImage = null;
    target.tvTitle = null;
    target.tvGener = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvPlaybackCount = null;
    target.tvDuration = null;
    target.ivMoreOptions = null;
    target.llRelatedTrackView = null;
  }
}
