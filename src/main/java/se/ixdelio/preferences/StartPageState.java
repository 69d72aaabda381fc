/*
 * Settings value for the start page: a nullable Integer plus the int values offered as choices.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class StartPageState implements SettingsValue {

    public Integer startPage;

    public int[] values;

    @Override
    public Object get() {
        return startPage;
    }

    @Override
    public void set(Object value) {
        startPage = (Integer) value;
    }

    @Override
    public Object[] choices() {
        // Each int is boxed; a null array gives none.
        return SettingsValue.box(values);
    }
}
