package se.ixdelio.mobile.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Creates a dialog fragment of the type with the arguments and shows it under the tag.
     */
    public static void show(Class<? extends BaseDialogFragment> type, FragmentManager manager, String tag, Bundle args) {
        try {
            BaseDialogFragment fragment = type.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            fragment.show(manager, tag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
