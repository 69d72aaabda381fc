/*
 * An empty value type with no fields, held by BandwidthMonitor.
 */
package se.ixdelio.model;

public final class BandwidthStats {
}
