// Stand-in for a waiting task (a result that another thread fills in) that app.background.BackgroundTask (kind 4) times out; no served package has it under this name.
package v2

/** A result awaited on [lockKey]: [finished] once [result] is set. */
class WaitTask(@JvmField val lockKey: Any = Any()) {
    @JvmField @Volatile var finished: Boolean = false
    @JvmField @Volatile var result: Any? = null
}
