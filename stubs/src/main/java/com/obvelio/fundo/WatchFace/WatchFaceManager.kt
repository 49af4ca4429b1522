// Stand-in for the Fundo watch SDK watch-face loader (vendor, not served) that TaskRunnable (kinds 8-10) drives.
package com.obvelio.fundo.WatchFace

import java.io.IOException

/** Loads watch-face frames for requested keys and reports them to its listener. */
class WatchFaceManager(@JvmField val listener: Listener?) {
    interface Listener {
        fun onFrames(key: Any?, frames: Any?, cover: Any?)
        fun onFailed(key: Any?, error: IOException)
    }

    private val requested = LinkedHashSet<Any?>()
    @JvmField var activeRequest: Any? = null

    fun request(key: Any?) {
        requested.add(key)
        activeRequest = key
    }

    fun isRequested(key: Any?): Boolean = requested.contains(key)

    fun onFramesLoaded(key: Any?, frames: Any?, cover: Any?) {
        requested.remove(key)
        if (activeRequest == key) activeRequest = null
        listener?.onFrames(key, frames, cover)
    }

    fun failRequest(key: Any?, error: IOException) {
        requested.remove(key)
        if (activeRequest == key) activeRequest = null
        listener?.onFailed(key, error)
    }

    companion object {
        @JvmStatic
        fun deliverFrames(manager: WatchFaceManager, key: Any?, frames: Any?, cover: Any?) {
            if (manager.isRequested(key)) manager.onFramesLoaded(key, frames, cover)
        }

        @JvmStatic
        fun getActiveRequest(manager: WatchFaceManager): Any? = manager.activeRequest
    }
}

/** Frames loaded for a key. */
class FramesLoadedTask(@JvmField val manager: WatchFaceManager, @JvmField val key: Any?, @JvmField val frames: Any?, @JvmField val cover: Any?)

/** Frames waiting to be handed over for a key. */
class PendingFramesTask(@JvmField val manager: WatchFaceManager, @JvmField val key: Any?, @JvmField val frames: Any?, @JvmField val cover: Any?)
