package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class CheckVpnState implements SettingsValue {

    public boolean checkVpn;

    /** False until a value is set; the listener then stores null, which removes the key. */
    public boolean checkVpnSet;

    @Override
    public Object get() {
        return checkVpn;
    }

    @Override
    public void set(Object value) {
        checkVpn = (Boolean) value;
        checkVpnSet = true;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(new boolean[]{false, true});
    }
}
