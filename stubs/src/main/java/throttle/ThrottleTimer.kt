// Stand-in for library internals (a tick throttle) that ClockFaceTimerTask (kind 5) drives; no served package has it under this name, and nothing in this tree creates one.
package throttle

/** Calls [listener] on each tick that comes after [lastTick] (0: no tick recorded yet). */
class ThrottleTimer(@JvmField val listener: TickListener) {
    @JvmField var lastTick: Long = 0

    fun interface TickListener {
        fun onTick(value: Any?)
    }
}
