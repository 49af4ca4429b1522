// Stand-in for Firebase measurement internals that DeviceSyncHelper (the trigger-URI registration kinds) calls; no served package has them under this name.
package app.parcel

import android.os.Bundle
import android.util.Log
import android.util.SparseArray

/** A flag of the measurement config: get gives its value. */
class Flag(@JvmField val name: String, @JvmField val defaultValue: Any?) {
    fun get(context: Any?): Any? = defaultValue
}

object MeasurementFlags {
    @JvmField val classifyTriggerErrors = Flag("classify_trigger_errors", false)
    @JvmField val maxTriggerRetryDelay = Flag("max_trigger_retry_delay", 64)
}

/** The measurement config. */
class MeasurementConfig {
    fun isEnabled(appId: String?, flag: Flag): Boolean = flag.defaultValue == true
}

/** One log level: print writes a line with its arguments. */
class LogLevel(private val priority: Int) {
    fun print(arg: Any?, message: String?) {
        Log.println(priority, "FA", ": ")
    }

    fun printPair(first: Any?, message: String?, second: Any?) {
        Log.println(priority, "FA", ": , ")
    }

    fun printTriple(message: String?, first: Any?, second: Any?, third: Any?) {
        Log.println(priority, "FA", ": , , ")
    }
}

/** The measurement logger. */
class MeasurementLogger {
    @JvmField val error = LogLevel(Log.ERROR)
    @JvmField val warning = LogLevel(Log.WARN)
    @JvmField val verbose = LogLevel(Log.VERBOSE)
}

/** The app identity: appId() gives the app id. */
class AppIdentity(private val id: String?) {
    fun appId(): String? = id
}

/** A stored bundle. */
class StoredBundle {
    @JvmField var bundle: Bundle? = null

    fun save(value: Bundle) {
        bundle = value
    }
}

/** The measurement storage: trigger URI timestamps and their saved form. */
class MeasurementStorage {
    private val timestamps = SparseArray<Long>()
    @JvmField val triggerUris = StoredBundle()

    fun triggerUriTimestamps(): SparseArray<Long> = timestamps
}

/** The measurement host: its config, logger, identity and storage. */
class MeasurementHost(appId: String?) {
    @JvmField val config = MeasurementConfig()
    @JvmField val logger = MeasurementLogger()
    @JvmField val storage = MeasurementStorage()
    private val identity = AppIdentity(appId)

    fun identity(): AppIdentity = identity

    companion object {
        @JvmStatic
        fun ensureLoggerReady(logger: MeasurementLogger?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun ensureStorageReady(storage: MeasurementStorage?) {
            if (storage == null) throw IllegalStateException("Component not created")
        }
    }
}

/** Wraps a value for logging. */
object MeasurementLog {
    @JvmStatic
    fun wrap(value: Any?): Any? = value
}

/** The trigger-URI registration front end. */
class MeasurementFrontend(@JvmField val host: Any?) {
    @JvmField var registrationInProgress: Boolean = false
    @JvmField var backgroundBlocked: Boolean = false
    @JvmField var retryDelaySeconds: Int = 1
    @JvmField var retryTask: DelayedTask? = null
    private val pending = java.util.ArrayDeque<Any?>()

    fun checkState() {}

    fun pendingTriggerUris(): java.util.ArrayDeque<Any?> = pending

    /** Starts the next pending URI; without a measurement service nothing is registered. */
    fun registerNextTriggerUri() {
        registrationInProgress = false
    }
}

/** A delayed task on the main thread: schedule runs it after a delay. */
class DelayedTask(@JvmField val frontend: Any?, @JvmField val host: Any?, @JvmField val kind: Int) {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private val action = Runnable { (frontend as? MeasurementFrontend)?.registerNextTriggerUri() }

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(action)
        handler.postDelayed(action, delayMillis)
    }
}
