/*
 * Callback that sets SubtitleFontColorState.subtitleFontColor to the captured string; the
 * dispatcher builds it only from a non-null color string read from the preference.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class SubtitleFontColorCallback implements TaskDispatcher.Callback {
    private final String value;

    public SubtitleFontColorCallback(String value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        SubtitleFontColorState state = (SubtitleFontColorState) obj;
        state.subtitleFontColor = this.value;
    }
}
