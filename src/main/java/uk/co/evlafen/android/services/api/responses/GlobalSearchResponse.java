/*
 * Maps the global search JSON into three sections. Each section is a wrapper holding an items list
 * plus limit, title and total, and ApiService passes these wrappers to callers as they are.
 */
package uk.co.evlafen.android.services.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;

public class GlobalSearchResponse {

    public class EventSearchResponse {
        public List<Event> items;
        public int limit;
        public String title;
        public int total;
    }

    public class ArticleSearchResponse {
        public List<Article> items;
        public int limit;
        public String title;
        public int total;
    }

    /**
     * Festival results are deserialized as Event items, the same model used by the events section.
     */
    public class FestivalSearchResponse {
        public List<Event> items;
        public int limit;
        public String title;
        public int total;
    }

    @SerializedName("events") private EventSearchResponse events;
    @SerializedName("articles") private ArticleSearchResponse articles;
    @SerializedName("festivals") private FestivalSearchResponse festivals;

    public EventSearchResponse getEvents() {
        return events;
    }

    public ArticleSearchResponse getArticles() {
        return articles;
    }

    public FestivalSearchResponse getFestivals() {
        return festivals;
    }
}
