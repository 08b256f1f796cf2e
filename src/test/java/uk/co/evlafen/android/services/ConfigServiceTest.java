/*
 * Tests that ConfigService fetches the app config, writes it to the "configService" preferences
 * under "config", and answers from there once the API is gone. It also tests that a failed fetch
 * leaves nothing stored and is fetched again on the next call. get turns the callback into a
 * blocking call; the tests read the preference store directly.
 */
package uk.co.evlafen.android.services;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import stubs.api.ApiStubServer;
import uk.co.evlafen.android.AppServices;
import uk.co.evlafen.android.AppTest;
import uk.co.evlafen.android.models.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConfigServiceTest extends AppTest {
    private final SharedPreferences store =
            RuntimeEnvironment.getApplication().getSharedPreferences("configService", 0);

    /**
     * One-element arrays let the callback write results that the lambda cannot reassign. The
     * separate done flag is needed because a failed fetch delivers null.
     */
    private static Config get(ConfigService service) throws Exception {
        Config[] got = new Config[1];
        boolean[] done = new boolean[1];
        service.getConfig(config -> {
            got[0] = config;
            done[0] = true;
        });
        waitUntil(() -> done[0]);
        return got[0];
    }

    private static void assertAllEventsOnceAndFirst(Config config) {
        assertEquals(8, config.eventTypes.size());
        assertEquals("All Events", config.eventTypes.get(0).displayName);
        assertNull(config.eventTypes.get(0).value);
        // Counting null-valued types catches a second "All Events" entry that a size check alone
        // could miss.
        assertEquals(1, config.eventTypes.stream().filter(type -> type.value == null).count());
        assertEquals("Music", config.eventTypes.get(1).displayName);
        assertEquals("Features", config.newsTypes.get(3).value);
    }

    @Test
    public void fetchesOnceThenServesFromTheCache() throws Exception {
        ConfigService service = new AppServices().config;
        assertAllEventsOnceAndFirst(get(service));
        // The stored JSON holding "Music" shows the fetched config was written to the cache.
        assertTrue(store.getString("config", "").contains("\"Music\""));
        // With the API gone, only the cache can answer.
        server.stop();
        assertAllEventsOnceAndFirst(get(service));
    }

    @Test
    public void failedFetchSavesNothingAndIsRetried() throws Exception {
        // The port is read before stopping so the restarted server answers at the address the
        // service already uses.
        int port = URI.create(server.url()).getPort();
        server.stop();
        ConfigService service = new AppServices().config;
        assertNull(get(service));
        assertFalse(store.contains("config"));
        server = ApiStubServer.start(port, null);
        // The same service instance now succeeds, so the earlier failure was not kept.
        assertAllEventsOnceAndFirst(get(service));
        assertNotNull(store.getString("config", null));
    }
}
