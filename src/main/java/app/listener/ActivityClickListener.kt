/*
 * Routes one click to a screen-specific action chosen by mode, casting host to the exact Activity,
 * Fragment or dialog type that mode expects. Most modes navigate: they open a page with startTo,
 * open WebViewActivity with a URL from AppUtils under IntentKeys.KEY_URL, or finish or dismiss the
 * host. A few act on host state: mode 4 shows a confirmation dialog, mode 15 toggles ECG replay,
 * and mode 17 saves the chosen sport modes and returns them as a result. Pairing a mode with the
 * wrong host type throws ClassCastException when the click happens.
 */
package app.listener

import android.content.Intent
import android.view.View
import constants.IntentKeys
import app.loading.SosAlarmDialog
import bodycomposition.BodyCompositionDialogListener
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.aiAnalytics.HealthIndicatorsActivity
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryActivity
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.function.details.emotionDetails.month.EmotionDetailsMonthFragment
import com.dradanor.orunningplus.function.details.emotionDetails.week.EmotionDetailsWeekFragment
import com.dradanor.orunningplus.function.details.fatigueDetails.month.FatigueDetailsMonthFragment
import com.dradanor.orunningplus.function.details.fatigueDetails.week.FatigueDetailsWeekFragment
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.ecg.HrvActivity
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportFragment
import com.dradanor.orunningplus.function.main.ixbeBex.SportLimitActivity
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * host is typed as View.OnCreateContextMenuListener because Android activities and fragments both
 * implement it, so one field can hold either kind.
 */
class ActivityClickListener(val host: View.OnCreateContextMenuListener, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (host as WorldClockActivity).run {
                    // Finishing after starting removes the list screen from the back stack while
                    // the add screen opens.
                    startTo(WorldClockAddActivity::class.java)
                    finish()
                }
            }
            1 -> {
                (host as HealthIndicatorsActivity).let {
                    val intent = Intent(it, CalenderActivity::class.java)
                    // The calendar receives the current selectDate as a formatted string under
                    // SELECT_DATE. Its result returns to the host's onActivityResult with request
                    // code 1.
                    intent.putExtra("SELECT_DATE", AppUtils.formatDate(it.selectDate))
                    it.startActivityForResult(intent, 1)
                }
            }
            2 -> {
                // Modes 2 and 3 open the same page and differ only in the host type they cast to.
                val url = AppUtils.url("pai")
                (host as LimitPAIVitalityIndexActivity).let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            3 -> {
                val url = AppUtils.url("pai")
                (host as PAIVitalityIndexActivity).let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            4 -> {
                val title = OSportApplication.context.getString(R.string.reminder)
                val content = OSportApplication.context.getString(R.string.leave_app_share_tip)
                (host as BodyCompositionHistoryActivity).let {
                    val dialog = it.getDialog(title, content)
                        .setNegtiveText(OSportApplication.context.getString(R.string.picture_cancel))
                        .setPositiveText(OSportApplication.context.getString(R.string.ok))
                    // The listener is handed both the dialog and the activity. The dialog is then
                    // shown through the activity's fragment manager under that tag.
                    dialog.setOnClickBottomListener(BodyCompositionDialogListener(dialog, it))
                    dialog.show(it.supportFragmentManager, "BodyCompositionHistoryActivity")
                }
            }
            5 -> {
                (host as PlanSettingChangeDaysActivity).finish()
            }
            6 -> {
                (host as EmotionDetailsMonthFragment).let {
                    val url = AppUtils.url("emotions")
                    // Fragment modes build the intent from the fragment's context, while activity
                    // modes pass the activity itself.
                    val intent = Intent(it.context, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            7 -> {
                (host as QuickReplyActivity).startTo(QuickReplyEditActivity::class.java)
            }
            8 -> {
                (host as QuickReplyEditActivity).finish()
            }
            9 -> {
                (host as SosAlarmDialog).dismiss()
            }
            10 -> {
                (host as EmotionDetailsWeekFragment).let {
                    val url = AppUtils.url("emotions")
                    val intent = Intent(it.context, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            11 -> {
                (host as LimitStartSportFragment).startTo(SportLimitActivity::class.java)
            }
            12 -> {
                (host as IxbeBexFragment).requireActivity().finish()
            }
            13 -> {
                val url = AppUtils.url("fatigue")
                (host as FatigueDetailsMonthFragment).let {
                    val intent = Intent(it.context, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            14 -> {
                val url = AppUtils.url("fatigue")
                (host as FatigueDetailsWeekFragment).let {
                    val intent = Intent(it.context, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            15 -> {
                (host as EcgReplayActivity).run {
                    // The flag is read once, so both calls below receive the same value.
                    val stopped = isStopped
                    updatePlayState(stopped)
                    updatePlayback(stopped)
                }
            }
            16 -> {
                // HRV takes its URL from its own AppUtils helper rather than AppUtils.url.
                val url = AppUtils.getHrvUrl()
                (host as HrvActivity).let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.KEY_URL, url)
                    it.startActivity(intent)
                }
            }
            17 -> {
                // Example: selectedSports 3 and 7 build "3:7:", which is trimmed to "3:7" and
                // stored under SPORT_MODEL.
                val builder = StringBuilder()
                val activity = host as ManagerSportActivity
                activity.selectedSports.forEach { builder.append("${it.toInt()}:") }
                // Drop the trailing separator
                val model = builder.toString().substring(0, builder.toString().length - 1)
                AppLogger.logDebug("保存的运动模式  $model")
                SharedPrefsUtils.putValue(model, "SPORT_MODEL")
                Intent().apply {
                    // The caller receives result code 1 with the same selections as an int array
                    // under "result".
                    putExtra("result", activity.selectedSports.toIntArray())
                    activity.setResult(1, this)
                }
                // setResult is called before finish so the result is delivered with the closing
                // activity.
                activity.finish()
            }
            else -> {
                // Any other mode hands the click to the host's own click handler (every BaseActivity
                // is a View.OnClickListener), so the host must implement it.
                (host as View.OnClickListener).onClick(v)
            }
        }
    }
}
