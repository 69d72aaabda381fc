/*
 * Stored VPN-check flag, read and written as a boxed Boolean.
 */
package se.ixdelio.preferences;

public interface CheckVpnPreference {

    Boolean checkVpn();

    void setCheckVpn(Boolean value);
}
