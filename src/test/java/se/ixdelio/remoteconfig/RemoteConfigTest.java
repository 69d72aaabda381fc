/*
 * Checks remote config handling in two enclosed test classes. WithBackend starts the backend and
 * waits for the configs. It then checks the API client's site URL, the share info URL, the
 * applied-config log line and the encrypted JSON stored in shared preferences. Next it stops the
 * backend, reruns the application's onCreate, and checks that the fetched values survive while
 * connection failures reach System.err. WithoutBackend starts no backend, waits for the startup
 * thread, and checks the defaults, the empty storage and that MainActivity still shows its main
 * fragment.
 */
package se.ixdelio.remoteconfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import se.ixdelio.AppTest;
import se.ixdelio.crypto.Crypter;
import se.ixdelio.mobile.ui.MainActivity;
import se.ixdelio.mobile.ui.MainFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote config and share config, with the backend and without it. */
@RunWith(Enclosed.class)
public class RemoteConfigTest {

    public static class WithBackend extends AppTest {

        /**
         * Both preference files keep their JSON under the same key, config, so only the file name
         * differs between the two stored copies being checked.
         */
        private static String stored(String name) {
            return new Crypter(new byte[0]).decrypt(app().getSharedPreferences(name, 0).getString("config", null));
        }

        /**
         * These are the fetched values, unlike the defaults asserted in WithoutBackend, so passing
         * shows the backend's configs took effect.
         */
        private static void assertFetched() {
            assertEquals("https://www.popcorn-site.example", component().getApiClient().getValue().siteUrl);
            assertEquals("https://share.popcorn-site.example/app", component().getShareConfig().getValue().shareInfo.url);
        }

        /**
         * Runs once before this class's tests, so the backend is listening before waitForConfigs
         * is called.
         */
        @BeforeClass
        public static void up() throws Exception {
            startBackend();
        }

        @Test
        public void fetchedConfigsAreDeliveredStoredAndKeptWhenTheBackendIsDown() {
            waitForConfigs();
            assertFetched();
            assertTrue(ShadowLog.getLogsForTag("Popcorn").stream().anyMatch(log -> log.msg.equals("Config 3.6.6 applied")));
            assertTrue(stored("config").contains("\"siteUrl\":\"https://www.popcorn-site.example\""));
            assertTrue(stored("share_config").contains("\"url\":\"https://share.popcorn-site.example/app\""));

            // From here the backend is down, and a second onCreate must not replace the fetched
            // values with defaults.
            stopBackend();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            PrintStream systemErr = System.err;
            // System.err goes to a buffer so the failed connections can be counted; the finally
            // restores it even when an assertion throws.
            System.setErr(new PrintStream(err, true));
            try {
                app().onCreate();
                // Checked straight after onCreate, before any failed fetch has been waited for.
                assertFetched();
                // split gives more than two pieces once ConnectException appears at least twice in
                // the middle of the text; for example, two occurrences give three pieces.
                waitFor(() -> err.toString().split("ConnectException").length > 2);
            } finally {
                System.setErr(systemErr);
            }
            assertFetched();
            assertTrue(stored("config").contains("popcorn-site"));
        }
    }

    public static class WithoutBackend extends AppTest {

        @Test
        public void defaultsStandAndTheAppStarts() throws InterruptedException {
            // Joins any thread named startup, so the app's startup work is done before asserting;
            // with no such thread the loop does nothing.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("startup")) {
                    thread.join();
                }
            }
            // Runs the tasks posted to the main looper, so results handed back from the startup
            // thread are in place.
            shadowOf(getMainLooper()).idle();
            assertEquals("http://site.example", component().getApiClient().getValue().siteUrl);
            assertNull(component().getShareConfig().getValue().shareInfo);
            // Nothing was fetched, so nothing is stored.
            assertNull(app().getSharedPreferences("config", 0).getString("config", null));
            assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("main") instanceof MainFragment);
        }
    }
}
