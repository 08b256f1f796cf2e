/*
 * Supplies the app Config, reading it as JSON from private SharedPreferences when a copy is stored
 * and otherwise fetching it through ApiService and storing the result. Once a copy is stored,
 * getConfig answers from it and does not call the API. On both paths the all-events filter item is
 * at the front of eventTypes before the callback runs.
 */
package uk.co.evlafen.android.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.services.api.ApiService;

public class ConfigService {

    private static final String STORE_NAME = "configService";
    private static final String CONFIG_KEY = "config";
    private final SharedPreferences store;
    private final ApiService apiService;
    private final Gson gson;

    public ConfigService(Context context, ApiService apiService, Gson gson) {
        store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        this.apiService = apiService;
        this.gson = gson;
    }

    public interface GetConfigCallback {
        void complete(@Nullable Config config);
    }

    /**
     * On the stored path the callback runs before getConfig returns; on the API path it runs
     * later, from the request callback. The contains check is there because saved copies were
     * written after the item was inserted.
     */
    public void getConfig(GetConfigCallback callback) {
        String configJson = store.getString(CONFIG_KEY, null);
        if (configJson == null) {
            getConfigFromApi(callback);
        } else {
            Config config = gson.fromJson(configJson, Config.class);
            if (!config.eventTypes.contains(Config.EventType.getAllEventsFilterItem())) {
                config.eventTypes.add(0, Config.EventType.getAllEventsFilterItem());
            }
            callback.complete(config);
        }
    }

    private void getConfigFromApi(GetConfigCallback callback) {
        apiService.getAppConfig(new ApiService.GetConfigCallback() {
            @Override
            public void complete(@Nullable Config config) {
                // A null config from a failed request is passed on but not stored, so the next
                // call tries the API again.
                if (config != null) {
                    config.eventTypes.add(0, Config.EventType.getAllEventsFilterItem());
                    saveConfig(config);
                }
                callback.complete(config);
            }
        });
    }

    private void saveConfig(@Nullable Config config) {
        String json = gson.toJson(config);
        store.edit().putString(CONFIG_KEY, json).apply();
    }
}
