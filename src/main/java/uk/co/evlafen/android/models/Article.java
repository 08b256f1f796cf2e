package uk.co.evlafen.android.models;

import uk.co.evlafen.android.common.utils.DateUtil;

/**
 * A news article. content is HTML.
 */
public class Article implements Featured, SearchResult {
    public String name;
    public String author;
    public String content;
    public String shareUrl;
    /**
     * When null, the detail screen shows no call-to-action button.
     */
    public String callToActionLink;
    public String callToActionTitle;
    /**
     * ISO 8601.
     */
    private String publishedDate;
    private Image image;

    public Image getImage() {
        return image;
    }

    /**
     * E.g. "22nd Mar 27", or "TBA" without a date.
     */
    public String getDateShort() {
        return DateUtil.parseDateShort(publishedDate);
    }

    @Override
    public FeaturedType getType() {
        return FeaturedType.ARTICLE;
    }

    @Override
    public ResultType getResultType() {
        return ResultType.ARTICLE;
    }
}
