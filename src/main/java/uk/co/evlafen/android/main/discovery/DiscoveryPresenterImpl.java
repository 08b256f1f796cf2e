/*
 * Loads the discovery screen's data and routes the user's choices back to the view. getData first
 * puts all three tabs into a loading state. It then makes two independent requests: the discover
 * page fills the events and featured tabs, and the first news page fills the news tab. In both
 * callbacks a null list shows that tab's error instead. onDestroy clears the view, and both
 * callbacks check for this so that results arriving late are dropped.
 */
package uk.co.evlafen.android.main.discovery;

import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.SearchShortcut;
import uk.co.evlafen.android.services.api.ApiService;

public class DiscoveryPresenterImpl implements DiscoveryPresenter {

    @Inject
    ApiService apiService;

    /**
     * Set to null by onDestroy; the onSelect methods do not check for null, so they must only be
     * called while the view is attached.
     */
    private DiscoveryView view;

    DiscoveryPresenterImpl(DiscoveryView view) {
        this.view = view;
        // The presenter injects itself here, so apiService is ready as soon as the constructor
        // returns.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        getData();
    }

    @Override
    public void onRetryGetData() {
        getData();
    }

    private void getData() {

        // All three tabs switch to loading before either request is made, including on a retry.
        view.showEventsLoading();
        view.showFeaturedLoading();
        view.showNewsLoading();

        apiService.getDiscoverPage(new ApiService.GetDiscoverPageCallback() {
            @Override
            public void complete(@Nullable List<Featured> events,
                                 @Nullable List<Article> news,
                                 @Nullable List<Featured> featured) {

                // The news list in this response is not used; the news tab is filled only by the
                // getNews request below.
                if (view == null) return;

                // Each list is checked separately, so one tab can show data while another shows
                // its error.
                if (events != null) {
                    view.showEventList(events);
                } else {
                    view.showEventsError();
                }

                if (featured != null) {
                    view.showFeaturedList(featured);
                } else {
                    view.showFeaturedError();
                }
            }
        });

        // Only the first page is requested, and isLastPage is ignored, because the tab shows just
        // that page.
        apiService.getNews(1, null, new ApiService.GetNewsCallback() {
            @Override
            public void complete(@Nullable List<Article> news, boolean isLastPage) {

                if (view == null) return;

                if (news != null) {
                    view.showNews(news);
                } else {
                    view.showNewsError();
                }

            }
        });
    }

    @Override
    public void onSelectArticle(Article article) {
        view.goToArticle(article);
    }

    @Override
    public void onSelectEvent(Event event) {
        view.goToEvent(event);
    }

    @Override
    public void onSelectSearchShortcut(SearchShortcut searchShortcut) {
        view.goToSearch(searchShortcut);
    }

    @Override
    public void onDestroy() {
        // Dropping the view is what makes both pending callbacks return early instead of updating
        // a destroyed screen.
        view = null;
    }
}
