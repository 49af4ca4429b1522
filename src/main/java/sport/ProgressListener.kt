package sport

/** Told the total number of steps counted so far. */
interface ProgressListener {
    fun onProgress(steps: Int)
}
