/*
 * Settings value for the Wi-Fi-only flag, with choices false and then true.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class OnlyWifiState implements SettingsValue {

    /**
     * Starts false, not null, so get returns false before anything is set.
     */
    public Boolean onlyWifiConnection = false;

    @Override
    public Object get() {
        return onlyWifiConnection;
    }

    @Override
    public void set(Object value) {
        onlyWifiConnection = (Boolean) value;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(new boolean[]{false, true});
    }
}
