package com.dradanor.orunningplus.function.googleDrive

import androidx.core.util.Pair
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DriveRepository(
    val driveService: Drive) {

    /** The same client, under the name DriveUploadTask reads. */
    val drive: Drive get() = driveService

    /**
     * Tasks run one at a time, in the order submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set as the MIME type of every file DriveTask creates.
     */
    val mimeType = "application/json"

    /** Creates an empty file named [fileName] under the Drive root; the task gives its id. */
    fun createFile(fileName: String): Task<String> =
        Tasks.call(executor) { DriveTask(this, fileName, 0).call() as String }

    /** The id of the first file named [fileName]; the task fails when there is none. */
    fun findFileId(fileName: String): Task<String> =
        Tasks.call(executor) {
            driveService.files().list().setSpaces("drive").execute().files
                .firstOrNull { it.name == fileName }?.id
                ?: throw java.io.IOException("No Drive file named $fileName")
        }

    /** The name and content of the file with id [fileId]. */
    fun downloadFile(fileId: String): Task<Pair<String, ByteArray>> =
        Tasks.call(executor) {
            @Suppress("UNCHECKED_CAST")
            DriveTask(this, fileId, 2).call() as Pair<String, ByteArray>
        }

    /** The files the app can see in the user's Drive. */
    fun listFiles(): Task<FileList> =
        Tasks.call(executor) { driveService.files().list().setSpaces("drive").execute() }

    /** Deletes the file with id [fileId]. */
    fun deleteFile(fileId: String): Task<Any?> =
        Tasks.call(executor) { DriveTask(this, fileId, 1).call() }

    /**
     * Replaces the content of the file with id [fileId] by [data], naming it [fileName]; the task
     * gives the file id once the upload went through.
     */
    fun saveFile(fileId: String, fileName: String, data: ByteArray): Task<String> =
        Tasks.call(executor) {
            DriveUploadTask(fileName, this, data, fileId).call()
            fileId
        }
}
