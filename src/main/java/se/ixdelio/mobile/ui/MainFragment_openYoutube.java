/*
 * Holds the fragment and one config fixed at construction and forwards each click, with the
 * clicked view, to the fragment's openYoutube, so every click uses that same config object.
 */
package se.ixdelio.mobile.ui;

import android.view.View;

import se.ixdelio.remoteconfig.AppConfig;

/**
 * Opens the youtube URL of the config given at construction.
 */
public final class MainFragment_openYoutube implements View.OnClickListener {

    private final MainFragment fragment;
    private final AppConfig config;

    public MainFragment_openYoutube(final MainFragment fragment, final AppConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final void onClick(final View view) {
        fragment.openYoutube(config, view);
    }
}
