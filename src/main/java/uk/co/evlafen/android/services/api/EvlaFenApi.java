/*
 * Declares the backend's GET endpoints for Retrofit; each method returns a Call that runs only
 * when executed or enqueued, as ApiService does. Paths are relative to the base URL of the
 * Retrofit instance that builds it. Parameters marked @Nullable drop out of the query string when
 * passed null.
 */
package uk.co.evlafen.android.services.api;

import android.support.annotation.Nullable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.services.api.responses.DiscoverResponse;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;
import uk.co.evlafen.android.services.responses.NewsSearchResponse;

public interface EvlaFenApi {
    @GET("_config") Call<Config> getConfig();

    @GET("_mobile") Call<DiscoverResponse> getDiscover();

    /**
     * page and limit are always sent; the other parameters narrow the search and may be null.
     */
    @GET("entities/events") Call<List<Event>> getEvents(
            @Query("page") int pageNumber,
            @Query("limit") int pageSize,
            @Query("q") @Nullable String searchTerm,
            @Query("eventTypes") @Nullable String filters,
            @Query("lat") @Nullable Double latitude,
            @Query("lng") @Nullable Double longitude,
            @Query("distance") @Nullable Double radius,
            @Query("mobile") @Nullable Boolean mobile
    );

    @GET("entities/news/") Call<List<Article>> getNews(
            @Query("articleType") @Nullable String filter,
            @Query("page") int pageNumber,
            @Query("limit") int pageSize
    );

    @GET("search/global") Call<GlobalSearchResponse> globalSearch(
            @Query("q") String term,
            @Query("mobile") Boolean mobile
    );

    @GET("search/news") Call<NewsSearchResponse> searchNews(
            @Query("q") String term,
            @Query("page") int page
    );
}
