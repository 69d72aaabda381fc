// Stand-in for AndroidX Fragment (shrunk names as the app calls them), built on the platform Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        c(state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T();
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
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        b(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return c(item);
    }

    public void c(Bundle state) {
    }

    public void T() {
    }

    public void b(Bundle state) {
    }

    public void e(Bundle state) {
    }

    public void b(Menu menu) {
    }

    public boolean c(MenuItem item) {
        return false;
    }

    public final void g(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final Activity i() {
        return getActivity();
    }

    public final Context p() {
        return getContext();
    }

    public final String a(int id) {
        return getString(id);
    }

    public final Bundle n() {
        return getArguments();
    }
}
