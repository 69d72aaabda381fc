/*
 * Reports whether a marker file named hold_on_over sits in the playback blacklist's directory and
 * whether its contents match a fixed hex string, checked through StringUtils.fileMatches.
 */
package se.ixdelio.external;

import java.io.File;

import se.ixdelio.mobile.AppComponents;
import se.ixdelio.util.StringUtils;

public class HoldOnChecker {

    private final AppComponents app;

    public HoldOnChecker(AppComponents applicationComponent) {
        app = applicationComponent;
    }

    public boolean isHoldOnOver() {
        File externalFilesDir = app.getPlaybackBlacklist().getValue().getDirectory();
        // A null directory, a missing directory and a missing file all return false instead of
        // failing later on file access.
        if (externalFilesDir == null || !externalFilesDir.exists()) {
            return false;
        }
        File file = new File(externalFilesDir + File.separator + "hold_on_over");
        if (!file.exists()) {
            return false;
        }
        return StringUtils.fileMatches("d085996f41b36dc393eb14e22042de54", file);
    }
}
