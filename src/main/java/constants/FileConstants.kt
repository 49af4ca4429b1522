package constants

import java.io.File

/** The app's files folder, as [IntentKeys.rootDir]; the dial designs go under it. */
object FileConstants {
    @JvmStatic
    val baseDir: File get() = IntentKeys.rootDir
}
