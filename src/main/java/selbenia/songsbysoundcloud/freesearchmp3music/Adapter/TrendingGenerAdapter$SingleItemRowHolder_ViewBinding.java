/*
 * Binds the trending-genre row holder's single title view by id and clears it on unbind. A missing
 * or mistyped tvTitle throws when the holder is built, and so does a second unbind.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class TrendingGenerAdapter$SingleItemRowHolder_ViewBinding implements Unbinder {
  private TrendingGenerAdapter.SingleItemRowHolder target;

  public TrendingGenerAdapter$SingleItemRowHolder_ViewBinding(TrendingGenerAdapter.SingleItemRowHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendingGenerAdapter.SingleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
