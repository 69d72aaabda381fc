/*
 * Tests of sharing from the drawer button, the toolbar menu item and the share popup, and of the
 * events logged under the tag "Popcorn". start() waits for the configs and then builds a
 * MainActivity. shared() checks that the next started intent is a chooser wrapping a send intent
 * with URL as its text. popup() runs pending main-looper work and returns the dialog of the
 * DialogFragment with the given tag, or null if there is none.
 */
package se.ixdelio.mobile.ui;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import dp.ws.popcorntimf.R;
import se.ixdelio.AppTest;
import se.ixdelio.mobile.ui.share.ShareDialogFragment;
import se.ixdelio.model.share.ShareConfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sharing: drawer button, menu item, popup, SharePopupManager and share events. */
public class ShareTest extends AppTest {

    /**
     * URL is the text every share must carry; MODAL is the fragment tag of the popup that appears
     * on its own at a later launch.
     */
    private static final String URL = "https://share.popcorn-site.example/app", MODAL = "modal_share_popup_tag";

    @BeforeClass
    public static void up() throws Exception {
        startBackend();
    }

    private static ActivityController<MainActivity> start() {
        waitForConfigs();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Intent shared(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which is returned so callers can
        // check extras such as EXTRA_STREAM.
        i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URL, i.getStringExtra(Intent.EXTRA_TEXT));
        return i;
    }

    private static Dialog popup(Activity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        // A missing fragment gives null, which the tests use to assert that a popup has closed.
        return f == null ? null : f.getDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static boolean logged(String m) {
        return ShadowLog.getLogsForTag("Popcorn").stream().anyMatch(l -> l.msg.equals(m));
    }

    @Test
    public void drawerButtonAndMenuItemShareTheUrlOnlyWithShareInfo() {
        MainActivity a = start().get();
        View drawer = a.findViewById(R.id.drawer_content), button = a.findViewById(R.id.nav_share_btn);
        // The drawer is made visible first, so the test can see the share click close it.
        drawer.setVisibility(View.VISIBLE);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, drawer.getVisibility());
        shared(a);
        assertTrue(shadowOf(a).clickMenuItem(R.id.main_share));
        shared(a);
        // With an empty ShareConfig, neither the button nor the menu item may start any activity.
        component().getShareConfig().setValue(new ShareConfig());
        button.performClick();
        shadowOf(a).clickMenuItem(R.id.main_share);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void popupShowsMarkupSharesWithPosterReportsAndCloses() {
        MainActivity a = start().get();
        Uri poster = Uri.parse("content://p/1");
        // The strings carry HTML tags; the popup must show them as styled text, so the title, text
        // and button read "Hi", "a b" and "Go".
        ShareDialogFragment.showSharePopup(new androidx.fragment.app.FragmentManager(a.getFragmentManager()), "<b>Hi</b>", "a <i>b</i>", "<b>Go</b>", poster, URL, "t");
        Dialog d = popup(a, "t");
        assertEquals("Hi a b Go", text(d, R.id.title) + " " + text(d, R.id.text) + " " + text(d, R.id.share_btn));
        // The first two characters of the title, "Hi", must carry exactly one style span from the
        // bold tag.
        assertEquals(1, ((Spanned) ((TextView) d.findViewById(R.id.title)).getText()).getSpans(0, 2, StyleSpan.class).length);
        assertTrue(logged("Event share_popup_shown t") && logged("Event share_popup_impression t") && logged("Event share_popup_opened t"));
        d.findViewById(R.id.share_btn).performClick();
        assertEquals(poster, shared(a).getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing from the popup must save "shared" as true in the "share_popup" preferences, log
        // the click and the start, and close the popup.
        assertTrue(app().getSharedPreferences("share_popup", 0).getBoolean("shared", false) && logged("Event share_popup_clicked t") && logged("Share started: t"));
        assertNull(popup(a, "t"));
    }

    @Test
    public void oneShareIsReportedOnceAfterSettingsAndBack() {
        MainActivity a = start().get();
        ((BaseNavigationFragment) a.getFragmentManager().findFragmentByTag("main")).onMenuItemSelected(4);
        a.getFragmentManager().popBackStackImmediate();
        ShareDialogFragment.showSharePopup(new androidx.fragment.app.FragmentManager(a.getFragmentManager()), "", "", "", null, URL, "once");
        popup(a, "once").findViewById(R.id.share_btn).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("Popcorn").stream().filter(l -> l.msg.equals("Share started: once")).count());
    }

    @Test
    public void secondLaunchShowsModalPopupThatSurvivesRecreation() {
        // The first start() counts as an earlier launch, so the second one shows the modal popup,
        // which must still be there after the activity is recreated.
        start();
        ActivityController<MainActivity> c = start().recreate();
        Dialog d = popup(c.get(), MODAL);
        assertEquals("Like the app?", text(d, R.id.title));
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.share_btn).performClick();
        // The modal popup shares without a poster, so the send intent has no EXTRA_STREAM.
        assertFalse(shared(c.get()).hasExtra(Intent.EXTRA_STREAM));
        assertTrue(d.isShowing() && !logged("Share done: " + MODAL));
        // The popup stays open after the click; only when the activity comes back through stop,
        // restart and resume is "Share done" logged and the popup removed.
        c.pause().stop().restart().start().resume();
        assertTrue(logged("Share done: " + MODAL));
        assertNull(popup(c.get(), MODAL));
    }
}
