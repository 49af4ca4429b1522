/*
 * Creates threads in one of three styles fixed by mode: numbered prefix-N threads with a
 * ThreadExceptionHandler, numbered prefix-thread-N threads in the caller's group, or
 * platform-factory threads renamed to the bare prefix.
 */
package ble

import handler.ThreadExceptionHandler
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    val prefix: String,
    val mode: Int
) :
    ThreadFactory {
    // mode 2 delegates to the platform factory, the other modes number their threads
    val counter: Any = when (mode) {
        2 -> Executors.defaultThreadFactory()
        1 -> AtomicInteger(1)
        else -> {
            AtomicInteger(1)
        }
    }
    override fun newThread(runnable: Runnable): Thread {
        when (mode) {
            1 -> {
                // getAndIncrement starts at 1, so names run prefix-1, prefix-2, and the atomic
                // counter keeps them unique when threads are requested at once.
                val thread = Thread(runnable, prefix + "-" + (counter as AtomicInteger).getAndIncrement())
                thread.uncaughtExceptionHandler = ThreadExceptionHandler()
                return thread
            }
            0 -> {
                val t = Thread(Thread.currentThread().threadGroup,
                    runnable, prefix + "-thread-" + (counter as AtomicInteger).getAndIncrement(), 0)
                // A new Thread inherits daemon status and priority from the creating thread, so
                // both are reset here; stack size 0 leaves the choice to the VM.
                if (t.isDaemon)
                    t.isDaemon = false
                if (t.priority != Thread.NORM_PRIORITY)
                    t.priority = Thread.NORM_PRIORITY
                return t
            }
            else -> {
                val r = Runnable {
                    runnable.run()
                }
                val t = (counter as ThreadFactory).newThread(r)
                // Every thread of this mode gets the same name, with no number.
                t.name = prefix
                return t
            }
        }
    }
}
