/*
 * Checks that LocationPresenterImpl drops a place search that is answered after onDestroy. A proxy
 * LocationView records the name of each method called. A first search for "Leed" shows results,
 * proving the search path works here. A second search is then followed at once by onDestroy.
 */
package uk.co.evlafen.android.main.filter.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.evlafen.android.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationPresenterTest extends AppTest {

    @Test
    public void searchAnsweredAfterDestroyIsDropped() throws Exception {
        List<String> calls = new ArrayList<>();
        LocationView view = (LocationView) Proxy.newProxyInstance(LocationView.class.getClassLoader(),
                new Class<?>[]{LocationView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The client is built on the Robolectric application with the Places geo data API and
        // passed straight to the presenter.
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Places.GEO_DATA_API).build();
        LocationPresenterImpl presenter = new LocationPresenterImpl(view, client);
        presenter.onSearch("Leed");
        waitUntil(() -> calls.contains("showSearchResults"));

        calls.clear();
        presenter.onSearch("Leed");
        presenter.onDestroy();
        // Idling the main looper runs any answer posted there; the view must still have received
        // no call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), calls);
    }
}
