package se.ixdelio.mobile;

public final class AppConstants {

    public static final String appId = "dp.ws.popcorntimf";

    public static final String appVersion = "3.6.6";

    /**
     * Backend base URLs tried in turn, from the system property backend.url (comma-separated).
     */
    public static final String[] fallbackHosts = System.getProperty("backend.url", "").isEmpty()
            ? new String[0] : System.getProperty("backend.url").split(",");

    public static final String[] vpnProviders = new String[0];
}
