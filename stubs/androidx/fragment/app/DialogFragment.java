// Stand-in for AndroidX DialogFragment (shrunk names as the app calls them), built on the platform DialogFragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        c(state);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        b(state);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        e(state);
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        return n(state);
    }

    public void c(Bundle state) {
    }

    public void b(Bundle state) {
    }

    public void e(Bundle state) {
    }

    public Dialog n(Bundle state) {
        return super.onCreateDialog(state);
    }

    public final Activity i() {
        return getActivity();
    }

    public final Context p() {
        return getContext();
    }

    public final Bundle n() {
        return getArguments();
    }

    public final void j(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final Dialog q0() {
        return getDialog();
    }

    public final boolean s0() {
        return isCancelable();
    }

    public final void o0() {
        dismiss();
    }
}
