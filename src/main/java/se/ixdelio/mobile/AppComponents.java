package se.ixdelio.mobile;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;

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
import se.ixdelio.model.preferences.AudioDefaults;
import se.ixdelio.model.preferences.AudioPrefs;
import se.ixdelio.model.preferences.AudioSetting;
import se.ixdelio.model.preferences.BufferDefaults;
import se.ixdelio.model.preferences.BufferPrefs;
import se.ixdelio.model.preferences.BufferSetting;
import se.ixdelio.model.preferences.CacheDefaults;
import se.ixdelio.model.preferences.CachePrefs;
import se.ixdelio.model.preferences.CacheSetting;
import se.ixdelio.model.preferences.ContentTypeDefaults;
import se.ixdelio.model.preferences.ContentTypeSetting;
import se.ixdelio.model.preferences.DownloadLimitDefaults;
import se.ixdelio.model.preferences.DownloadLimitPrefs;
import se.ixdelio.model.preferences.DownloadLimitSetting;
import se.ixdelio.model.preferences.HardwareAccelerationDefaults;
import se.ixdelio.model.preferences.HardwareAccelerationSetting;
import se.ixdelio.preferences.InterfaceType;
import se.ixdelio.model.preferences.LanguageDefaults;
import se.ixdelio.model.preferences.LanguageSetting;
import se.ixdelio.model.preferences.MediaFilterDefaults;
import se.ixdelio.model.preferences.MediaFilterSetting;
import se.ixdelio.preferences.PreferenceStore;
import se.ixdelio.model.preferences.SearchDefaults;
import se.ixdelio.model.preferences.SearchPrefs;
import se.ixdelio.model.preferences.SearchSetting;
import se.ixdelio.model.preferences.SpeedDefaults;
import se.ixdelio.model.preferences.SpeedPrefs;
import se.ixdelio.model.preferences.SpeedSetting;
import se.ixdelio.model.preferences.StorageDefaults;
import se.ixdelio.model.preferences.StorageDevice;
import se.ixdelio.preferences.StorageLocations;
import se.ixdelio.model.preferences.StoragePrefs;
import se.ixdelio.model.preferences.StorageSetting;
import se.ixdelio.model.preferences.SubtitleDefaults;
import se.ixdelio.model.preferences.SubtitlePrefs;
import se.ixdelio.model.preferences.SubtitleSetting;
import se.ixdelio.model.preferences.TrafficLimitDefaults;
import se.ixdelio.model.preferences.TrafficLimitPrefs;
import se.ixdelio.model.preferences.TrafficLimitSetting;
import se.ixdelio.model.preferences.VpnDefaults;
import se.ixdelio.model.preferences.VpnPrefs;
import se.ixdelio.model.preferences.VpnSetting;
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

public final class AppComponents {

    private final BandwidthMonitor bandwidthMonitor;
    private final StateStore httpClientProvider;
    private final SessionMode.SessionModeBinding sessionConfig;
    private final VpnSetting vpnPreferences;
    private final AppConfigProvider apiClient;
    private final ShareConfigProvider shareClient;
    private final InterfaceType.InterfaceTypeBinding deviceProfile;
    private final MediaFilterSetting mediaFilter;
    private final ContentTypeSetting trackConfig;
    private final HardwareAccelerationSetting playerConfig;
    private final SubtitleSetting subtitleConfig;
    private final SpeedSetting speedConfig;
    private final SearchSetting searchConfig;
    private final LanguageSetting languageSource;
    private final BufferSetting bufferConfig;
    private final AudioSetting audioConfig;
    private final CacheSetting cacheConfig;
    private final StorageSetting playbackBlacklist;
    private final TrafficLimitSetting trafficLimiter;
    private final DownloadLimitSetting downloadLimiter;
    private final PlayerChecks performancePrefs;
    private final AppEnvironment environment;

    AppComponents(final AppEnvironment environment, final PreferenceStore preferences) {
        this.environment = environment;
        sessionConfig = new SessionMode.SessionModeBinding(SessionMode.FULL, SchedulerProvider.get());
        httpClientProvider = new StateStore(new PlaybackState(), SchedulerProvider.get());
        vpnPreferences = createVpnPreferences((VpnPrefs) preferences);
        boolean televisionInterface;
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
        subtitleConfig = createSubtitleConfig((SubtitlePrefs) preferences);
        speedConfig = createSpeedConfig((SpeedPrefs) preferences);
        searchConfig = createSearchConfig((SearchPrefs) preferences);
        languageSource = new LanguageSetting(new LanguageDefaults(), preferences);
        bufferConfig = createBufferConfig((BufferPrefs) preferences);
        audioConfig = createAudioConfig((AudioPrefs) preferences);
        cacheConfig = createCacheConfig((CachePrefs) preferences);
        playbackBlacklist = createPlaybackBlacklist(environment.getContext(), preferences);
        trafficLimiter = createTrafficLimiter((TrafficLimitPrefs) preferences);
        downloadLimiter = createDownloadLimiter((DownloadLimitPrefs) preferences);
        performancePrefs = new PlayerChecks(environment.getContext().getSharedPreferences("performance", 0));
    }

    private AppConfigProvider createApiClient(final boolean televisionInterface) {
        AppConfig config = new AppConfig();
        config.appId = AppConstants.appId;
        config.appVersion = AppConstants.appVersion;
        String[] fallbackHosts = AppConstants.fallbackHosts;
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
        config.vpn.providers = (televisionInterface ? null : AppConstants.vpnProviders);
        boolean mobileInterface = !televisionInterface;
        config.vpn.checkVpn = false;
        final AlertParagraph[] paragraphs = new AlertParagraph[2];
        paragraphs[0] = new AlertParagraph("<b>Streaming without a secure VPN connection will<br> expose your identity and can get you into trouble</b>", 2);
        paragraphs[1] = new AlertParagraph("Why to get into trouble? Enable VPN now and enjoy <b>Popcorn-Time</b> safely.", 2);
        config.vpn.alert = new VpnAlert("<b>Enjoy Popcorn Time Safely!</b>", paragraphs, "<b>ACTIVATE VPN</b>");
        config.vpn.notice = new Notice("<b>FRIENDLY ADVICE</b>", "We strongly recommend you to use VPN now to make yourself anonymous while downloading.", "<b>ACTIVATE VPN</b>");
        final c.c.c.f_2 gson = new c.c.c.g_2().a();
        final Crypter crypter = new Crypter(new byte[]{});
        final SharedPreferences sharedPreferences = this.getEnvironment().getContext().getSharedPreferences("config", 0);
        return new AppConfigProvider(config, new ConfigStorage(gson, crypter, sharedPreferences), new ConfigSource());
    }

    private DownloadLimitSetting createDownloadLimiter(final DownloadLimitPrefs preferences) {
        final DownloadLimitDefaults defaults = new DownloadLimitDefaults();
        defaults.enabled = true;
        return new DownloadLimitSetting(defaults, preferences);
    }

    private TrafficLimitSetting createTrafficLimiter(final TrafficLimitPrefs preferences) {
        final TrafficLimitDefaults defaults = new TrafficLimitDefaults();
        defaults.enabled = true;
        return new TrafficLimitSetting(defaults, preferences);
    }

    private StorageSetting createPlaybackBlacklist(final Context context, final StoragePrefs preferences) {
        final StorageDefaults defaults = new StorageDefaults("");
        for (final StorageDevice setting : StorageLocations.getStorageDevices(context)) {
            if (setting.primary) {
                defaults.setPath(setting.path);
                break;
            }
        }
        return new StorageSetting(defaults, preferences);
    }

    private BufferSetting createBufferConfig(final BufferPrefs preferences) {
        final BufferDefaults defaults = new BufferDefaults();
        defaults.minimum = 10;
        defaults.maximum = 200;
        defaults.initial = 200;
        return new BufferSetting(defaults, preferences);
    }

    private SearchSetting createSearchConfig(final SearchPrefs languageSettings) {
        final SearchDefaults defaults = new SearchDefaults();
        defaults.defaultValue = (defaults.values = new String[]{"", ""})[0];
        return new SearchSetting(defaults, languageSettings);
    }

    private SubtitleSetting createSubtitleConfig(final SubtitlePrefs preferences) {
        final SubtitleDefaults defaults = new SubtitleDefaults();
        defaults.values = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        defaults.defaultValue = ValueSelector.select(defaults.values, "");
        return new SubtitleSetting(defaults, preferences);
    }

    private SpeedSetting createSpeedConfig(final SpeedPrefs preferences) {
        final SpeedDefaults defaults = new SpeedDefaults();
        defaults.defaultValue = (defaults.values = new float[]{0.7f, 0.85f, 1.0f, 1.25f, 1.5f})[2];
        return new SpeedSetting(defaults, preferences);
    }

    private AudioSetting createAudioConfig(final AudioPrefs preferences) {
        final AudioDefaults defaults = new AudioDefaults();
        defaults.values = new int[0];
        defaults.defaultValue = 0;
        return new AudioSetting(defaults, preferences);
    }

    private VpnSetting createVpnPreferences(final VpnPrefs preferences) {
        final VpnDefaults defaults = new VpnDefaults();
        defaults.enabled = true;
        return new VpnSetting(defaults, preferences);
    }

    private HardwareAccelerationSetting createPlayerConfig(final PreferenceStore preferences) {
        final HardwareAccelerationDefaults defaults = new HardwareAccelerationDefaults();
        defaults.defaultValue = (defaults.values = new int[]{-1, 0, 1, 2})[0];
        return new HardwareAccelerationSetting(defaults, preferences);
    }

    private CacheSetting createCacheConfig(final CachePrefs preferences) {
        final CacheDefaults defaults = new CacheDefaults();
        defaults.values = new int[0];
        defaults.defaultValue = 100000;
        return new CacheSetting(defaults, preferences);
    }

    // 4 is Configuration.UI_MODE_TYPE_TELEVISION
    private static boolean isTelevision(final Context context) {
        final UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
        return uiModeManager != null && uiModeManager.getCurrentModeType() == 4;
    }

    private MediaFilterSetting createMediaFilter(final PreferenceStore preferences) {
        final MediaFilterDefaults defaults = new MediaFilterDefaults();
        defaults.values = new String[]{"", "", "", "", "", "", ""};
        defaults.defaultValue = ValueSelector.select(defaults.values, "");
        return new MediaFilterSetting(defaults, preferences);
    }

    private ContentTypeSetting createTrackConfig(final PreferenceStore preferences) {
        final ContentTypeDefaults defaults = new ContentTypeDefaults();
        defaults.defaultValue = (defaults.values = new int[]{0, 1, 2, 3})[0];
        return new ContentTypeSetting(defaults, preferences);
    }

    // Reads the HDMI switch state from sysfs; a positive value means a display is attached
    private static boolean isHdmiConnected() {
        File file = new File("/sys/devices/virtual/switch/hdmi/state");
        if (!file.exists()) {
            file = new File("/sys/class/switch/hdmi/state");
        }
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

    private ShareConfigProvider createShareClient() {
        final ShareConfig parser = new ShareConfig();
        final c.c.c.f_2 gson = new c.c.c.g_2().a();
        final Crypter aes = new Crypter(new byte[0]);
        return new ShareConfigProvider(parser, new ShareConfigStorage(gson, aes, this.getEnvironment().getContext().getSharedPreferences("share_config", 0)), new ShareConfigSource());
    }

    public AppEnvironment getEnvironment() {
        return this.environment;
    }

    public DownloadLimitSetting getDownloadLimiter() {
        return this.downloadLimiter;
    }

    public TrafficLimitSetting getTrafficLimiter() {
        return this.trafficLimiter;
    }

    public AppConfigProvider getApiClient() {
        return this.apiClient;
    }

    public BufferSetting getBufferConfig() {
        return this.bufferConfig;
    }

    public SubtitleSetting getSubtitleConfig() {
        return this.subtitleConfig;
    }

    public AudioSetting getAudioConfig() {
        return this.audioConfig;
    }

    public StateStore getShareClient() {
        return this.httpClientProvider;
    }

    public HardwareAccelerationSetting getPlayerConfig() {
        return this.playerConfig;
    }

    public InterfaceType.InterfaceTypeBinding getDeviceProfile() {
        return this.deviceProfile;
    }

    public MediaFilterSetting getMediaFilter() {
        return this.mediaFilter;
    }

    public SessionMode.SessionModeBinding getSessionConfig() {
        return this.sessionConfig;
    }

    public LanguageSetting getLanguageSource() {
        return this.languageSource;
    }

    public ShareConfigProvider getShareConfig() {
        return this.shareClient;
    }

    public ContentTypeSetting getTrackConfig() {
        return this.trackConfig;
    }

    public PlayerChecks getPerformancePrefs() {
        return this.performancePrefs;
    }

    public StorageSetting getPlaybackBlacklist() {
        return this.playbackBlacklist;
    }

    public SearchSetting getSearchConfig() {
        return this.searchConfig;
    }

    public SpeedSetting getSpeedConfig() {
        return this.speedConfig;
    }

    public VpnSetting getVpnPreferences() {
        return this.vpnPreferences;
    }

    public CacheSetting getCacheConfig() {
        return this.cacheConfig;
    }

    public BandwidthMonitor getBandwidthMonitor() {
        return this.bandwidthMonitor;
    }
}
