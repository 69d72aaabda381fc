/*
 * Per-row view state: a mutable flag for whether the item is a favourite.
 */
package se.ixdelio.core.domain.items.model;

public final class ItemViewModel {

    public boolean favorite;

    public ItemViewModel(boolean favorite) {
        this.favorite = favorite;
    }
}
