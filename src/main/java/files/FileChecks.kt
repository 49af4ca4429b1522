package files

import java.io.File

/** Whether a file is there. */
object FileChecks {
    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).exists()
}
