package app.callbacks

import android.view.View
import app.database.RealmDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity
import com.dradanor.orunningplus.function.appNotification.AppNotificationModelSync
import com.dradanor.orunningplus.function.childTask.TaskSettingActivity
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment
import com.dradanor.orunningplus.function.dialNewDesign.ScaleItemDial
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningAddPointActivity
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.hmf.tasks.OnSuccessListener
import java.util.Calendar

/**
 * Under this name the app reaches its event bus ([getDefault], [getInstance]), and builds small
 * callbacks whose [kind] says what a, b and c are:
 * - 6: AppNotificationActivity's reminder time picker (a the activity, b the hour texts, c the
 *   minute texts): the picked time is shown and stored.
 * - 8: TaskSettingActivity's start time picker (a the hour texts, b the minute texts, c the
 *   activity): the picked time is shown and set on the task's start date.
 * - 9: PointerFragment's colour row (a the colour items, b their adapter, c the fragment): the
 *   clicked colour is marked and becomes the dial's pointer colour.
 * - 10: AutomaticPlanningAddPointActivity's reminder time picker (as 6): the picked time is shown
 *   and kept as the point's "H:m" reminder time.
 * - 11: WeightAddActivity's time picker (a the activity, b the hour texts, c the minute texts).
 * - 27: a fetched HMS remote config (a the pull interval in seconds, b the configured hours, c
 *   the AGConnectConfig): the fetched values are applied.
 */
class EventDispatcher(
    private val a: Any?,
    private val b: Any?,
    private val kind: Int,
    private val c: Any?
) : OnOptionsSelectListener, BaseQuickAdapter.OnItemClickListener, OnSuccessListener<ConfigValues> {

    companion object {
        @JvmStatic
        fun getDefault(): EventBus = EventBus.getDefault()

        @JvmStatic
        fun getInstance(): EventBus = EventBus.getInstance()
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            6 -> {
                val activity = a as AppNotificationActivity
                activity.startHour = options1
                activity.reminderMode = options2
                activity.reminderTime = (b as List<*>)[options1].toString() + ":" + (c as List<*>)[options2]
                activity.getMBind().tvReminderTime.text = activity.reminderTime
                RealmDatabase.db.writeBlocking(AppNotificationModelSync(activity, 1))
            }
            8 -> {
                val activity = c as TaskSettingActivity
                activity.startHour = options1
                activity.startMinute = options2
                activity.getMBind().p.text = (a as List<*>)[options1].toString() + ":" + (b as List<*>)[options2]
                // The start date keeps its day; only its hour and minute change.
                val calendar = Calendar.getInstance()
                activity.childTaskBean.startDate?.let { calendar.time = it }
                calendar.set(Calendar.HOUR_OF_DAY, options1)
                calendar.set(Calendar.MINUTE, options2)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                activity.childTaskBean.startDate = calendar.time
            }
            10 -> {
                val activity = a as AutomaticPlanningAddPointActivity
                activity.pointIndex = options1
                activity.pointOrder = options2
                activity.startTime = (b as List<*>)[options1].toString() + ":" + (c as List<*>)[options2]
                activity.getMBind().tvReminderTime.text = activity.startTime
            }
            11 -> {
                val activity = a as WeightAddActivity
                activity.selectedHour = options1
                activity.selectedMinute = options2
                activity.getMBind().tvTime.text = String.format("%02d:%02d", options1, options2)
            }
            else -> throw IllegalStateException("EventDispatcher: kind $kind is no picker listener")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val colors = a as List<ScaleItemDial>
                // The previously selected row and the clicked one are redrawn.
                var last = position
                for (i in colors.indices) {
                    if (colors[i].selected) {
                        colors[i].selected = false
                        last = i
                    }
                }
                colors[position].selected = true
                val colorAdapter = b as BaseQuickAdapter<*, *>
                colorAdapter.notifyItemChanged(last)
                colorAdapter.notifyItemChanged(position)
                val color = colors[position].tintColor
                with((c as PointerFragment).customDialActivity) {
                    pointerColor = color
                    getMBind().showCustomDialView.setPointerColor(color)
                    dialDesignEntity.whiteColor = color
                }
            }
            else -> throw IllegalStateException("EventDispatcher: kind $kind is no item click listener")
        }
    }

    override fun onSuccess(result: ConfigValues) {
        when (kind) {
            27 -> {
                GeoLogUtils.logDebug("HMS remote config fetched, interval ${a} s (${b} h)")
                (c as AGConnectConfig).apply(result)
            }
            else -> throw IllegalStateException("EventDispatcher: kind $kind is no fetch listener")
        }
    }
}
