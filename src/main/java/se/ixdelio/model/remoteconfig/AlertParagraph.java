/*
 * One paragraph of an alert: its text and its lines value, set at construction and still writable.
 */
package se.ixdelio.model.remoteconfig;

public final class AlertParagraph {

    public String text;

    public int lines;

    public AlertParagraph(String text, int lines) {
        this.text = text;
        this.lines = lines;
    }
}
