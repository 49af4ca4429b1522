/*
 * Runs TimeoutTimer tasks on Robolectric's paused main looper. After two 5000 ms calls of o, only
 * the second Runnable has run at five seconds. A task passed to o and then followed by p has still
 * not run two seconds later.
 */
package bleutils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timer.TimeoutTimer
import java.util.concurrent.TimeUnit

/** A command timeout keeps only its latest task. */
@RunWith(RobolectricTestRunner::class)
class BleTimeoutTest {

    @Test
    fun timeoutRunsOnlyTheLatestTask() {
        val runs = ArrayList<String>()
        val timer = TimeoutTimer(8, false)
        timer.o(5000L, Runnable { runs.add("first") })
        timer.o(5000L, Runnable { runs.add("resend") })
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf("resend"), runs)
        timer.o(1000L, Runnable { runs.add("cancelled") })
        timer.p()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(listOf("resend"), runs)
    }
}
