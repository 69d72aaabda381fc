package se.ixdelio.mobile.ui;

/**
 * Passes models to SettingsFragment.showSettings. A value that is not SettingsData throws
 * ClassCastException.
 */
public final class SettingsModelListener implements se.ixdelio.arch.TaskDispatcher.EventListener {

    private final SettingsFragment fragment;

    public SettingsModelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object model) {
        fragment.showSettings((se.ixdelio.model.settings.SettingsData) model);
    }
}
