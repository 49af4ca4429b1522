package com.dradanor.orunningplus.utils

/** Progress of a map tile file download. */
interface FileDownloadListener {
    fun onDownloadFailed(url: String, e: Exception)

    fun onProgress(progress: Int)

    fun onDownloadFinished()
}
