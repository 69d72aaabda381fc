/*
 * Callback holding one Integer, which a dispatcher update passes, together with the cast
 * MaxUploadSpeedState, to the static MaxUploadSpeedDispatcher.restore helper.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class IntegerCallback implements TaskDispatcher.Callback {
    private final Integer value;

    public IntegerCallback(Integer value) {
        this.value = value;
    }

    @Override
    public final void apply(Object obj) {
        MaxUploadSpeedDispatcher.restore(this.value, (MaxUploadSpeedState) obj);
    }
}
