/*
 * Maps the discover endpoint's JSON, where each section is an object holding an items list; the
 * getters unwrap that list so callers get plain lists.
 */
package uk.co.evlafen.android.services.api.responses;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Featured;

public class DiscoverResponse {
    public Items<Featured> events;
    public Items<Article> articles;
    public Items<Featured> featured;

    public static class Items<T> {
        List<T> items;
    }

    public List<Featured> getEvents() {
        return events.items;
    }

    public List<Article> getArticles() {
        return articles.items;
    }

    public List<Featured> getFeatured() {
        return featured.items;
    }
}
