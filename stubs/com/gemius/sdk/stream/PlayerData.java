// Stand-in for the Gemius stream SDK: its collector can't be had here, so the player keeps the
// data it is given and sends nothing.
package com.gemius.sdk.stream;

import java.io.Serializable;

public class PlayerData implements Serializable {
    private Integer volume;
    private String resolution;
    private String currentDomain;

    public void setVolume(Integer volume) { this.volume = volume; }

    public void setResolution(String resolution) { this.resolution = resolution; }

    public void setCurrentDomain(String domain) { this.currentDomain = domain; }
}
