/*
 * Keeps only the preference. Every notification casts the payload to MaxUploadSpeedState and
 * delegates to the static persist helper, so that helper alone decides what is written.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

/**
 * Persists MaxUploadSpeedState changes into the upload-speed preference through
 * MaxUploadSpeedDispatcher.persist.
 */
public final class ExternalListener implements TaskDispatcher.EventListener {
    private final MaxUploadSpeedPreference preference;

    public ExternalListener(MaxUploadSpeedPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        MaxUploadSpeedDispatcher.persist(this.preference, (MaxUploadSpeedState) obj);
    }
}
