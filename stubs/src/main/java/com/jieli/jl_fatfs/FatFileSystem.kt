// Stand-in for the JieLi FAT file-system library (com.jieli.jl_fatfs, vendor, not served): the watch's
// file system, against the plain simulated watch (stubs.SimulatedWatch). Writing a file sends its
// bytes to the watch and keeps it in the listing; with no watch connected the write fails (result 1).
package com.jieli.jl_fatfs

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.interfaces.OnFatFsOpResultListener
import com.jieli.jl_fatfs.model.FatFile
import stubs.SimulatedWatch
import java.io.File

class FatFileSystem {
    private val files = java.util.concurrent.CopyOnWriteArrayList<FatFile>()

    /** The files on the watch. */
    fun list(): List<FatFile> = ArrayList(files)

    /** Writes the local file at [path] to the watch; [replace] overwrites a file of the same name. */
    fun a(replace: Boolean, path: String, listener: OnFatFileProgressListener?) {
        listener?.onStart(path)
        val file = File(path)
        if (!SimulatedWatch.connected || !file.isFile) {
            listener?.onStop(1)
            return
        }
        val bytes = file.readBytes()
        listener?.onProgress(100f)
        SimulatedWatch.written.add(bytes)
        if (replace) files.removeAll { it.name == file.name }
        files.add(FatFile("/" + file.name, bytes.size.toLong()))
        listener?.onStop(0)
    }

    companion object {
        /** Hands a listing to the listener that asked for it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(listener: OnFatFsOpResultListener<*>, list: ArrayList<*>) {
            (listener as OnFatFsOpResultListener<Any?>).onResult(list)
        }
    }
}
