/*
 * Shows one news article. onCreate inflates the layout, injects Gson, binds the views and hands
 * the intent's JSON to a NewsDetailPresenterImpl. The presenter calls back through the
 * NewsDetailView methods to fill the labels, image, web content, share item and call-to-action
 * button. User actions go the other way: menu share and the button click go to the presenter,
 * which answers with beginSharingAction or beginAction.
 */
package uk.co.evlafen.android.main.news.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.common.utils.WebUtil;
import uk.co.evlafen.android.common.views.CustomWebView;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.models.Image;

/**
 * Screen for one article. The caller must pass the article as JSON under EXTRA_NEWS_JSON. Links,
 * in the content or behind the call-to-action button, open in the browser.
 */
public class NewsDetailActivity extends AppCompatActivity implements NewsDetailView {

    /**
     * Required intent extra. If it is missing, onCreate throws before anything is shown.
     */
    public static final String EXTRA_NEWS_JSON = "uk.co.evlafen.android.extras.news";

    /**
     * Filled by the application component in onCreate, and it must be set before the presenter is
     * built with it.
     */
    @Inject Gson gson;

    @BindView(R.id.news_detail_toolbar) Toolbar toolbar;
    @BindView(R.id.news_detail_image) ImageView headerImage;
    @BindView(R.id.news_detail_date) TextView dateLabel;
    @BindView(R.id.news_detail_name) TextView nameLabel;
    @BindView(R.id.news_detail_author) TextView authorLabel;
    @BindView(R.id.news_detail_content) CustomWebView contentView;
    @BindView(R.id.news_detail_cta) Button callToActionButton;

    private NewsDetailPresenter presenter;
    /**
     * Holds the link from showCallToAction until the button is clicked, and stays null if
     * showCallToAction is never called.
     */
    private String callToActionLink;
    /**
     * Read when the options menu is prepared, which may come after showShare.
     */
    private boolean shareVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Injection and binding come before the presenter is created, because the presenter gets
        // gson and its callbacks write to the bound views.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contentView.setOnLinkClickedListener(new CustomWebView.OnLinkClickedListener() {
            @Override
            public void onLinkClicked(String url) {
                // Links tapped inside the article body go to WebUtil.launchWebView rather than
                // being followed in the embedded view.
                WebUtil.launchWebView(NewsDetailActivity.this, Uri.parse(url));
            }
        });

        presenter = new NewsDetailPresenterImpl(this, gson);
        String json = getIntent().getStringExtra(EXTRA_NEWS_JSON);
        if (json == null) throw new IllegalArgumentException("News Json cannot be null");
        // From here the presenter drives the show* callbacks below.
        presenter.onReceiveNewsJson(json);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // shareVisible starts false, so the share item stays hidden until the presenter calls
        // showShare(true).
        menu.findItem(R.id.action_share).setVisible(shareVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply finishes, which returns to whatever screen started this one rather
                // than a fixed parent.
                finish();
                return true;
            case R.id.action_share:
                presenter.onShare();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

// NewsDetailView

    @Override
    public void showName(String name) {
        // The name is used both as the window title and as the visible label.
        setTitle(name);
        nameLabel.setText(name);
    }

    @Override
    public void showShare(boolean show) {
        shareVisible = show;
        // Makes onPrepareOptionsMenu run again so the new flag reaches the menu item.
        invalidateOptionsMenu();
    }

    /**
     * A null image shows only the placeholder.
     */
    @Override
    public void showHeaderImage(Image image) {
        // Asks for an 800 by 800 square.
        ImageUtil.loadSquareOrPlaceholder(headerImage, image, 800, 800);
    }

    @Override
    public void showPublishedDate(String date) {
        dateLabel.setText(date);
    }

    /**
     * The author line is hidden when there is no author.
     */
    @Override
    public void showAuthor(String author) {
        authorLabel.setText(author);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label.
        authorLabel.setVisibility(TextUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCallToAction(String callToActionText, String callToActionLink) {
        this.callToActionLink = callToActionLink;
        callToActionButton.setText(callToActionText);
        // This is the only place the button is made visible, and nothing in this class hides it
        // again.
        callToActionButton.setVisibility(View.VISIBLE);
    }

    /**
     * The template cannot take null, so no content loads an empty page.
     */
    @Override
    public void showArticleContent(String content) {
        contentView.setNewsDetailsContent(content != null ? content : "");
    }

    @Override
    public void beginAction(String callToActionLink) {
        WebUtil.launchWebView(this, Uri.parse(callToActionLink));
    }

    @Override
    public void beginSharingAction(String shareUrl) {
        Intent i = new Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, shareUrl)
                .setType("text/plain");
        // createChooser shows the app picker every time instead of reusing a default share target.
        startActivity(Intent.createChooser(i, getString(R.string.share_with)));
    }

// Actions

    @OnClick(R.id.news_detail_cta)
    void onClickCallToAction() {
        // Sends the link stored by showCallToAction back to the presenter; the link is null if
        // showCallToAction was never called.
        presenter.onClickCallToAction(callToActionLink);
    }
}
