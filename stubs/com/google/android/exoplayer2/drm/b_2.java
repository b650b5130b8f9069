package com.google.android.exoplayer2.drm;

import androidx.room.m_2;
import drmsupport.SessionManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import loading.LoadErrorPolicy;

/**
 * Stand-in for ExoPlayer's DefaultDrmSessionManager as the shrinker renamed it (reached only from
 * TaggedHolder's DRM branch): what it is built from, its sessions (m) and the offline key set id
 * (v). No DRM session opens here.
 */
public class b_2 extends SessionManager {
    public final UUID uuid;
    public final m_2 callback;
    public final HashMap<String, String> keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final LoadErrorPolicy loadErrorPolicy;
    public final List<Object> m = new ArrayList<>();
    @androidx.annotation.Nullable
    public byte[] v;

    public b_2(UUID uuid, m_2 callback, HashMap<String, String> keyRequestParameters, boolean multiSession,
            int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys,
            LoadErrorPolicy loadErrorPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorPolicy = loadErrorPolicy;
    }
}
