package uk.co.evlafen.android;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiStubServer;
import uk.co.evlafen.android.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the device's part with Robolectric as the host. Starts the API stand-in on a
 * free local port (seed data, or the file named by -Dapi.data), points the app at it, launches the
 * Application and the launcher activity, runs the main looper until the Discover screen has its
 * data, and prints the texts that the screen shows. An example, not a test:
 * mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start(0, System.getProperty("api.data"));
        System.setProperty("evlafen.api.url", server.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView featured = activity.findViewById(R.id.featured_list);
            for (int i = 0; i < 200 && (featured.getAdapter() == null || featured.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
