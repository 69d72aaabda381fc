/*
 * An immutable category with an id, a display title and its section's title resource;
 * CategoryProvider groups and selects categories by comparing that int against a section's title
 * resource.
 */
package se.ixdelio.mobile.item.category;

import se.ixdelio.core.content.Category;

/**
 * A category of one section; getSection() is the section's title resource.
 */
public final class CategoryItem implements Category {

    private final String id;
    private final String title;
    private final int section;

    public CategoryItem(String id, String title, int section) {
        this.id = id;
        this.title = title;
        this.section = section;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSection() {
        return section;
    }
}
