// Stand-in for library internals (a handler of two-part readings and the reading it is handed) that app.tasks.BackgroundTask (kind 13) calls; no served package has them under this name.
package app.sensor

/** One reading made of two values, passed on in order. */
class SensorData(@JvmField val first: Any?, @JvmField val second: Any?)

/** Takes the two values of a reading. */
interface SensorHandler {
    fun onData(first: Any?, second: Any?)
}
