package bluetooth

/**
 * Told how a file push to the watch goes (CrcUtils): [onSendProgress] with the share sent so far
 * (0.0 to 1.0) and [onSendStatus] at the end (0 done, any other value failed).
 */
interface MultiModeListener {
    fun onSendStatus(status: Int)

    fun onSendProgress(progress: Double)
}
