// Stand-in for AndroidX DialogFragment (shrunk names as the app calls them), built on the platform DialogFragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    @Override public void onCreate(Bundle s) { super.onCreate(s); c(s); }
    @Override public void onActivityCreated(Bundle s) { super.onActivityCreated(s); b(s); }
    @Override public void onSaveInstanceState(Bundle s) { super.onSaveInstanceState(s); e(s); }
    @Override public Dialog onCreateDialog(Bundle s) { return n(s); }
    public void c(Bundle s) {}
    public void b(Bundle s) {}
    public void e(Bundle s) {}
    public Dialog n(Bundle s) { return super.onCreateDialog(s); }
    public final Activity i() { return getActivity(); }
    public final Context p() { return getContext(); }
    public final Bundle n() { return getArguments(); }
    public final void j(boolean c) { setCancelable(c); }
    public final Dialog q0() { return getDialog(); }
    public final boolean s0() { return isCancelable(); }
    public final void o0() { dismiss(); }
}
