package com.dradanor.orunningplus.utils

import android.content.Context
import android.net.Uri
import com.dradanor.db.model.DeviceInfoModel
import java.io.File

/** File, app-version and remote-config helpers, through the app's own [DateUtils] and [CommonUtils]. */
object FileUtils {
    /** The common helpers, for callers that pass them on as the package-name source. */
    @JvmField
    val NestedUtils = CommonUtils

    @JvmField
    val store = CommonUtils

    /** The file's bytes; null when it cannot be read. */
    @JvmStatic
    fun readBytes(path: String): ByteArray? = DateUtils.readFileBytes(path)

    @JvmStatic
    fun readBytes(file: File): ByteArray? = DateUtils.readFileBytes(file)

    @JvmStatic
    fun readFileBytes(path: String): ByteArray? = DateUtils.readFileBytes(path)

    @JvmStatic
    fun fileExists(path: String): Boolean = DateUtils.fileExists(path)

    @JvmStatic
    fun hasDir(path: String): Boolean = File(path).isDirectory

    @JvmStatic
    fun createDir(path: String): Boolean = DateUtils.createDir(path)

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? = DateUtils.getPathFromUri(context, uri)

    @JvmStatic
    fun getConfigValue(key: String): String = DateUtils.getConfigValue(key)

    @JvmStatic
    fun getAppLabel(context: Context): String? = CommonUtils.getAppLabel(context)

    @JvmStatic
    fun getVersionName(context: Context): String? = CommonUtils.getVersionName(context)

    @JvmStatic
    fun getVersionCode(context: Context): Int = CommonUtils.getVersionCode(context)

    /** The protocol (platform) code of the watch, sent with a feedback report. */
    @JvmStatic
    fun getProtoId(deviceInfo: DeviceInfoModel): String = deviceInfo.platformCode.toString()
}
