// Stand-in for AndroidX Fragment (shrunk names as the app calls them), built on the platform Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class Fragment extends android.app.Fragment {
    @Override public void onCreate(Bundle s) { super.onCreate(s); c(s); }
    @Override public void onDestroyView() { super.onDestroyView(); T(); }
    @Override public void onActivityCreated(Bundle s) { super.onActivityCreated(s); b(s); }
    @Override public void onSaveInstanceState(Bundle s) { super.onSaveInstanceState(s); e(s); }
    @Override public void onPrepareOptionsMenu(Menu m) { super.onPrepareOptionsMenu(m); b(m); }
    @Override public boolean onOptionsItemSelected(MenuItem m) { return c(m); }
    public void c(Bundle s) {}
    public void T() {}
    public void b(Bundle s) {}
    public void e(Bundle s) {}
    public void b(Menu m) {}
    public boolean c(MenuItem m) { return false; }
    public final void g(boolean h) { setHasOptionsMenu(h); }
    public final Activity i() { return getActivity(); }
    public final Context p() { return getContext(); }
    public final String a(int id) { return getString(id); }
    public final Bundle n() { return getArguments(); }
}
