package se.ixdelio.remoteconfig;

import se.ixdelio.model.config.NotificationConfig;
import se.ixdelio.model.remoteconfig.AccessConfig;
import se.ixdelio.model.remoteconfig.ClientKeys;

/**
 * Gson target for the remote config. AppComponents builds the defaults; the backend sends newer
 * ones under the same names.
 */
public final class AppConfig {

    public String appId;
    public String appVersion;
    public AccessConfig access;
    public String apiUrl;
    public String animeApiUrl;
    public String apiMirrorUrl;
    public String torrentInfoUrl;
    public String subtitlesUrl;
    public String siteUrl;
    public String forumUrl;
    public String helpUrl;
    public String termsUrl;
    public String privacyUrl;
    public ClientKeys keys;
    public RemoteConfig vpn;
    public String facebookUrl;
    public String twitterUrl;
    public String youtubeUrl;
    public NotificationConfig notificationConfig;
    public PlayerAppInfo playerAppInfo;
    public TopicSettings topicSettings;
}
