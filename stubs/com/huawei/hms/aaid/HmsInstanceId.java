// Stand-in for Huawei Mobile Services, which can't be had here (no HMS core on this host).
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public final class HmsInstanceId {
    private static HmsInstanceId instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) instance = new HmsInstanceId();
        return instance;
    }

    public String getId() {
        return id;
    }
}
