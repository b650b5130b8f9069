package app.feed

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

/** Where a channel's paged list runs: kind 0 fetches pages on the io threads, 1 hands them out on the main thread. */
class PagingExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        if (kind == 0) {
            ArchTaskExecutor.getIOThreadExecutor().execute(command)
        } else {
            ArchTaskExecutor.getMainThreadExecutor().execute(command)
        }
    }
}
