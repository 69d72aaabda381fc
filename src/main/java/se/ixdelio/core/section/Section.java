package se.ixdelio.core.section;

/**
 * A part of the catalogue, identified by its title's string resource.
 */
public interface Section {

    int getTitleRes();
}
