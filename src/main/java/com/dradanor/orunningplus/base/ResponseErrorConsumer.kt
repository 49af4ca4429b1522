/*
 * Rx consumer whose behaviour is set by kind. Kinds 0 and 2 only cast the value to ResponseBody
 * and do nothing more. Kind 1 and any other value treat it as a Throwable, reset the
 * uploading_user_property preference to false, log and print it. A value of the other type makes
 * the cast throw.
 */
package com.dradanor.orunningplus.base

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import okhttp3.ResponseBody

class ResponseErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Any> {

    constructor(mask:Int){
        this.kind=mask
    }
    val kind:Int;

    override fun accept(t: Any) {
        when(kind){
            0,
            2->{
                t as ResponseBody
            }

            1->{
                t as Throwable
                //恢复标记
                SharedPrefsUtils.putValue(false,"uploading_user_property")
                t.printStackTrace()
                GeoLogUtils.e("请求失败！！！")
            }

            else->{
                t as Throwable
                GeoLogUtils.e("请求失败！！！")
                //恢复标记
                SharedPrefsUtils.putValue(false,"uploading_user_property")
                t.printStackTrace()
            }
        }
    }

    /**
     * Shared instances for the four kinds; 1 and 3 differ only in the order of logging.
     */
    companion object {
        @JvmField
        val IGNORE_BODY = ResponseErrorConsumer(0)
        @JvmField
        val LOG_ERROR = ResponseErrorConsumer(1)
        @JvmField
        val IGNORE_BODY_2 = ResponseErrorConsumer(2)
        @JvmField
        val LOG_ERROR_2 = ResponseErrorConsumer(3)
    }
}
