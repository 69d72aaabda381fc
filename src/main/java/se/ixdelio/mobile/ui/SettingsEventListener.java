/*
 * Forwards each dispatched event, cast to PlaybackState, together with the stored target to the
 * static SettingsFragment.handleEvent.
 */
package se.ixdelio.mobile.ui;

public final class SettingsEventListener implements se.ixdelio.arch.TaskDispatcher.Callback {

    private final Object target;

    public SettingsEventListener(Object target) {
        this.target = target;
    }

    @Override
    public final void apply(Object event) {
        SettingsFragment.handleEvent(target, (se.ixdelio.model.PlaybackState) event);
    }
}
