/*
 * Listener that casts each notified value to InterfaceType and hands it to the holder;
 * PreferenceStore saves the enum name under 'interface_type', and null removes it.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public final class InterfaceTypeListener implements TaskDispatcher.EventListener {
    private final InterfaceType.InterfaceTypeHolder holder;

    public InterfaceTypeListener(InterfaceType.InterfaceTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.holder.setInterfaceType((InterfaceType) obj);
    }
}
