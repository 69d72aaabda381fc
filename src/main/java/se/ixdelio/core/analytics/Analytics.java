/*
 * Records share-popup and return-focus-popup events as info log lines of the form "Event <name>",
 * and the share events add a tag.
 */
package se.ixdelio.core.analytics;

import se.ixdelio.core.log.Logger;

public final class Analytics {

    public static final class ShareAnalytics {

        /**
         * The tag follows after one space, unchanged, and a null tag prints as "null".
         */
        public static void trackShown(String tag) {
            Logger.log("Event share_popup_shown " + tag);
        }

        public static void trackImpression(String tag) {
            Logger.log("Event share_popup_impression " + tag);
        }

        public static void trackOpened(String tag) {
            Logger.log("Event share_popup_opened " + tag);
        }

        public static void trackReturnFocusShown() {
            Logger.log("Event return_focus_popup_shown");
        }

        public static void trackReturnFocusImpression() {
            Logger.log("Event return_focus_popup_impression");
        }
    }
}
