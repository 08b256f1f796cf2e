/*
 * Declares the dependency graph for the app. An implementation built from AppModule fills the
 * injectable fields of the fragments, activities, presenters, view and application object passed
 * to each inject overload. The graph does not create these objects: callers construct them and
 * hand them in, so the inject call has to come before any injected field is read.
 */
package uk.co.evlafen.android;

import dagger.Component;

import javax.inject.Singleton;

import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.account.AccountFragment;
import uk.co.evlafen.android.main.discovery.DiscoveryFragment;
import uk.co.evlafen.android.main.discovery.DiscoveryPresenterImpl;
import uk.co.evlafen.android.main.event.filter.EventsFilterFragment;
import uk.co.evlafen.android.main.event.filter.EventsFilterPresenterImpl;
import uk.co.evlafen.android.main.event.list.EventsListFragment;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl;
import uk.co.evlafen.android.main.news.NewsFragment;
import uk.co.evlafen.android.main.news.NewsPresenterImpl;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.main.search.GlobalSearchPresenter;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchPresenter;

@Singleton
@Component(modules = { AppModule.class })
public interface AppComponent {

    void inject(AccountFragment fragment);
    void inject(DiscoveryFragment fragment);
    void inject(EventsFilterFragment fragment);
    void inject(EventsListFragment fragment);
    void inject(NewsFragment fragment);

    void inject(NewsDetailActivity activity);
    void inject(GlobalSearchActivity activity);
    void inject(SeeMoreSearchActivity activity);

    void inject(MainActivity mainActivity);
    void inject(DiscoveryPresenterImpl discoveryPresenter);
    void inject(GlobalSearchPresenter globalSearchPresenter);
    void inject(SeeMoreSearchPresenter seeMoreSearchPresenter);
    void inject(NewsPresenterImpl newsPresenter);
    void inject(LocationCategoryViewImpl locationCategoryView);
    void inject(EventsFilterPresenterImpl eventsFilterPresenter);
    void inject(EvlaFenApplication application);
}
