/*
 * Implements every preference interface of the package over one SharedPreferences instance, with
 * one fixed string key per setting. Getters for numbers, booleans, the folder and the interface
 * type check contains first and return null when the key is absent, so callers can tell a
 * never-saved setting from a real value; the string getters rely on a null default instead. Every
 * setter writes the value or, given null, removes the key, then calls apply, which updates the
 * in-memory map at once and writes to disk asynchronously.
 */
package se.ixdelio.preferences;

import android.content.SharedPreferences;

import java.io.File;

public final class PreferenceStore implements AppLocalePreference, StartPagePreference, HardwareAccelerationPreference,
        SubtitleLanguagePreference, SubtitleFontSizePreference, SubtitleFontColorPreference, OnlyWifiPreference,
        ConnectionsLimitPreference, MaxDownloadSpeedPreference, MaxUploadSpeedPreference, CacheFolderPreference,
        ClearOnExitPreference, InterfaceType.InterfaceTypeHolder, CheckVpnPreference, TvShowNewEpisodesNotifyPreference {
    /**
     * Backing store shared by all getters and setters; the caller supplies the instance, so its
     * file name and mode are decided outside this class.
     */
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final Integer maxDownloadSpeed() {
        // The -1 default is never returned here because contains already guarantees the key
        // exists; if the stored value is not an int, getInt throws ClassCastException instead.
        if (this.preferences.contains("maximum-download-speed")) {
            return Integer.valueOf(this.preferences.getInt("maximum-download-speed", -1));
        }
        return null;
    }

    @Override
    public final File cacheFolderPath() {
        // Reads the same 'chache-folder-path' key that setCacheFolderPath writes, so the two
        // strings must stay identical; the stored absolute path string is turned back into a File.
        if (this.preferences.contains("chache-folder-path")) {
            return new File(this.preferences.getString("chache-folder-path", null));
        }
        return null;
    }

    @Override
    public final String subtitleLanguage() {
        // No contains check is needed here, because the null default already signals that no
        // language was saved.
        return this.preferences.getString("subtitle-language", null);
    }

    /**
     * Stores the limit as an int, or removes 'maximum-upload-speed' for null, so maxUploadSpeed
     * later returns null rather than a stale number.
     */
    @Override
    public final void setMaximumUploadSpeed(Integer num) {
        (num != null ? this.preferences.edit().putInt("maximum-upload-speed", num.intValue()) : this.preferences.edit().remove("maximum-upload-speed")).apply();
    }

    /**
     * Saves the enum by name(), the exact form InterfaceType.valueOf expects when interfaceType
     * reads it back; null removes the key.
     */
    @Override
    public final void setInterfaceType(InterfaceType interfaceType) {
        (interfaceType != null ? this.preferences.edit().putString("interface_type", interfaceType.name()) : this.preferences.edit().remove("interface_type")).apply();
    }

    @Override
    public final Float subtitleFontSize() {
        if (this.preferences.contains("subtitle-font-size")) {
            return Float.valueOf(this.preferences.getFloat("subtitle-font-size", -1.0f));
        }
        return null;
    }

    @Override
    public final String appLocale() {
        return this.preferences.getString("app-locale", null);
    }

    @Override
    public final void setClearOnExit(Boolean bool) {
        (bool != null ? this.preferences.edit().putBoolean("clear-on-exit", bool.booleanValue()) : this.preferences.edit().remove("clear-on-exit")).apply();
    }

    @Override
    public final void setMaximumDownloadSpeed(Integer num) {
        (num != null ? this.preferences.edit().putInt("maximum-download-speed", num.intValue()) : this.preferences.edit().remove("maximum-download-speed")).apply();
    }

    @Override
    public final Integer hardwareAcceleration() {
        if (this.preferences.contains("hardware-acceleration")) {
            return Integer.valueOf(this.preferences.getInt("hardware-acceleration", -1));
        }
        return null;
    }

    @Override
    public final Boolean onlyWifiConnection() {
        if (this.preferences.contains("only-wifi-connection")) {
            return Boolean.valueOf(this.preferences.getBoolean("only-wifi-connection", false));
        }
        return null;
    }

    @Override
    public final void setConnectionsLimit(Integer num) {
        (num != null ? this.preferences.edit().putInt("connections-limit", num.intValue()) : this.preferences.edit().remove("connections-limit")).apply();
    }

    @Override
    public final Boolean clearOnExit() {
        if (this.preferences.contains("clear-on-exit")) {
            // The true default passed to getBoolean is unreachable after contains, so an absent
            // key still yields null rather than true.
            return Boolean.valueOf(this.preferences.getBoolean("clear-on-exit", true));
        }
        return null;
    }

    @Override
    public final void setSubtitleLanguage(String str) {
        (str != null ? this.preferences.edit().putString("subtitle-language", str) : this.preferences.edit().remove("subtitle-language")).apply();
    }

    @Override
    public final void setTvShowNewEpisodesNotify(Boolean bool) {
        (bool != null ? this.preferences.edit().putBoolean("tvshow-new-episodes-notify", bool.booleanValue()) : this.preferences.edit().remove("tvshow-new-episodes-notify")).apply();
    }

    @Override
    public final void setSubtitleFontColor(String str) {
        (str != null ? this.preferences.edit().putString("subtitle-font-color", str) : this.preferences.edit().remove("subtitle-font-color")).apply();
    }

    @Override
    public final String subtitleFontColor() {
        return this.preferences.getString("subtitle-font-color", null);
    }

    @Override
    public final Integer connectionsLimit() {
        if (this.preferences.contains("connections-limit")) {
            return Integer.valueOf(this.preferences.getInt("connections-limit", -1));
        }
        return null;
    }

    @Override
    public final void setAppLocale(String str) {
        (str != null ? this.preferences.edit().putString("app-locale", str) : this.preferences.edit().remove("app-locale")).apply();
    }

    /**
     * Writes the start page as an int under 'start-page', the key startPage checks; null clears
     * it, so startPage returns null next time.
     */
    @Override
    public final void setStartPage(Integer num) {
        (num != null ? this.preferences.edit().putInt("start-page", num.intValue()) : this.preferences.edit().remove("start-page")).apply();
    }

    @Override
    public final InterfaceType interfaceType() {
        if (this.preferences.contains("interface_type")) {
            // valueOf throws IllegalArgumentException if the stored string is not exactly MOBILE
            // or TV; for example, 'mobile' in lower case would fail.
            return InterfaceType.valueOf(this.preferences.getString("interface_type", null));
        }
        return null;
    }

    @Override
    public final void setHardwareAcceleration(Integer num) {
        (num != null ? this.preferences.edit().putInt("hardware-acceleration", num.intValue()) : this.preferences.edit().remove("hardware-acceleration")).apply();
    }

    @Override
    public final Integer maxUploadSpeed() {
        if (this.preferences.contains("maximum-upload-speed")) {
            return Integer.valueOf(this.preferences.getInt("maximum-upload-speed", -1));
        }
        return null;
    }

    @Override
    public final Boolean tvShowNewEpisodesNotify() {
        // Returns null if no value was saved; TvShowNewEpisodesNotifyDispatcher then leaves its
        // state unset, and its listener writes null while the set flag is false.
        if (this.preferences.contains("tvshow-new-episodes-notify")){
            return Boolean.valueOf(this.preferences.getBoolean("tvshow-new-episodes-notify", true));
        }
        return null;
    }

    @Override
    public final void setSubtitleFontSize(Float f) {
        (f != null ? this.preferences.edit().putFloat("subtitle-font-size", f.floatValue()) : this.preferences.edit().remove("subtitle-font-size")).apply();
    }

    @Override
    public final Integer startPage() {
        if (this.preferences.contains("start-page")) {
            return Integer.valueOf(this.preferences.getInt("start-page", -1));
        }
        return null;
    }

    /**
     * Stores getAbsolutePath, so a relative File such as new File("cache") is saved resolved
     * against the process working directory and is read back as that absolute path.
     */
    @Override
    public final void setCacheFolderPath(File file) {
        (file != null ? this.preferences.edit().putString("chache-folder-path", file.getAbsolutePath()) : this.preferences.edit().remove("chache-folder-path")).apply();
    }

    @Override
    public final Boolean checkVpn() {
        // Returns null when the flag was never saved or was cleared through setCheckVpn(null),
        // which CheckVpnListener does while checkVpnSet is false.
        if (this.preferences.contains("check-vpn")) {
            return Boolean.valueOf(this.preferences.getBoolean("check-vpn", true));
        }
        return null;
    }

    @Override
    public final void setOnlyWifiConnection(Boolean bool) {
        (bool != null ? this.preferences.edit().putBoolean("only-wifi-connection", bool.booleanValue()) : this.preferences.edit().remove("only-wifi-connection")).apply();
    }

    @Override
    public final void setCheckVpn(Boolean bool) {
        (bool != null ? this.preferences.edit().putBoolean("check-vpn", bool.booleanValue()) : this.preferences.edit().remove("check-vpn")).apply();
    }
}
