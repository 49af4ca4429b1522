// Stand-in for Huawei location-lite SDK internals (file download) that schema.MultiCallbackAdapter implements and calls; HMS location is not served.
package com.huawei.location.lite.common.util.filedownload

/** A file the SDK downloads. */
class DownLoadFileBean

/** Decides whether a downloaded file is accepted. */
interface e {
    fun a(bean: DownLoadFileBean): Boolean
}
