// Stand-in for AndroidX FragmentManager handle (shrunk name), wrapping the platform FragmentManager.
package androidx.fragment.app;

public class i_2 {
    private final android.app.FragmentManager m;
    public i_2(android.app.FragmentManager m) { this.m = m; }
    public android.app.FragmentManager a() { return m; }
}
