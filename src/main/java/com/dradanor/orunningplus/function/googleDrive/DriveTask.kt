package com.dradanor.orunningplus.function.googleDrive

import androidx.core.util.Pair
import com.dradanor.orunningplus.utils.CommonUtils
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * operation picks create (0), delete (1) or read (any other value). Create returns metadata.g(),
 * delete returns null, and read returns a Pair of name and content.
 */
class DriveTask(
    val repository: DriveRepository,
    val fileName: String,
    val operation: Int, // 0: create, 1: delete, other: read
    ): Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (operation) {
            0 -> {  // create
                // Create metadata for the file and set the file parent
                val metadataChangeSet = g8.g()
                // New files are created under "root".
                metadataChangeSet.k(listOf("root"))
                metadataChangeSet.i(repository.mimeType) // MIME type of the file
                metadataChangeSet.j(fileName) // Name of the file

                // A null create response becomes an IOException, so create never returns null.
                val metadata: g8.g = f8.a_2(repository.driveService, "POST", "files", metadataChangeSet, g8.g::class.java).e() as g8.g?
                    ?: throw IOException("Null result when requesting file creation.")
                metadata.g()
            }
            1 -> {  // delete
                f8.b(ab.j_2(repository.driveService, 21), fileName).e()
                null
            }
            else -> {   // read
                // Read makes two requests with the same fileName: metadata first for the name,
                // then the content with "media"/"alt".
                val metadata: g8.g = f8.c_2(ab.j_2(repository.driveService, 21), fileName).e() as g8.g
                val name: String = metadata.h()

                val request = f8.c_2(ab.j_2(repository.driveService, 21), fileName)
                request.h("media", "alt")
                val inputStream: InputStream = request.f().b()

                // use closes the stream even if streamToString throws.
                return inputStream.use {
                    Pair.create(name, CommonUtils.streamToString(it))
                }
            }
        }
    }
}
