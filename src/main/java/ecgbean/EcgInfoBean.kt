package ecgbean

/** One ECG recording as it is uploaded: the watch, the time, the user and the raw samples as JSON. */
class EcgInfoBean {
    var bangleMac: String? = null
    var bangleName: String? = null
    var time: Long = 0
    var userId: String? = null
    var ecgOriginal: String? = null
}
