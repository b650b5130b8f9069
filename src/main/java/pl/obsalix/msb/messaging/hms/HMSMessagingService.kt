/*
 * Subclasses the HMS push message service and creates a one-thread executor each time an instance
 * is constructed.
 */
package pl.obsalix.msb.messaging.hms

import com.huawei.hms.push.HmsMessageService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class HMSMessagingService: HmsMessageService() {

    init {
        val executor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
        // Lets the single core thread exit after 60 idle seconds.
        executor.allowCoreThreadTimeOut(true)
    }

}
