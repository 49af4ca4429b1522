/*
 * Shows each text reminder as one list row: its time, a type icon, its repeat days with an
 * optional remark, an on/off switch and a delete icon. The theme colors are read once when the
 * adapter is built and applied on every bind. Switch taps and delete taps go to the two listener
 * properties, which the owning screen sets. The rows show delete icons only while editMode is on.
 * The caller must call notifyDataSetChanged after changing editMode.
 */
package com.dradanor.orunningplus.function.main.textRemind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class TextRemindAdapter(layoutResId: Int, data: ArrayList<RemindTextModel>) :
    BaseQuickAdapter<RemindTextModel, BaseViewHolder>(layoutResId, data) {

    var editMode = false//是否是编辑模式
    var reminderSwitchListener: ((RemindTextModel, Boolean) -> Unit)? = null
    var reminderDeleteListener: ((RemindTextModel) -> Unit)? = null
    /**
     * Read once when the adapter is built, so a theme change only shows up in a new adapter.
     */
    private val themeColor: DataColorModel? = AppLogger.getThemeColor()

    // Parses a theme color string; empty values fall back to white
    private fun parseThemeColor(color: String?): Int =
        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else Color.WHITE

    /**
     * Runs for every row that is bound or recycled, so each view state, listener and text is set
     * again here from the current item. A null item leaves the row as it was.
     */
    override fun convert(helper: BaseViewHolder?, item: RemindTextModel?) {
        if(item==null)return
        val delete = helper?.getView<ImageView>(ViewIds.img_list_reminder_dele)
        val rl_alarm_clock = helper?.getView<RelativeLayout>(ViewIds.rl_alarm_clock)
        val tvTime = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_time)
        val tvRepeat = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_repeat)
        // Theme colors are applied only when the theme defines a global text color. Otherwise the
        // layout's own colors stay.
        if (themeColor?.globalTextColor != null) {
            tvTime?.setTextColor(parseThemeColor(themeColor?.globalTextColor))
            tvRepeat?.setTextColor(parseThemeColor(themeColor?.grayTextColor))
            // A list of exactly two colors becomes a left-to-right gradient. For any other size,
            // the first entry is used as a solid color. When the list is null or empty,
            // parseThemeColor gets null and the row turns white.
            if(themeColor?.backGroundColorLists != null &&themeColor?.backGroundColorLists?.size == 2) {
                rl_alarm_clock?.background= GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(parseThemeColor(themeColor?.backGroundColorLists?.get(0)),
                        parseThemeColor(themeColor?.backGroundColorLists?.get(1))));
            }else{
                rl_alarm_clock?.setBackgroundColor(parseThemeColor(themeColor?.backGroundColorLists?.getOrNull(0)))
            }
        }
        val img_item_reminder_switch = helper?.getView<ImageView>(ViewIds.img_item_reminder_switch)
        // The local copy is captured by the click lambda, so each tap flips the icon at once
        // without a rebind. The item's own isOpen field is not changed here; the new state only
        // reaches the listener.
        var isOpen = item.isOpen
        img_item_reminder_switch!!
        if (isOpen) {
            img_item_reminder_switch.setImageResource(DrawableIds.reminder_switch_selected)
        } else {
            img_item_reminder_switch.setImageResource(DrawableIds.reminder_switch_default)
        }
        // The listener is set again on each bind, so a recycled row toggles and reports the item
        // it now shows, not an earlier one.
        img_item_reminder_switch.setOnClickListener {
            isOpen = !isOpen
            if (isOpen) {
                img_item_reminder_switch.setImageResource(DrawableIds.reminder_switch_selected)
            } else {
                img_item_reminder_switch.setImageResource(DrawableIds.reminder_switch_default)
            }
            reminderSwitchListener?.invoke(item, isOpen)
        }

        // The delete icon follows editMode only when the row is rebound.
        if (editMode) {
            delete?.visibility = View.VISIBLE
        } else {
            delete?.visibility = View.GONE
        }
        delete?.setOnClickListener { reminderDeleteListener?.invoke(item) }


        // Both parts are padded to two digits, e.g. hour 7 and minute 5 give "07:05".
        helper?.setText(ViewIds.tv_list_reminder_time,
            String.format("%02d", item.hour) + ":" + String.format("%02d", item.minute)
        )
        // Types 1 to 7 each pick an icon. Any other value leaves the type image unchanged.
        when(item.type){
            1->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_wakeup_select)
            }
            2->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_meeting_select)
            }
            3->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_sport_select)
            }
            4->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_eat_select)
            }
            5->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_medcine_select)
            }
            6->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_sleep_select)
            }
            7->{
                helper?.setImageResource(ViewIds.img_list_reminder_type,DrawableIds.type_customize_select)
            }
        }

        val sb = StringBuilder()
        // A string with no "1" counts as a one-time reminder, e.g. "0000000" with remark "Run"
        // shows the remark, a comma, then the once label.
        if (item.repeatDays?.indexOf("1") == -1) {
            if (!item.remark.isNullOrEmpty()) {
                sb.append("${item.remark},")
            }
            sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_once) + " ")
            helper?.setText(ViewIds.tv_list_reminder_repeat, sb.toString())
        } else {
            val repeatDays = item.repeatDays!!
            if (!item.remark.isNullOrEmpty()) {
                sb.append("${item.remark},")
            }

            // repeatDays holds one flag per day, Monday first and Sunday last
            if (repeatDays.substring(6, 7) == "1")
                // Sunday is listed first even though its flag is last, e.g. "1000001" shows the
                // Sunday label and then the Monday label, each followed by a space.
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_sun) + " ")
            if (repeatDays.substring(0, 1) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_mon) + " ")
            if (repeatDays.substring(1, 2) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_tue) + " ")
            if (repeatDays.substring(2, 3) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_wed) + " ")
            if (repeatDays.substring(3, 4) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_thu) + " ")
            if (repeatDays.substring(4, 5) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_fri) + " ")
            if (repeatDays.substring(5, 6) == "1")
                sb.append(OSportApplication.getInstance().resources.getString(StringRes.reminders_repeat_sat) + " ")

            // The text ends with a trailing space after the last day label.
            helper?.setText(ViewIds.tv_list_reminder_repeat, sb.toString())
        }
    }
}
