/*
 * Builds a fixed list of four categories from string resources and keeps the selected one as
 * mutable state. The constructor picks the start category by index, select replaces it, and
 * getSelectedSection derives the section from it, so the menu checks and the loaded list follow
 * whichever category was selected last.
 */
package se.ixdelio.mobile.item.category;

import android.content.res.Resources;

import dp.ws.popcorntimf.R;
import se.ixdelio.core.content.Category;
import se.ixdelio.core.section.Section;
import se.ixdelio.mobile.item.section.IconSection;

/**
 * The sections (cinema, anime) and their movie and show categories, in the order of the start
 * page setting's values 0 to 3, and which one is selected.
 */
public final class CategoryProvider {

    /**
     * Both sections use the cinema icon, so only their title resources tell them apart.
     */
    private final Section[] sections = {new IconSection(R.string.cinema, R.drawable.ic_cinema), new IconSection(R.string.anime, R.drawable.ic_cinema)};
    private final CategoryItem[] categories;
    private CategoryItem selected;

    public CategoryProvider(Resources resources, int startPage) {
        categories = new CategoryItem[]{
                new CategoryItem("cinema-list", resources.getString(R.string.movies), R.string.cinema),
                new CategoryItem("cinema-shows", resources.getString(R.string.tv_shows), R.string.cinema),
                new CategoryItem("anime-list", resources.getString(R.string.movies), R.string.anime),
                new CategoryItem("anime-shows", resources.getString(R.string.tv_shows), R.string.anime)};
        // An index outside 0 to 3 falls back to the first category: startPage 5 or -1 gives
        // cinema-list, and startPage 2 gives anime-list.
        selected = categories[startPage >= 0 && startPage < categories.length ? startPage : 0];
    }

    public Section[] getSections() {
        return sections;
    }

    public Category[] getCategories() {
        return categories;
    }

    public CategoryItem getSelectedCategory() {
        return selected;
    }

    public int getSelectedSection() {
        return selected.getSection();
    }

    public void select(Category category) {
        // Only CategoryItem instances may be passed; any other Category throws ClassCastException
        // here.
        selected = (CategoryItem) category;
    }

    /**
     * The first category of the section.
     */
    public CategoryItem firstOf(int section) {
        for (CategoryItem category : categories) {
            if (category.getSection() == section) {
                return category;
            }
        }
        // Null when no category has that section's title resource.
        return null;
    }
}
