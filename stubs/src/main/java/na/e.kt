// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package na

import com.huawei.location.lite.common.util.filedownload.DownloadFileParam

/** A download; C starts it with its completion. No network here, so nothing is downloaded. */
class e(@JvmField val param: DownloadFileParam, @JvmField val callback: Any?) {
    fun C(completion: Any?) {}
}
