// Stand-in for AndroidX EnvironmentCompat (shrunk name), delegating to the platform Environment.
package b.f.l;

import android.os.Environment;

import java.io.File;

public final class a_2 {

    private a_2() {
    }

    public static String a(File file) {
        return Environment.getExternalStorageState(file);
    }
}
