// Stand-in for AndroidX DialogFragment: the platform DialogFragment, shown through the FragmentManager stand-in.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.fragmentManager, tag);
    }
}
