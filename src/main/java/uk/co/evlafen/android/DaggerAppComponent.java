/*
 * Builds one app-wide object graph from an AppModule and injects its objects into app classes.
 * initialize creates providers in dependency order, from OkHttpClient and the Gson type adapters
 * through Gson, Retrofit, EvlaFenApi and ApiService to ConfigService and EventsService, then gives
 * them to one members injector per target class. Each inject overload hands its target to the
 * matching injector, and five targets get a no-op injector that sets nothing. The Builder must
 * receive an AppModule first, and build passes it to the constructor, which runs initialize once.
 */
package uk.co.evlafen.android;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.MainActivity_MembersInjector;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.EvlaFenApplication_MembersInjector;
import uk.co.evlafen.android.main.account.AccountFragment;
import uk.co.evlafen.android.main.discovery.DiscoveryFragment;
import uk.co.evlafen.android.main.discovery.DiscoveryFragment_MembersInjector;
import uk.co.evlafen.android.main.discovery.DiscoveryPresenterImpl;
import uk.co.evlafen.android.main.discovery.DiscoveryPresenterImpl_MembersInjector;
import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.main.event.filter.EventsFilterFragment;
import uk.co.evlafen.android.main.event.filter.EventsFilterFragment_MembersInjector;
import uk.co.evlafen.android.main.event.filter.EventsFilterPresenterImpl;
import uk.co.evlafen.android.main.event.list.EventsListFragment;
import uk.co.evlafen.android.main.event.list.EventsListFragment_MembersInjector;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl_MembersInjector;
import uk.co.evlafen.android.main.news.NewsFragment;
import uk.co.evlafen.android.main.news.NewsFragment_MembersInjector;
import uk.co.evlafen.android.main.news.NewsPresenterImpl;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity_MembersInjector;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.main.search.GlobalSearchActivity_MembersInjector;
import uk.co.evlafen.android.main.search.GlobalSearchPresenter;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity_MembersInjector;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchPresenter;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.models.Venue;
import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;
import uk.co.evlafen.android.services.api.EvlaFenApi;

/**
 * Each field holds a provider or injector assigned once in initialize and read by the inject
 * methods, so all of them are set before the constructor returns.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Image.ImageTypeAdapter> provideImageTypeAdapterProvider;

  private Provider<Featured.FeaturedTypeAdapter> provideFeaturedTypeAdapterProvider;

  private Provider<Config.NewsType.NewsTypeTypeAdapter> provideNewsTypeTypeAdapterProvider;

  private Provider<Venue.VenueTypeAdapter> provideVenueTypeAdapterProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<EvlaFenApi> providesEvlaFenApiProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private MembersInjector<DiscoveryPresenterImpl> discoveryPresenterImplMembersInjector;

  private MembersInjector<EvlaFenApplication> evlaFenApplicationMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  private Provider<Context> provideContextProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<EventsService> provideEventsServiceProvider;

  private MembersInjector<EventsFilterFragment> eventsFilterFragmentMembersInjector;

  private MembersInjector<LocationCategoryViewImpl> locationCategoryViewImplMembersInjector;

  private MembersInjector<EventsListFragment> eventsListFragmentMembersInjector;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

  private MembersInjector<GlobalSearchActivity> globalSearchActivityMembersInjector;

  private MembersInjector<SeeMoreSearchActivity> seeMoreSearchActivityMembersInjector;

  /**
   * Private, so build is the only way in, and build has already checked that appModule is set. The
   * assert runs only when the JVM enables assertions.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier lines, so the order is fixed: moving the Gson line
   * above the type adapter lines would pass null providers into the Gson factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it gets and returns it on every later get(). This
    // component therefore shares one OkHttpClient, Gson, Retrofit, EvlaFenApi, ApiService and
    // ConfigService.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    // Not wrapped in DoubleCheck, so no single adapter is kept here, and the Featured adapter
    // factory and the Gson factory may each get their own instance.
    this.provideImageTypeAdapterProvider =
        AppModule_ProvideImageTypeAdapterFactory.create(builder.appModule);
    // Needs the Image adapter provider, so it must come after it.
    this.provideFeaturedTypeAdapterProvider =
        AppModule_ProvideFeaturedTypeAdapterFactory.create(
            builder.appModule, provideImageTypeAdapterProvider);
    this.provideNewsTypeTypeAdapterProvider =
        AppModule_ProvideNewsTypeTypeAdapterFactory.create(builder.appModule);
    this.provideVenueTypeAdapterProvider =
        AppModule_ProvideVenueTypeAdapterFactory.create(builder.appModule);
    // Gson is built from all four adapter providers, so those assignments must come first.
    this.provideGsonProvider =
        DoubleCheck.provider(
            AppModule_ProvideGsonFactory.create(
                builder.appModule,
                provideImageTypeAdapterProvider,
                provideFeaturedTypeAdapterProvider,
                provideNewsTypeTypeAdapterProvider,
                provideVenueTypeAdapterProvider));
    // Retrofit combines the shared OkHttpClient with the shared Gson. Since both are cached, every
    // Retrofit use in this component sees the same client and converter settings.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideOkHttpClientProvider, provideGsonProvider));
    // EvlaFenApi is made from the shared Retrofit, and ApiService from that EvlaFenApi on the next
    // line, so one chain of objects serves all ApiService users.
    this.providesEvlaFenApiProvider =
        DoubleCheck.provider(
            AppModule_ProvidesEvlaFenApiFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiServiceFactory.create(
                builder.appModule, providesEvlaFenApiProvider));
    // The discovery presenter gets the shared ApiService. Only this presenter, of the five
    // presenter types, has a real injector.
    this.discoveryPresenterImplMembersInjector =
        DiscoveryPresenterImpl_MembersInjector.create(provideApiServiceProvider);
    // The application receives the same OkHttpClient instance that Retrofit was built with, since
    // both read provideOkHttpClientProvider.
    this.evlaFenApplicationMembersInjector =
        EvlaFenApplication_MembersInjector.create(provideOkHttpClientProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideGsonProvider);
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(provideGsonProvider);
    // The Context provider is not cached here, so each ConfigService creation asks AppModule for
    // it. ConfigService itself is cached, so in practice that happens once.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // ConfigService depends on Context, ApiService and Gson, so it must follow all three
    // assignments. Being cached, the same instance reaches LocationCategoryViewImpl and every
    // EventsService.
    this.provideConfigServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigServiceFactory.create(
                builder.appModule,
                provideContextProvider,
                provideApiServiceProvider,
                provideGsonProvider));
    // EventsService is not cached, so each injection into EventsFilterFragment or
    // EventsListFragment may get its own instance. Each of them still wraps the shared ApiService
    // and ConfigService.
    this.provideEventsServiceProvider =
        AppModule_ProvideEventsServiceFactory.create(
            builder.appModule, provideApiServiceProvider, provideConfigServiceProvider);
    // EventsFilterFragment gets both the EventsService and the shared Gson.
    this.eventsFilterFragmentMembersInjector =
        EventsFilterFragment_MembersInjector.create(provideEventsServiceProvider, provideGsonProvider);
    this.locationCategoryViewImplMembersInjector =
        LocationCategoryViewImpl_MembersInjector.create(provideConfigServiceProvider);
    this.eventsListFragmentMembersInjector =
        EventsListFragment_MembersInjector.create(provideGsonProvider, provideEventsServiceProvider);
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideApiServiceProvider, provideGsonProvider);
    this.newsDetailActivityMembersInjector =
        NewsDetailActivity_MembersInjector.create(provideGsonProvider);
    this.globalSearchActivityMembersInjector =
        GlobalSearchActivity_MembersInjector.create(provideApiServiceProvider);
    this.seeMoreSearchActivityMembersInjector =
        SeeMoreSearchActivity_MembersInjector.create(provideApiServiceProvider);
  }

  /**
   * A no-op injector sets no fields, so a NewsPresenterImpl passed here keeps whatever it already
   * held. The same holds for the other presenters and AccountFragment handled this way.
   */
  @Override
  public void inject(NewsPresenterImpl newsPresenter) {
    MembersInjectors.<NewsPresenterImpl>noOp().injectMembers(newsPresenter);
  }

  @Override
  public void inject(DiscoveryPresenterImpl discoveryPresenter) {
    // Sets the ApiService field on the given presenter, using the instance shared across the
    // component.
    discoveryPresenterImplMembersInjector.injectMembers(discoveryPresenter);
  }

  @Override
  public void inject(GlobalSearchPresenter searchPresenter) {
    MembersInjectors.<GlobalSearchPresenter>noOp().injectMembers(searchPresenter);
  }

  @Override
  public void inject(SeeMoreSearchPresenter searchPresenter) {
    MembersInjectors.<SeeMoreSearchPresenter>noOp().injectMembers(searchPresenter);
  }

  @Override
  public void inject(EventsFilterPresenterImpl eventsFilterPresenter) {
    MembersInjectors.<EventsFilterPresenterImpl>noOp().injectMembers(eventsFilterPresenter);
  }

  @Override
  public void inject(EvlaFenApplication application) {
    // Usually called once for the application object, which gets the component's single
    // OkHttpClient.
    evlaFenApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity receives only Gson, the same instance used by Retrofit.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void inject(EventsFilterFragment eventsFilterFragment) {
    // Fragments are injected on each call, so a recreated fragment may get a fresh EventsService.
    eventsFilterFragmentMembersInjector.injectMembers(eventsFilterFragment);
  }

  @Override
  public void inject(LocationCategoryViewImpl locationCategoryView) {
    locationCategoryViewImplMembersInjector.injectMembers(locationCategoryView);
  }

  @Override
  public void inject(EventsListFragment eventsListFragment) {
    eventsListFragmentMembersInjector.injectMembers(eventsListFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // NewsFragment gets the shared ApiService and Gson.
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    MembersInjectors.<AccountFragment>noOp().injectMembers(accountFragment);
  }

  @Override
  public void inject(GlobalSearchActivity globalSearchActivity) {
    // The search activities get only ApiService.
    globalSearchActivityMembersInjector.injectMembers(globalSearchActivity);
  }

  @Override
  public void inject(SeeMoreSearchActivity seeMoreSearchActivity) {
    seeMoreSearchActivityMembersInjector.injectMembers(seeMoreSearchActivity);
  }

  /**
   * Collects the one module the component needs. The builder() method is the only way to obtain
   * it.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming AppModule if appModule was never set. Each
     * successful call builds a new component whose cached objects are separate from any other
     * component's.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull with a NullPointerException. Calling this
     * twice keeps only the second module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
