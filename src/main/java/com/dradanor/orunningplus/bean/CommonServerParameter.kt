package com.dradanor.orunningplus.bean

import android.os.Build
import com.dradanor.orunningplus.BuildConfig
import java.util.Locale
import java.util.zip.CRC32

/**
 * The parameters every request to the app's servers carries: the phone's identity and the app's, plus a checksum map
 * over them.
 */
class CommonServerParameter {
    private var androidId: String = ""
    private var phoneModel: String = Build.MODEL ?: ""
    private var phoneOsVersion: String = Build.VERSION.RELEASE ?: ""
    private var fiId: String? = null

    /** The bound watch's name, sent with firmware and dial requests. */
    var btDevice: String? = null

    fun androidId(): String = androidId

    fun setAndroidId(id: String?) {
        androidId = id ?: ""
    }

    fun setPhoneModel(model: String?) {
        phoneModel = model ?: ""
    }

    fun setPhoneOsVersion(version: String?) {
        phoneOsVersion = version ?: ""
    }

    fun setFiId(id: String?) {
        fiId = id
    }

    /** The query parameters; with [withLocation] the server may answer for the phone's position. */
    @JvmOverloads
    fun getValueMap(withLocation: Boolean? = false): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["android_id"] = androidId
        map["phone_model"] = phoneModel
        map["os_version"] = phoneOsVersion
        map["app_version"] = BuildConfig.VERSION_NAME
        map["language"] = Locale.getDefault().language
        fiId?.let { map["fi_id"] = it }
        btDevice?.let { map["bt_device"] = it }
        if (withLocation == true) {
            map["location"] = "1"
        }
        return map
    }

    /** A CRC32 over the sorted parameters, so the server can tell a changed request. */
    fun getCrcValueMap(): HashMap<String, String> {
        val crc = CRC32()
        getValueMap().toSortedMap().forEach { (key, value) -> crc.update("$key=$value&".toByteArray()) }
        return hashMapOf("crc" to java.lang.Long.toHexString(crc.value))
    }

    // Callers read the map both as a property and through its getter.
    val crcValueMap: HashMap<String, String>
        @JvmName("crcValues") get() = getCrcValueMap()
}
