package app.update2

import android.content.Intent
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

/**
 * The HMS update check's callback: its answers are not acted on.
 */
class NoOpUpdateCallback : CheckUpdateCallBack {
    override fun onUpdateInfo(intent: Intent?) {
    }

    override fun onMarketInstallInfo(intent: Intent?) {
    }

    override fun onMarketStoreError(responseCode: Int) {
    }

    override fun onUpdateStoreError(responseCode: Int) {
    }
}
