package timer

import android.os.Handler
import android.os.Looper
import app.watchface.WatchfacePresenter
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.utils.AppLogger
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

/**
 * A one-shot timeout: o(delay, task) runs task once after delay ms on the timer's looper (the main
 * looper unless one is given), replacing any task still pending; p() cancels the pending task.
 * Callers build it as TimeoutTimer(8, false). The int and the flag are the minifier's class-group
 * selector and are kept only so those calls stay as written.
 * The same class also stands for the dial-list request handlers, built as TimeoutTimer(kind, a, b)
 * and subscribed as consumers: 5 is the dial screen's response (a = DialSelectPresenter,
 * b = cached record), 10 the watch-face screen's failure (a = cached record, b = WatchfacePresenter).
 */
class TimeoutTimer @JvmOverloads constructor(
    val kind: Int = 8,
    looper: Looper? = null,
    val repeating: Boolean = false,
) : Consumer<Any> {
    constructor(kind: Int, repeating: Boolean) : this(kind, null, repeating)

    private var target: Any? = null
    private var payload: Any? = null

    constructor(kind: Int, target: Any?, payload: Any?) : this(kind) {
        this.target = target
        this.payload = payload
    }

    override fun accept(t: Any) {
        when (kind) {
            5 -> {
                val presenter = target as DialSelectPresenter
                presenter.requesting = false
                presenter.parseDialResponse((t as ResponseBody).string(), System.currentTimeMillis() / 1000, payload as WatchfaceRequestRecordModel?)
            }
            10 -> {
                // The request failed: the cached answer is shown when there is one.
                AppLogger.logError("请求海量表盘失败 $t")
                val record = target as WatchfaceRequestRecordModel?
                val presenter = payload as WatchfacePresenter
                if (record == null || record.responseJson.isEmpty()) presenter.view?.showEmpty()
                else presenter.parseDialResponse(record.responseJson, record.requestTime, record)
            }
            else -> throw IllegalArgumentException("TimeoutTimer: no consumer for kind $kind")
        }
    }

    @JvmField
    val a: Handler = Handler(looper ?: Looper.getMainLooper())
    private var pending: Runnable? = null

    /** Schedules task after delayMs, cancelling the one still pending. */
    fun o(delayMs: Long, task: Runnable) {
        p()
        val wrapped = Runnable {
            pending = null
            task.run()
        }
        pending = wrapped
        a.postDelayed(wrapped, delayMs)
    }

    /** Cancels the pending task, if any. */
    fun p() {
        pending?.let { a.removeCallbacks(it) }
        pending = null
    }

    val isPending: Boolean
        get() = pending != null
}
