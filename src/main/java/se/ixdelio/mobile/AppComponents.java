/*
 * Builds and holds, for the life of the app, the shared objects that other code reaches through
 * getters: preference dispatchers, remote and share config providers, state stores and player
 * helpers. Each preference dispatcher pairs a default state object, filled in by a create method,
 * with the PreferenceStore passed to the constructor. The two config providers each combine a
 * default object with a storage layer that uses Gson and a Crypter over its own SharedPreferences
 * file, plus a source object. Whether the device counts as a TV is worked out once in the
 * constructor, and that result fixes both the interface type and whether VPN providers are listed.
 */
package se.ixdelio.mobile;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.Scanner;

import se.ixdelio.core.threading.SchedulerProvider;
import se.ixdelio.crypto.Crypter;
import se.ixdelio.model.BandwidthMonitor;
import se.ixdelio.model.BandwidthStats;
import se.ixdelio.model.PlaybackState;
import se.ixdelio.model.SessionMode;
import se.ixdelio.model.StateStore;
import se.ixdelio.model.ValueSelector;
import se.ixdelio.preferences.AppLocaleDispatcher;
import se.ixdelio.preferences.AppLocaleState;
import se.ixdelio.preferences.CacheFolderDispatcher;
import se.ixdelio.preferences.CacheFolderPreference;
import se.ixdelio.preferences.CacheFolderState;
import se.ixdelio.preferences.CheckVpnDispatcher;
import se.ixdelio.preferences.CheckVpnPreference;
import se.ixdelio.preferences.CheckVpnState;
import se.ixdelio.preferences.ClearOnExitDispatcher;
import se.ixdelio.preferences.ClearOnExitPreference;
import se.ixdelio.preferences.ClearOnExitState;
import se.ixdelio.preferences.ConnectionsLimitDispatcher;
import se.ixdelio.preferences.ConnectionsLimitPreference;
import se.ixdelio.preferences.ConnectionsLimitState;
import se.ixdelio.preferences.HardwareAccelerationDispatcher;
import se.ixdelio.preferences.HardwareAccelerationState;
import se.ixdelio.preferences.InterfaceType;
import se.ixdelio.preferences.MaxDownloadSpeedDispatcher;
import se.ixdelio.preferences.MaxDownloadSpeedPreference;
import se.ixdelio.preferences.MaxDownloadSpeedState;
import se.ixdelio.preferences.MaxUploadSpeedDispatcher;
import se.ixdelio.preferences.MaxUploadSpeedPreference;
import se.ixdelio.preferences.MaxUploadSpeedState;
import se.ixdelio.preferences.OnlyWifiDispatcher;
import se.ixdelio.preferences.OnlyWifiState;
import se.ixdelio.preferences.PreferenceStore;
import se.ixdelio.preferences.StartPageDispatcher;
import se.ixdelio.preferences.StartPageState;
import se.ixdelio.preferences.StorageDevice;
import se.ixdelio.preferences.StorageLocations;
import se.ixdelio.preferences.SubtitleFontColorDispatcher;
import se.ixdelio.preferences.SubtitleFontColorPreference;
import se.ixdelio.preferences.SubtitleFontColorState;
import se.ixdelio.preferences.SubtitleFontSizeDispatcher;
import se.ixdelio.preferences.SubtitleFontSizePreference;
import se.ixdelio.preferences.SubtitleFontSizeState;
import se.ixdelio.preferences.SubtitleLanguageDispatcher;
import se.ixdelio.preferences.SubtitleLanguagePreference;
import se.ixdelio.preferences.SubtitleLanguageState;
import se.ixdelio.preferences.TvShowNewEpisodesNotifyDispatcher;
import se.ixdelio.preferences.TvShowNewEpisodesNotifyPreference;
import se.ixdelio.preferences.TvShowNewEpisodesNotifyState;
import se.ixdelio.model.remoteconfig.AccessConfig;
import se.ixdelio.model.remoteconfig.AlertParagraph;
import se.ixdelio.remoteconfig.AppConfig;
import se.ixdelio.remoteconfig.AppConfigProvider;
import se.ixdelio.model.remoteconfig.ClientKeys;
import se.ixdelio.model.remoteconfig.ConfigSource;
import se.ixdelio.model.remoteconfig.ConfigStorage;
import se.ixdelio.remoteconfig.Notice;
import se.ixdelio.remoteconfig.RemoteConfig;
import se.ixdelio.model.remoteconfig.VpnAlert;
import se.ixdelio.model.share.ShareConfig;
import se.ixdelio.model.share.ShareConfigProvider;
import se.ixdelio.model.share.ShareConfigSource;
import se.ixdelio.model.share.ShareConfigStorage;
import se.ixdelio.performance.PlayerChecks;
import se.ixdelio.player.PlayerController;
import se.ixdelio.share.SharePopupManager;

public final class AppComponents {

    private final BandwidthMonitor bandwidthMonitor;
    /**
     * A StateStore seeded with a fresh PlaybackState and the shared scheduler; getShareClient
     * returns this object, while getShareConfig returns the ShareConfigProvider.
     */
    private final StateStore httpClientProvider;
    private final SessionMode.SessionModeBinding sessionConfig;
    private final CheckVpnDispatcher vpnPreferences;
    private final AppConfigProvider apiClient;
    private final ShareConfigProvider shareClient;
    private final InterfaceType.InterfaceTypeBinding deviceProfile;
    private final AppLocaleDispatcher mediaFilter;
    private final StartPageDispatcher trackConfig;
    private final HardwareAccelerationDispatcher playerConfig;
    private final SubtitleLanguageDispatcher subtitleConfig;
    private final SubtitleFontSizeDispatcher speedConfig;
    private final SubtitleFontColorDispatcher searchConfig;
    private final OnlyWifiDispatcher languageSource;
    private final ConnectionsLimitDispatcher bufferConfig;
    private final MaxDownloadSpeedDispatcher audioConfig;
    private final MaxUploadSpeedDispatcher cacheConfig;
    private final CacheFolderDispatcher playbackBlacklist;
    private final ClearOnExitDispatcher trafficLimiter;
    private final TvShowNewEpisodesNotifyDispatcher downloadLimiter;
    private final PlayerChecks performancePrefs;
    private final AppEnvironment environment;
    /**
     * Created during field initialisation, before the constructor body runs, and needs no other
     * component.
     */
    private final PlayerController playerController = new PlayerController();
    private final SharePopupManager sharePopupManager;

    /**
     * Order matters here: environment is assigned first because the TV check, createApiClient and
     * createShareClient all reach the context through getEnvironment, and televisionInterface must
     * be known before apiClient and deviceProfile are built. The same PreferenceStore is passed to
     * create methods typed as CheckVpnPreference, CacheFolderPreference and the other preference
     * interfaces, so it has to implement each of them.
     */
    AppComponents(final AppEnvironment environment, final PreferenceStore preferences) {
        this.environment = environment;
        // The session starts in SessionMode.FULL; it and the other stores all take the scheduler
        // from SchedulerProvider.get().
        sessionConfig = new SessionMode.SessionModeBinding(SessionMode.FULL, SchedulerProvider.get());
        httpClientProvider = new StateStore(new PlaybackState(), SchedulerProvider.get());
        vpnPreferences = createVpnPreferences(preferences);
        boolean televisionInterface;
        // A device counts as a TV when the UI mode says so; otherwise an attached HDMI display is
        // enough. So a phone whose HDMI state file reads 1 is treated as a TV, and one reading 0
        // or with no readable file is treated as mobile.
        if (!isTelevision(this.getEnvironment().getContext())) {
            televisionInterface = isHdmiConnected();
        } else {
            televisionInterface = true;
        }
        apiClient = createApiClient(televisionInterface);
        shareClient = createShareClient();
        bandwidthMonitor = new BandwidthMonitor(new BandwidthStats(), SchedulerProvider.get());
        deviceProfile = new InterfaceType.InterfaceTypeBinding(televisionInterface ? InterfaceType.TV : InterfaceType.MOBILE, preferences);
        mediaFilter = createMediaFilter(preferences);
        trackConfig = createTrackConfig(preferences);
        playerConfig = createPlayerConfig(preferences);
        subtitleConfig = createSubtitleConfig(preferences);
        speedConfig = createSpeedConfig(preferences);
        searchConfig = createSearchConfig(preferences);
        // This is the only dispatcher built inline; its default state gets no fields set here.
        languageSource = new OnlyWifiDispatcher(new OnlyWifiState(), preferences);
        bufferConfig = createBufferConfig(preferences);
        audioConfig = createAudioConfig(preferences);
        cacheConfig = createCacheConfig(preferences);
        playbackBlacklist = createPlaybackBlacklist(environment.getContext(), preferences);
        trafficLimiter = createTrafficLimiter(preferences);
        downloadLimiter = createDownloadLimiter(preferences);
        // Mode 0 is Context.MODE_PRIVATE; the player checks keep their own "performance"
        // preferences file.
        performancePrefs = new PlayerChecks(environment.getContext().getSharedPreferences("performance", 0));
        // Reads shareClient, so this line has to stay after the line that assigns it.
        sharePopupManager = new SharePopupManager(environment.getContext().getSharedPreferences("share_popup", 0), shareClient);
    }

    /**
     * Builds the built-in AppConfig default: app identity, service URLs, client keys, and the VPN
     * alert and notice texts. It then wraps that default in an AppConfigProvider, together with
     * Gson and Crypter storage over the "config" preferences file and a ConfigSource.
     */
    private AppConfigProvider createApiClient(final boolean televisionInterface) {
        AppConfig config = new AppConfig();
        config.appId = AppConstants.appId;
        config.appVersion = AppConstants.appVersion;
        config.access = new AccessConfig();
        config.access.key = "";
        config.apiUrl = "http://api.backend.example";
        config.animeApiUrl = "http://api.anime.backend.example";
        config.apiMirrorUrl = "";
        config.torrentInfoUrl = "http://tinfo.backend.example";
        config.subtitlesUrl = "http://sub.backend.example";
        config.siteUrl = "http://site.example";
        config.forumUrl = "http://forum.site.example";
        config.helpUrl = "http://site.example";
        config.termsUrl = "http://site.example";
        config.privacyUrl = "http://site.example";
        config.keys = new ClientKeys();
        config.keys.primary = "";
        config.keys.secondary = "";
        config.vpn = new RemoteConfig();
        // On TV interfaces the VPN provider list is left null; on mobile it comes from
        // AppConstants.vpnProviders.
        config.vpn.providers = (televisionInterface ? null : AppConstants.vpnProviders);
        // The remote-config default turns VPN checking off, while the user-preference default in
        // createVpnPreferences turns it on.
        config.vpn.checkVpn = false;
        final AlertParagraph[] paragraphs = new AlertParagraph[2];
        paragraphs[0] = new AlertParagraph("<b>Streaming without a secure VPN connection will<br> expose your identity and can get you into trouble</b>", 2);
        paragraphs[1] = new AlertParagraph("Why to get into trouble? Enable VPN now and enjoy <b>Popcorn-Time</b> safely.", 2);
        config.vpn.alert = new VpnAlert("<b>Enjoy Popcorn Time Safely!</b>", paragraphs, "<b>ACTIVATE VPN</b>");
        config.vpn.notice = new Notice("<b>FRIENDLY ADVICE</b>", "We strongly recommend you to use VPN now to make yourself anonymous while downloading.", "<b>ACTIVATE VPN</b>");
        final Gson gson = new GsonBuilder().create();
        final Crypter crypter = new Crypter(new byte[]{});
        final SharedPreferences sharedPreferences = this.getEnvironment().getContext().getSharedPreferences("config", 0);
        return new AppConfigProvider(config, new ConfigStorage(gson, crypter, sharedPreferences), new ConfigSource());
    }

    /**
     * New-episode notifications default to on.
     */
    private TvShowNewEpisodesNotifyDispatcher createDownloadLimiter(final TvShowNewEpisodesNotifyPreference preferences) {
        final TvShowNewEpisodesNotifyState defaults = new TvShowNewEpisodesNotifyState();
        defaults.tvShowNewEpisodesNotify = true;
        return new TvShowNewEpisodesNotifyDispatcher(defaults, preferences);
    }

    /**
     * Clear-on-exit defaults to true.
     */
    private ClearOnExitDispatcher createTrafficLimiter(final ClearOnExitPreference preferences) {
        final ClearOnExitState defaults = new ClearOnExitState();
        defaults.clearOnExit = true;
        return new ClearOnExitDispatcher(defaults, preferences);
    }

    /**
     * Starts from an empty path and takes the path of the first storage device flagged primary.
     * The break stops at that first match; when no device is primary, the path stays as it was
     * constructed.
     */
    private CacheFolderDispatcher createPlaybackBlacklist(final Context context, final CacheFolderPreference preferences) {
        final CacheFolderState defaults = new CacheFolderState("");
        for (final StorageDevice setting : StorageLocations.getStorageDevices(context)) {
            if (setting.primary) {
                defaults.setPath(setting.path);
                break;
            }
        }
        return new CacheFolderDispatcher(defaults, preferences);
    }

    /**
     * The allowed connection limit runs from 10 to 200, and the default sits at the top of that
     * range, 200.
     */
    private ConnectionsLimitDispatcher createBufferConfig(final ConnectionsLimitPreference preferences) {
        final ConnectionsLimitState defaults = new ConnectionsLimitState();
        defaults.minimum = 10;
        defaults.maximum = 200;
        defaults.connectionsLimit = 200;
        return new ConnectionsLimitDispatcher(defaults, preferences);
    }

    private SubtitleFontColorDispatcher createSearchConfig(final SubtitleFontColorPreference languageSettings) {
        final SubtitleFontColorState defaults = new SubtitleFontColorState();
        // The assignment inside the expression stores the two-entry values array and makes its
        // first entry the default.
        defaults.subtitleFontColor = (defaults.values = new String[]{"", ""})[0];
        return new SubtitleFontColorDispatcher(defaults, languageSettings);
    }

    private SubtitleLanguageDispatcher createSubtitleConfig(final SubtitleLanguagePreference preferences) {
        final SubtitleLanguageState defaults = new SubtitleLanguageState();
        // Sixty-four language entries; the default is picked from this list by
        // ValueSelector.select.
        defaults.languages = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        defaults.subtitleLanguage = ValueSelector.select(defaults.languages, "");
        return new SubtitleLanguageDispatcher(defaults, preferences);
    }

    private SubtitleFontSizeDispatcher createSpeedConfig(final SubtitleFontSizePreference preferences) {
        final SubtitleFontSizeState defaults = new SubtitleFontSizeState();
        // Five scale steps from 0.7 to 1.5; index 2 makes the middle step, 1.0, the default.
        defaults.subtitleFontSize = (defaults.values = new float[]{0.7f, 0.85f, 1.0f, 1.25f, 1.5f})[2];
        return new SubtitleFontSizeDispatcher(defaults, preferences);
    }

    private MaxDownloadSpeedDispatcher createAudioConfig(final MaxDownloadSpeedPreference preferences) {
        final MaxDownloadSpeedState defaults = new MaxDownloadSpeedState();
        // No preset choices, and the default download speed is 0.
        defaults.values = new int[0];
        defaults.maxDownloadSpeed = 0;
        return new MaxDownloadSpeedDispatcher(defaults, preferences);
    }

    private CheckVpnDispatcher createVpnPreferences(final CheckVpnPreference preferences) {
        final CheckVpnState defaults = new CheckVpnState();
        // VPN checking is on by default for the user, separately from config.vpn.checkVpn in
        // createApiClient.
        defaults.checkVpn = true;
        return new CheckVpnDispatcher(defaults, preferences);
    }

    private HardwareAccelerationDispatcher createPlayerConfig(final PreferenceStore preferences) {
        final HardwareAccelerationState defaults = new HardwareAccelerationState();
        // The values -1, 0, 1 and 2 match the cases that HardwareAccelerationLabels names; index 0
        // makes -1, labelled automatic, the default.
        defaults.hardwareAcceleration = (defaults.values = new int[]{-1, 0, 1, 2})[0];
        return new HardwareAccelerationDispatcher(defaults, preferences);
    }

    private MaxUploadSpeedDispatcher createCacheConfig(final MaxUploadSpeedPreference preferences) {
        final MaxUploadSpeedState defaults = new MaxUploadSpeedState();
        defaults.values = new int[0];
        // No preset choices; the default upload speed is 100000, unlike the download default of 0.
        defaults.maxUploadSpeed = 100000;
        return new MaxUploadSpeedDispatcher(defaults, preferences);
    }

    private static boolean isTelevision(final Context context) {
        final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Returns false when the UI mode service is unavailable, so such a device falls back to
        // the HDMI check in the constructor.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private AppLocaleDispatcher createMediaFilter(final PreferenceStore preferences) {
        final AppLocaleState defaults = new AppLocaleState();
        // Seven locale entries; the default is chosen from them with ValueSelector.select.
        defaults.values = new String[]{"", "", "", "", "", "", ""};
        defaults.appLocale = ValueSelector.select(defaults.values, "");
        return new AppLocaleDispatcher(defaults, preferences);
    }

    private StartPageDispatcher createTrackConfig(final PreferenceStore preferences) {
        final StartPageState defaults = new StartPageState();
        // Four start pages numbered 0 to 3, with 0 as the default.
        defaults.startPage = (defaults.values = new int[]{0, 1, 2, 3})[0];
        return new StartPageDispatcher(defaults, preferences);
    }

    // Reads the HDMI switch state from sysfs; a positive value means a display is attached
    private static boolean isHdmiConnected() {
        // Tries the virtual switch path first and falls back to the class path only if the first
        // file is missing. The fallback's existence is not checked, so a missing file shows up as
        // an exception below.
        File file = new File("/sys/devices/virtual/switch/hdmi/state");
        if (!file.exists()) {
            file = new File("/sys/class/switch/hdmi/state");
        }
        // Every branch of the loop body returns on its first pass, so the state is read once. A
        // file holding 1 gives true, one holding 0 gives false, and a missing file or non-integer
        // content is caught and gives false.
        while (true) {
            Scanner hdmiStateScanner;
            int hdmiState;
            try {
                hdmiStateScanner = new Scanner(file);
                hdmiState = hdmiStateScanner.nextInt();
                hdmiStateScanner.close();
                if (hdmiState > 0) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }
    }

    /**
     * Mirrors createApiClient for share settings: a freshly constructed ShareConfig default, Gson
     * plus a Crypter over the "share_config" preferences file, and a ShareConfigSource.
     */
    private ShareConfigProvider createShareClient() {
        final ShareConfig parser = new ShareConfig();
        final Gson gson = new GsonBuilder().create();
        final Crypter aes = new Crypter(new byte[0]);
        return new ShareConfigProvider(parser, new ShareConfigStorage(gson, aes, this.getEnvironment().getContext().getSharedPreferences("share_config", 0)), new ShareConfigSource());
    }

    public AppEnvironment getEnvironment() {
        return this.environment;
    }

    /**
     * Each getter returns the single instance built in the constructor or field initialiser, so
     * every caller shares state through the same objects.
     */
    public TvShowNewEpisodesNotifyDispatcher getDownloadLimiter() {
        return this.downloadLimiter;
    }

    public ClearOnExitDispatcher getTrafficLimiter() {
        return this.trafficLimiter;
    }

    public AppConfigProvider getApiClient() {
        return this.apiClient;
    }

    public ConnectionsLimitDispatcher getBufferConfig() {
        return this.bufferConfig;
    }

    public SubtitleLanguageDispatcher getSubtitleConfig() {
        return this.subtitleConfig;
    }

    public MaxDownloadSpeedDispatcher getAudioConfig() {
        return this.audioConfig;
    }

    /**
     * Returns the PlaybackState StateStore held in httpClientProvider, not the share provider;
     * that one comes from getShareConfig.
     */
    public StateStore getShareClient() {
        return this.httpClientProvider;
    }

    public HardwareAccelerationDispatcher getPlayerConfig() {
        return this.playerConfig;
    }

    public InterfaceType.InterfaceTypeBinding getDeviceProfile() {
        return this.deviceProfile;
    }

    public AppLocaleDispatcher getMediaFilter() {
        return this.mediaFilter;
    }

    public SessionMode.SessionModeBinding getSessionConfig() {
        return this.sessionConfig;
    }

    public OnlyWifiDispatcher getLanguageSource() {
        return this.languageSource;
    }

    public ShareConfigProvider getShareConfig() {
        return this.shareClient;
    }

    public StartPageDispatcher getTrackConfig() {
        return this.trackConfig;
    }

    public PlayerChecks getPerformancePrefs() {
        return this.performancePrefs;
    }

    public CacheFolderDispatcher getPlaybackBlacklist() {
        return this.playbackBlacklist;
    }

    public SubtitleFontColorDispatcher getSearchConfig() {
        return this.searchConfig;
    }

    public SubtitleFontSizeDispatcher getSpeedConfig() {
        return this.speedConfig;
    }

    public CheckVpnDispatcher getVpnPreferences() {
        return this.vpnPreferences;
    }

    public MaxUploadSpeedDispatcher getCacheConfig() {
        return this.cacheConfig;
    }

    public BandwidthMonitor getBandwidthMonitor() {
        return this.bandwidthMonitor;
    }

    public PlayerController getPlayerController() {
        return this.playerController;
    }

    public SharePopupManager getSharePopupManager() {
        return this.sharePopupManager;
    }
}
