package app.support4

import app.audio.VolumeController

/** Hands out the app's shared helpers: the phone's volume controller under its several names. */
object ServiceLocator {

    @JvmStatic
    fun getVolumeController(): VolumeController = VolumeController.instance

    @JvmStatic
    fun getVolumeSettings(): VolumeController = VolumeController.instance

    @JvmStatic
    fun musicController(): VolumeController = VolumeController.instance

    /** Copies of each row, so the caller may change them without touching [rows]. */
    @JvmStatic
    fun copyRows(rows: Array<ByteArray>): List<ByteArray> = rows.map { it.copyOf() }

    @JvmStatic
    fun copyRows(rows: List<ByteArray>): List<ByteArray> = rows.map { it.copyOf() }
}
