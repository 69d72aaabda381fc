/*
 * Stored connection limit, read and written as a boxed Integer.
 */
package se.ixdelio.preferences;

public interface ConnectionsLimitPreference {

    Integer connectionsLimit();

    void setConnectionsLimit(Integer value);
}
