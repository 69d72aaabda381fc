/*
 * Settings value for the connection limit, a nullable Integer, whose choices come from its minimum
 * and maximum fields.
 */
package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class ConnectionsLimitState implements SettingsValue {

    public Integer connectionsLimit;

    public int minimum;

    public int maximum;

    @Override
    public Object get() {
        return connectionsLimit;
    }

    @Override
    public void set(Object value) {
        connectionsLimit = (Integer) value;
    }

    /**
     * Every whole number from minimum to maximum.
     */
    @Override
    public Object[] choices() {
        // Max with 0 turns a reversed range into no choices; minimum 2 and maximum 5 give 4 slots
        // holding 2, 3, 4, 5.
        Object[] choices = new Object[Math.max(0, maximum - minimum + 1)];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = minimum + i;
        }
        return choices;
    }
}
