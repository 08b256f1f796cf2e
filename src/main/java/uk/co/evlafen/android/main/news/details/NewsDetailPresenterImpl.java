/*
 * Parses an article JSON string with Gson, keeps the resulting Article, and pushes its fields one
 * by one to the detail view. onShare later reads the stored article's share URL, so
 * onReceiveNewsJson must run first.
 */
package uk.co.evlafen.android.main.news.details;

import android.text.TextUtils;

import com.google.gson.Gson;

import uk.co.evlafen.android.models.Article;

class NewsDetailPresenterImpl implements NewsDetailPresenter {

    private Gson gson;
    private NewsDetailView view;
    private Article article;

    NewsDetailPresenterImpl(NewsDetailView view, Gson gson) {
        this.view = view;
        this.gson = gson;
    }

    @Override
    public void onReceiveNewsJson(String newsJson) {
        // Replaces any previously stored article, so a second JSON string changes what a later
        // share sends.
        article = gson.fromJson(newsJson, Article.class);
        showNewsDetails();
    }

    @Override
    public void onClickCallToAction(String callToActionLink) {
        view.beginAction(callToActionLink);
    }

    private void showNewsDetails() {
        view.showName(article.name);

        view.showHeaderImage(article.getImage());
        view.showPublishedDate(article.getDateShort());
        view.showAuthor(article.author);

        // The call-to-action row only appears when a link exists.
        if (article.callToActionLink != null) {
            view.showCallToAction(getCallToActionFromArticle(article), article.callToActionLink);
        }

        view.showArticleContent(article.content);
        view.showShare(true);
    }

    private static String getCallToActionFromArticle(Article article) {
        // A null or empty title falls back to the fixed "Get tickets" label, so a link is never
        // shown without text.
        return TextUtils.isEmpty(article.callToActionTitle) ? "Get tickets" : article.callToActionTitle;
    }

    @Override
    public void onShare() {
        view.beginSharingAction(article.shareUrl);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
