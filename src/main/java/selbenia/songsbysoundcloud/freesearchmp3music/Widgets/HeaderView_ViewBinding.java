/*
 * Binds HeaderView's name and lastSeen fields to child views by id on construction and clears them
 * on unbind. A view that is missing or has the wrong type makes the lookup throw at bind time.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lastSeen =
        Utils.findRequiredViewAsType(source, R.id.last_seen, "field 'lastSeen'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.lastSeen = null;
  }
}
