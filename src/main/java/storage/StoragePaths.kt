package storage

import constants.IntentKeys
import java.io.File

/** The app's file folders: all of them are its own files folder. */
object StoragePaths {
    @JvmStatic
    val baseDir: File
        get() = IntentKeys.rootDir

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
