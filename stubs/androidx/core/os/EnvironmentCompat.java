// Stand-in for AndroidX EnvironmentCompat, delegating to the platform Environment.
package androidx.core.os;

import android.os.Environment;

import java.io.File;

public final class EnvironmentCompat {

    private EnvironmentCompat() {
    }

    public static String getStorageState(File file) {
        return Environment.getExternalStorageState(file);
    }
}
