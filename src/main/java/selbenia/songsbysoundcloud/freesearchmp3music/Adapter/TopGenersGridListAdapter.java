package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartEntry;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class TopGenersGridListAdapter extends RecyclerView.Adapter<TopGenersGridListAdapter.SingleItemRowHolder> {

    private List<ChartEntry> genres;
    Context context;

    public TopGenersGridListAdapter(Context context, List<ChartEntry> topGeners) {
        this.genres = topGeners;
        this.context = context;
    }

    @Override
    public TopGenersGridListAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with the parent but not attaching keeps the layout params on the root of
        // card_item, and RecyclerView adds the view to the list itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item, viewGroup, false);
        TopGenersGridListAdapter.SingleItemRowHolder mh = new TopGenersGridListAdapter.SingleItemRowHolder(v);

        return mh;
    }

    @Override
    public int getItemCount() {
        return (null != genres ? genres.size() : 0);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        final ChartEntry entry = genres.get(i);

        // The entry's track title, genre and artwork are bound as in RelatedTrackGridListAdapter,
        // with the placeholder where there is no artwork.
        final Track track = entry.getTrack();
        if (FormatUtils.isValidString(track.getTitle())) {
            holder.tvTitle.setText(track.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (FormatUtils.isValidString(track.getGenre())) {
            holder.tvGener.setText(track.getGenre());
        } else {
            holder.tvGener.setText("");
        }
        if (FormatUtils.isValidString(track.getArtworkUrl())) {
            Glide.with(context).load(track.getArtworkUrl().replace("large", "t500x500"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)
                    .into(holder.ivSampleImage);
        } else {
            holder.ivSampleImage.setImageResource(R.mipmap.image_placeholder);
        }


        holder.itemView.setOnClickListener(new TopGenersClickListener(this, entry));
    }

    public void addItems(List<ChartEntry> genres) {
        // A null or empty list is ignored, so nothing is added. Otherwise this.genres must be
        // non-null and modifiable.
        if (genres != null && genres.size() > 0) {
            // get original size;
            int originalSize = this.genres.size();

            // add to the exisiting items as Addall
            this.genres.addAll(genres);

            // add notify the adapter for the Inserted only
            // which start with the original Size index to newAdded Size
            // originalSize to newSize
            this.notifyItemRangeInserted(originalSize, genres.size());
        }
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        public ImageView ivSampleImage;

        TextView tvTitle;
        TextView tvGener;


        public SingleItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
