package se.ixdelio.preferences;

import se.ixdelio.model.settings.SettingsValue;

public final class TvShowNewEpisodesNotifyState implements SettingsValue {

    public boolean tvShowNewEpisodesNotify;

    /** False until a value is set; the listener then stores null, which removes the key. */
    public boolean tvShowNewEpisodesNotifySet;

    @Override
    public Object get() {
        return tvShowNewEpisodesNotify;
    }

    @Override
    public void set(Object value) {
        tvShowNewEpisodesNotify = (Boolean) value;
        tvShowNewEpisodesNotifySet = true;
    }

    @Override
    public Object[] choices() {
        return SettingsValue.box(new boolean[]{false, true});
    }
}
