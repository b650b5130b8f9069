// Stand-in for Firebase Performance's AppStartTrace (not served here): its trace sink drops the
// records.
package com.google.firebase.perf.metrics

import app.perfproto.ProcessState
import app.perfproto.TraceRecord

class AppStartTrace {
    @JvmField
    val e = Sink()

    class Sink {
        fun c(record: TraceRecord, state: ProcessState) {
        }
    }
}
