/*
 * Keeps the stored playerAppEnabled flag in line with whether any package listed in the remote
 * config's playerAppInfo is installed and enabled. refresh scans the packages, compares the result
 * with the stored flag, and calls enable or disable only when the two differ. Subclasses can
 * override those two hooks to add side effects around the store update.
 */
package se.ixdelio.external;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import se.ixdelio.model.StateStore;
import se.ixdelio.remoteconfig.AppConfigProvider;
import se.ixdelio.remoteconfig.PlayerAppInfo;

public class PlayerAppChecker {

    protected final Context context;
    protected final AppConfigProvider appConfigProvider;
    protected final StateStore stateStore;

    public PlayerAppChecker(Context context,
                            AppConfigProvider appConfigProvider,
                            StateStore stateStore) {
        this.context = context;
        this.appConfigProvider = appConfigProvider;
        this.stateStore = stateStore;
    }

    public StateStore getStateStore() {
        return stateStore;
    }

    /**
     * A package that is not installed throws NameNotFoundException and counts as disabled. Passing
     * flags 0 requests no extra metadata.
     */
    private boolean isPackageEnabled(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
                                                                                  0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true on the first enabled package. A null info, a null list or an empty list all
     * yield false.
     */
    private boolean hasEnabledPackage(PlayerAppInfo info) {
        if (info != null && info.packageNames != null) {
            for (String packageName : info.packageNames) {
                if (isPackageEnabled(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the package scan result, not the stored flag, so the caller gets the current answer
     * even when no update was needed.
     */
    public boolean refresh() {
        boolean hasPackage =
                hasEnabledPackage(appConfigProvider.getValue().playerAppInfo);
        boolean enabled = stateStore.getValue().playerAppEnabled;
        if (hasPackage) {
            if (!enabled) {
                enable();
            }
        } else if (enabled) {
            disable();
        }
        return hasPackage;
    }

    protected void enable() {
        stateStore.update(EnableCallback.INSTANCE);
    }

    protected void disable() {
        stateStore.update(DisableCallback.INSTANCE);
    }
}
