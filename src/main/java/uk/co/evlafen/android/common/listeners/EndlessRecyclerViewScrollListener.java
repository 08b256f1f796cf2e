package uk.co.evlafen.android.common.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the last visible row comes within VISIBLE_THRESHOLD rows of the end.
 * Page 1 is taken to be loading from the start (callers request it themselves), so the first call
 * asks for page 2. The caller reports a finished page with setLoading(false).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean loading = true;
    private boolean enabled = true;
    /**
     * Item count when the last page was asked for. No new page is asked for until the count
     * changes, so an empty page (the last one) stops the requests.
     */
    private int requestedAtCount = -1;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (!enabled || loading) return;

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount == 0 || totalItemCount == requestedAtCount) return;

        if (lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            requestedAtCount = totalItemCount;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * Call before reloading page 1, which is then taken to be loading.
     */
    public void resetState() {
        currentPage = 1;
        loading = true;
        requestedAtCount = -1;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A disabled listener asks for nothing, e.g. while an error row is shown.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
