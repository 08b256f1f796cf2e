/*
 * Supplies a filter item's value and its display name for category lists.
 */
package uk.co.evlafen.android.main.filter;

public interface FilterCategory {
    String getValue();

    String getDisplayName();
}
