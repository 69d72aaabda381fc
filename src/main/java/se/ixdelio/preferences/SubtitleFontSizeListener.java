/*
 * Persists subtitleFontSize from each changed state; PreferenceStore saves it as a float under
 * 'subtitle-font-size' and clears that key for null, so subtitleFontSize returns null afterwards.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleFontSizeListener implements TaskDispatcher.EventListener {
    private final SubtitleFontSizePreference preference;

    public SubtitleFontSizeListener(SubtitleFontSizePreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        SubtitleFontSizeState state = (SubtitleFontSizeState) obj;
        this.preference.setSubtitleFontSize(state.subtitleFontSize);
    }
}
