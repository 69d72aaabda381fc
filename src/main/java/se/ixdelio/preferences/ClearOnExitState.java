/*
 * Settings value for the clear-on-exit flag: a Boolean that is null until set, with choices false
 * and then true.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class ClearOnExitState implements SettingsValue {

    public Boolean clearOnExit;

    @Override
    public Object get() {
        return clearOnExit;
    }

    @Override
    public void set(Object value) {
        clearOnExit = (Boolean) value;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(new boolean[]{false, true});
    }
}
