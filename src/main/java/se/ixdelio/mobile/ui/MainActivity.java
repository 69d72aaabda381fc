/*
 * Hosts the main screen and routes shares. On a fresh start onCreate adds the TV or phone
 * fragment, chosen by the device profile, under the tag "main". share records the tag, tells every
 * share consumer, then opens the target. When the activity restarts after that, every done
 * consumer gets the recorded tag once. Key and back presses go to the main fragment first while it
 * is visible.
 */
package se.ixdelio.mobile.ui;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import se.ixdelio.event.ShareDoneEvent;
import se.ixdelio.event.ShareEvent;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.preferences.InterfaceType;
import se.ixdelio.route.Target;

/**
 * The launcher: the phone or TV main screen by the device profile. It shares for its popups and
 * tells the share consumers when a share starts and when the user is back from it.
 */
public final class MainActivity extends Activity implements se.ixdelio.host.ShareActionHost {

    private final List<Consumer<ShareEvent>> shareConsumers = new ArrayList<>();
    private final List<Consumer<ShareDoneEvent>> shareDoneConsumers = new ArrayList<>();
    /**
     * Tag of the last share, set by share and cleared in onRestart once the done consumers have
     * it; null means no share is waiting.
     */
    private String pendingShareTag;

    private AppComponents getComponent() {
        return ((MobileApplication) getApplication()).getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tv = getComponent().getDeviceProfile().getValue() == InterfaceType.TV;
        if (savedInstanceState == null) {
            // Only on a fresh start: on recreation the fragment manager restores the tagged
            // fragment itself, so adding it again would stack a second one.
            getFragmentManager().beginTransaction().add(android.R.id.content, tv ? new TvMainFragment() : new MainFragment(), "main").commitNow();
            getComponent().getSharePopupManager().onLaunch(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart with no share recorded sends no done events.
        if (pendingShareTag != null) {
            for (Consumer<ShareDoneEvent> consumer : shareDoneConsumers) {
                accept(consumer, new ShareDoneEvent(pendingShareTag));
            }
            pendingShareTag = null;
        }
        getComponent().getSharePopupManager().onReturnFocus(this);
    }

    private BaseNavigationFragment mainFragment() {
        Fragment fragment = getFragmentManager().findFragmentByTag("main");
        // A hidden or missing fragment gives null, so key and back handling fall through to the
        // activity's defaults.
        return fragment != null && fragment.isVisible() ? (BaseNavigationFragment) fragment : null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseNavigationFragment fragment = mainFragment();
        // The fragment gets first say; the activity's own key handling runs only when it returns
        // false.
        return (fragment != null && fragment.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        BaseNavigationFragment fragment = mainFragment();
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void addShareConsumers(Consumer<ShareEvent> onShare, Consumer<ShareDoneEvent> onShareDone) {
        shareConsumers.add(onShare);
        shareDoneConsumers.add(onShareDone);
    }

    public void removeShareConsumers(Consumer<ShareEvent> onShare, Consumer<ShareDoneEvent> onShareDone) {
        shareConsumers.remove(onShare);
        shareDoneConsumers.remove(onShareDone);
    }

    @Override
    public void share(Class<?> target, String tag, Uri poster, String text) {
        // Recorded before the target opens, so the restart after the user leaves the target can
        // report this tag as done.
        pendingShareTag = tag;
        for (Consumer<ShareEvent> consumer : shareConsumers) {
            accept(consumer, new ShareEvent(tag, text));
        }
        try {
            ((Target) target.getDeclaredConstructor().newInstance()).open(this, new Object[]{tag, text, poster});
        } catch (ReflectiveOperationException e) {
            // A target with no usable no-argument constructor fails here as an unchecked
            // exception.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void share(Class<?> target, String tag, String text) {
        // The same share with no poster; the target gets null in the array's third slot.
        share(target, tag, null, text);
    }

    /**
     * The share consumers throw no checked exception; one that does is thrown on unchecked.
     */
    private static <T> void accept(Consumer<T> consumer, T event) {
        try {
            // Any exception leaves the caller's loop, so consumers after the failing one miss the
            // event.
            consumer.accept(event);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
