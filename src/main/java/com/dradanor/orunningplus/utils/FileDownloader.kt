/*
 * Keeps one OkHttpClient inside a process-wide singleton and starts downloads with it. All three
 * download entry points lead to the DownloadListener version of downloadFile. That version builds
 * the request and enqueues it with FileDownloadCallback, passing this downloader, the save
 * directory and the URL. Saving the file and reporting progress happen in that callback. The
 * FileDownloadListener overload maps the events to that interface's names.
 */
package com.dradanor.orunningplus.utils

import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloader private constructor() {
    val client = OkHttpClient()

    companion object {
        // SYNCHRONIZED makes concurrent first callers share a single instance.
        val lazyInstance: FileDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FileDownloader()
        }

        @JvmStatic
        fun getDownloader(): FileDownloader = lazyInstance
    }

    /** The shared client, for callers that build their own request. */
    val okHttpClient: OkHttpClient
        get() = client

    fun download(url: String, saveDir: String, listener: DownloadListener) = downloadFile(url, saveDir, listener)

    /** The same download for a listener that takes the events as [FileDownloadListener] names them. */
    fun downloadFile(url: String, saveDir: String, listener: FileDownloadListener) =
        downloadFile(url, saveDir, object : DownloadListener {
            // A null path is reported as the requested URL.
            override fun onDownloadFailed(path: String?, e: Exception) = listener.onDownloadFailed(path ?: url, e)
            override fun onDownloadProgress(progress: Int) = listener.onProgress(progress)
            override fun onDownloadSuccess() = listener.onDownloadFinished()
        })

    fun downloadFile(url: String, saveDir: String, listener: DownloadListener) {
        AppLogger.d("文件下载 $url $saveDir")
        val request =
            Request.Builder().addHeader("Accept-Encoding", "identity")
                .url(url)
                .build()

        // Runs asynchronously; FileDownloadCallback handles the response.
        client.newCall(request).enqueue(
            FileDownloadCallback(
                listener,
                this,
                saveDir,
                url
            )
        )
    }
}
