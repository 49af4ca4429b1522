package app.disk

import java.io.File

/** File checks the utilities share. */
object FileUtils {
    /** Whether a file or folder exists at [path]. */
    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && File(path).exists()
}
