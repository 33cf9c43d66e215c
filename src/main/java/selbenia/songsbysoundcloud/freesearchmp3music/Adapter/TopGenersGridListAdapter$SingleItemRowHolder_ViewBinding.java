/*
 * Binds the top-chart row holder to the image, title and genre views of one card and clears those
 * three fields on unbind. A missing id, or a view of the wrong type, throws at once when the
 * holder is built.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class TopGenersGridListAdapter$SingleItemRowHolder_ViewBinding implements Unbinder {
  private TopGenersGridListAdapter.SingleItemRowHolder target;

  public TopGenersGridListAdapter$SingleItemRowHolder_ViewBinding(TopGenersGridListAdapter.SingleItemRowHolder target,
      View source) {
    this.target = target;

    // The same image id that TopGenersClickListener uses as its shared transition element.
    target.ivSampleImage = Utils.findRequiredViewAsType(source, R.id.img_sampleimage, "field 'ivSampleImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGener = Utils.findRequiredViewAsType(source, R.id.tvGener, "field 'tvGener'", TextView.class);
  }

  @Override
  public void unbind() {
    TopGenersGridListAdapter.SingleItemRowHolder target = this.target;
    // A binding can be released only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSampleImage = null;
    target.tvTitle = null;
    target.tvGener = null;
  }
}
