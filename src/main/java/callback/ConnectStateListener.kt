package callback

/**
 * Told each change of the watch link's state code (the command sender's connectState). The
 * sender calls [onConnectStateChanged]; an implementer overrides that or [onConnectionChanged],
 * which it passes on to.
 */
interface ConnectStateListener {
    fun onConnectStateChanged(state: Int) = onConnectionChanged(state)

    fun onConnectionChanged(code: Int) {}
}
