package se.ixdelio.core.domain.items.model;

import se.ixdelio.core.content.model.item.ItemModel;

/**
 * A row's click: the item, and whether its action is running.
 */
public final class ActionModel {

    public final ItemModel item;

    public boolean running;

    public ActionModel(ItemModel item) {
        this.item = item;
    }
}
