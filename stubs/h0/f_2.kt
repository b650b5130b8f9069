// Stand-in for androidx.metrics' shrunk frame metrics listener (library insides).
package h0

import android.view.FrameMetrics
import android.view.Window

class f_2 : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window?, frameMetrics: FrameMetrics?, dropCountSinceLastInvocation: Int) {
    }
}
