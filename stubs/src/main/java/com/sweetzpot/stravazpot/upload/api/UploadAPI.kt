// Stand-in for StravaZpot's UploadAPI (com.sweetzpot.stravazpot is not served; Strava is a cloud service that this
// build does not reach): an upload is refused at once and its status carries the error, so the app takes its
// "share failed" path.
package com.sweetzpot.stravazpot.upload.api

import com.sweetzpot.stravazpot.common.api.StravaConfig
import com.sweetzpot.stravazpot.upload.model.DataType
import com.sweetzpot.stravazpot.upload.model.UploadActivityType
import com.sweetzpot.stravazpot.upload.model.UploadStatus
import java.io.File

class UploadAPI(private val config: StravaConfig) {
    private fun unavailable() = UploadStatus(0L, "Strava is not available")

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

        fun execute(): UploadStatus = unavailable()
    }

    inner class CheckUploadStatusRequest internal constructor(private val id: Long) {
        fun execute(): UploadStatus = unavailable()
    }
}
