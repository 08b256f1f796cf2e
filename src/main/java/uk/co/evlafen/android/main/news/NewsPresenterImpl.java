/*
 * Loads pages of news articles into a NewsView through ApiService, passing an optional filter as
 * its string value or as null. The view shows a loader first. The asynchronous callback then
 * either reports an error or clears both loaders and hands over the items with the last-page flag.
 * onDestroy drops the view, so a callback that arrives later does nothing.
 */
package uk.co.evlafen.android.main.news;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.services.api.ApiService;

public class NewsPresenterImpl implements NewsPresenter {

    private NewsView view;
    private ApiService apiService;

    NewsPresenterImpl(NewsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getPage(int page, @Nullable Config.NewsType currentFilter) {
        // Page 1 starts a fresh list, so old items are cleared and the full loader is shown; later
        // pages keep their items and show the page loader instead.
        if (page == 1) {
            view.clear();
            view.showLoading();
        } else {
            view.showPageLoading();
        }

        String newsType = null;
        if (currentFilter != null) {
            newsType = currentFilter.getValue();
        }

        apiService.getNews(page, newsType, new ApiService.GetNewsCallback() {
            @Override
            public void complete(@Nullable List<Article> news, boolean isLastPage) {
                if (view != null) {
                    if (news == null) {
                        view.showError();
                    } else {
                        view.hideLoading();
                        view.hidePageLoading();
                        view.showNewsItems(news, isLastPage);
                    }
                }
            }
        });
    }

    @Override
    public void onSelectArticle(Article article) {
        view.goToNewsArticle(article);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
