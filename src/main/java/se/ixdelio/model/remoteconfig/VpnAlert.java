/*
 * An alert's title, paragraphs and button text, kept in public fields that stay changeable after
 * construction.
 */
package se.ixdelio.model.remoteconfig;

public final class VpnAlert {

    public String title;

    public AlertParagraph[] paragraphs;

    public String button;

    public VpnAlert(String title, AlertParagraph[] paragraphs, String button) {
        this.title = title;
        this.paragraphs = paragraphs;
        this.button = button;
    }
}
