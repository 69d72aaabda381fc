/*
 * Hands each update to the given SettingsFragment's showSettings; anything other than SettingsData
 * fails the cast with ClassCastException.
 */
package se.ixdelio.mobile.ui;

public final class SettingsUpdateListener implements se.ixdelio.arch.TaskDispatcher.EventListener {

    private final SettingsFragment fragment;

    public SettingsUpdateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object update) {
        fragment.showSettings((se.ixdelio.model.settings.SettingsData) update);
    }
}
