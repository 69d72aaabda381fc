/*
 * Restores a saved subtitle font color into the state when the preference returns a non-null
 * string, without checking its format. It then registers SubtitleFontColorListener to write later
 * changes.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleFontColorDispatcher extends TaskDispatcher<SubtitleFontColorState> {
    public SubtitleFontColorDispatcher(SubtitleFontColorState state, SubtitleFontColorPreference preference) {
        super(state);
        String subtitleFontColor = preference.subtitleFontColor();
        if (subtitleFontColor != null) {
            update(new SubtitleFontColorCallback(subtitleFontColor));
        }
        addListener(new SubtitleFontColorListener(preference), false);
    }
}
