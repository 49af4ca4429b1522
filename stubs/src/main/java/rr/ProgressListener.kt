// Stand-in for a download progress listener that DeviceSyncHelper (the dial download kind) implements; no served package has it under this name.
package rr

interface ProgressListener {
    fun onProgress(progress: Int)
}
