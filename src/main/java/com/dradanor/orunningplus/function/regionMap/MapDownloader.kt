/*
 * Asks the region-map server to generate a map file, downloads the resulting ZIP and unpacks it
 * under the activity's files directory. downloadMap first points the shared RegionMapApiClient.tag
 * at the map URL, then calls one of two API methods. It runs downloadMapZip and unzipMap in that
 * order on the IO dispatcher and reports the outcome as a DownloadResult.
 */
package com.dradanor.orunningplus.function.regionMap

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.DownloadResult
import com.dradanor.orunningplus.bean.GenerateFileRequest
import com.dradanor.orunningplus.bean.GenerateFileResponse
import com.dradanor.orunningplus.bean.MapAuthData
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File

object MapDownloader {

    val client = OkHttpClient()
    /**
     * Throws only to propagate coroutine cancellation: any other exception becomes a failed
     * DownloadResult carrying its message. Null data
     * or an empty mapUrl fails with the same empty-link message as a missing downloadUrl.
     */
    suspend fun downloadMap(
        activity: RegionMapChooseActivity,
        request: GenerateFileRequest,
        data : MapAuthData?,
    ): DownloadResult {
        try {
            val origTag = RegionMapApiClient.tag
            data?.takeIf { it.mapUrl.isNotEmpty() }?.let {
                val mapUrl = it.mapUrl

                // Guarantees a trailing slash, so a base ending in "/maps" becomes "/maps/", while
                // one already ending in "/" is left as is.
                var baseUrl = mapUrl
                if (!baseUrl.endsWith("/")) {
                    baseUrl += "/"
                }
                // RegionMapApiClient.tag is shared state and is set before either API call below.
                RegionMapApiClient.tag = baseUrl


                // Because "https" also starts with "http", this is a plain http prefix test plus
                // the trusted-host check; anything else, such as a bare host name, takes the
                // unchecksummed generateFile call.
                val response: GenerateFileResponse = if (
                    (mapUrl.startsWith("https") || mapUrl.startsWith("http"))
                    &&
                    CommonUtils.isTrustedHost(mapUrl)
                ) {
                    RegionMapApiClient.regionMapApi.generateFileWithChecksum(
                        it.token,
                        it.userId,
                        request,
                        OSportApplication.commonServerParameter.getValueMap(),
                        OSportApplication.commonServerParameter.getCrcValueMap()
                    )
                } else {
                    RegionMapApiClient.regionMapApi.generateFile(it.token, it.userId, request)
                }

                GeoLogUtils.logDebug(LogTags.tag, "response=$response")
                GeoLogUtils.logDebug(LogTags.tag, "request=$request")
                // A response with no data or no downloadUrl stops here, before any file is
                // fetched.
                val downloadUrl = response.data?.downloadUrl ?: return DownloadResult(
                    false,
                    null,
                    "下载链接为空"
                )

                val zipFile = withContext(Dispatchers.IO) { downloadMapZip(downloadUrl,activity) }
                // The download must leave a file on disk, or no unzip is attempted.
                if (!zipFile.exists()) {
                    return DownloadResult(false, null, "ZIP 文件不存在")
                }

                // The target is the same unzip_map folder on every call, so a later download
                // writes into the earlier one's directory.
                val outputDir = File(activity.filesDir, "unzip_map")
                withContext(Dispatchers.IO) {
                    unzipMap(outputDir, zipFile)
                }
                return DownloadResult(true, outputDir, null)
            } ?: return DownloadResult(false, null, "下载链接为空")
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not turned into an ordinary failed
            // result by the catch below.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return DownloadResult(false, null, e.message)
        }
    }

}
