package se.ixdelio;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.MobileApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the running application, and the backend stand-in with the start data for
 * the test classes that start it in a @BeforeClass.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static BackendStub backend;

    protected static void startBackend() throws Exception {
        backend = new BackendStub(new File("start/backend/config.json"), new File("start/backend/share_config.json"), new File("start/backend/catalogue.json"));
        backend.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    protected static MobileApplication app() {
        return (MobileApplication) RuntimeEnvironment.getApplication();
    }

    protected static AppComponents component() {
        return app().getComponent();
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Waits for the startup fetch of both configs from the backend.
     */
    protected static void waitForConfigs() {
        waitFor(() -> component().getApiClient().getValue().notificationConfig != null && component().getShareConfig().getValue().shareInfo != null);
    }
}
