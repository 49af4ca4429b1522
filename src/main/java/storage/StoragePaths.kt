package storage

import constants.IntentKeys
import java.io.File

/** The app's file folders. */
object StoragePaths {
    /** The app's internal files folder, where the region map download unpacks its files (unzip_map). */
    @JvmStatic
    val baseDir: File
        get() = com.dradanor.orunningplus.AppContextHolder.getAppContext().filesDir

    /** Where dial and firmware files are written before they go to the watch. */
    @JvmStatic
    val binDir: File
        get() = IntentKeys.rootDir

    @JvmStatic
    val agpsDir: File
        get() = IntentKeys.agpsDir

    /** Where exports (such as the Strava TCX files) are written. */
    @JvmStatic
    val sdDir: File
        get() = IntentKeys.exportDir
}

typealias StorageDirs = StoragePaths
typealias DriveClient = StoragePaths
