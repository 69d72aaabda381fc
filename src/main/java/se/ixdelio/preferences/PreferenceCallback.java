package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Applies a fixed start page value to StartPageState through StartPageDispatcher.access$2400.
 */
public final class PreferenceCallback implements TaskDispatcher.Callback {
    private final Integer value;

    public PreferenceCallback(Integer value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        StartPageDispatcher.access$2400(this.value, (StartPageState) obj);
    }
}
