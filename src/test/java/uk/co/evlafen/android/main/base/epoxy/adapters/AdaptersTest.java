/*
 * Checks, without any screen, which rows the event, news and search adapters hold after each call.
 * It reads EpoxyAdapter's private models list through reflection and names each model by its
 * class. One row string shows order and count in a single assertion, so a repeated call that must
 * not add a second loader, error or empty row is caught directly. A last test binds one search row
 * inflated from its layout.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.Constants;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchResultModel;
import uk.co.evlafen.android.main.base.views.SearchResultFrame;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The rows each adapter holds, named by model class without "Model". */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * getDeclaredField looks only at the given class, not its superclasses, so callers pass the
     * class that declares the field.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static List<?> models(EpoxyAdapter adapter) throws Exception {
        return (List<?>) field(adapter, EpoxyAdapter.class, "models");
    }

    private static String rows(EpoxyAdapter adapter) throws Exception {
        // Names are joined by single spaces, for example SliderModel, EventModel, EventModel gives
        // "Slider Event Event".
        return models(adapter).stream().map(m -> m.getClass().getSimpleName().replace("Model", ""))
                .collect(Collectors.joining(" "));
    }

    private static Object model(EpoxyAdapter adapter, int index, String field) throws Exception {
        Object model = models(adapter).get(index);
        // Looks on the model's own class, so the field must be declared there, not inherited.
        return field(model, model.getClass(), field);
    }

    private static List<Event> events(int count) {
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < count; i++) events.add(new Event());
        return events;
    }

    private static List<Article> articles(int count) {
        List<Article> articles = new ArrayList<>();
        for (int i = 0; i < count; i++) articles.add(new Article());
        return articles;
    }

    @Test
    public void eventAdapter() throws Exception {
        EventAdapter adapter = new EventAdapter(true);
        // Called twice; the second call adds no second Loader.
        adapter.setLoading(true);
        adapter.setLoading(true);
        assertEquals("Loader", rows(adapter));
        adapter.setLoading(false);
        List<Event> page1 = events(7);
        adapter.showItems(page1);
        // With seven events, the slider takes the first Constants.SLIDER_ITEMS and the two left
        // over become Event rows.
        assertEquals("Slider Event Event", rows(adapter));
        assertEquals(page1.subList(0, Constants.SLIDER_ITEMS), model(adapter, 0, "items"));
        // assertSame: the row holds the very event passed in, the one just after the slider's
        // share.
        assertSame(page1.get(Constants.SLIDER_ITEMS), model(adapter, 1, "event"));
        adapter.showItemLoader(true);
        adapter.showItemLoader(true);
        // The repeated showItemLoader(true) still leaves a single LoaderSmall at the end.
        assertEquals("Slider Event Event LoaderSmall", rows(adapter));
        adapter.showItemLoader(false);
        adapter.showItems(events(3));
        // A later page only appends Event rows and adds no second slider.
        assertEquals("Slider Event Event Event Event Event", rows(adapter));
        // The error replaces everything; after retry page 1 gets a slider again.
        adapter.showErrorState();
        assertEquals("Error", rows(adapter));
        adapter.hideErrorState();
        adapter.showItems(events(2));
        // Two events all fit in the slider, so no Event rows follow it.
        assertEquals("Slider", rows(adapter));

        EventAdapter noSlider = new EventAdapter(false);
        noSlider.showItems(events(2));
        noSlider.showNoItems();
        noSlider.showNoItems();
        // Without a slider both events become rows, and the empty row is added once despite two
        // calls.
        assertEquals("Event Event EmptyFilter", rows(noSlider));
    }

    @Test
    public void newsAdapter() throws Exception {
        NewsAdapter adapter = new NewsAdapter();
        List<Article> page1 = articles(7);
        adapter.showItems(page1);
        assertEquals("Slider News News", rows(adapter));
        assertEquals(page1.subList(0, Constants.SLIDER_ITEMS), model(adapter, 0, "items"));
        // The first news row holds the article at index SLIDER_ITEMS itself, in its article field.
        assertSame(page1.get(Constants.SLIDER_ITEMS), model(adapter, 1, "article"));
        adapter.showItemLoader(true);
        adapter.showItemLoader(true);
        assertEquals("Slider News News LoaderSmall", rows(adapter));
        adapter.showItemLoader(false);
        adapter.showItems(articles(1));
        // A failed next page keeps the rows; retry swaps the error for the loader.
        adapter.showErrorState();
        adapter.showErrorState();
        // Two error calls still give one Error row.
        assertEquals("Slider News News News Error", rows(adapter));
        adapter.showLoader();
        assertEquals("Slider News News News Loader", rows(adapter));
        adapter.setLoading(false);
        // setLoading(false) removes the Loader and does not bring back the Error.
        assertEquals("Slider News News News", rows(adapter));
        adapter.clear();
        adapter.showItems(articles(2));
        // After clear, the next items count as page one again and go into the slider.
        assertEquals("Slider", rows(adapter));
    }

    @Test
    public void searchResultAdapter() throws Exception {
        SearchResultAdapter adapter = new SearchResultAdapter(true);
        adapter.showItemLoading();
        // The default row shows alongside the small loader before any results arrive.
        assertEquals("SearchDefault LoaderSmall", rows(adapter));
        adapter.addFullPageResults(events(2));
        // The first full page replaces the default row and keeps the loader last.
        assertEquals("SearchResult SearchResult LoaderSmall", rows(adapter));
        adapter.appendFullPageResults(events(1));
        adapter.appendFullPageResults(events(0));
        // Appended results go before the loader; an empty page adds nothing.
        assertEquals("SearchResult SearchResult SearchResult LoaderSmall", rows(adapter));
        adapter.hideItemLoading();
        adapter.showErrorState();
        // The error replaces every row, results included.
        assertEquals("Error", rows(adapter));
        adapter.hideErrorState();
        adapter.addFullPageResults(events(0));
        // An empty first page shows the no-result row.
        assertEquals("SearchNoResult", rows(adapter));
        adapter.cancel();
        assertEquals("SearchDefault", rows(adapter));

        // Global search: sections with items get a header, a see-more row when total > limit.
        GlobalSearchResponse response = new GlobalSearchResponse();
        // These response types are inner classes, so each one needs the outer response instance.
        GlobalSearchResponse.EventSearchResponse found = response.new EventSearchResponse();
        found.items = events(2);
        found.limit = 3;
        found.total = 10;
        GlobalSearchResponse.ArticleSearchResponse articles = response.new ArticleSearchResponse();
        articles.items = articles(1);
        articles.limit = 3;
        articles.total = 1;
        GlobalSearchResponse.FestivalSearchResponse festivals = response.new FestivalSearchResponse();
        festivals.items = Collections.emptyList();
        adapter.addInitialResults(found, articles, festivals);
        // Events give two rows plus a see-more row, because total 10 is above limit 3. Articles
        // give no see-more, since total 1 is not above 3. Festivals have no items and add nothing,
        // not even a header.
        assertEquals("SearchHeader SearchResult SearchResult SearchSeeMore SearchHeader SearchResult", rows(adapter));
        adapter.clear();
        articles.items = Collections.emptyList();
        found.items = Collections.emptyList();
        adapter.addInitialResults(found, articles, festivals);
        // With every section empty, a single no-result row is shown.
        assertEquals("SearchNoResult", rows(adapter));
    }

    /** A search hit with no image still binds, with the placeholder. */
    @Test
    public void searchRowWithoutImage() {
        // Inflates with the app theme against an unattached FrameLayout parent, so the row gets
        // layout params without being added anywhere.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SearchResultFrame row = (SearchResultFrame) LayoutInflater.from(context)
                .inflate(R.layout.view_model_search_result, new FrameLayout(context), false);
        new SearchResultModel(new Event()).bind(row);
        // An Event with no fields set shows TBA as its location.
        assertEquals("TBA", ((TextView) row.findViewById(R.id.search_result_location)).getText().toString());
    }
}
