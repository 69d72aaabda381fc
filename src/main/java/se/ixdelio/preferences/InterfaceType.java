/*
 * Defines an enum of two interface types and a holder interface for reading and saving the chosen
 * type. It also defines a dispatcher that holds the enum value itself rather than a state object.
 */
package se.ixdelio.preferences;

import se.ixdelio.arch.TaskDispatcher;

public enum InterfaceType {
    MOBILE,
    TV;


    public interface InterfaceTypeHolder {
        void setInterfaceType(InterfaceType interfaceType);

        InterfaceType interfaceType();
    }

    public static final class InterfaceTypeBinding extends TaskDispatcher<InterfaceType> {
        public InterfaceTypeBinding(InterfaceType interfaceType, InterfaceTypeHolder interfaceTypeHolder) {
            super(interfaceType);
            InterfaceType savedType = interfaceTypeHolder.interfaceType();
            // The saved type replaces the constructor default only when it exists and differs. For
            // example, default MOBILE with saved TV calls setValue(TV), while saved MOBILE changes
            // nothing.
            if (savedType != null && interfaceType != savedType) {
                setValue(savedType);
            }
            addListener(new InterfaceTypeListener(interfaceTypeHolder), false);
        }
    }
}
