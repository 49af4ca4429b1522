/*
 * Binds each TimeRangeItem in `items` to one row inflated from a single layout, showing only the
 * parts of the row the item's fields ask for. The adapter does not change any item itself: switch
 * flips, interval taps, start/end taps and vibration taps are passed out through the callback
 * properties or TimeSettingClickListener. Because rows are recycled, every bind first hides all
 * optional views and detaches the switch listener, then rebuilds them from the current item. Text
 * colours follow the shared colour model from GeoLogUtils, with white as the fallback when no text
 * colour is set.
 */
package com.dradanor.orunningplus.function.advanced

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.R
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.suke.widget.SwitchButton
import com.veepoo.protocol.OneLineHelpers
import reminder.UniversalSettingsClickListener
import res.StringRes
import timesetting.TimeRangeItem
import timesetting.TimeSettingClickListener

class TimeSettingAdapter(val items: ArrayList<TimeRangeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the new switch state with the bound item and holder; the holder lets the receiver
     * update that row directly.
     */
    var onSwitchChanged: ((Boolean, TimeRangeItem, RecyclerView.ViewHolder) -> Unit)? = null
    var onItemAction: ((Int, TimeRangeItem) -> Unit)? = null
    /**
     * Called with the row position and 0 for the start-time row or 1 for the end-time row.
     */
    var onTimeSelected: ((Int, Int) -> Unit)? = null
    var onRemindSelected: ((Int, String) -> Unit)? = null
    var changeListener: UniversalSettingsClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderIndex = position
        val holder = holder as SettingViewHolder
        val item = items[holderIndex]
        // A recycled holder keeps the visibility from its last item, so everything optional starts
        // hidden and is then shown again only where this item needs it.
        holder.switchButton.visibility = View.GONE
        holder.simpleLayout.visibility = View.GONE
        holder.intervalText.visibility = View.GONE
        holder.typeDescText.visibility = View.GONE
        holder.intervalLayout.visibility = View.GONE
        holder.starLayout.visibility = View.GONE
        holder.endLayout.visibility = View.GONE
        holder.vibrationLayout.visibility = View.GONE
        holder.disturbDescText.visibility = View.GONE

        // Clearing the old listener first stops the later isChecked assignment from firing a
        // listener that still holds a previous item.
        holder.switchButton.setOnCheckedChangeListener(null)
        if (item.visible) {
            holder.itemView.visibility = View.VISIBLE
            holder.typeText.text = item.title
            holder.switchButton.visibility = if (item.showSwitch == true) View.VISIBLE else View.GONE
            // Shown only when the item is checked and has a start time or is type 17 or 22; for
            // example, a checked type 17 item with no startTime shows it, while an unchecked one
            // hides it.
            holder.simpleLayout.visibility = if ((item.checked == true) && (item.startTime != null || item.type == 17 || item.type == 22)) View.VISIBLE else View.GONE
            holder.intervalLayout.visibility = if (item.interval != null) View.VISIBLE else View.GONE
            holder.starLayout.visibility = if (item.startTime != null) View.VISIBLE else View.GONE
            holder.endLayout.visibility = if (item.endTime != null) View.VISIBLE else View.GONE
            holder.intervalText.visibility = if (item.intervalValue != null) View.VISIBLE else View.GONE
            holder.disturbDescText.visibility = if (item.showDisturbDesc == true) View.VISIBLE else View.GONE
            if (item.type == 22) {
                OneLineHelpers.u(ComponentUtilsAliases.j(OSportApplication.appContext, StringRes.setting_gesture_desc, "getString(...)"), "\n", OneLineHelpers.f(StringRes.setting_gesture_attention, "getString(...)"), holder.disturbDescText)
            }

            if (item.showVibration == true) {
                holder.vibrationLayout.visibility = View.VISIBLE
                // Each vibration option gets its own listener, holding level 0, 1 or 2 along with
                // the row index, item, holder and this adapter.
                holder.offLayout.setOnClickListener(TimeSettingClickListener(holderIndex, 0, item, holder, this))
                holder.weakLayout.setOnClickListener(TimeSettingClickListener(holderIndex, 1, item, holder, this))
                holder.strongLayout.setOnClickListener(TimeSettingClickListener(holderIndex, 2, item, holder, this))
                // The three boxes are set so that only one is checked. A level outside 0..2 leaves
                // them as the last bind set them.
                when (item.vibrationLevel) {
                    0 -> {
                        holder.addCheckBox1.isChecked = true
                        holder.addCheckBox2.isChecked = false
                        holder.addCheckBox3.isChecked = false
                    }
                    1 -> {
                        holder.addCheckBox1.isChecked=false
                        holder.addCheckBox2.isChecked=true
                        holder.addCheckBox3.isChecked = false
                    }
                    2 -> {
                        holder.addCheckBox1.isChecked = false
                        holder.addCheckBox2.isChecked = false
                        holder.addCheckBox3.isChecked = true
                    }
                }

            } else {
                holder.vibrationLayout.visibility = View.GONE
            }
            // For types other than 17 a space and the short minutes string follow the value, so 30
            // shows as "30 " plus that string. Type 17 shows the bare value and passes typeText1
            // and the max_heartrate string to a helper call.
            if (item.type != 17){
                holder.intervalText.text = item.intervalValue.toString() + " " + ComponentUtilsAliases.j(OSportApplication.appContext, StringRes.minuteshort, "getString(...)")
            }else{
                holder.intervalText.text = item.intervalValue.toString()
                OneLineHelpers.q(OSportApplication.appContext, StringRes.max_heartrate, "getString(...)", holder.typeText1)
            }
            holder.startTimeText.text = item.startTime
            holder.endTimeText.text = item.endTime
            holder.switchButton.setOnCheckedChangeListener(null)
            // A null checked flag shows as off. The listener is attached only after this
            // assignment, so the assignment does not report a change.
            holder.switchButton.isChecked = item.checked?:false
            holder.switchButton.setOnCheckedChangeListener { _, isChecked ->
                onSwitchChanged?.invoke(isChecked, item, holder)
            }
            // These lambdas keep the position from this bind, so a callback reports the index the
            // row had when it was last bound.
            holder.intervalLayout.setOnClickListener { onItemAction?.invoke(position, item) }
            holder.starLayout.setOnClickListener { onTimeSelected?.invoke(position, 0) }
            holder.endLayout.setOnClickListener { onTimeSelected?.invoke(position, 1) }
            // If there is no colour model, these text views keep the colours they already had. A
            // null or empty globalTextColor falls back to white. Any other value goes through
            // Color.parseColor, which throws on a string it cannot parse.
            val dataColorModel = GeoLogUtils.dispatcherType4.colorModel
            dataColorModel?.let {
                holder.intervalText.setTextColor(if (it.globalTextColor == "" || TextUtils.isEmpty(it.globalTextColor)) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(it.globalTextColor))
                holder.typeText1?.let { textView ->
                    textView.setTextColor(if (it.globalTextColor == "" || TextUtils.isEmpty(it.globalTextColor)) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(it.globalTextColor))
                }
                holder.startTimeText.setTextColor(if (it.globalTextColor == "" || TextUtils.isEmpty(it.globalTextColor)) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(it.globalTextColor))
                holder.endTimeText.setTextColor(if (it.globalTextColor == "" || TextUtils.isEmpty(it.globalTextColor)) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(it.globalTextColor))
            }
        } else {
            // A hidden item still counts in getItemCount; only its row view is collapsed.
            holder.itemView.visibility = View.GONE
        }
    }

    /**
     * There is only one view type, so viewType is ignored and every row uses item_time_setting.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_time_setting, parent, false)
        return SettingViewHolder(view)
    }

    /**
     * Views are looked up once when the holder is created and are reused on every later bind of
     * that holder.
     */
    inner class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: ThemeTextView = view.findViewById(ViewIds.tv_time_setting_type)
        val switchButton: SwitchButton = view.findViewById(ViewIds.tb_time_setting_switch)
        val simpleLayout: LinearLayout = view.findViewById(ViewIds.ll_remind_simple)
        val startTimeText: ThemeTextView = view.findViewById(ViewIds.tv_time_start)
        val endTimeText: ThemeTextView = view.findViewById(ViewIds.tv_time_end)
        val typeText1: ThemeTextView = view.findViewById(ViewIds.tv_time_setting_type1)
        val intervalText: ThemeTextView = view.findViewById(ViewIds.tv_time_interval)
        val typeDescText: ThemeTextView = view.findViewById(ViewIds.tv_time_setting_type_desc)
        val disturbDescText: ThemeTextView = view.findViewById(ViewIds.tv_disturb_describe)
        val intervalLayout: RelativeLayout = view.findViewById(ViewIds.rl_interval)
        val starLayout: RelativeLayout = view.findViewById(ViewIds.rl_remind_star)
        val endLayout: RelativeLayout = view.findViewById(ViewIds.rl_reminder_set_end)
        val vibrationLayout: LinearLayout = view.findViewById(ViewIds.ll_vibration_bg)
        val offLayout: RelativeLayout = view.findViewById(ViewIds.off_rl)
        val weakLayout: RelativeLayout = view.findViewById(ViewIds.weak_rl)
        val strongLayout: RelativeLayout = view.findViewById(ViewIds.strong_rl)
        val addCheckBox1: CheckBox = view.findViewById(ViewIds.cb_add1)
        val addCheckBox2: CheckBox = view.findViewById(ViewIds.cb_add2)
        val addCheckBox3: CheckBox = view.findViewById(ViewIds.cb_add3)
    }
}
