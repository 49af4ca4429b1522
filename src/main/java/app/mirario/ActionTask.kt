package app.mirario

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.today.TodayData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryActivity
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryReportActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import constants.PermissionConstants
import event.EventMessage
import res.StringRes
import kotlin.math.abs

/**
 * Listeners picked by [kind] on [target]. 0: a tap on a card of the card editor moves it across
 * the hidden title: a shown card goes to the top of the hidden cards, a hidden one to the end of
 * the shown cards; one card always stays shown. 1: a row of the body-composition history opens the
 * report. 17: the 12-hour switch of the application settings (stored and announced only while a
 * watch is connected, as on the system settings screen). 23: the picked photo becomes the plan
 * share background.
 */
class ActionTask(private val target: Any, private val kind: Int) :
    BaseQuickAdapter.OnItemClickListener, SwitchButton.OnCheckedChangeListener, ActivityResultCallback<Uri?> {

    constructor(activity: BodyCompositionHistoryActivity) : this(activity, 1)

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        when (kind) {
            17 -> {
                if (ManagerHolder.getUserManager().isConnected2()) {
                    SharedPrefsUtils.putValue(isChecked, "IS_12HOURFORMAT")
                    app.callbacks.EventBus.getDefault().post(EventMessage(PermissionConstants.SETTING_EVENT, "SWITCH_HOUR_TYPE"))
                } else {
                    (target as ApplicationSettingsActivity).showToast(StringRes.device_state_not_conn)
                }
            }
            else -> throw IllegalArgumentException("ActionTask: no switch listener for kind $kind")
        }
    }

    override fun onActivityResult(result: Uri?) {
        when (kind) {
            23 -> {
                val activity = target as PlanShareActivity
                if (result != null) Glide.with(activity).load(result).into(activity.mBind.i)
            }
            else -> throw IllegalArgumentException("ActionTask: no result callback for kind $kind")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (kind == 1) {
            // The report screen shows the record handed to it as this sticky event.
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("type_body_composition_date", adapter!!.getItem(position)))
            (target as BodyCompositionHistoryActivity).startTo(BodyCompositionHistoryReportActivity::class.java)
            return
        }
        with(target as ManagerSpecificMoveActivity) {
            if (position <= mode || position >= allItems.size || position == listCount) return
            val type = allItems[position].type
            if (type > 0) {
                if (selectedItems.size < 2) {
                    showToast(getString(StringRes.last_one_tip))
                    return
                }
                allItems.removeAt(position)
                listCount -= 1
                allItems.add(listCount + 1, TodayData(-type, ""))
            } else {
                allItems.removeAt(position)
                allItems.add(listCount, TodayData(abs(type), ""))
                listCount += 1
            }
            selectedItems.clear()
            hiddenItems.clear()
            for (i in 1 until listCount) selectedItems.add(allItems[i].type)
            for (i in listCount + 1 until allItems.size) hiddenItems.add(allItems[i].type)
            this.adapter?.notifyDataSetChanged()
        }
    }
}
