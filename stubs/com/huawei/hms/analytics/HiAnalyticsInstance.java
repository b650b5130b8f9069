// Stand-in for Huawei Mobile Services, which can't be had here (no HMS core on this host).
// Events are logged, not sent.
package com.huawei.hms.analytics;

import android.os.Bundle;

import app.log.Logger;

public final class HiAnalyticsInstance {
    public boolean enabled = true;

    public void pageStart(String pageName, String pageClass) { Logger.debug("hi page start: %s", pageName); }

    public void pageEnd(String pageName) { Logger.debug("hi page end: %s", pageName); }

    public void setAnalyticsEnabled(boolean enabled) { this.enabled = enabled; }

    public void onEvent(String name, Bundle params) { Logger.debug("hi event: %s %s", name, params); }
}
