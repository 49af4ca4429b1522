/*
 * Log-only callbacks for timers and calendar work, shared as fixed instances that differ only in
 * their mode number. As a result consumer, even modes log a success line, while the other modes
 * treat the data as a Throwable, log an error line and print its stack trace. As a calendar
 * callback, success and failure each log one fixed line whatever the mode.
 */
package app.listeners

import callbacks.ResultConsumer
import com.dradanor.orunningplus.utils.CalendarCallback
import com.dradanor.orunningplus.utils.GeoLogUtils

class TimerResultHandler(val mode: Int) : ResultConsumer<Any>, CalendarCallback {

    companion object {
        /**
         * Exposed as static fields so that Java callers can use the shared instances directly.
         */
        @JvmField
        val countUpSuccessA = TimerResultHandler(0)
        @JvmField
        val countUpErrorA = TimerResultHandler(1)
        @JvmField
        val timerSuccess = TimerResultHandler(2)
        @JvmField
        val timerError = TimerResultHandler(3)
        @JvmField
        val countUpSuccessB = TimerResultHandler(4)
        @JvmField
        val countUpErrorB = TimerResultHandler(5)
        @JvmField
        val timerSuccessB = TimerResultHandler(6)
        @JvmField
        val timerErrorB = TimerResultHandler(7)

        /** The sport screens' running-time ticker: its values and its error. */
        @JvmField
        val onNext = timerSuccess
        /**
         * onNext and onError are the same objects as timerSuccess and timerError, so either name
         * behaves identically.
         */
        @JvmField
        val onError = timerError
    }

    /**
     * For modes 1, 3 and 5 and any value outside 0 to 6, the data must be a Throwable; passing a
     * plain success value there fails the cast with ClassCastException.
     */
    override fun accept(data: Any) {
        when (mode) {
            0 -> GeoLogUtils.logDebug("倒计时正常")
            1 -> (data as Throwable).run {
                GeoLogUtils.logDebug(" 倒计时错误")
                printStackTrace()
            }

            2 -> GeoLogUtils.logDebug("计时正常")
            3 -> (data as Throwable).run {
                GeoLogUtils.logDebug(" 计时错误")
                printStackTrace()
            }

            4 -> GeoLogUtils.logDebug("倒计时正常")
            5 -> (data as Throwable).run {
                GeoLogUtils.logDebug(" 倒计时错误")
                printStackTrace()
            }

            6 -> GeoLogUtils.logDebug("计时正常")
            else -> (data as Throwable).run {
                GeoLogUtils.logDebug(" 计时错误")
                printStackTrace()
            }
        }
    }

    override fun onFailure() {
        when (mode) {
            8 -> GeoLogUtils.logDebug("输出删除失败")
            9 -> GeoLogUtils.logDebug("输出删除失败")
            10 -> GeoLogUtils.logDebug("输出删除失败")
            else -> GeoLogUtils.logDebug("输出删除失败")
        }
    }

    override fun onSuccess() {
        when (mode) {
            8 -> GeoLogUtils.logDebug("输出删除成功")
            9 -> GeoLogUtils.logDebug("输出删除成功")
            10 -> GeoLogUtils.logDebug("输出删除成功")
            else -> GeoLogUtils.logDebug("输出删除成功")
        }
    }
}
