/*
 * Seeds SubtitleFontSizeState from the saved float size through an inline lambda, skipping this
 * when the preference returns null. It then registers SubtitleFontSizeListener to persist later
 * size changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleFontSizeDispatcher extends TaskDispatcher<SubtitleFontSizeState> {
    public SubtitleFontSizeDispatcher(SubtitleFontSizeState state, SubtitleFontSizePreference preference) {
        super(state);
        Float subtitleFontSize = preference.subtitleFontSize();
        if (subtitleFontSize != null) {
            update(current -> current.subtitleFontSize = subtitleFontSize);
        }
        addListener(new SubtitleFontSizeListener(preference), false);
    }
}
