/*
 * Downloads a map zip on the IO dispatcher with the shared MapDownloader client. It streams the
 * body into map_data.zip in the app's files directory, overwriting any earlier file.
 */
package com.dradanor.orunningplus.function.regionMap

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source

/**
 * 下载地图 zip
 * @param url 下载地址
 * @param context 用于获取保存目录
 * @return File zip 文件
 */
suspend fun downloadMapZip(url: String,context: Context): File = withContext(Dispatchers.IO) {
    val request = Request.Builder().url(url).build()
    val response = MapDownloader.client.newCall(request).execute()

    // Any status outside 200..299 throws with the HTTP code, so no file is returned for a failed
    // response.
    if (!response.isSuccessful) {
        response.close()
        throw Exception("下载失败: ${response.code}")
    }

    val zipFile = File(context.filesDir, "map_data.zip")
    // A null body writes nothing, but the File is still returned.
    response.body?.byteStream()?.use { input ->
        zipFile.sink().buffer().use { output ->
            output.writeAll(input.source())
        }
    }

    zipFile
}
