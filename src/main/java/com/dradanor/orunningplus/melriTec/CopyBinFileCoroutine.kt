/*
 * Copies a bin file byte by byte into a MelriTecCustom folder under IntentKeys.oplayerFile, using
 * the name that DateUtils.getFileName derives from the source path. The File for the target path
 * is returned after both streams are closed, whether or not the copy finished.
 */
package com.dradanor.orunningplus.melriTec

import android.util.Log
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Copies the bin into MelriTecCustom, keeping its file name; failures are logged and the target
 * path is still returned.
 */
suspend fun copyBinFile(sourceBinPath: String): File {
    val toFilename = DateUtils.getFileName(sourceBinPath)
    val toBinPath = DateUtils.joinPath(IntentKeys.oplayerFile.absolutePath +
            File.separator + "MelriTecCustom", toFilename)
    val sourceFile = File(sourceBinPath)

    var input: FileInputStream? = null
    var output: FileOutputStream? = null
    try {
        input = FileInputStream(sourceFile)
        val buffer = ByteArray(1024 * 2)
        output = FileOutputStream(toBinPath)
        var len: Int
        // read returns -1 at end of stream, so only the bytes actually read are written; a
        // 5000-byte file goes out as 2048, 2048 and 904.
        while (input.read(buffer).also { len = it } > -1) {
            output.write(buffer, 0, len)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("writeBytesToFile", "writeBytesToFile: $e")
    } finally {
        // Both streams are null-checked because either constructor can throw before its variable
        // is assigned.
        output?.close()
        input?.close()
    }
    return File(toBinPath)
}
