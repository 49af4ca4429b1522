package app.click.ecg

import com.dradanor.orunningplus.utils.AppLogger
import jv.g

object ErrorLogConsumer: g<Throwable>{
    override fun accept(t: Throwable) {
        // Only the throwable's toString() is logged, so the stack trace is lost.
        AppLogger.logError("数据处理出错 " + t)
    }
}
