/*
 * Plain holder of a notification's on/off flag, its title and its text.
 */
package se.ixdelio.model.config;

public final class NotificationConfig {

    public boolean enabled;

    public String title;

    public String text;
}
