/*
 * Turns one experiment's fields into a string map, with times as millisecond numbers and a null
 * trigger event as empty, and back; rebuilding throws if a number key is missing.
 */
package ub;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase A/B Testing's experiment info as the shrinker renamed it (firebase-abt is
 * not served; reached only from DispatchTask kind 14): the info as a string map and back.
 */
public final class a_2 {
    private final String experimentId;
    private final String variantId;
    private final String triggerEventName;
    private final Date startTime;
    private final long triggerTimeoutMillis;
    private final long timeToLiveMillis;

    public a_2(String experimentId, String variantId, String triggerEventName, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEventName = triggerEventName;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public HashMap<String, String> c() {
        HashMap<String, String> map = new HashMap<>();
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEventName == null ? "" : triggerEventName);
        map.put("experimentStartTime", String.valueOf(startTime.getTime()));
        map.put("triggerTimeoutMillis", String.valueOf(triggerTimeoutMillis));
        map.put("timeToLiveMillis", String.valueOf(timeToLiveMillis));
        return map;
    }

    public static void d(Map<String, String> map) {
    }

    public static a_2 a(Map<String, String> map) {
        return new a_2(map.get("experimentId"), map.get("variantId"), map.get("triggerEvent"),
                new Date(Long.parseLong(map.get("experimentStartTime"))),
                Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
    }
}
