// Stand-in for Google datatransport internals (the runtime's scheduler) that schema.QueueHolder (sendEvent) uses; no served package has it under this name.
package i5

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The scheduler: b the executor its upload tasks run on. */
class a_2 {
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}
