/*
 * Follows one article from Discover's Latest News tab into NewsDetailActivity and checks the
 * detail screen. It covers the title, date, author and HTML body, the width the header image is
 * requested at, the call-to-action link and the share chooser. follow returns the activity the tap
 * started, so the checks run on that screen.
 */
package uk.co.evlafen.android.main.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article tapped in Discover's Latest News opens its detail screen. */
public class NewsDetailTest extends UserJourney {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void articleDetailShowsTheArticleAndItsActions() throws Exception {
        MainActivity main = launch();
        tap(find(main.findViewById(R.id.tab_layout), "Latest News"));
        tap(scrollTo((RecyclerView) main.findViewById(R.id.latest_news_list), "Interview: Summer stages"));
        NewsDetailActivity activity = follow(main, NewsDetailActivity.class);

        View screen = activity.getWindow().getDecorView();
        assertNotNull(find(screen, "Interview: Summer stages"));
        assertNotNull(find(screen, "7th Dec 26"));
        assertNotNull(find(screen, "Priya Shah"));
        WebView content = activity.findViewById(R.id.news_detail_content);
        // The body reaches the WebView through loadDataWithBaseURL, whose last call the shadow
        // records.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Our interviews on the summer stages."));
        // The 800 dp wide header image is asked for in pixels: 2400 at this density. Glide keeps
        // its request, and the URL as its model, on the view.
        Object request = activity.findViewById(R.id.news_detail_image).getTag();
        // model is a private field of the request object, so it is read by reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(String.valueOf(model.get(request)).contains("?width=2400&"));

        // The article has a call-to-action link but no title.
        tap(find(screen, "Get tickets"));
        // The call-to-action opens as an ACTION_VIEW intent on the link's address.
        Intent action = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, action.getAction());
        assertEquals("https://tickets.evlafen.example/a/9", action.getDataString());

        tap(activity.findViewById(R.id.action_share));
        // Share starts a chooser whose wrapped intent carries the article's web address as its
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.evlafen.example/a/9", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
