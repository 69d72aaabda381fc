package se.ixdelio.mobile.ui;

/**
 * Passes each state to SettingsFragment.showSettings. A value that is not SettingsData throws
 * ClassCastException.
 */
public final class SettingsStateListener implements se.ixdelio.arch.TaskDispatcher.EventListener {

    private final SettingsFragment fragment;

    public SettingsStateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        fragment.showSettings((se.ixdelio.model.settings.SettingsData) state);
    }
}
