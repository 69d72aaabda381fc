// Stand-in for AndroidX FragmentManager, wrapping the platform FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
