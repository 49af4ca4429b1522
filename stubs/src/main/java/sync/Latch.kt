// Stand-in for a Topstep (Fc) SDK internal (the latch its operation queue waits on) that DispatchRunnable (kind 23) calls; no served package has it under this name.
package sync

import java.util.concurrent.CountDownLatch

/** A one-shot latch: [await] blocks until [countDown] is called. [id] names its user. */
class Latch(val id: Int) {
    private val latch = CountDownLatch(1)

    fun countDown() = latch.countDown()

    fun await() = latch.await()
}
