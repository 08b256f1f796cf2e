/*
 * Contract for adapters that show a typed item list, toggle a loader and can be emptied.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters.interfaces;

import java.util.List;

public interface ItemEpoxyAdapter<T> {

    void showItems(List<T> items);

    void showItemLoader(boolean bool);

    void setLoading(boolean bool);

    void clear();
}
