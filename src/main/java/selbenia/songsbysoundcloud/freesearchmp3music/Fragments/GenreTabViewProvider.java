/*
 * Builds each tab of GenerCatFragment's SmartTabLayout from the custom_tab_trackday layout. Each
 * tab gets an icon and a label chosen by its position. Only three positions are handled, so the
 * pager adapter feeding the tab layout must report no more than three pages.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import selbenia.songsbysoundcloud.freesearchmp3music.R;

class GenreTabViewProvider implements SmartTabLayout.TabProvider {

    private final LayoutInflater inflater;
    private final Resources resources;
    private final GenerCatFragment fragment;

    GenreTabViewProvider(final GenerCatFragment fragment, final LayoutInflater inflater, final Resources resources) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.resources = resources;
    }

    @Override
    public View createTabView(final ViewGroup container, final int position, final PagerAdapter adapter) {
        // Inflate custom tab layout
        final LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.custom_tab_trackday, container, false);
        final ImageView icon = (ImageView) convertView.findViewById(R.id.ivIccon);
        final TextView text = (TextView) convertView.findViewById(R.id.custom_text);

        // Position 0 gets the trending icon and tab_1, 1 gets playlist and tab_2, and 2 gets
        // download and tab_3. Any other position throws IllegalStateException, so a fourth page in
        // the adapter would crash tab creation.
        switch (position) {
            case 0:
                icon.setImageDrawable(resources.getDrawable(R.mipmap.ic_trending));
                text.setText(resources.getString(R.string.tab_1));
                break;
            case 1:
                icon.setImageDrawable(resources.getDrawable(R.mipmap.ic_playlist));
                text.setText(resources.getString(R.string.tab_2));

                break;
            case 2:
                icon.setImageDrawable(resources.getDrawable(R.mipmap.ic_download));
                text.setText(resources.getString(R.string.tab_3));

                break;
            default:
                throw new IllegalStateException("Invalid position: " + position);
        }

        // The view was inflated with attachToRoot false, so it is returned without a parent and
        // SmartTabLayout can add it to the tab strip itself.
        return convertView;
    }
}
