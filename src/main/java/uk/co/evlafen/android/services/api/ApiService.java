/*
 * Turns each EvlaFenApi call into an asynchronous Retrofit request and reports the outcome through
 * a small callback interface for each endpoint. Each request uses BodyCallback, which builds on
 * LoggingCallback. LoggingCallback logs each response and sends transport errors and non-2xx codes
 * to onFailure. BodyCallback also treats a missing body as a failure, so each public method
 * handles only a non-null body or a failure. ErrorBodyCallback is a separate base that also parses
 * a non-2xx error body into a typed object.
 */
package uk.co.evlafen.android.services.api;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.evlafen.android.common.utils.Utils;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.GeoPoint;
import uk.co.evlafen.android.services.api.responses.DiscoverResponse;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;
import uk.co.evlafen.android.services.responses.NewsSearchResponse;

/**
 * Wraps EvlaFenApi calls in Retrofit callbacks that log each request and pass results to
 * simple completion interfaces. A failed request reports nulls and isEmpty true, so callers can
 * tell it apart from an empty page only by the null list.
 */
public class ApiService {
    private static final String TAG = "ApiService";

    public interface GetConfigCallback {
        void complete(@Nullable Config config);
    }

    public interface GetEventsCallback {
        /**
         * pageNumber echoes the requested page on success so the caller can place the results, and
         * is 0 on failure.
         */
        void complete(@Nullable List<Event> events, boolean isEmpty, int pageNumber);
    }

    public interface GetDiscoverPageCallback {
        /**
         * getDiscoverPage passes the featured section as the third argument.
         */
        void complete(@Nullable List<Featured> events, @Nullable List<Article> articles, @Nullable List<Featured> festivals);
    }

    public interface GetNewsCallback {
        void complete(@Nullable List<Article> articles, boolean isEmpty);
    }

    public interface GetGlobalSearchCallback {
        void complete(@Nullable GlobalSearchResponse.EventSearchResponse eventSearchResponse,
                      @Nullable GlobalSearchResponse.ArticleSearchResponse articleSearchResponse,
                      @Nullable GlobalSearchResponse.FestivalSearchResponse festivalSearchResponse);
    }

    /**
     * Sent as the limit parameter by getNews and searchEvents; searchNews sends no limit.
     */
    public static final int PAGE_LIMIT = 30;
    private final EvlaFenApi api;

    public ApiService(EvlaFenApi api) {
        this.api = api;
    }

    public void getAppConfig(final GetConfigCallback callback) {
        api.getConfig().enqueue(new BodyCallback<Config>() {
            @Override
            void onSuccess(Call<Config> call, Response<Config> response, Config body) {
                callback.complete(body);
            }

            @Override
            void onFailure(Call<Config> call) {
                callback.complete(null);
            }
        });
    }

    public void getDiscoverPage(final GetDiscoverPageCallback callback) {
        api.getDiscover().enqueue(new BodyCallback<DiscoverResponse>() {
            @Override
            void onSuccess(Call<DiscoverResponse> call, Response<DiscoverResponse> response, DiscoverResponse body) {
                callback.complete(body.getEvents(), body.getArticles(), body.getFeatured());
            }

            @Override
            void onFailure(Call<DiscoverResponse> call) {
                callback.complete(null, null, null);
            }
        });
    }

    public void getNews(int pageNumber, @Nullable String filter, final GetNewsCallback callback) {
        api.getNews(filter, pageNumber, PAGE_LIMIT).enqueue(new BodyCallback<List<Article>>() {
            @Override
            void onSuccess(Call<List<Article>> call, Response<List<Article>> response, List<Article> body) {
                final boolean isEmpty = body.size() <= 0;
                callback.complete(body, isEmpty);
            }

            @Override
            void onFailure(Call<List<Article>> call) {
                callback.complete(null, true);
            }
        });
    }

    /**
     * The overloads fill the omitted arguments with null, and each ends in the five-argument
     * searchEvents.
     */
    public void getEvents(int pageNumber, final GetEventsCallback callback) {
        searchEvents(pageNumber, null, callback);
    }

    public void searchEvents(final int pageNumber, String search, final GetEventsCallback callback) {
        searchEvents(pageNumber, search, null, callback);
    }

    public void searchEvents(final int pageNumber, String search, List<String> filters, final GetEventsCallback callback) {
        searchEvents(pageNumber, search, filters, null, callback);
    }

    public void searchEvents(final int pageNumber, String search, List<String> filters, GeoPoint radiusLocation, final GetEventsCallback callback) {

        // Retrofit leaves out query parameters whose value is null, so with no filters or location
        // those parameters are absent from the URL. Filters go to Utils.join with a "," separator
        // and are sent as one eventTypes value.
        final String filterList = filters == null ? null : Utils.join(filters, ",");
        final Double lng = radiusLocation == null ? null : radiusLocation.longitude;
        final Double lat = radiusLocation == null ? null : radiusLocation.latitude;
        // A location always searches a fixed radius of 5 around it; lat, lng and distance are
        // either all set or all null.
        final Double distance = radiusLocation == null ? null : 5D;
        api.getEvents(pageNumber, PAGE_LIMIT, search, filterList, lat, lng, distance, true)
                .enqueue(new BodyCallback<List<Event>>() {
                    @Override
                    void onSuccess(Call<List<Event>> call, Response<List<Event>> response, List<Event> body) {
                        final boolean isEmpty = body.size() <= 0;
                        callback.complete(body, isEmpty, pageNumber);
                    }

                    @Override
                    void onFailure(Call<List<Event>> call) {
                        // The requested page number is not carried into the failure report; 0 is
                        // passed instead.
                        callback.complete(null, true, 0);
                    }
                });
    }

    public void globalSearch(String search, final GetGlobalSearchCallback callback) {
        api.globalSearch(search, true).enqueue(new BodyCallback<GlobalSearchResponse>() {
            @Override
            void onSuccess(Call<GlobalSearchResponse> call, Response<GlobalSearchResponse> response, GlobalSearchResponse body) {
                // The three section objects are passed whole, with their limit, title and total,
                // not just their item lists.
                callback.complete(body.getEvents(), body.getArticles(), body.getFestivals());
            }

            @Override
            void onFailure(Call<GlobalSearchResponse> call) {
                callback.complete(null, null, null);
            }
        });
    }

    public void searchNews(final int pageNumber, String search, final GetNewsCallback callback) {
        // Unlike getNews, no limit parameter is sent with this request.
        api.searchNews(search, pageNumber)
                .enqueue(new BodyCallback<NewsSearchResponse>() {
                    @Override
                    void onSuccess(Call<NewsSearchResponse> call, Response<NewsSearchResponse> response, NewsSearchResponse body) {
                        callback.complete(body.getItems(), body.getItems().size() <= 0);
                    }

                    @Override
                    void onFailure(Call<NewsSearchResponse> call) {
                        callback.complete(null, true);
                    }
                });
    }

    /**
     * Base for logging callbacks. A non-2xx response is logged, then passed to the two-argument
     * onFailure with a new IllegalStateException. That logs it a second time and sends it to
     * onFailure(call), the same path as a network error. Subclasses implement onSuccess for 2xx
     * responses and onFailure(call) for every failure.
     */
    abstract static class LoggingCallback<T> implements Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                Log.d(TAG, "Success: " + response.code() + " " + call.request().method() + " " + call.request().url());
                onSuccess(call, response);
            } else {
                Log.w(TAG, "Failure: " + response.code() + " " + call.request().method() + " " + call.request().url());
                Log.w(TAG, "Failure: " + response.message());
                onFailure(call, new IllegalStateException("Request was not successful"));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.w(TAG, "Failure: " + call.request().method() + " " + call.request().url(), t);
            onFailure(call);
        }

        abstract void onSuccess(Call<T> call, Response<T> response);

        abstract void onFailure(Call<T> call);
    }

    /**
     * Adds a null-body check after a 2xx response: a success with no body goes to onFailure, so
     * the three-argument onSuccess in subclasses always receives a non-null body.
     */
    abstract static class BodyCallback<T> extends LoggingCallback<T> {

        @Override
        void onSuccess(Call<T> call, Response<T> response) {
            if (response.body() == null) {
                Log.w(TAG, "Null body");
                onFailure(call);
            } else {
                onSuccess(call, response, response.body());
            }
        }

        abstract void onSuccess(Call<T> call, Response<T> response, T body);

    }

    /**
     * Base that tells remote errors from local ones. A non-2xx response's error body is parsed
     * into E with a new Gson and passed to onRemoteError. Network failures, null success bodies
     * and unparsable error bodies go to onLocalError. call and response hold the last call seen;
     * response stays null when only onFailure has run.
     */
    abstract static class ErrorBodyCallback<R, E> implements Callback<R> {

        @Nullable
        Call<R> call;
        @Nullable
        Response<R> response;

        @Override
        public void onResponse(Call<R> call, Response<R> response) {
            // Kept in fields so subclass handlers, which receive only the body or the error
            // object, can still read the status and request details.
            this.call = call;
            this.response = response;
            Log.d(TAG, call.request().method() + " " + call.request().url());

            if (response.isSuccessful()) {
                Log.d(TAG, "Success response: " + response.code() + " : " + response.message());

                if (response.body() != null) {
                    onSuccess(response.body());
                } else {
                    Log.w(TAG, "Could not parse response", new NullPointerException("Body should not be null"));
                    onLocalError();
                }

            } else {
                Log.d(TAG, "Failure response: " + response.code() + " : " + response.message());

                try {
                    Gson gson = new Gson();
                    // errorBody().string() consumes the body stream, so it is read only once here.
                    // Any exception, including a failed cast in errorClass or malformed JSON, ends
                    // in onLocalError instead of onRemoteError.
                    E errorObj = gson.fromJson(response.errorBody().string(), errorClass());
                    onRemoteError(errorObj);

                } catch (Exception e) {
                    Log.w(TAG, "Could not parse error response", e);
                    onLocalError();
                }
            }
        }

        // Resolves the error body type from the second type argument of the concrete subclass
        private Class<E> errorClass() throws Exception
        {
            // Works only when the runtime class directly extends ErrorBodyCallback with concrete
            // type arguments. An anonymous class such as new ErrorBodyCallback<Foo, Bar>() {} does
            // this, and index 1 is then Bar. Otherwise a cast throws and onResponse falls back to
            // onLocalError.
            ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
            return (Class<E>) superClass.getActualTypeArguments()[1];
        }

        @Override
        public void onFailure(Call<R> call, Throwable t) {
            this.call = call;
            Log.w(TAG, call.request().method() + " " + call.request().url());
            Log.w(TAG, "Failed locally", t);

            onLocalError();
        }

        abstract void onSuccess(R response);

        abstract void onRemoteError(E errorResponse);

        abstract void onLocalError();
    }
}
