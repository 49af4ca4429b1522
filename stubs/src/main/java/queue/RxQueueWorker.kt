// Stand-in for Topstep (Fc) watch SDK internals (its protocol receive queue) that app.background.BackgroundTask (kind 1) drives; no served package has them under this name.
package queue

import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/** Collects the frames of one packet: [receiving] while a packet is open, [sequence] its number. */
class FrameAssembler {
    @JvmField var receiving: Boolean = false
    @JvmField var sequence: Int = 0
    private var data: ByteArray? = null

    /** Holds [bytes] as a whole packet; 1 means the packet is complete. */
    fun append(bytes: ByteArray): Int {
        data = bytes
        receiving = false
        return 1
    }

    /** The packet held, taken out. */
    fun takeData(): ByteArray? {
        val held = data
        data = null
        return held
    }
}

/** The receive side of a protocol queue: frames come in on [incoming], packets go out on [packets]. */
open class RxQueueWorker(@JvmField val name: String) {
    @JvmField @Volatile var running: Boolean = true
    @JvmField val lock: ReentrantLock = ReentrantLock()
    @JvmField val ackCondition: Condition = lock.newCondition()
    @JvmField val assembler: FrameAssembler = FrameAssembler()
    @JvmField val incoming: LinkedBlockingQueue<Any?> = LinkedBlockingQueue()
    @JvmField val packets: PublishSubject<Any> = PublishSubject.create()
    @JvmField var awaitingAck: Boolean = false
    @JvmField val expectedSequence: AtomicInteger = AtomicInteger()
    @JvmField var ackFailed: Boolean = false
    @JvmField val responses: MutableList<Pair<Boolean, Int>> = ArrayList()

    /** Records the response for packet [sequence]; there is no device link here to send it on. */
    open fun sendResponse(accepted: Boolean, sequence: Int) {
        responses.add(accepted to sequence)
    }
}
