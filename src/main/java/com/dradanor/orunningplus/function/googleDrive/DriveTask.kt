package com.dradanor.orunningplus.function.googleDrive

import androidx.core.util.Pair
import com.google.api.services.drive.model.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * operation picks create (0), delete (1) or read (any other value). Create returns the new file's id,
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
                val metadataChangeSet = File()
                // New files are created under "root".
                metadataChangeSet.setParents(listOf("root"))
                metadataChangeSet.setMimeType(repository.mimeType) // MIME type of the file
                metadataChangeSet.setName(fileName) // Name of the file

                // A null create response becomes an IOException, so create never returns null.
                val metadata: File = repository.driveService.files().create(metadataChangeSet).execute()
                    ?: throw IOException("Null result when requesting file creation.")
                metadata.id
            }
            1 -> {  // delete
                repository.driveService.files().delete(fileName).execute()
                null
            }
            else -> {   // read
                // Read makes two requests with the same fileName: metadata first for the name,
                // then the content (alt=media).
                val metadata: File = repository.driveService.files().get(fileName).execute()
                val name: String = metadata.name

                val request = repository.driveService.files().get(fileName)
                val inputStream: InputStream = request.executeMediaAsInputStream()

                // use closes the stream even if streamToString throws.
                return inputStream.use {
                    Pair.create(name, it.readBytes())
                }
            }
        }
    }
}
