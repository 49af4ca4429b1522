package com.dradanor.orunningplus.utils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** Copies a stream into a file. */
object StreamUtils {
    /** Writes the whole stream to the file (replacing it) and closes the stream. */
    @JvmStatic
    fun writeToFile(stream: InputStream, file: File) {
        stream.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
    }
}
