/*
 * Gson data holder for the remote configuration. Two JSON keys map to shorter field names, and
 * booleans absent from the JSON stay false.
 */
package se.ixdelio.remoteconfig;

import com.google.gson.annotations.SerializedName;

public final class RemoteConfig {
    @SerializedName("providers")
    public String[] providers;
    @SerializedName("checkVpnConnection")
    public boolean checkVpn;
    @SerializedName("showCheckVpnConnectionOption")
    public boolean showVpnOption;
    @SerializedName("notice")
    public Notice notice;
    @SerializedName("alert")
    public se.ixdelio.model.remoteconfig.VpnAlert alert;
}
