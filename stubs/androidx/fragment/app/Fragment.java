// Stand-in for AndroidX Fragment: the platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
