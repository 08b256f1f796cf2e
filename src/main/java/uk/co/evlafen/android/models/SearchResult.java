package uk.co.evlafen.android.models;

/**
 * A row of the search lists; the result type tells which class it is.
 */
public interface SearchResult {

    ResultType getResultType();

    enum ResultType {
        EVENT, ARTICLE
    }
}
