package com.dradanor.orunningplus.utils

/**
 * Progress of a file download. The downloader reports through onDownloadFailed,
 * onDownloadProgress and onDownloadSuccess; listeners may take the end events under the other
 * names, to which these pass them on (success -> finished -> complete, failed -> error).
 */
interface DownloadListener {
    fun onDownloadFailed(path: String?, e: Exception) = onDownloadError(path ?: "", e)

    fun onDownloadProgress(progress: Int) {}

    fun onDownloadSuccess() = onDownloadFinished()

    fun onDownloadFinished() = onDownloadComplete()

    fun onDownloadComplete() {}

    fun onDownloadError(message: String, cause: Exception) {}
}
