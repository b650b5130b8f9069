// Stand-in for Huawei's JOS app services (no HMS core here): the update client finds no update
// and never calls back.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class JosApps {
    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }

    public static final class AppUpdateClient {
        public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        }
    }
}
