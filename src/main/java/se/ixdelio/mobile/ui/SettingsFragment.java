/*
 * Builds the settings screen from a TaskDispatcher that holds a SettingsData snapshot.
 * onViewCreated reads the snapshot, registers the update listener and hooks each row's source so
 * that a change rereads the whole snapshot. onDestroyView removes those source hooks. showSettings
 * redraws every row, and choose shows a row's choices in a dialog and hands the one picked to the
 * row's apply.
 */
package se.ixdelio.mobile.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dp.ws.popcorntimf.R;
import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.MobileApplication;
import se.ixdelio.model.PlaybackState;
import se.ixdelio.model.settings.SettingsData;
import se.ixdelio.model.settings.SettingsValue;

/**
 * Lists every setting with its value; a row with choices opens them, and the one chosen goes
 * through the setting's dispatcher, which stores it.
 */
public final class SettingsFragment extends androidx.fragment.app.Fragment {

    /**
     * Undo actions for the listeners put on each row's source; run and emptied in onDestroyView so
     * the sources stop calling into a view that is gone.
     */
    private final List<Runnable> unsubscribe = new ArrayList<>();
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.view_list, container, false);
        ((TextView) view.findViewById(com.connectsdk.R.id.title)).setText(R.string.settings);
        rows = view.findViewById(R.id.rows);
        return view;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        AppComponents component = ((MobileApplication) getActivity().getApplication()).getComponent();
        TaskDispatcher<SettingsData> model = new TaskDispatcher<>(SettingsData.read(component, getResources()));
        model.addListener(new SettingsUpdateListener(this), true);
        for (SettingsData.Row row : model.getValue().rows) {
            // A change in any one source rereads all the settings, not just that row, and replaces
            // the model's value.
            TaskDispatcher.EventListener listener = value -> model.setValue(SettingsData.read(component, getResources()));
            row.source.addListener(listener, false);
            // The same listener instance is captured so that removeListener finds the one that was
            // added.
            unsubscribe.add(() -> row.source.removeListener(listener));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Runnable runnable : unsubscribe) {
            runnable.run();
        }
        // Emptied so a later onViewCreated starts with only its own hooks.
        unsubscribe.clear();
    }

    public void showSettings(SettingsData data) {
        // Redraws from scratch on each call; every row gets a click handler, even one with no
        // choices.
        rows.removeAllViews();
        for (SettingsData.Row row : data.rows) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_setting, rows, false);
            ((TextView) item.findViewById(com.connectsdk.R.id.title)).setText(row.title);
            ((TextView) item.findViewById(R.id.subtitle)).setText(row.label);
            item.setOnClickListener(v -> choose(row));
            rows.addView(item);
        }
    }

    private void choose(SettingsData.Row row) {
        // A row that offers no choices is read-only, so its click does nothing.
        if (row.choices.length == 0) {
            return;
        }
        String[] labels = new String[row.choices.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = row.labeler.apply(row.choices[i]);
        }
        // which is the index of the tapped label, and labels were built in choices order, so
        // tapping the second label applies choices[1].
        new AlertDialog.Builder(getContext()).setTitle(row.title).setItems(labels, (dialog, which) -> row.apply.accept(row.choices[which])).show();
    }

    /**
     * Applies the value chosen to a setting's state.
     */
    public static void updateValue(Object target, SettingsValue value) {
        value.set(target);
    }

    /**
     * Turns the player app on or off as chosen.
     */
    public static void handleEvent(Object target, PlaybackState state) {
        // The target must be a Boolean: any other type throws ClassCastException, and null throws
        // on unboxing.
        state.playerAppEnabled = (Boolean) target;
    }
}
