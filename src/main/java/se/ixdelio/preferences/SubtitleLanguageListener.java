/*
 * Writes subtitleLanguage from each changed state to the preference; PreferenceStore stores it
 * under 'subtitle-language' and removes the key for null, so a later restore finds nothing to
 * match.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleLanguageListener implements TaskDispatcher.EventListener {
    private final SubtitleLanguagePreference preference;

    public SubtitleLanguageListener(SubtitleLanguagePreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        SubtitleLanguageState state = (SubtitleLanguageState) obj;
        this.preference.setSubtitleLanguage(state.subtitleLanguage);
    }
}
