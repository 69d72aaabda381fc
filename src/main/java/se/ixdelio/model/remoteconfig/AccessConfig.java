/*
 * Plain holder of a single public string field, key.
 */
package se.ixdelio.model.remoteconfig;

public final class AccessConfig {

    public String key;
}
