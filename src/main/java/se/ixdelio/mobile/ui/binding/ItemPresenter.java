/*
 * RecyclerView adapter for content rows. setItems replaces the list, rebuilds the favourite id set
 * from SubscriptionStore, drops the rows' config listeners and redraws. Each bind fills a row,
 * wires its favourite check and click, adds focus and key listeners when a key handler is given,
 * and registers a config listener on the API client. The bound and configListeners maps link
 * models to rows and rows to listeners for onConfigChanged and release. releaseView is the call
 * that also detaches the share consumers added in the constructor.
 */
package se.ixdelio.mobile.ui.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dp.ws.popcorntimf.R;
import se.ixdelio.base.database.dao.SubscriptionStore;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.core.domain.items.model.ActionModel;
import se.ixdelio.core.domain.items.model.ItemHolder;
import se.ixdelio.core.domain.items.model.ItemViewModel;
import se.ixdelio.core.log.Logger;
import se.ixdelio.event.ShareDoneEvent;
import se.ixdelio.event.ShareEvent;
import se.ixdelio.external.TopicManager;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.ui.MainActivity;
import se.ixdelio.remoteconfig.AppConfig;

/**
 * Binds the content rows: the title and year, the favourite check (a topic subscription, offered
 * while the config has topic settings) and the click, plus D-pad handling on a TV.
 */
public final class ItemPresenter extends RecyclerView.Adapter<ItemHolder> {

    private final Activity activity;
    private final AppComponents component;
    private final ActionPresenter actionPresenter;
    private final ItemList.ListKeyHandler keyHandler;
    private final RecyclerView list;
    /**
     * Last holder bound for each model, so a config update reaches the row now showing that item;
     * binding the model again overwrites its entry.
     */
    private final Map<ItemModel, ItemHolder> bound = new HashMap<>();
    /**
     * Holder to the config listener last registered for it; release removes the ones held here
     * from the API client.
     */
    private final Map<ItemHolder, ItemListener> configListeners = new HashMap<>();
    private final ShareEventConsumer shareConsumer = new ShareEventConsumer(this);
    private final ShareDoneConsumer shareDoneConsumer = new ShareDoneConsumer(this);
    private List<ItemModel> items = new ArrayList<>();
    /**
     * Ids of the stored favourites; rebuilt by setItems and kept in step by checkbox changes.
     */
    private Set<String> favorites = new HashSet<>();

    public ItemPresenter(Activity activity, AppComponents component, ActionPresenter actionPresenter, ItemList.ListKeyHandler keyHandler, RecyclerView list) {
        this.activity = activity;
        this.component = component;
        this.actionPresenter = actionPresenter;
        this.keyHandler = keyHandler;
        this.list = list;
        // Only a MainActivity host takes share consumers; under any other activity no share event
        // reaches this adapter.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).addShareConsumers(shareConsumer, shareDoneConsumer);
        }
    }

    public void setItems(List<ItemModel> items) {
        // A null list is treated as empty.
        this.items = items == null ? new ArrayList<>() : items;
        favorites = new HashSet<>();
        for (ItemModel favorite : SubscriptionStore.getAll(activity)) {
            favorites.add(favorite.getImdbId());
        }
        // Old rows' listeners go before the redraw, since the new binds register fresh ones.
        release();
        notifyDataSetChanged();
    }

    /**
     * Stops the rows' config listeners.
     */
    public void release() {
        for (ItemListener listener : configListeners.values()) {
            component.getApiClient().removeListener(listener);
        }
        configListeners.clear();
        // Cleared too, so onConfigChanged finds no row for an item until that item is bound again.
        bound.clear();
    }

    /**
     * Stops the rows' config listeners and the share consumers, once the list's view is gone.
     */
    public void releaseView() {
        release();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).removeShareConsumers(shareConsumer, shareDoneConsumer);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ItemModel item = items.get(position);
        ItemViewModel viewModel = new ItemViewModel(favorites.contains(item.getImdbId()));
        holder.title.setText(item.title);
        holder.subtitle.setText(item.year > 0 ? String.valueOf(item.year) : "");
        // Cleared before setChecked, so setting a recycled row's state cannot fire the previous
        // item's listener and subscribe or unsubscribe that item.
        holder.favorite.setOnCheckedChangeListener(null);
        holder.favorite.setChecked(viewModel.favorite);
        holder.favorite.setOnCheckedChangeListener(new CheckedChangeListener(this, item, viewModel, holder));
        holder.itemView.setOnClickListener(new ClickListener(this, new ActionModel(item)));
        if (keyHandler != null) {
            // Without a key handler the rows keep their default focus and key handling.
            holder.itemView.setOnFocusChangeListener(new FocusChangeListener(keyHandler, list));
            holder.itemView.setOnKeyListener(new KeyListener(keyHandler));
        }
        bound.put(item, holder);
        ItemListener listener = new ItemListener(this, item);
        configListeners.put(holder, listener);
        component.getApiClient().addListener(listener, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onConfigChanged(ItemModel model, AppConfig config) {
        ItemHolder holder = bound.get(model);
        if (holder != null) {
            // A config without topic settings disables the check; the checked state itself stays
            // as it is.
            holder.favorite.setEnabled(config.topicSettings != null);
        }
    }

    /**
     * Checking subscribes to the item's topics, which stores it as a favourite; unchecking
     * unsubscribes and removes it.
     */
    public void onItemCheckedChanged(ItemModel model, ItemViewModel viewModel, ItemHolder holder, CompoundButton button, boolean isChecked) {
        viewModel.favorite = isChecked;
        TopicManager topicManager = new TopicManager(component);
        if (isChecked) {
            // Updating the set keeps a later bind of this row in step without rereading
            // SubscriptionStore.
            favorites.add(model.getImdbId());
            topicManager.subscribe(TopicManager.SubscribeMode.MANUAL, model, 0, 1, model.title + " added to " + activity.getString(R.string.favorites));
        } else {
            favorites.remove(model.getImdbId());
            topicManager.unsubscribe(model.getImdbId(), model.title + " removed from " + activity.getString(R.string.favorites));
        }
    }

    public void onActionClick(ActionModel model, View view) {
        actionPresenter.onActionClick(model, view);
    }

    public void onShareEvent(ShareEvent event) {
        Logger.log("Share started: " + event.tag);
    }

    public void onShareDone(ShareDoneEvent event) {
        Logger.log("Share done: " + event.tag);
    }
}
