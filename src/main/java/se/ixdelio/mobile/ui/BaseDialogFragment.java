package se.ixdelio.mobile.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.i_2;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Creates a dialog fragment of the type with the arguments and shows it under the tag.
     */
    public static void show(Class<? extends BaseDialogFragment> type, i_2 manager, String tag, Bundle args) {
        try {
            BaseDialogFragment fragment = type.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            fragment.show(manager.a(), tag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
