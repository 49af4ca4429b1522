package com.dradanor.orunningplus.function.googleDrive

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DriveRepository(
    val driveService: f8.f) {

    /**
     * Tasks run one at a time, in the order submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set as the MIME type of every file DriveTask creates.
     */
    val mimeType = "application/json"
}
