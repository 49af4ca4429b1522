/*
 * Registers test subscribers on the app's EventBus default instance, posts EventMessage values and
 * a plain string, and checks what each subscriber recorded and in what order; screens and tearDown
 * undo every registration and sticky event, so one test cannot feed another.
 */
package app.callbacks

import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens subscribe with [Subscribe] (or the org.greenrobot annotation): each post must reach them on their thread mode, only
 * events of their parameter's type, and a sticky one too when they register later.
 */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    class Screen {
        /**
         * Each delivery is kept as "type=data", so the assertion checks both fields and their
         * order.
         */
        val received = ArrayList<String?>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGetEvent(event: EventMessage) {
            received.add("${event.type}=${event.data}")
        }
    }

    /** A screen whose method carries the org.greenrobot annotation instead. */
    class GreenScreen {
        val received = ArrayList<String?>()

        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        fun onGetEvent(event: EventMessage) {
            received.add(event.type)
        }
    }

    class StickyScreen {
        var last: EventMessage? = null

        @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
        fun onGetEvent(event: EventMessage) {
            last = event
        }
    }

    /**
     * Every subscriber a test makes goes here before it is registered, so tearDown can unregister
     * it even when an assertion fails first.
     */
    private val screens = ArrayList<Any>()

    @After
    fun tearDown() {
        screens.forEach { EventBus.getDefault().unregister(it) }
        // Without this, the battery event from the sticky test would reach any sticky subscriber
        // that a later test registers.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun postsReachSubscribersUntilUnregistered() {
        val screen = Screen().also { screens.add(it) }
        val green = GreenScreen().also { screens.add(it) }
        EventBus.getDefault().register(screen)
        EventBus.getDefault().register(green)

        EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", 40))
        // A String matches no onGetEvent(EventMessage), so neither list may grow from it.
        EventBus.getDefault().post("not a message")

        // The lists are checked straight after posting, with no looper idling, so MAIN delivery
        // must already have happened during post.
        assertEquals(listOf("DIAL_SEND_END=false", "FIRMWARE_UPDATE_PROGRESS=40"), screen.received)
        assertEquals(listOf("DIAL_SEND_END", "FIRMWARE_UPDATE_PROGRESS"), green.received)

        EventBus.getDefault().unregister(screen)
        EventBus.getDefault().post(EventMessage("after"))
        // Only screen was unregistered; green still receives "after", but only screen's count is
        // checked.
        assertEquals(2, screen.received.size)
    }

    @Test
    fun stickyEventReachesLaterSubscriber() {
        EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", 80))
        val screen = StickyScreen().also { screens.add(it) }
        EventBus.getDefault().register(screen)
        assertEquals("UPDATE_TYPE_BATTERY", screen.last?.type)
        assertEquals(80, screen.last?.data)
    }
}
