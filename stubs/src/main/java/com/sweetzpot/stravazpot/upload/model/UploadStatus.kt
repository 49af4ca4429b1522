// Stand-in for StravaZpot's UploadStatus (com.sweetzpot.stravazpot is not served): the state of an upload, with the
// error Strava gave, if any, and its status text.
package com.sweetzpot.stravazpot.upload.model

class UploadStatus(val id: Long, private val error: String?, private val status: String? = null) {
    fun getError(): String? = error

    fun getStatus(): String? = status

    override fun toString(): String = "UploadStatus(id=$id, error=$error, status=$status)"
}
