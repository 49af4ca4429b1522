package com.dradanor.orunningplus.utils

import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

/**
 * The answer to SmartDeviceUtils' device-image link request. The app's code shows no parsing of
 * it, so the body is logged and the sync flag cleared, as the failure consumer
 * (GeoLogUtils.errorConsumer) clears it.
 */
object SuccessConsumer {
    @JvmField
    val consumer: Consumer<ResponseBody> = Consumer { body ->
        GeoLogUtils.logDebug("requestDialPreview response ${body.string()}")
        RecordBindCommand.isSync = false
    }
}
