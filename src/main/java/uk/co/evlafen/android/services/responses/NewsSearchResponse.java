package uk.co.evlafen.android.services.responses;

import java.util.List;

import uk.co.evlafen.android.models.Article;

/**
 * One page of a news search: the matching articles under items.
 */
public class NewsSearchResponse {
    private List<Article> items;

    public List<Article> getItems() {
        return items;
    }
}
