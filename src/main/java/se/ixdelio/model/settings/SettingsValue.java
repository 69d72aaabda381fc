package se.ixdelio.model.settings;

import java.lang.reflect.Array;

/**
 * A setting's state as the settings screen sees it: its current value, a way to change it and
 * the choices it offers (none when it takes no value from a list).
 */
public interface SettingsValue {

    Object get();

    void set(Object value);

    default Object[] choices() {
        return new Object[0];
    }

    /**
     * Boxes a primitive or object array; null gives no choices.
     */
    static Object[] box(Object array) {
        Object[] boxed = new Object[array == null ? 0 : Array.getLength(array)];
        for (int i = 0; i < boxed.length; i++) {
            boxed[i] = Array.get(array, i);
        }
        return boxed;
    }
}
