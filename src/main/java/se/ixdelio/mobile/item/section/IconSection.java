/*
 * A section made of two resource ids, its title string and its icon drawable; only the title is
 * part of Section and is used to match categories and menu items.
 */
package se.ixdelio.mobile.item.section;

import se.ixdelio.core.section.Section;

public final class IconSection implements Section {

    private final int titleRes;
    private final int iconRes;

    public IconSection(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
