/*
 * Holds an AppLocaleState and seeds it from the stored app locale when the preference returns one.
 * It then attaches an AppLocaleListener that writes later state changes back to the preference.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class AppLocaleDispatcher extends TaskDispatcher<AppLocaleState> {
    public AppLocaleDispatcher(AppLocaleState state, AppLocalePreference preference) {
        super(state);
        String appLocale = preference.appLocale();
        if (appLocale != null) {
            update(new AppLocaleCallback(appLocale));
        }
        addListener(new AppLocaleListener(preference), false);
    }
}
