package uk.co.evlafen.android.main.filter;

/**
 * Callbacks that show, remove or clear a category title, keyed by app title.
 */
public interface CategoryTitleListener {
    void clearTitle();
    void remove(String appTitle);
    void show(String appTitle);
}
