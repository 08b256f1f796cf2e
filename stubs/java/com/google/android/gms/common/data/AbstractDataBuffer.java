// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only list of results. After release() it is empty, as its contents are no longer valid.
 */
public abstract class AbstractDataBuffer<T> implements Iterable<T> {

    private List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public T get(int position) {
        return items.get(position);
    }

    @Override public Iterator<T> iterator() {
        return items.iterator();
    }

    public void release() {
        items = Collections.emptyList();
    }
}
