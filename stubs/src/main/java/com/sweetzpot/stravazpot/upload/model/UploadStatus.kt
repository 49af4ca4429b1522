// Stand-in for StravaZpot's UploadStatus (com.sweetzpot.stravazpot is not served): the state of an upload, with the
// error Strava gave, if any.
package com.sweetzpot.stravazpot.upload.model

class UploadStatus(val id: Long, private val error: String?) {
    fun getError(): String? = error

    override fun toString(): String = "UploadStatus(id=$id, error=$error)"
}
