package uk.co.evlafen.android.main.filter;

/**
 * Callbacks that show, remove or clear a category title, keyed by the category's display name.
 */
public interface CategoryTitleListener {
    void clearTitle();
    void remove(String title);
    void show(String title);
}
