/*
 * Plain holder of two public key strings, primary and secondary.
 */
package se.ixdelio.model.remoteconfig;

public final class ClientKeys {

    public String primary;

    public String secondary;
}
