/*
 * Downloads a URL into memory with a blocking call on the shared HTTP client, and returns an empty
 * array on any failure.
 */
package com.dradanor.orunningplus.manager

import http.HttpMethodUtils
import java.io.IOException

fun fetchBytesFromUrl(resultUrl: String): ByteArray {
    val requestBuilder = HttpMethodUtils.createRequestBuilder(resultUrl, true, false)
    return try {
        val response = HttpClientHolder.client.newCall(requestBuilder.build()).execute()
        response.use {
            if (response.isSuccessful) {
                // An empty array also stands for a missing body, so callers cannot tell it apart
                // from an error.
                response.body?.bytes() ?: ByteArray(0)
            } else {
                ByteArray(0)
            }
        }
    } catch (e: IOException) {
        ByteArray(0)
    }
}
