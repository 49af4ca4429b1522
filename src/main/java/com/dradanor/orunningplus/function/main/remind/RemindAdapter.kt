/*
 * Binds each RemindModel to one reminder row in a RecyclerView list. Each row shows the time, a
 * type icon, the repeat days or a "once" label, an on/off switch icon and a delete button. Theme
 * colors are read once, when the adapter is created, and are applied on every bind only when a
 * global text color exists. The owner sets editMode, onDeleteListener and onSwitchListener.
 * Because convert installs new click listeners on each bind, a recycled row always acts on the
 * item it currently shows.
 */
package com.dradanor.orunningplus.function.main.remind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class RemindAdapter(layoutResId: Int, data: ArrayList<RemindModel>) : BaseQuickAdapter<RemindModel, BaseViewHolder>(layoutResId, data) {
    /**
     * When true, every row shows the delete icon. convert reads this on each bind, so rows must be
     * rebound before a change becomes visible.
     */
    var editMode = false
    var onDeleteListener: io.reactivex.internal.operators.completable.f? = null
    /**
     * Read once, when the adapter is constructed, so rows only pick up a later theme change
     * through a new adapter.
     */
    private val themeColor = AppLogger.dispatcherType4.colorModel

    /**
     * Called after the switch icon is toggled, with the bound item.
     */
    var onSwitchListener: ((RemindModel) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: RemindModel?) {
        // A null item returns before anything is set, so the recycled row keeps its previous
        // contents.
        if (item == null) return

        var delete = helper?.getView<ImageView>(ViewIds.img_list_reminder_dele)
        var rl_alarm_clock = helper?.getView<RelativeLayout>(ViewIds.rl_alarm_clock)

        var tv_list_reminder_time = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_time)
        var tv_list_reminder_repeat = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_repeat)
        // Without a global text color, the row keeps the colors from its layout. With one, exactly
        // two background entries give a left-to-right gradient; any other count uses the first
        // entry, or white when that entry is missing.
        if (themeColor?.globalTextColor != null) {
            tv_list_reminder_time?.setTextColor(colorOrWhite(themeColor?.globalTextColor))
            tv_list_reminder_repeat?.setTextColor(colorOrWhite(themeColor?.grayTextColor))
            if (themeColor?.backGroundColorLists?.size == 2) {
                val colors = intArrayOf(colorOrWhite(themeColor?.backGroundColorLists?.get(0)), colorOrWhite(themeColor?.backGroundColorLists?.get(1)))
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                rl_alarm_clock?.background = drawable
            } else {
                rl_alarm_clock?.setBackgroundColor(colorOrWhite(themeColor?.backGroundColorLists?.getOrNull(0)))
            }

        }
        // The non-null assertion throws NullPointerException if the holder or the view is null.
        val switch = helper?.getView<ImageView>(ViewIds.img_item_reminder_switch)!!
        var isOpen = item.isOpen
        if (isOpen) {
            switch.setImageResource(DrawableIds.reminder_switch_selected)
        } else {
            switch.setImageResource(DrawableIds.reminder_switch_default)
        }
        // The click flips only the local isOpen captured here and the icon. The item is handed to
        // onSwitchListener with its isOpen field unchanged.
        switch.setOnClickListener {
            isOpen = !isOpen
            if (isOpen) {
                switch.setImageResource(DrawableIds.reminder_switch_selected)
            } else {
                switch.setImageResource(DrawableIds.reminder_switch_default)
            }
            onSwitchListener?.invoke(item)
        }
        if (editMode) {
            delete?.visibility = View.VISIBLE
        } else {
            delete?.visibility = View.GONE
        }

        delete?.setOnClickListener {
            com.google.android.material.snackbar.SharedClickListener(27, this, item).onClick(it)
        }

        // Each part is padded to two digits, e.g. hour 7 and minute 5 give "07:05".
        helper?.setText(ViewIds.tv_list_reminder_time, String.format("%02d", item.hour) + ":" + String.format("%02d", item.minute))

        // Types 1 to 6 each set their own icon. Any other value sets none, so a recycled row keeps
        // the icon it last showed.
        when (item.type) {
            1 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_wakeup_select)
            2 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_meeting_select)
            3 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_sport_select)
            4 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_eat_select)
            5 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_medcine_select)
            6 ->
                helper?.setImageResource(ViewIds.img_list_reminder_type, DrawableIds.type_sleep_select)
        }
        // A repeat string without any "1" means the reminder fires only once
        if (item.repeatDays.indexOf("1") == -1) {
            helper?.setText(ViewIds.tv_list_reminder_repeat, OSportApplication.contextHolder.resources.getString(StringRes.reminders_once))
        } else {
            val repeatStr = StringBuilder()
            val repeatString = item.repeatDays
            // Characters 0 to 6 flag Sunday through Saturday, so repeatDays needs at least seven
            // characters. Each day ends with a space, e.g. "0100010" gives "Mon Fri ".
            if (repeatString.substring(0, 1) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_sun) + " ")
            }
            if (repeatString.substring(1, 2) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_mon) + " ")
            }
            if (repeatString.substring(2, 3) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_tue) + " ")
            }
            if (repeatString.substring(3, 4) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_wed) + " ")
            }
            if (repeatString.substring(4, 5) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_thu) + " ")
            }
            if (repeatString.substring(5, 6) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_fri) + " ")
            }
            if (repeatString.substring(6, 7) == "1") {
                repeatStr.append(OSportApplication.contextHolder.resources.getString(StringRes.reminders_repeat_sat) + " ")
            }
            helper?.setText(ViewIds.tv_list_reminder_repeat, repeatStr.toString())
        }
    }

    // Parses a color string, falling back to white when it is missing or empty
    private fun colorOrWhite(color: String?): Int =
        if (color != null && color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else Color.WHITE
}
