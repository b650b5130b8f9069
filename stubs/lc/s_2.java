package lc;

/**
 * Stand-in for Firebase In-App Messaging's experiment payload as the shrinker renamed it (reached
 * only from DispatchTask kind 14): id, variant, trigger event, start time and time-outs.
 */
public class s_2 {
    public String experimentId = "";
    public String variantId = "";
    public String triggerEvent = "";
    public long startTimeMillis;
    public long triggerTimeoutMillis;
    public long timeToLiveMillis;

    public String w() {
        return experimentId;
    }

    public String B() {
        return variantId;
    }

    public String z() {
        return triggerEvent;
    }

    public long x() {
        return startTimeMillis;
    }

    public long A() {
        return triggerTimeoutMillis;
    }

    public long y() {
        return timeToLiveMillis;
    }
}
