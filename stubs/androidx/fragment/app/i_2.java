// Stand-in for AndroidX FragmentManager handle (shrunk name), wrapping the platform FragmentManager.
package androidx.fragment.app;

public class i_2 {

    private final android.app.FragmentManager fragmentManager;

    public i_2(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public android.app.FragmentManager a() {
        return fragmentManager;
    }
}
