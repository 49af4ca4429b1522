// Stand-in for Huawei location SDK internals that schema.MultiCallbackAdapter (its file-download kind) calls; HMS location is not served.
package com.huawei.location.gwi

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean

class CarGwiFileManager {
    companion object {
        /** Whether a downloaded file is the one the manager wants. */
        @JvmStatic
        fun a(manager: CarGwiFileManager, bean: DownLoadFileBean): Boolean =
            throw UnsupportedOperationException("HMS location internals are not part of this build")
    }
}
