// Stand-in for the DFU SDK's error factory that DeviceSyncHelper (the firmware-file kinds) calls; no served package has it under this name.
package pg

import java.io.IOException

object DfuErrors {
    @JvmStatic
    fun newException(code: Int, cause: Throwable?, type: Int): IOException = IOException("DFU error $type/$code", cause)

    @JvmStatic
    fun newStorageException(code: Int): IOException = IOException("DFU storage error $code")
}
