package uk.co.evlafen.android.main;

import android.app.Application;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import uk.co.evlafen.android.AppComponent;
import uk.co.evlafen.android.AppModule;
import uk.co.evlafen.android.DaggerAppComponent;

/**
 * Builds the one AppComponent when the app starts. Screens and presenters reach it through
 * getApp().getAppComponent() to inject themselves.
 */
public class EvlaFenApplication extends Application {

    private static EvlaFenApplication app;

    @Inject
    OkHttpClient okHttpClient;

    private AppComponent appComponent;

    /**
     * Null until onCreate has run.
     */
    public static EvlaFenApplication getApp() {
        return app;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
    }
}
