// Stand-in for the Gemius audience SDK: its collector can't be had here, so events are built
// and logged, never sent.
package com.gemius.sdk.audience;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.Logger;

public class AudienceEvent {
    public final Context context;
    public d_2 eventType;
    public String scriptIdentifier;
    public final Map<String, String> extraParameters = new LinkedHashMap<>();

    public AudienceEvent(Context context) {
        this.context = context;
    }

    public void setEventType(d_2 type) { eventType = type; }

    public void setScriptIdentifier(String id) { scriptIdentifier = id; }

    public void addExtraParameter(String key, String value) { extraParameters.put(key, value); }

    public void sendEvent() {
        Logger.debug("gemius audience event: %s %s %s", eventType, scriptIdentifier, extraParameters);
    }
}
