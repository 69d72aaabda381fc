/*
 * Passes each update, cast to SettingsValue, with the stored target to the static
 * SettingsFragment.updateValue; other types fail the cast.
 */
package se.ixdelio.mobile.ui;

public final class SettingsValueListener implements se.ixdelio.arch.TaskDispatcher.Callback {

    private final Object target;

    public SettingsValueListener(Object target) {
        this.target = target;
    }

    @Override
    public final void apply(Object update) {
        SettingsFragment.updateValue(target, (se.ixdelio.model.settings.SettingsValue) update);
    }
}
