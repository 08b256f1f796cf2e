/*
 * Tests EventLocationCategoryPresenter and NewsLocationCategoryPresenter against the ConfigService
 * from AppServices, with FakeView standing in for the drawer. FakeView stores the categories shown
 * and the set the presenter marks, and logs location and apply calls as text. click passes a
 * category with its current mark, as a row tap would. The event presenter allows several types,
 * with All Events as an exclusive fallback. The news presenter allows at most one type, or none.
 */
package uk.co.evlafen.android.main.filter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import uk.co.evlafen.android.AppServices;
import uk.co.evlafen.android.AppTest;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;

import static org.junit.Assert.assertEquals;

/** The drawer presenters on the real ConfigService (API stand-in), with a fake drawer view. */
public class FilterPresentersTest extends AppTest {

    /** Keeps the marks the presenter sets, as the drawer's rows would, and logs the rest. */
    static class FakeView implements LocationCategoryView {
        /**
         * Null until showCategories runs; the tests wait for it because the config loads
         * asynchronously.
         */
        List<? extends FilterCategory> categories;
        final Set<FilterCategory> marked = new HashSet<>();
        final List<String> log = new ArrayList<>();

        @Override public void goToLocationPage() { log.add("go to location"); }
        @Override public void showLocation(String name) { log.add("location " + name); }
        @Override public void showCategories(List<? extends FilterCategory> list) { categories = list; }
        @Override public void selectCategory(FilterCategory category, boolean selected) {
            if (selected) marked.add(category); else marked.remove(category);
        }
        @Override public void unSelectAllCategories() { marked.clear(); }
        @Override public void apply(EventLocation location, List<? extends FilterCategory> list) {
            // Gives entries such as "apply London [Comedy]": the names are sorted, and the
            // location is null when none has been received.
            log.add("apply " + (location == null ? null : location.name) + " [" + names(list) + "]");
        }
        @Override public void close() { }

        FilterCategory named(String name) {
            // Throws NoSuchElementException if no shown category has that display name.
            return categories.stream().filter(c -> c.getDisplayName().equals(name)).findFirst().get();
        }

        String last() {
            return log.get(log.size() - 1);
        }
    }

    private static String names(Collection<? extends FilterCategory> categories) {
        // Sorted so that set order does not matter; an empty collection gives "".
        return categories.stream().map(FilterCategory::getDisplayName).sorted().collect(Collectors.joining(","));
    }

    private static void click(LocationCategoryPresenter presenter, FakeView view, String name) {
        FilterCategory category = view.named(name);
        // The second argument is the mark before the tap, and the presenter decides the new state
        // from it.
        presenter.onClickCategory(category, view.marked.contains(category));
    }

    @Test
    public void eventCategoriesApplyCloseAndReset() throws Exception {
        FakeView view = new FakeView();
        EventLocationCategoryPresenter presenter = new EventLocationCategoryPresenter(view, new AppServices().config);
        presenter.onStart();
        // The list's current categories may come before the config: they are marked once it is in.
        presenter.onReceiveCategories(Collections.singleton(Config.EventType.getAllEventsFilterItem()));
        waitUntil(() -> view.categories != null);
        assertEquals("All Events", view.categories.get(0).getDisplayName());
        // All Events, received before the config, is marked once the config has arrived.
        assertEquals("All Events", names(view.marked));
        // With no location chosen, the location row shows the "Choose Location" placeholder.
        assertEquals("location Choose Location", view.log.get(0));

        click(presenter, view, "Music");
        click(presenter, view, "Comedy");
        // Ticking Music drops the All Events mark set at start, leaving "Comedy,Music".
        assertEquals("Comedy,Music", names(view.marked));
        // All Events excludes the others and cannot be unticked by itself.
        click(presenter, view, "All Events");
        click(presenter, view, "All Events");
        assertEquals("All Events", names(view.marked));
        // Unticking the last one falls back to All Events.
        click(presenter, view, "Music");
        click(presenter, view, "Music");
        assertEquals("All Events", names(view.marked));

        click(presenter, view, "Comedy");
        presenter.onClickApply();
        // Apply sends the ticked types with a null location, since none has been received.
        assertEquals("apply null [Comedy]", view.last());
        // Close rolls the screen and the selection back to what was applied.
        click(presenter, view, "Music");
        presenter.onClickClose();
        assertEquals("Comedy", names(view.marked));
        // The first default location is London.
        presenter.onReceiveLocation(EventLocation.getDefaultLocations().get(0));
        assertEquals("location London", view.last());
        presenter.onClickApply();
        assertEquals("apply London [Comedy]", view.last());

        // Reset marks All Events only and applies at once, dropping the location.
        presenter.onClickReset();
        assertEquals("All Events", names(view.marked));
        assertEquals("apply null [All Events]", view.last());
    }

    @Test
    public void newsTypesOneAtATime() throws Exception {
        FakeView view = new FakeView();
        NewsLocationCategoryPresenter presenter = new NewsLocationCategoryPresenter(view, new AppServices().config);
        presenter.onStart();
        waitUntil(() -> view.categories != null);
        // Compared through names, so this checks the set of types, not their drawer order.
        assertEquals("Features,Interviews,News,Reviews", names(view.categories));

        click(presenter, view, "News");
        click(presenter, view, "Reviews");
        // Picking a second news type replaces the first.
        assertEquals("Reviews", names(view.marked));
        click(presenter, view, "Reviews");
        // Ticking the marked type again leaves nothing marked, with no fallback.
        assertEquals("", names(view.marked));
        presenter.onClickApply();
        // With nothing ticked, apply sends an empty list.
        assertEquals("apply null []", view.last());

        click(presenter, view, "Interviews");
        presenter.onClickApply();
        assertEquals("apply null [Interviews]", view.last());
        click(presenter, view, "News");
        presenter.onClickClose();
        assertEquals("Interviews", names(view.marked));
        // Close also rolls the choice back, so the next pick replaces Interviews.
        click(presenter, view, "Reviews");
        assertEquals("Reviews", names(view.marked));
    }
}
