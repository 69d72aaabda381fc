package se.ixdelio.model.share;

/**
 * Gson target for the share config. shareInfo is null until the backend sends one.
 */
public final class ShareConfig {

    public ShareInfo shareInfo;

    public static final class ShareInfo {

        public String url;

        /** The share popup's texts, with HTML markup. */
        public String title;

        public String text;

        public String button;
    }
}
