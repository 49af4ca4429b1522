// Stand-in for Firebase/Play measurement internals that io.realm.kotlin.internal.SharedCallbacks (kinds 4 and the deferred-URI checks s/t/r) calls; no served package has them under this name.
package measurement

import android.os.Bundle

/** Takes the events handed to the measurement client; this build has no measurement backend, so it keeps them. */
open class EventClient {
    val events = ArrayList<Bundle?>()

    open fun logEvent(origin: String, name: String, params: Bundle?, b1: Boolean, b2: Boolean, timeMs: Long) {
        events.add(params)
    }
}

/** The names of the measurement flags read through [MeasurementService.Config.getLong]. */
object ConfigFlags {
    @JvmField val uriExpiry = "measurement.uri_expiry"
}

/** The measurement service as the deferred-URI code sees it: stored preferences, flags and the worker scheduler. */
open class MeasurementService {
    class StoredTime {
        private var time = 0L
        fun getTime(): Long = time
        fun setTime(value: Long) { time = value }
    }

    class StoredString {
        private var value: String? = null
        fun getString(): String? = value
        fun setString(v: String?) { value = v }
    }

    class Preferences {
        @JvmField val storedUri = StoredString()
        @JvmField val storedUriTime = StoredTime()
    }

    /** Flag values set by the owner; a flag never set reads 0. */
    class Config {
        private val values = HashMap<String, Long>()
        fun getLong(scope: String?, flag: String): Long = values[flag] ?: 0L
        fun setLong(flag: String, value: Long) { values[flag] = value }
    }

    class Scheduler {
        @Volatile var workerThread: Thread? = null
        fun checkOnWorkerThread() {
            val worker = workerThread
            check(worker == null || worker === Thread.currentThread()) { "Call expected from worker thread" }
        }
    }

    @JvmField var preferences = Preferences()
    @JvmField var config = Config()
    @JvmField var scheduler = Scheduler()
    @JvmField var disabled = false

    fun isDisabled(): Boolean = disabled

    companion object {
        @JvmStatic
        fun requirePreferences(preferences: Preferences?) {
            checkNotNull(preferences) { "Component not created" }
        }

        @JvmStatic
        fun requireScheduler(scheduler: Scheduler?) {
            checkNotNull(scheduler) { "Component not created" }
        }
    }
}
