/*
 * Callback that, when a dispatcher update applies it to an AppLocaleState, overwrites appLocale
 * with whatever string was captured at construction.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class AppLocaleCallback implements TaskDispatcher.Callback {
    private final String value;

    public AppLocaleCallback(String value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        AppLocaleState state = (AppLocaleState) obj;
        state.appLocale = this.value;
    }
}
