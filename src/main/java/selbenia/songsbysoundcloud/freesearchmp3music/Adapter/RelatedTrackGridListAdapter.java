/*
 * Shows a list of tracks as cards in a RecyclerView. Each card shows artwork, title, genre, three
 * counts and a duration, and a tap opens the track's detail screen. onCreateViewHolder inflates a
 * card, and the holder binds its views by id. onBindViewHolder fills those views from the track at
 * that position and attaches a RelatedTrackClickListener. The list is kept by reference, so
 * addTracks appends to the caller's own list object.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import java.util.List;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

public class RelatedTrackGridListAdapter extends RecyclerView.Adapter<RelatedTrackGridListAdapter.SingleItemRowHolder> {

    private List<Track> tracks;
    /**
     * Package-visible so RelatedTrackClickListener can cast it to an Activity and start the detail
     * screen from it.
     */
    Context context;

    public RelatedTrackGridListAdapter(Context context, List<Track> tracks) {
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public RelatedTrackGridListAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The card is inflated with the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_track_card_item, viewGroup, false);
        RelatedTrackGridListAdapter.SingleItemRowHolder mh = new RelatedTrackGridListAdapter.SingleItemRowHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        final Track track = tracks.get(i);

        // Title and genre are set only when valid, else cleared, so a recycled holder never keeps
        // the text of the track it showed before.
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


        // A null URL falls back to the placeholder. Otherwise the "large" artwork name is swapped
        // for "t500x500" before Glide loads it.
        if (track.getArtworkUrl() != null && !TextUtils.isEmpty(track.getArtworkUrl() + "")) {


            DrawableRequestBuilder requestBuilder = Glide.with(context)

                    .load(track.getArtworkUrl().replace("large", "t500x500"));

            // Glide caches on disk and crops to fill the image view. It shows the placeholder
            // while loading and again if the load fails.
            requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            requestBuilder.centerCrop();
            requestBuilder.placeholder(R.mipmap.image_placeholder);
            requestBuilder.error(R.mipmap.image_placeholder);

            requestBuilder.into(holder.ivSampleImage);


        } else {
            // Setting the placeholder also clears any artwork a recycled holder still shows from
            // an earlier track.
            holder.ivSampleImage.setImageResource(R.mipmap.image_placeholder);
        }

        if (FormatUtils.isValidString("" + track.getCommentCount())) {
            // Each count is turned into a string and parsed back to a long before
            // FormatUtils.formatCount receives it.
            holder.tvCommentCount.setText(FormatUtils.formatCount(Long.parseLong(track.getCommentCount() + "")));
        } else {
            holder.tvCommentCount.setText(FormatUtils.formatCount(0L));
        }
        if (FormatUtils.isValidString("" + track.getLikesCount())) {
            holder.tvLikeCount.setText(FormatUtils.formatCount(Long.parseLong(track.getLikesCount() + "")));
        } else {
            holder.tvLikeCount.setText(FormatUtils.formatCount(0L));
        }
        if (FormatUtils.isValidString("" + track.getPlaybackCount())) {
            holder.tvPlaybackCount.setText(FormatUtils.formatCount(Long.parseLong(track.getPlaybackCount() + "")));
        } else {
            holder.tvPlaybackCount.setText(FormatUtils.formatCount(0L));
        }

        if (FormatUtils.isValidString("" + track.getDuration())) {
            holder.tvDuration.setText(FormatUtils.formatDuration(Long.parseLong(track.getDuration() + "")));
        } else {
            holder.tvDuration.setText(FormatUtils.formatCount(0L));
        }

        // A new listener is made on every bind, so a recycled row opens the track it shows now.
        holder.llRelatedTrackView.setOnClickListener(new RelatedTrackClickListener(this, track));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return (null != tracks ? tracks.size() : 0);
    }

    /**
     * With 10 tracks and 5 added, originalSize is 10 and positions 10 to 14 are reported as
     * inserted. The size must be read before addAll for this range to be right.
     */
    public void addTracks(List<Track> track) {
        // get original size;
        int originalSize = tracks.size();

        // add to the exisiting items
        tracks.addAll(track);

        // add notify the adapter for the Inserted only
        // which start with the original Size index to newAdded Size
        this.notifyItemRangeInserted(originalSize, track.size());

    }
    /**
     * The fields are package-visible or public so the binding class in this package can assign
     * them during ButterKnife.bind.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        public ImageView ivSampleImage;

        TextView tvTitle;

        TextView tvGener;

        TextView tvLikeCount;

        TextView tvCommentCount;

        TextView tvPlaybackCount;

        TextView tvDuration;

        ImageView ivMoreOptions;

        LinearLayout llRelatedTrackView;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
