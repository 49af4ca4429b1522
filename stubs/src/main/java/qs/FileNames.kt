// Stand-in for the DFU SDK's file helpers that DeviceSyncHelper (the firmware-file kinds) calls; no served package has them under this name.
package qs

import java.io.File
import java.security.MessageDigest

object FileNames {
    /** A hex MD5 of the text, used as a cache file name. */
    @JvmStatic
    fun hashName(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun canWriteTo(directory: File): Boolean = directory.canWrite()
}
