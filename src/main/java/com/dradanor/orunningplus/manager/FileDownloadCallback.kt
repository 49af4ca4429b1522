package com.dradanor.orunningplus.manager

/** Progress of a file download written to disk (the AGPS file): percent, done, or the error. */
interface FileDownloadCallback {
    fun onDownloadProgressChanged(progress: Int)

    fun onDownloadDone()

    fun onDownloadError(message: String, e: Exception)
}
