package se.ixdelio.share;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import se.ixdelio.core.log.Logger;
import se.ixdelio.mobile.ui.share.ShareDialogFragment;
import se.ixdelio.model.share.ShareConfig;
import se.ixdelio.model.share.ShareConfigProvider;

/**
 * Asks the user to share the app until they do: a modal popup on the second launch, and once a
 * session a popup when the user comes back to the app. Needs share info from the share config.
 */
public final class SharePopupManager {

    private static final String MODAL = "modal_share_popup_tag";
    private static final String RETURN_FOCUS = "on_return_focus_share_popup_tag";

    private final SharedPreferences preferences;
    private final ShareConfigProvider shareConfig;
    private boolean returnFocusShown;

    public SharePopupManager(SharedPreferences preferences, ShareConfigProvider shareConfig) {
        this.preferences = preferences;
        this.shareConfig = shareConfig;
    }

    private boolean shared() {
        return preferences.getBoolean("shared", false);
    }

    public void onLaunch(Activity activity) {
        int launches = preferences.getInt("launches", 0) + 1;
        preferences.edit().putInt("launches", launches).apply();
        if (launches == 2) {
            show(activity, MODAL);
        }
    }

    /**
     * Back in the app: after a share from the modal popup it closes; else, once a session, the
     * return popup shows.
     */
    public void onReturnFocus(Activity activity) {
        Fragment modal = activity.getFragmentManager().findFragmentByTag(MODAL);
        if (shared() && modal instanceof DialogFragment) {
            ((DialogFragment) modal).dismiss();
        } else if (!returnFocusShown && modal == null) {
            returnFocusShown = show(activity, RETURN_FOCUS);
        }
    }

    private boolean show(Activity activity, String tag) {
        ShareConfig.ShareInfo info = shareConfig.getValue().shareInfo;
        if (shared() || info == null) {
            return false;
        }
        ShareDialogFragment.showSharePopup(new FragmentManager(activity.getFragmentManager()), info.title, info.text, info.button, null, info.url, tag);
        return true;
    }

    public void onModalShareClicked() {
        onShareClicked(MODAL);
    }

    public void onShareClicked(String tag) {
        preferences.edit().putBoolean("shared", true).apply();
        Logger.log("Event share_popup_clicked " + tag);
    }
}
