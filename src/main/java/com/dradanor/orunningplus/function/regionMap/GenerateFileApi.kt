/*
 * Declares Retrofit suspend calls that POST a GenerateFileRequest to the base URL itself (path
 * ".") with token and userId headers, returning a GenerateFileResponse. The checksum variant also
 * adds every entry of both maps as query parameters.
 */
package com.dradanor.orunningplus.function.regionMap

import com.dradanor.orunningplus.bean.GenerateFileRequest
import com.dradanor.orunningplus.bean.GenerateFileResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.QueryMap
import retrofit2.http.Header
import retrofit2.http.POST

interface GenerateFileApi {
    /** 普通请求 */
    @POST(".")
    suspend fun generateFile(
        @Header("token") token: String,
        @Header("userId") userId: String,
        @Body request: GenerateFileRequest,
    ): GenerateFileResponse

    /** 带 CRC 参数的请求 */
    @POST(".")
    suspend fun generateFileWithChecksum(
        @Header("token") token: String,
        @Header("userId") userId: String,
        @Body request: GenerateFileRequest,
        @QueryMap map: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): GenerateFileResponse
}
