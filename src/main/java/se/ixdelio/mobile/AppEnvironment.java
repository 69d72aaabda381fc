/*
 * Wraps the Application so callers can get it either as a plain Context or as the Application
 * itself; both getters return the same object.
 */
package se.ixdelio.mobile;

import android.app.Application;
import android.content.Context;

public final class AppEnvironment {

    private final Application application;

    public AppEnvironment(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    public Application getApplication() {
        return application;
    }
}
