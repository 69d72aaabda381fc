/*
 * Finds external storage locations the app can use: the primary shared storage when it is mounted,
 * plus each app-specific external files directory that lies outside the primary one and passes
 * isUsableStorage. The result is an ordered list of StorageDevice entries, with the primary
 * storage first when present.
 */
package se.ixdelio.preferences;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class StorageLocations {

    public static boolean isUsableStorage(File file) {
        if (file == null) {
            return false;
        }
        // From API 19 on, a location counts as usable when the storage state reported for its path
        // is mounted. Older releases fall back to a non-empty directory listing, and any error
        // counts as unusable.
        if (Build.VERSION.SDK_INT >= 19) {
            return Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(file));
        }
        try {
            String[] list = file.list();
            return list != null && list.length > 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<StorageDevice> getStorageDevices(Context context) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            arrayList.add(new StorageDevice(Environment.getExternalStorageDirectory(), "device", true));
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            LinkedList linkedList = new LinkedList();
            if (Build.VERSION.SDK_INT >= 19) {
                // Null entries are dropped because getExternalFilesDirs reports null for a storage
                // volume that is not currently available.
                for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
                    if (dir != null) {
                        linkedList.add(dir);
                    }
                }
            } else {
                linkedList.add(context.getExternalFilesDir(null));
                try {
                    // Before API 19, secondary volumes come from the SECONDARY_STORAGE environment
                    // variable, split on the path separator; for example, "/a:/b" yields two
                    // candidates.
                    String str = System.getenv("SECONDARY_STORAGE");
                    if (str != null) {
                        for (String path : str.split(File.pathSeparator)) {
                            linkedList.add(new File(path));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            String parent = externalFilesDir.getParent();
            while (true) {
                int i2 = i;
                if (i2 >= linkedList.size()) {
                    break;
                }
                File file = (File) linkedList.get(i2);
                // Directories on the primary storage are skipped; it is already listed as "device"
                if (!file.getAbsolutePath().startsWith(parent) && isUsableStorage(file)) {
                    // The label is the candidate's index, not a running count, so with candidates
                    // [primary, card] the skipped primary directory leaves the card labelled "1".
                    arrayList.add(new StorageDevice(file, Integer.toString(i2), false));
                }
                i = i2 + 1;
            }
        }
        return arrayList;
    }
}
