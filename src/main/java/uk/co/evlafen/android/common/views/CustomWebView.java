/*
 * WebView that shows HTML built from asset templates and keeps all navigation inside the app.
 * loadContent fills a template's {{CONTENT}} and {{CSS}} placeholders from asset files and loads
 * the result. Tapped links are cancelled and handed to the OnLinkClickedListener, and page console
 * output goes to the debug log. Finger drags are swallowed so the view itself never scrolls, and
 * init wires all of this at construction.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uk.co.evlafen.android.common.utils.Utils;

public class CustomWebView extends WebView {

    /**
     * Optional; when it is null, tapped links are simply dropped.
     */
    private OnLinkClickedListener onLinkClickedListener;

    public void setOnLinkClickedListener(OnLinkClickedListener onLinkClickedListener) {
        this.onLinkClickedListener = onLinkClickedListener;
    }

    public interface OnLinkClickedListener {
        void onLinkClicked(String url);
    }

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        disableScrollbars();
        disableScroll();
        setupWebViewClient();
        setupLogger();
    }

    private void disableScrollbars() {
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Consuming ACTION_MOVE stops the view from scrolling, while down and up events still pass
     * through so taps on links keep working.
     */
    private void disableScroll() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    private void setupWebViewClient() {
        // JavaScript must be on for the template scripts and for the finishLoading call below.
        getSettings().setJavaScriptEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs window.finishLoading() in the page after each load; the page must define
                // it, or the call fails and the error shows only in the console log.
                evaluateJavascript("window.finishLoading()", null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                notifyClickListener(url);
                // Returning true cancels the navigation, so no link ever loads inside this view.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {}
        });
    }

    private void setupLogger() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("CustomWebView", consoleMessage.message());
                return true;
            }
        });
    }

    public void setEventDetailsContent(String content) {
        // Null event content is ignored, leaving the current page as it is.
        if (content != null) {
            loadContent(content, "event_details.html");
        }
    }

    public void setNewsDetailsContent(String content) {
        loadContent(content, "news_details.html");
    }

    private void loadContent(String content, String templateName) {
        String template = loadAssetFile(templateName);
        String css = loadAssetFile("style.css");

        // Each placeholder is replaced at every occurrence, and the CSS is inlined, so the page
        // needs no external stylesheet.
        String finalPage = template
                .replace("{{CONTENT}}", content)
                .replace("{{CSS}}", css);

        // An empty base URL with no history URL loads the page as in-memory data.
        loadDataWithBaseURL("", finalPage, "text/html", "UTF-8", null);
    }

    private String loadAssetFile(String fileName) {
        // Templates are read from the assets "templates/" folder.
        return Utils.readAssetFile(getContext(), "templates/" + fileName);
    }

    private void notifyClickListener(String url) {
        if (onLinkClickedListener != null) {
            onLinkClickedListener.onLinkClicked(url);
        }
    }
}
