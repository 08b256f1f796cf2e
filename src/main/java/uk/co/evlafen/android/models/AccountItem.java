package uk.co.evlafen.android.models;

/**
 * One row of the account list: a title and the web page it opens.
 */
public class AccountItem {
    private final String title;
    private final String url;

    public AccountItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
