package sync

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of a data sync with the watch: whether one runs, how far it has got (0–100) and how
 * many parts have arrived; progressSubject tells observers each new progress value.
 */
class SyncSession {
    @Volatile
    var syncing: Boolean = false

    @Volatile
    var progress: Int = 0

    val counter = AtomicInteger(0)

    val progressSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /** Ends the sync screens: every open screen is finished, so the next one starts a clean stack. */
    fun finish() {
        syncing = false
        app.misc.SessionStore.instance.finishAll()
    }

    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { SyncSession() }

        @JvmStatic
        fun getInstance(): SyncSession = instance
    }
}
