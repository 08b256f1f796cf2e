/*
 * Display operations the news presenter drives: full-screen and per-page loading states, adding
 * articles with a last-page flag, errors, clearing the list, and opening one article.
 */
package uk.co.evlafen.android.main.news;

import java.util.List;

import uk.co.evlafen.android.models.Article;

interface NewsView {

    void showLoading();

    void hideLoading();

    void showPageLoading();

    void hidePageLoading();

    void showNewsItems(List<Article> newsItems, boolean isLastPage);

    void showError();

    void goToNewsArticle(Article article);

    void clear();
}
