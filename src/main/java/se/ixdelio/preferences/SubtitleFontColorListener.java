/*
 * Sends subtitleFontColor from each changed state to the preference; PreferenceStore writes it
 * under 'subtitle-font-color' and removes that key when the color is null, which subtitleFontColor
 * then reports as null.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleFontColorListener implements TaskDispatcher.EventListener {
    private final SubtitleFontColorPreference preference;

    public SubtitleFontColorListener(SubtitleFontColorPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        SubtitleFontColorState state = (SubtitleFontColorState) obj;
        this.preference.setSubtitleFontColor(state.subtitleFontColor);
    }
}
