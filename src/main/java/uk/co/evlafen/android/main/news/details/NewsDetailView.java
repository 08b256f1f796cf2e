/*
 * Rendering and action hooks for one article's detail screen: name, header image, date, author,
 * optional call-to-action, body, share toggle, and launching the link or share flows.
 */
package uk.co.evlafen.android.main.news.details;

import uk.co.evlafen.android.models.Image;

interface NewsDetailView {

    void showName(String name);

    void showShare(boolean show);

    void showHeaderImage(Image image);

    void showPublishedDate(String date);

    void showAuthor(String author);

    void showCallToAction(String callToActionText, String callToActionLink);

    void showArticleContent(String content);

    void beginAction(String callToActionLink);

    void beginSharingAction(String shareUrl);
}
