// Stand-in for Firebase Crashlytics internals that DeviceSyncHelper (the send-reports kind) calls; no served package has them under these names.
package installation

import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

/** A completion that can be set once. */
class Completion {
    @Volatile @JvmField var done = false
    @JvmField var value: Any? = null

    fun complete(result: Any?) {
        value = result
        done = true
    }
}

/** Where reports are kept. */
class FileStore(@JvmField val crashDir: File)

/** The report manager and its store. */
class ReportManager(@JvmField val store: Any?)

/** The data-collection gate. */
class DataCollection {
    @JvmField val tokenSource = Completion()
}

/** The executors: common runs tasks in order. */
class Executors {
    @JvmField val common: Executor = java.util.concurrent.Executors.newSingleThreadExecutor()
}

/** The crash report controller. */
class CrashReportController(@JvmField val fileStore: FileStore, @JvmField val reportManager: ReportManager) {
    @JvmField val unsentReportsHandled = Completion()
    @JvmField val dataCollection = DataCollection()
    @JvmField val executors = Executors()

    companion object {
        /** Every file in the crash directory is a cached report. */
        @JvmField
        val reportFileFilter = FilenameFilter { _, _ -> true }
    }
}
