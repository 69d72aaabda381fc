package se.ixdelio.mobile.ui.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import se.ixdelio.TextUtils2;
import se.ixdelio.core.analytics.Analytics.ShareAnalytics;
import se.ixdelio.host.ShareActionHost;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.mobile.ui.BaseDialogFragment;
import se.ixdelio.route.ShareTarget;

/**
 * Share popup whose type and click behaviour come from the tag. The views are filled in onShow,
 * after the dialog built by onCreateDialog has been shown.
 */
public final class ShareDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener {

    private String title;

    private String text;

    private String buttonLabel;

    private Uri poster;

    private String shareText;

    private String tag;

    /**
     * onCreate reads these same keys back, so a key renamed here must be renamed there too.
     */
    private static void putArguments(Bundle args, String title, String text, String button, Uri poster, String share_text, String tag) {
        args.putString("title", title);
        args.putString("text", text);
        args.putString("button", button);
        args.putParcelable("poster", poster);
        args.putString("share_text", share_text);
        args.putString("tag", tag);
    }

    public static void showSharePopup(final FragmentManager manager, final String title, final String text, final String button, final Uri poster, final String share_text, final String tag) {
        final Bundle args = new Bundle();
        putArguments(args, title, text, button, poster, share_text, tag);
        // The tag is used as the fragment tag and stored in the arguments. It must not be null,
        // because it is compared with equals below.
        BaseDialogFragment.show(ShareDialogFragment.class, manager, tag, args);
        // Every show records three events, and the return-focus tag adds two more.
        ShareAnalytics.trackShown(tag);
        ShareAnalytics.trackImpression(tag);
        ShareAnalytics.trackOpened(tag);
        if (tag.equals("on_return_focus_share_popup_tag")) {
            ShareAnalytics.trackReturnFocusShown();
            ShareAnalytics.trackReturnFocusImpression();
        }
    }

    // Applies the window animation of the share dialog.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = dp.ws.popcorntimf.R.style.SecondLaunchDialogAnimation;
        }
    }

    // Reads the popup data from the saved state, or from the arguments when there is none.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
        }
        if (args != null) {
            this.title = args.getString("title");
            this.text = args.getString("text");
            this.buttonLabel = args.getString("button");
            this.poster = (Uri) args.getParcelable("poster");
            this.shareText = args.getString("share_text");
            this.tag = args.getString("tag");
        }
        // False for the modal tag and when no tag was found, and true for every other tag.
        setCancelable(this.tag != null && !this.tag.equals("modal_share_popup_tag"));
    }

    // Saves the popup data.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments, so onCreate restores the popup the same way after
        // recreation.
        putArguments(outState, this.title, this.text, this.buttonLabel, this.poster, this.shareText, this.tag);
    }

    // Builds the share dialog.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext(), dp.ws.popcorntimf.R.style.SecondLaunchDialog);
        builder.setCancelable(isCancelable());
        builder.setView(dp.ws.popcorntimf.R.layout.view_share_media);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    /**
     * Share implementation.
     * A share popup type is provided by the tag attribute.
     * Depending on the tag the behaviour after the click changes.
     * The tag is also passed to the host activity together with the share.
     *
     * @param dialog the shown dialog
     */
    @Override
    public void onShow(DialogInterface dialog) {
        final androidx.appcompat.app.AppCompatDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
        ((TextView) alertDialog.findViewById(com.connectsdk.R.id.title)).setText(TextUtils2.format(this.title));
        ((TextView) alertDialog.findViewById(com.connectsdk.R.id.text)).setText(TextUtils2.format(this.text));
        Button share_btn = (Button) alertDialog.findViewById(dp.ws.popcorntimf.R.id.share_btn);
        share_btn.setText(TextUtils2.format(this.buttonLabel));
        share_btn.setOnClickListener(v -> {
            // Without a ShareActionHost nothing is shared, but the click is still reported below.
            if (getActivity() instanceof ShareActionHost) {
                // A null poster selects the share call without an image.
                if (this.poster != null) {
                    ((ShareActionHost) getActivity()).share(ShareTarget.class, tag, poster, shareText);
                } else {
                    ((ShareActionHost) getActivity()).share(ShareTarget.class, tag, shareText);
                }
            }
            // Only non-modal clicks pass the tag and call dismiss(). A null tag throws here.
            if (tag.equals("modal_share_popup_tag")) {
                ((MobileApplication) getActivity().getApplication()).getComponent().getSharePopupManager().onModalShareClicked();
            } else {
                ((MobileApplication) getActivity().getApplication()).getComponent().getSharePopupManager().onShareClicked(tag);
                dismiss();
            }
        });
    }
}
