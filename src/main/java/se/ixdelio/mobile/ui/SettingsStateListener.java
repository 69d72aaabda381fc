package se.ixdelio.mobile.ui;

/**
 * Passes each state to SettingsFragment.applyState. A value of another type throws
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
