/*
 * read builds one snapshot of the settings from AppComponents: fourteen rows through add, each
 * from a TaskDispatcher whose value offers get and choices, and two rows built by hand for the
 * interface type and the player-app flag. Each Row keeps its source so callers can listen for
 * changes, its choices and labeler for display, and an apply action that writes a chosen value
 * back. Labels are computed once at construction, so a snapshot does not follow later changes.
 */
package se.ixdelio.model.settings;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.mobile.AppComponents;
import se.ixdelio.mobile.ContentTypeLabels;
import se.ixdelio.mobile.HardwareAccelerationLabels;
import se.ixdelio.mobile.ui.SettingsEventListener;
import se.ixdelio.mobile.ui.SettingsValueListener;
import se.ixdelio.preferences.InterfaceType;

/**
 * What the settings screen shows: one row per setting that AppComponents holds, with its value's
 * label and the choices it offers.
 */
public final class SettingsData {

    public static final class Row {

        public final String title;
        public final TaskDispatcher<?> source;
        public final Object[] choices;
        public final Function<Object, String> labeler;
        public final Consumer<Object> apply;
        public final String label;

        Row(String title, TaskDispatcher<?> source, Object value, Object[] choices, Function<Object, String> labeler, Consumer<Object> apply) {
            this.title = title;
            this.source = source;
            this.choices = choices;
            this.labeler = labeler;
            this.apply = apply;
            // Fixed here from the value given; for "Interface" it is String.valueOf of the current
            // InterfaceType constant.
            this.label = labeler.apply(value);
        }
    }

    public final List<Row> rows = new ArrayList<>();

    private <T extends SettingsValue> void add(String title, TaskDispatcher<T> setting, Function<Object, String> labeler) {
        // Reads the setting's current value twice, once for get and once for choices; apply wraps
        // the chosen value in a SettingsValueListener passed to update.
        rows.add(new Row(title, setting, setting.getValue().get(), setting.getValue().choices(), labeler, value -> setting.update(new SettingsValueListener(value))));
    }

    public static SettingsData read(AppComponents component, Resources resources) {
        // Plain labels use String.valueOf, so a Boolean shows as "true" or "false" and a null
        // value as "null".
        Function<Object, String> plain = String::valueOf;
        SettingsData data = new SettingsData();
        // The labeler casts to Integer, so this setting's value must be an Integer.
        data.add("Start page", component.getTrackConfig(), value -> ContentTypeLabels.contentTypeLabel(resources, (Integer) value));
        data.add("Hardware acceleration", component.getPlayerConfig(), value -> HardwareAccelerationLabels.hardwareAccelerationLabel(resources, (Integer) value));
        data.add("App language", component.getMediaFilter(), plain);
        data.add("Subtitle language", component.getSubtitleConfig(), plain);
        data.add("Subtitle font size", component.getSpeedConfig(), plain);
        data.add("Subtitle font colour", component.getSearchConfig(), plain);
        data.add("Only on Wi-Fi", component.getLanguageSource(), plain);
        data.add("Connections limit", component.getBufferConfig(), plain);
        data.add("Maximum download speed", component.getAudioConfig(), plain);
        data.add("Maximum upload speed", component.getCacheConfig(), plain);
        data.add("Cache folder", component.getPlaybackBlacklist(), plain);
        data.add("Clear cache on exit", component.getTrafficLimiter(), plain);
        data.add("Check VPN", component.getVpnPreferences(), plain);
        data.add("Notify of new episodes", component.getDownloadLimiter(), plain);
        TaskDispatcher<InterfaceType> interfaceType = component.getDeviceProfile();
        // The choices are every InterfaceType constant, and a pick sets the value directly instead
        // of going through update.
        data.rows.add(new Row("Interface", interfaceType, interfaceType.getValue(), InterfaceType.values(), plain, value -> interfaceType.setValue((InterfaceType) value)));
        // The choices false and true are labelled "false" and "true"; a pick goes through update
        // with a SettingsEventListener.
        data.rows.add(new Row("Use the player app", component.getShareClient(), component.getShareClient().getValue().playerAppEnabled,
                new Object[]{false, true}, plain, value -> component.getShareClient().update(new SettingsEventListener(value))));
        return data;
    }
}
