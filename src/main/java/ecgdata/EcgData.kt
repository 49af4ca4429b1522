package ecgdata

import okhttp3.OkHttpClient

/** The raw ECG samples received during a measurement, kept until they are uploaded. */
object BluetoothHolder {
    @JvmField
    val ecgData: MutableList<Int> = ArrayList()
}

/** The HTTP client of the ECG upload, made once. */
class EcgUploadClient {
    lateinit var client: OkHttpClient

    companion object {
        @JvmStatic
        var instance: EcgUploadClient? = null
    }
}
