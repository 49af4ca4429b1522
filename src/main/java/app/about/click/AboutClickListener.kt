/*
 * Handles taps on the about page, with type picking the behaviour: 0 reveals three hidden views
 * after five taps within a second, 1 opens KeyCheckActivity after a fast burst of taps, 2 opens
 * the network request log and any other value opens the map test page. Tap history for types 0 and
 * 1 lives on the activity, so it persists between taps and is shared by every listener built for
 * that activity.
 */
package app.about.click

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.dradanor.orunningplus.function.about.AboutActivity
import com.dradanor.orunningplus.function.about.XMapTestActivity
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.function.key.NetworkRequestLogActivity
import com.dradanor.orunningplus.utils.AppLogger

class AboutClickListener(
    val activity: AboutActivity,
    val type: Int// 0:连续点击5次显示隐藏入口；1:连续点击进入按键检测页；2:网络请求日志页；其他:地图测试页
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.queue.addLast(System.currentTimeMillis())
                // Keeps only the five newest times, so the check below spans exactly the last five
                // taps.
                if (activity.queue.size > 5) {
                    activity.queue.removeFirst()
                }
                if (activity.queue.size == 5) {
                    //5次点击在1000ms内完成
                    if (activity.queue.last - activity.queue.first < 1 * 1000) {
                        // Clearing forces five fresh taps before the views can be revealed again.
                        activity.queue.clear()
                        activity.mBind.f.visibility = View.VISIBLE
                        activity.mBind.j.visibility = View.VISIBLE
                        activity.mBind.g.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                System.arraycopy(activity.timestamps, 1, activity.timestamps, 0, activity.timestamps.size - 1)
                activity.timestamps[activity.timestamps.size - 1] = SystemClock.uptimeMillis()
                // Passes when the oldest slot lies within intervalMillis of now; a slot still at
                // zero fails once uptime exceeds intervalMillis.
                if (activity.timestamps[0] >= SystemClock.uptimeMillis() - activity.intervalMillis) {
                    // A zeroed array of sampleSize requires a full new burst before the page opens
                    // again.
                    activity.timestamps = LongArray(activity.sampleSize)
                    activity.startActivity(Intent(activity, KeyCheckActivity::class.java))
                }
            }
            2 -> {
                activity.startTo(NetworkRequestLogActivity::class.java)
            }
            else -> {
                AppLogger.logDebug("点击链接")
                activity.startTo(XMapTestActivity::class.java)
            }
        }
    }
}
