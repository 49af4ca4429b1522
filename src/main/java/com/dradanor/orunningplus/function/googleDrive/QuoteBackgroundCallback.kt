/*
 * Adapts a Function1 callback to both a Play Services success listener and an RxJava consumer. The
 * Rx path also caches the response data and stores its text form in shared preferences before
 * forwarding it.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.orunningplus.bean.JaldeLorBackgroundResponse
import com.dradanor.orunningplus.utils.EasyLog
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.jaldelor.JaldeLorManager

/**
 * Forwards a result to the callback; a today-quote background response is cached and stored first.
 */
class QuoteBackgroundCallback(val callback: Function1<Any?, Unit>) : com.google.android.gms.tasks.OnSuccessListener<Any?>, io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(t: Any) {
        t as JaldeLorBackgroundResponse
        // The request flag is cleared before the data is cached and forwarded.
        JaldeLorManager.requesting = false

        EasyLog.logDebug("colorBeancolorBean" + t.getData().toString())
        JaldeLorManager.cachedQuotes = t.getData();
        // Null data is still cached and forwarded, but nothing is written to preferences.
        t.getData()?.apply {
            SharedPrefsUtils.putValue(this.toString(), "today_quote_list_image")
        }

        callback(t.getData())
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
