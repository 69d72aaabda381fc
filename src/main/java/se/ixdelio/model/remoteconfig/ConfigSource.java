/*
 * fetch tries each host in AppConstants.fallbackHosts in order, appending the path, and returns
 * the body of the first reply with status 200. get makes one request with five-second connect and
 * read timeouts and reads the whole body as UTF-8.
 */
package se.ixdelio.model.remoteconfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import se.ixdelio.mobile.AppConstants;

/**
 * Fetches a config's JSON from the first backend host that answers.
 */
public class ConfigSource {

    private final String path;

    public ConfigSource() {
        this("/config");
    }

    protected ConfigSource(String path) {
        this.path = path;
    }

    public String fetch() throws IOException {
        // Thrown as is when the host list is empty; otherwise it is replaced by each failure, so
        // the last host's error is the one reported.
        IOException failure = new IOException("No backend host is set");
        for (String host : AppConstants.fallbackHosts) {
            try {
                return get(host + path);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 counts as a failure, so fetch moves on to the next host.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
