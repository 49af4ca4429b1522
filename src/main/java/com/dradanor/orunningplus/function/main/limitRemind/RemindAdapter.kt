/*
 * Binds each reminder row of a list: it themes the row's text and background from a shared color
 * configuration, shows the switch icon and the delete icon, and fills in the time, event-type and
 * repeat-day text. BaseQuickAdapter calls convert once per bound row, so every value is recomputed
 * on each bind, including the edit-mode flag and the open state. Click handling goes to listener
 * objects built on each bind from the adapter, the row's views and its model.
 */
package com.dradanor.orunningplus.function.main.limitRemind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.snackbar.SharedClickListener
import com.just.agentweb.R
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import kotlin.jvm.internal.Ref
import listener.RealmObjectContext
import res.StringRes
import java.util.ArrayList

/**
 * The row layout id and the backing list go straight to BaseQuickAdapter, which inflates that
 * layout and passes each list element to convert.
 */
class RemindAdapter(layoutId: Int, data: ArrayList<RemindModel>) :
    BaseQuickAdapter<RemindModel, BaseViewHolder>(layoutId, data) {

    var onSwitchClick: io.realm.kotlin.internal.SharedCallbacks? = null
    var onDeleteClick: io.reactivex.internal.operators.completable.f? = null
    /**
     * This flag is read inside convert, so a change only shows on rows bound after it. It decides
     * whether the delete icon is visible.
     */
    var isEditMode = false

    //配色方案
    private val colorConfig = AppLogger.dispatcherType4.colorModel

    /**
     * A null item leaves the recycled row views as they were, because the whole body runs inside
     * the let.
     */
    public override fun convert(helper: BaseViewHolder, item: RemindModel?) {
        item?.let { remindModel ->
            val imgDel = helper.getView<ImageView>(ViewIds.img_list_reminder_dele)
            val remindBgLayout = helper.getView<RelativeLayout>(ViewIds.rl_alarm_clock)
            val remindTimeTv = helper.getView<ThemeTextView>(ViewIds.tv_list_reminder_time)
            val remindRepeatTv = helper.getView<ThemeTextView>(ViewIds.tv_list_reminder_repeat)

            // Theming runs only when a global text color is set. Otherwise the row keeps whatever
            // colors its views already have. Each color falls back to white when its string is
            // null or empty.
            if (colorConfig?.getGlobalTextColor() != null) {
                //字体
                //大字
                remindTimeTv?.setTextColor(
                    if ((colorConfig?.getGlobalTextColor() != "") && !TextUtils.isEmpty(colorConfig?.getGlobalTextColor()))
                        Color.parseColor(colorConfig?.getGlobalTextColor())
                    else ContextCompat.getColor(helper.itemView.context, R.color.white)
                )
                //灰字
                remindRepeatTv?.setTextColor(
                    if ((colorConfig?.getGrayTextColor() != "") && !TextUtils.isEmpty(colorConfig?.getGrayTextColor()))
                        Color.parseColor(colorConfig?.getGrayTextColor())
                    else ContextCompat.getColor(helper.itemView.context, R.color.white)
                )

                //背景色
                if (colorConfig?.getBackGroundColorLists()?.size == 2) {
                    // With exactly two background entries the row gets a left-to-right gradient,
                    // with the first entry at the left. Each entry falls back to white on its own,
                    // so ["", "#000000"] fades from white to black.
                    val colors = intArrayOf(
                        if ((colorConfig?.getBackGroundColorLists()?.get(0) != "") && !TextUtils.isEmpty(colorConfig?.getBackGroundColorLists()?.get(0)))
                            Color.parseColor(colorConfig?.getBackGroundColorLists()?.get(0))
                        else ContextCompat.getColor(helper.itemView.context, R.color.white),
                        if ((colorConfig?.getBackGroundColorLists()?.get(1) != "") && !TextUtils.isEmpty(colorConfig?.getBackGroundColorLists()?.get(1)))
                            Color.parseColor(colorConfig?.getBackGroundColorLists()?.get(1))
                        else ContextCompat.getColor(helper.itemView.context, R.color.white)
                    )
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    remindBgLayout?.background = gradientDrawable
                } else {
                    // Any other list size uses only the first entry, as a flat color. With a null
                    // list the safe calls yield null, which selects white.
                    remindBgLayout?.setBackgroundColor(
                        if ((colorConfig?.getBackGroundColorLists()?.get(0) != "") && !TextUtils.isEmpty(colorConfig?.getBackGroundColorLists()?.get(0)))
                            Color.parseColor(colorConfig?.getBackGroundColorLists()?.get(0))
                        else
                            ContextCompat.getColor(helper.itemView.context, R.color.white)
                    )
                }
            }

            //是否可用
            val imgSwitch = helper.getView<ImageView>(ViewIds.img_item_reminder_switch)
            //根据是否开启显示开关图标
            val isOn = Ref.BooleanRef()
            // The open state is boxed in a Ref.BooleanRef, so the click listener below receives
            // the same mutable holder rather than a copied boolean.
            isOn.element = remindModel.isOpen

            if (isOn.element) {
                imgSwitch.setImageResource(DrawableIds.reminder_switch_selected)
            } else {
                imgSwitch.setImageResource(DrawableIds.reminder_switch_default)
            }


            // A new listener is attached on every bind. It replaces the one left from whatever
            // reminder this recycled view showed before.
            imgSwitch.setOnClickListener(
                RealmObjectContext(isOn, this, imgSwitch, remindModel, 0)
            )


            //是否显示删除图标
            if (isEditMode) {
                imgDel?.visibility = View.VISIBLE
            } else {
                imgDel?.visibility = View.GONE
            }
            // The delete listener is set even when the icon is hidden, because visibility is
            // switched separately on each bind.
            imgDel?.setOnClickListener(
                SharedClickListener(20, this, remindModel)
            )

            //事件
            var dateType = ShareUtils.getAppString(StringRes.reminders_sport)
            // Sport is the default label, so type 3 and any type outside 1 to 6 both show it.
            when (remindModel.type) {
                1 -> dateType = ShareUtils.getAppString(StringRes.reminders_wake)
                2 -> dateType = ShareUtils.getAppString(StringRes.reminders_meeting)
                3 -> dateType = ShareUtils.getAppString(StringRes.reminders_sport)
                4 -> dateType = ShareUtils.getAppString(StringRes.reminders_eat)
                5 -> dateType = ShareUtils.getAppString(StringRes.reminders_medicine)
                6 -> dateType = ShareUtils.getAppString(StringRes.manage_sleep)
                else -> {}
            }
            // Hour and minute are zero-padded to two digits, then followed by two spaces and the
            // label. For example, hour 7, minute 5 and type 1 give "07:05  " plus the wake label.
            val remindTime = String.format(
                "%02d", remindModel.hour) + ":" + String.format("%02d", remindModel.minute) + "  " + dateType
            helper.setText(
                ViewIds.tv_list_reminder_time,
                remindTime
            )

            //重复
            if (remindModel.repeatDays.indexOf("1") == -1) {
                // A repeat string with no "1" anywhere is shown as a one-time reminder.
                helper.setText(
                    ViewIds.tv_list_reminder_repeat,
                    ShareUtils.getAppString(StringRes.reminders_once)
                )
            } else {
                // Positions 0 to 6 of repeatDays stand for Sunday through Saturday, and each "1"
                // adds that day's label plus a space. For example, "0100010" yields the Monday
                // label, a space, the Friday label and a trailing space. Once any "1" is present
                // the string needs at least seven characters, or substring throws.
                val repeatTime = StringBuilder()
                remindModel.repeatDays.let { repeatStr ->
                    if (repeatStr.substring(0, 1) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_sun) + " " )
                    }
                    if (repeatStr.substring(1, 2) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_mon) + " ")
                    }
                    if (repeatStr.substring(2, 3) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_tue) + " ")
                    }
                    if (repeatStr.substring(3, 4) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_wed) + " ")
                    }
                    if (repeatStr.substring(4, 5) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_thu) + " ")
                    }
                    if (repeatStr.substring(5, 6) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_fri) + " ")
                    }
                    if (repeatStr.substring(6, 7) == "1") {
                        repeatTime.append(ShareUtils.getAppString(StringRes.reminders_repeat_sat) + " ")
                    }
                }

                // The trailing space after the last day label is kept in the displayed text.
                helper.setText(
                    ViewIds.tv_list_reminder_repeat,
                    repeatTime.toString()
                )
            }

        }
    }
}
