// Stand-in for the Gemius audience SDK: its collector can't be had here, so events are built
// and logged, never sent.
package com.gemius.sdk.audience;

/** The kind of an audience event. */
public enum d_2 {
    FULL_PAGEVIEW,
    PARTIAL_PAGEVIEW,
    ACTION,
    DATA
}
