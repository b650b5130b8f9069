// Stand-in for the Gemius stream SDK: its collector can't be had here, so the player keeps the
// data it is given and sends nothing.
package com.gemius.sdk.stream;

import android.content.Context;

import java.io.Serializable;

public class Player implements Serializable {
    public final String playerId;
    public final String hitCollectorHost;
    public final String accountId;
    public final PlayerData playerData;
    private transient Context context;

    public Player(String playerId, String hitCollectorHost, String accountId, PlayerData playerData) {
        this.playerId = playerId;
        this.hitCollectorHost = hitCollectorHost;
        this.accountId = accountId;
        this.playerData = playerData;
    }

    public void setContext(Context context) { this.context = context; }
}
