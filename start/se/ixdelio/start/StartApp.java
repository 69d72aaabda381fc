/*
 * Runs the app under Robolectric as a launcher that asserts nothing. A BackendStub serves JSON
 * files from start/backend unless backend.down is set. The phone and tv methods each pick a device
 * profile through @Config and share run. run waits until the fetched configs replace the defaults
 * and MainActivity's status leaves Loading. It then prints the visible texts and the drawer menu
 * and writes PNG snapshots of the screen before and after opening the drawer.
 */
package se.ixdelio.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import backend.BackendStub;
import dp.ws.popcorntimf.R;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.mobile.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: starts the backend stand-in and the app as a phone (phone) or a
 * TV (tv), prints what the screen shows and writes target/screen-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static BackendStub backend;

    /**
     * Runs before the application starts, so that its startup fetch finds the backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStub(new File("start/backend/config.json"), new File("start/backend/share_config.json"), new File("start/backend/catalogue.json"));
        // With -Dbackend.down=true the server is never started, so the run shows the app without
        // its backend. Otherwise backend.url must be set, since URI.create throws on null, and
        // only its port is used.
        if (!Boolean.getBoolean("backend.down")) {
            backend.start(URI.create(System.getProperty("backend.url")).getPort());
        }
    }

    @AfterClass
    public static void stopBackend() {
        // The BackendStub is created even when the backend is down, and its stop does nothing when
        // no server was started.
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    public void phone() throws Exception {
        run("phone");
    }

    /**
     * The application on a device whose UiModeManager reports television mode.
     */
    public static class TvApplication extends MobileApplication {

        @Override
        public void onCreate() {
            // The mode type is set before super.onCreate, so the application's startup already
            // sees television mode.
            shadowOf((android.app.UiModeManager) getSystemService(UI_MODE_SERVICE)).setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
            super.onCreate();
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television", application = TvApplication.class)
    public void tv() throws Exception {
        run("tv");
    }

    private static void run(String name) throws Exception {
        MobileApplication application = (MobileApplication) RuntimeEnvironment.getApplication();
        // The site URL read here is the default, so a different value proves the fetched config
        // arrived. With the backend down this never happens, and waitFor gives up after its tries.
        String defaultSite = application.getComponent().getApiClient().getValue().siteUrl;
        waitFor(() -> !defaultSite.equals(application.getComponent().getApiClient().getValue().siteUrl)
                && application.getComponent().getShareConfig().getValue().shareInfo != null);
        if (name.equals("tv")) {
            // A TV is worked with a D-pad, not by touch.
            new android.app.Instrumentation().setInTouchMode(false);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        View status = root.findViewById(R.id.status);
        // Treats status as a TextView and waits until its text no longer starts with Loading, or
        // until the tries run out.
        waitFor(() -> !((TextView) status).getText().toString().startsWith("Loading"));
        // A last idle runs work posted after the status changed, so the printed screen is settled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + name + " screen, device profile " + application.getComponent().getDeviceProfile().getValue());
        print(root, "");
        Menu menu = ((com.google.android.material.navigation.NavigationView) root.findViewById(R.id.navigation)).getMenu();
        System.out.println("=== drawer menu");
        // Each item prints its id, a hidden marker when invisible, and the texts of its action
        // view if it has one, otherwise its title.
        for (int i = 0; i < menu.size(); i++) {
            View action = menu.getItem(i).getActionView();
            System.out.println("  [" + menu.getItem(i).getItemId() + "] " + (menu.getItem(i).isVisible() ? "" : "(hidden) ")
                    + (action != null ? texts(action) : menu.getItem(i).getTitle()));
        }
        snapshot(root, "target/screen-" + name + ".png");
        ((androidx.drawerlayout.widget.DrawerLayout) root.findViewById(R.id.drawer_layout)).openDrawer(root.findViewById(R.id.drawer_content));
        snapshot(root, "target/screen-" + name + "-drawer.png");
        System.out.println("=== drawer");
        print(root.findViewById(R.id.drawer_content), "");
    }

    /**
     * Polls at most 100 times, 50 ms apart (about 5 seconds), idling the main looper each time so
     * posted work can change the condition. A timeout returns quietly, so callers go on
     * regardless.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A TextView gives its text with line breaks as spaces, a group gives each child's texts
     * followed by " | ", and any other view gives an empty string; for example, TextViews A and B
     * in a group give "A | B | ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().replace('\n', ' ');
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i))).append(" | ");
        }
        return text.toString();
    }

    /**
     * An invisible or gone view hides its whole subtree. Only TextViews with text print, indented
     * two more spaces per level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + texts(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /**
     * Lays the root out again at its current size so a freshly opened drawer is drawn in place.
     * The target directory must exist, or FileOutputStream throws.
     */
    private static void snapshot(View root, String path) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
