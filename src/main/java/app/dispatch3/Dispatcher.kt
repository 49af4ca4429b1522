package app.dispatch3

import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.google.gson.Gson
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.utils.AppLogger
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wheel listeners of the welcome pages, picked by [kind]: 3 the birthday page's month wheel (the
 * day wheel is rebuilt for the month's length), 9 the step goal page's wheel, 10 the sleep goal
 * page's minute wheel. [target] is the page,
 * [items] the list the wheel shows. Kind 7 is the reverse-geocode request's callback: [target]
 * gets the parsed reply, [items] the failure.
 */
class Dispatcher(private val kind: Int, private val target: Any?, private val items: Any?) : OnItemSelectedListener,
    Callback<ResponseBody>, Consumer<Throwable> {

    /** Kind 29 only carries a batch of ECG samples ([primary]) and their flags ([secondary]) for ClockFaceTimerTask kind 8. */
    constructor(kind: Int, unused: Boolean) : this(kind, null, null)

    @JvmField var primary: Any? = null

    @JvmField var secondary: Any? = null

    /**
     * Kind 5: the dial screen's fixed-dial request failed ([target] the watch's cached fixed-dial
     * record, [items] the DialSelectPresenter): the cached answer's dials are saved and shown when
     * there is one.
     */
    override fun accept(t: Throwable) {
        when (kind) {
            5 -> {
                AppLogger.logError("固定表盘请求失败 $t")
                val record = target as FixWatchfaceRequestRecordModel?
                val presenter = items as DialSelectPresenter
                if (record != null && record.responseJson.isNotEmpty()) {
                    presenter.saveDialBeans(Gson().fromJson(record.responseJson, DialBean::class.java)?.getData())
                }
            }
            else -> throw IllegalArgumentException("Dispatcher: no error consumer for kind $kind")
        }
    }

    /** Kind 7: the reply body parsed as a reverse-geocode answer goes to the success handler; a body that does not parse goes to the failure handler. */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val reply = try {
            Gson().fromJson(response.body()?.string(), ReverseGeocodeResponse::class.java)
                ?: throw IllegalStateException("No reverse-geocode reply, HTTP ${response.code()}")
        } catch (e: Exception) {
            (items as (Any?) -> Unit).invoke(e)
            return
        }
        (target as (Any?) -> Unit).invoke(reply)
    }

    /** Kind 7: the request failed; the failure handler gets the error. */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        (items as (Any?) -> Unit).invoke(t)
    }

    override fun onItemSelected(index: Int) {
        when (kind) {
            3 -> {
                val fragment = target as BirthdayFragment
                // index is 0-based, months are 1-based.
                fragment.selectedMonth = index + 1
                @Suppress("UNCHECKED_CAST")
                val days = items as ArrayList<String>
                val maxDays = DateUtils.getDaysInMonth(fragment.defaultYear, fragment.selectedMonth)
                days.clear()
                for (day in 1..maxDays) {
                    days.add(if (day < 10) "0$day" else "$day")
                }
                // A day past the new month's end falls back to its last day.
                if (fragment.selectedDay > maxDays) {
                    fragment.selectedDay = maxDays
                    fragment.mBind.f.currentItem = maxDays - 1
                }
                fragment.mBind.f.adapter = ArrayWheelAdapter(days)
            }
            9 -> {
                val fragment = target as GoalsStepFragment
                @Suppress("UNCHECKED_CAST")
                val steps = items as List<String?>
                steps.getOrNull(index)?.toIntOrNull()?.let { fragment.stepGoal = it }
            }
            10 -> {
                // The sleep goal page's minute wheel: position n shows minute n.
                @Suppress("UNCHECKED_CAST")
                val minutes = items as List<String?>
                (target as GoalsSleepFragment).sleepMinutes = minutes.getOrNull(index)
            }
            else -> throw IllegalArgumentException("Dispatcher: no listener for kind $kind")
        }
    }
}
