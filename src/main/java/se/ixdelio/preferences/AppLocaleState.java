/*
 * Settings value for the app locale: a string, null until set, plus the locale strings offered as
 * choices in array order.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class AppLocaleState implements SettingsValue {

    public String appLocale;

    public String[] values;

    @Override
    public Object get() {
        return appLocale;
    }

    @Override
    public void set(Object value) {
        appLocale = (String) value;
    }

    @Override
    public Object[] choices() {
        // A null array gives no choices.
        return SettingsValue.box(values);
    }
}
