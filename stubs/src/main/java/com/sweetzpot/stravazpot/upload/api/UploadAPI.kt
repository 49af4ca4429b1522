// Stand-in for StravaZpot's UploadAPI (com.sweetzpot.stravazpot is not served; Strava is a cloud service that this
// build does not reach): uploads go to the Strava stand-in on this machine (stubs.StravaServer) with the config's
// token; with none running, or on its refusal, the status carries the error, so the app takes its "share failed" path.
package com.sweetzpot.stravazpot.upload.api

import com.sweetzpot.stravazpot.common.api.StravaConfig
import com.sweetzpot.stravazpot.upload.model.DataType
import com.sweetzpot.stravazpot.upload.model.UploadActivityType
import com.sweetzpot.stravazpot.upload.model.UploadStatus
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import stubs.StravaServer

class UploadAPI(private val config: StravaConfig) {
    /** Sends the request to the Strava stand-in and reads its answer as an upload status. */
    private fun request(path: String, body: ByteArray?): UploadStatus {
        // StravaZpot throws on a failed request; this stub instead returns a status with id 0 and
        // the error text, for a missing server or a non-2xx answer.
        val base = StravaServer.address ?: return UploadStatus(0L, "Strava is not available")
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", config.token)
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
        }
        if (connection.responseCode / 100 != 2) return UploadStatus(0L, "Strava answered ${connection.responseCode}")
        val answer = JSONObject(connection.inputStream.use { String(it.readBytes()) })
        return UploadStatus(answer.getLong("id"), if (answer.isNull("error")) null else answer.getString("error"),
            if (answer.isNull("status")) null else answer.getString("status"))
    }

    fun uploadFile(file: File): UploadFileRequest = UploadFileRequest(file)

    fun checkUploadStatus(id: Long): CheckUploadStatusRequest = CheckUploadStatusRequest(id)

    inner class UploadFileRequest internal constructor(private val file: File) {
        private var dataType: DataType? = null
        private var activityType: UploadActivityType? = null
        private var name: String? = null
        private var description: String? = null
        private var private = false
        private var trainer = false
        private var commute = false
        private var externalId: String? = null

        fun withDataType(dataType: DataType) = apply { this.dataType = dataType }
        fun withActivityType(activityType: UploadActivityType) = apply { this.activityType = activityType }
        fun withName(name: String?) = apply { this.name = name }
        fun withDescription(description: String?) = apply { this.description = description }
        fun isPrivate(value: Boolean) = apply { private = value }
        fun hasTrainer(value: Boolean) = apply { trainer = value }
        fun isCommute(value: Boolean) = apply { commute = value }
        fun withExternalID(externalId: String?) = apply { this.externalId = externalId }

        fun execute(): UploadStatus {
            val query = mapOf("data_type" to dataType?.name?.lowercase(), "activity_type" to activityType?.name?.lowercase(),
                "name" to name, "description" to description, "private" to private, "trainer" to trainer,
                "commute" to commute, "external_id" to externalId)
                .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8") }
            // StravaZpot sends a multipart form with the file as one part; this stub posts the raw
            // bytes and puts the fields, nulls as empty, in the query.
            return request("api/v3/uploads?$query", file.readBytes())
        }
    }

    inner class CheckUploadStatusRequest internal constructor(private val id: Long) {
        fun execute(): UploadStatus = request("api/v3/uploads/$id", null)
    }
}
