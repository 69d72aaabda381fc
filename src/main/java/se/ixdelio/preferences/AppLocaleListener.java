/*
 * Listener that receives the changed AppLocaleState and writes its appLocale to the preference;
 * with PreferenceStore as the preference, a null locale removes the 'app-locale' key.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class AppLocaleListener implements TaskDispatcher.EventListener {
    private final AppLocalePreference preference;

    public AppLocaleListener(AppLocalePreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        AppLocaleState state = (AppLocaleState) obj;
        this.preference.setAppLocale(state.appLocale);
    }
}
