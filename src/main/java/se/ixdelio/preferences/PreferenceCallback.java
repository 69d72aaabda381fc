package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Applies a fixed start page value to StartPageState through StartPageDispatcher.restore.
 */
public final class PreferenceCallback implements TaskDispatcher.Callback {
    private final Integer value;

    public PreferenceCallback(Integer value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        StartPageDispatcher.restore(this.value, (StartPageState) obj);
    }
}
