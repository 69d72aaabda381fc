/*
 * Restores the saved subtitle language into the state, then registers SubtitleLanguageListener so
 * later choices are persisted.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleLanguageDispatcher extends TaskDispatcher<SubtitleLanguageState> {
    public SubtitleLanguageDispatcher(SubtitleLanguageState state, SubtitleLanguagePreference preference) {
        super(state);
        String subtitleLanguage = preference.subtitleLanguage();
        // The stored language is restored only if it is still one of the available languages
        if (subtitleLanguage != null && getValue().languages != null) {
            for (String str : getValue().languages) {
                if (subtitleLanguage.equals(str)) {
                    // Matching uses exact, case-sensitive equals, and break applies at most one
                    // update; for example, saved "en" with languages ["en", "sv"] restores "en",
                    // while saved "EN" leaves the state unchanged.
                    update(new SubtitleLanguageCallback(subtitleLanguage));
                    break;
                }
            }
        }
        addListener(new SubtitleLanguageListener(preference), false);
    }
}
