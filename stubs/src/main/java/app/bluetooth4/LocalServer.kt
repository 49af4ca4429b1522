// Stand-in for a watch SDK's local server that app.background.BackgroundTask (kind 5) releases; no served package has it under this name.
package app.bluetooth4

fun interface LocalServer {
    fun releaseServer()
}
