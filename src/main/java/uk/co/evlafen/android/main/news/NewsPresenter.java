/*
 * Calls NewsFragment makes on its presenter: page loads with an optional type, article taps and
 * teardown.
 */
package uk.co.evlafen.android.main.news;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Config;

interface NewsPresenter {
    void getPage(int page, Config.NewsType type);
    void onSelectArticle(Article article);
    void onDestroy();
}
