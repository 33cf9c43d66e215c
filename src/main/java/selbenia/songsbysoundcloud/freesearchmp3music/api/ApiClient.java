/*
 * Builds a single shared Retrofit client for the music API on first use and exposes it through
 * getService. The SoundCloudService interface declares the HTTP endpoints, each returning a Call
 * that the caller executes or enqueues. Gson parses the responses into Track, TrackPage and
 * ChartPage objects. The base URL is read once, when the class loads.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import selbenia.songsbysoundcloud.freesearchmp3music.model.chart.ChartPage;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.Track;
import selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model.TrackPage;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * The API's base URL; the system property music.api.url points runs and tests at another server.
     */
    private static String baseUrl = System.getProperty("music.api.url", "https://api-v2.soundcloud.com");
    private static SoundCloudService service;

    public static SoundCloudService getService() {
        // The client is built once and cached, and later calls return the same instance.
        if (service == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs each request line and the response status with its duration, but not
            // headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(loggingInterceptor);
            // Only the connect timeout is raised to 60 seconds; the read and write timeouts keep
            // OkHttp's defaults.
            httpClient.connectTimeout(60L, TimeUnit.SECONDS);

            Retrofit.Builder builder = new Retrofit.Builder();
            // Every endpoint path starts with a slash, so Retrofit resolves it against the host
            // root and drops any path part of the base URL.
            builder.baseUrl(ApiClient.baseUrl);
            builder.client(httpClient.build());
            builder.addConverterFactory(GsonConverterFactory.create());
            service = builder.build().create(SoundCloudService.class);
        }
        return service;
    }

    /**
     * Every parameter is a String, including limit and offset, so the caller must format numbers.
     * Retrofit leaves out a query parameter whose value is null.
     */
    public static interface SoundCloudService {
        @GET("/tracks/{track_id}")
        Call<Track> getTrack(@Path("track_id") String trackId, @Query("client_id") String clientId);

        @GET("/tracks/{track_id}/related")
        Call<TrackPage> getRelatedTracks(@Path("track_id") String trackId, @Query("limit") String limit, @Query("linked_partitioning") String linkedPartitioning, @Query("client_id") String clientId);

        @GET("/search")
        Call<TrackPage> searchTracks(@Query("q") String q, @Query("limit") String limit, @Query("offset") String offset, @Query("linked_partitioning") String linkedPartitioning, @Query("client_id") String clientId);

        /**
         * This uses the same path as searchTracks but sends query_urn where searchTracks sends
         * linked_partitioning.
         */
        @GET("/search")
        Call<TrackPage> searchTracksByUrn(@Query("q") String q, @Query("limit") String limit, @Query("offset") String offset, @Query("query_urn") String queryUrn, @Query("client_id") String clientId);

        @GET("/charts")
        Call<ChartPage> getCharts(@Query("kind") String kind, @Query("genre") String genre, @Query("limit") String limit, @Query("query_urn") String queryUrn, @Query("offset") String offset, @Query("client_id") String clientId);

        /**
         * This uses the same path as getRelatedTracks but pages with query_urn and offset instead
         * of linked_partitioning.
         */
        @GET("/tracks/{track_id}/related")
        Call<TrackPage> getRelatedTracksByUrn(@Path("track_id") String trackId, @Query("limit") String limit, @Query("query_urn") String queryUrn, @Query("offset") String offset, @Query("client_id") String clientId);

        /**
         * This uses the same path as getCharts but sends linked_partitioning instead of query_urn
         * and offset.
         */
        @GET("/charts")
        Call<ChartPage> getChartsLinked(@Query("kind") String kind, @Query("genre") String genre, @Query("limit") String limit, @Query("linked_partitioning") String linkedPartitioning, @Query("client_id") String clientId);

    }
}
