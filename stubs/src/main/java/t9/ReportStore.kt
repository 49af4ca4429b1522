// Stand-in for Firebase Crashlytics report-file internals that DeviceSyncHelper (the send-reports kind) calls; no served package has them under these names.
package t9

import java.io.File

object ReportFiles {
    @JvmStatic
    fun safeList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
}

/** The report directories. */
class ReportDirs(@JvmField val sessionsDir: File, @JvmField val reportsDir: File, @JvmField val nativeReportsDir: File)

/** The report store. */
class ReportStore(@JvmField val files: ReportDirs) {
    companion object {
        @JvmStatic
        fun deleteAll(files: List<File>) {
            for (file in files) {
                if (file.isDirectory) deleteAll(file.listFiles()?.toList() ?: emptyList())
                file.delete()
            }
        }
    }
}
