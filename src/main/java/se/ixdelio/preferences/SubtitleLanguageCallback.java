/*
 * Callback that assigns the captured language string to SubtitleLanguageState.subtitleLanguage;
 * the dispatcher creates it only after matching the string against the state's languages.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleLanguageCallback implements TaskDispatcher.Callback {
    private final String value;

    public SubtitleLanguageCallback(String value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        SubtitleLanguageState state = (SubtitleLanguageState) obj;
        state.subtitleLanguage = this.value;
    }
}
