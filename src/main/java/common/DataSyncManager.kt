package common

import com.dradanor.orunningplus.utils.AppLogger

/**
 * What the profile screen calls after adding or deleting a child (parent mode). No first-commit
 * code shows what is synced there or to where, so [sync] only logs that it is not known.
 */
class DataSyncManager private constructor() {

    /** Logs that no sync is known for the child records; nothing is sent. */
    fun sync() {
        AppLogger.logDebug("DataSyncManager.sync: no sync for the child records is known")
    }

    companion object {
        private val instance = DataSyncManager()

        @JvmStatic
        fun getInstance(): DataSyncManager = instance
    }
}
