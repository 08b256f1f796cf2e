package uk.co.evlafen.android.models;

/**
 * A featured link to the events matching its keywords.
 */
public class SearchShortcut implements Featured {
    public String name;
    public Image coverImage;
    /**
     * Sent as the q of an events search.
     */
    public String keywords;

    @Override
    public FeaturedType getType() {
        return FeaturedType.SEARCH;
    }
}
