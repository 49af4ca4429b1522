package app.callbacks

import org.greenrobot.eventbus.ThreadMode

/**
 * Marks a method of a subscriber that [EventBus] calls with each posted event of its
 * parameter's type. A sticky subscriber also gets the last sticky event of that type when it
 * registers.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(
    val threadMode: ThreadMode = ThreadMode.POSTING,
    val sticky: Boolean = false,
    val priority: Int = 0
)
