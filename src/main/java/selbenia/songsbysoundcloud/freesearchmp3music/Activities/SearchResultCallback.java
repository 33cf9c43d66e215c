/*
 * Retrofit callback that fills MenuItemSampleActivity's track card from one fetched Track. It
 * stores the track in suggestionsResult and sets the title and genre only when they are valid
 * strings. It loads the artwork with Glide, or shows the placeholder when there is no URL, and
 * writes the formatted counts and the duration. It shares the hasResults flag with
 * SearchViewListener and clears it after a response with a body; failures are only logged.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.text.TextUtils;

import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.util.FormatUtils;

class SearchResultCallback implements retrofit2.Callback<Track> {
    final MenuItemSampleActivity activity;

    SearchResultCallback(MenuItemSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<Track> call, retrofit2.Response<Track> response) {
        // Retrofit gives a null body for a non-2xx response, so the card and hasResults are left
        // exactly as they were.
        if (response.body() == null) {
            return;
        }
        activity.suggestionsResult = response.body();
        if (activity.suggestionsResult != null || activity.suggestionsResult.getUser() != null) {
            if (FormatUtils.isValidString(activity.suggestionsResult.getTitle()) )
                activity.tvTitle.setText(activity.suggestionsResult.getTitle());
            if (FormatUtils.isValidString(activity.suggestionsResult.getGenre()))
            activity.tvGener.setText(activity.suggestionsResult.getGenre());
            // String.replace changes every "large" in the artwork URL to "t500x500", so Glide
            // fetches that variant in place of the listed one.
            if (activity.suggestionsResult.getArtworkUrl() != null && !TextUtils.isEmpty("" + activity.suggestionsResult.getArtworkUrl())) {
                com.bumptech.glide.DrawableRequestBuilder thumbnailRequest = com.bumptech.glide.Glide
                        .with(activity)
                        .load(activity.suggestionsResult.getArtworkUrl().replace("large", "t500x500"));

            // The same placeholder fills the view while the image loads and again if the load
            // fails, so the card is never left blank.
            thumbnailRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            thumbnailRequest.centerCrop();
            thumbnailRequest.placeholder(R.mipmap.image_placeholder);
            thumbnailRequest.error(R.mipmap.image_placeholder);
            thumbnailRequest.into(activity.ivSampleImage);

            } else {
                activity.ivSampleImage.setImageResource(R.mipmap.image_placeholder);
            }

            // Each count is turned into text and parsed back with Long.parseLong, so any boxed
            // number formats the same way: 1234 becomes "1234" and then 1234L. When isValidString
            // rejects the text, a formatted 0 is shown.
            if (FormatUtils.isValidString(""+activity.suggestionsResult.getCommentCount())) {
                activity.tvCommentCount.setText(FormatUtils.formatCount(Long.parseLong("" + activity.suggestionsResult.getCommentCount())));
            } else {
                activity.tvCommentCount.setText(FormatUtils.formatCount(0L));
            }

            if (FormatUtils.isValidString(""+activity.suggestionsResult.getLikesCount())) {
                activity.tvLikeCount.setText(FormatUtils.formatCount(Long.parseLong("" + activity.suggestionsResult.getLikesCount())));
            } else {
                activity.tvLikeCount.setText(FormatUtils.formatCount(0L));
            }

            if (FormatUtils.isValidString(""+activity.suggestionsResult.getPlaybackCount())) {
                activity.tvPlaybackCount.setText(FormatUtils.formatCount(Long.parseLong("" + activity.suggestionsResult.getPlaybackCount())));
            } else {
                activity.tvPlaybackCount.setText(FormatUtils.formatCount(0L));
            }
            if (FormatUtils.isValidString(""+activity.suggestionsResult.getDuration())) {
                // The duration follows the same text round trip but goes through formatDuration,
                // with 0 as the fallback.
                activity.tvDuration.setText(FormatUtils.formatDuration(Long.parseLong("" + activity.suggestionsResult.getDuration())));
            } else {
                activity.tvDuration.setText(FormatUtils.formatDuration(0L));
            }
        }
        // Clears the flag that onSuggestion set, so a later plain onSearch hides the track card
        // again.
        activity.hasResults = false;
    }

    @Override
    public void onFailure(retrofit2.Call<Track> call, Throwable t) {
        t.printStackTrace();
    }
}
