/*
 * Shows a list of genre names as cards in a RecyclerView, one text view per card. Each card comes
 * from layout_gener_card_items, and ButterKnife binds its view in the holder. onBindViewHolder
 * then writes the genre at that position, and no click handling is set here. The list is kept by
 * reference, so later changes to it appear only after the matching notify calls.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class TrendingGenerAdapter extends RecyclerView.Adapter<TrendingGenerAdapter.SingleItemRowHolder> {

    private List<String> genres;
    private Context context;

    public TrendingGenerAdapter(Context context, List<String> genres) {
        this.genres = genres;
        this.context = context;
    }

    @Override
    public TrendingGenerAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with the parent but not attached, so the item layout's root params are kept.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gener_card_items, viewGroup, false);
        TrendingGenerAdapter.SingleItemRowHolder mh = new TrendingGenerAdapter.SingleItemRowHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        final String genre = genres.get(i);
        // An invalid genre clears tvTitle, so a recycled row never shows an earlier genre.
        if (FormatUtils.isValidString(genre)) {
            holder.tvTitle.setText(genre);
        } else {
            holder.tvTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero items instead of throwing.
        return (null != genres ? genres.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            // tvTitle is filled from the item view here, before any bind can use it.
            ButterKnife.bind(this, itemView);
        }
    }
}
