package se.ixdelio.mobile.ui;

/**
 * Passes models to SettingsFragment.applyModel. A value of another type throws ClassCastException.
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
