/*
 * Binds TodayData entries into a reorderable management list made of two header rows and movable
 * rows. Types 98 and 99 render as section headers with the title layout. Every other registered
 * type uses the move layout, where the sign of the type picks the delete or add button and its
 * absolute value picks an icon from iconIds and a label. Each row's move handle gets a
 * MultiTouchListener bound to this adapter. ItemTouchHelperCallback flips a row's type sign when a
 * drag carries it across the second header, which swaps the button shown here. Theme colors read
 * once at construction recolor row backgrounds and labels.
 */
package com.dradanor.orunningplus.function.main.miraRio

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.debug.asm
import app.today.TodayData
import res.StringRes
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.connect.MultiTouchListener
import com.dradanor.orunningplus.function.main.miraRio.itemMove.ItemTouchHelperCallback
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.TAG
import kotlin.math.abs

/**
 * Binding any move row dereferences iconIds with !! and indexes it up to 21, so by then it must be
 * non-null and hold at least 22 drawable ids.
 */
class ManagerSpecificMoveAdapter(data: ArrayList<TodayData>, val itemTouchCallback: ItemTouchHelperCallback,val iconIds: List<Int>?) :
    BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(data) {
    /**
     * Read once when the adapter is built, so later theme changes only show up in a new adapter; a
     * null model makes convert skip all recoloring.
     */
    val colorModel = AppLogger.dispatcherType4.colorModel
    /**
     * Registers every view type the list can contain. The two header types share the title layout,
     * and each feature type is registered against the move layout as both a positive value (delete
     * button) and a negative value (add button).
     */
    init {
        addItemType(98, LayoutIds.item_manager_specific_title)
        addItemType(99, LayoutIds.item_manager_specific_title)
        addItemType(12, LayoutIds.item_manager_specific_move)
        addItemType(1, LayoutIds.item_manager_specific_move)
        addItemType(2, LayoutIds.item_manager_specific_move)
        addItemType(3, LayoutIds.item_manager_specific_move)
        addItemType(4, LayoutIds.item_manager_specific_move)
        addItemType(5, LayoutIds.item_manager_specific_move)
        addItemType(6, LayoutIds.item_manager_specific_move)
        addItemType(7, LayoutIds.item_manager_specific_move)
        addItemType(8, LayoutIds.item_manager_specific_move)
        addItemType(9, LayoutIds.item_manager_specific_move)
        addItemType(10, LayoutIds.item_manager_specific_move)
        addItemType(11, LayoutIds.item_manager_specific_move)
        addItemType(13, LayoutIds.item_manager_specific_move)
        addItemType(14, LayoutIds.item_manager_specific_move)
        addItemType(15, LayoutIds.item_manager_specific_move)
        addItemType(16, LayoutIds.item_manager_specific_move)
        addItemType(17, LayoutIds.item_manager_specific_move)
        addItemType(18, LayoutIds.item_manager_specific_move)
        addItemType(19, LayoutIds.item_manager_specific_move)
        addItemType(80, LayoutIds.item_manager_specific_move)
        addItemType(81, LayoutIds.item_manager_specific_move)
        addItemType(20, LayoutIds.item_manager_specific_move)

        // Negative counterparts of the types above. Convert uses abs(type), so -5 binds the same
        // icon and label as 5 and differs only in the button image.
        addItemType(-12, LayoutIds.item_manager_specific_move)
        addItemType(-1, LayoutIds.item_manager_specific_move)
        addItemType(-2, LayoutIds.item_manager_specific_move)
        addItemType(-3, LayoutIds.item_manager_specific_move)
        addItemType(-4, LayoutIds.item_manager_specific_move)
        addItemType(-5, LayoutIds.item_manager_specific_move)
        addItemType(-6, LayoutIds.item_manager_specific_move)
        addItemType(-7, LayoutIds.item_manager_specific_move)
        addItemType(-8, LayoutIds.item_manager_specific_move)
        addItemType(-9, LayoutIds.item_manager_specific_move)
        addItemType(-10, LayoutIds.item_manager_specific_move)
        addItemType(-11, LayoutIds.item_manager_specific_move)

        addItemType(-13, LayoutIds.item_manager_specific_move)
        addItemType(-14, LayoutIds.item_manager_specific_move)
        addItemType(-15, LayoutIds.item_manager_specific_move)
        addItemType(-16, LayoutIds.item_manager_specific_move)
        addItemType(-17, LayoutIds.item_manager_specific_move)
        addItemType(-18, LayoutIds.item_manager_specific_move)
        addItemType(-19, LayoutIds.item_manager_specific_move)
        addItemType(-80, LayoutIds.item_manager_specific_move)
        addItemType(-81, LayoutIds.item_manager_specific_move)
        addItemType(-20, LayoutIds.item_manager_specific_move)
    }
    override fun convert(holder: BaseViewHolder, item: TodayData) {
        // Dispatches on the view type first, so header rows only get their label text and skip the
        // icon, button and touch setup.
        when (holder.itemViewType) {
            98 -> {
                holder.setText(ViewIds.tv_specific_type, StringRes.home_show_type)
            }

            99 -> {
                holder.setText(ViewIds.tv_specific_type, StringRes.home_not_show_type)
            }

            else -> {
                // Checks item.type rather than the view type. For 98 or 99 nothing is set here,
                // but the icon lookup below still runs and sends them to the unknown-type branch.
                when(item.type) {
                    98, 99 -> {}
                    else -> {
                        // Positive types are rows of the shown section and get the delete image;
                        // zero and negative types get the add image.
                        if (item.type > 0) {
                            holder.setImageResource(ViewIds.iv_del, DrawableIds.management_delete)
                        } else {
                            holder.setImageResource(ViewIds.iv_del, DrawableIds.management_add)
                        }
                        // Each bind attaches a new listener to the move handle, replacing the one
                        // a recycled holder had for its previous item.
                        holder.getView<ImageView>(ViewIds.iv_move).setOnTouchListener(MultiTouchListener(this@ManagerSpecificMoveAdapter, 3))
                    }
                }
                // Maps the absolute type to an icon index and label. Type 12 uses index 0, types 1
                // to 11 use their own number, 13 to 19 shift down by one to 12 to 18, 80 and 81
                // take 19 and 20, and 20 takes index 21. Example: type -15 gives abs 15, icon
                // iconIds[14] and the hrv label.
                when(abs(item.type)){
                    12 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![0])
                        holder.setText(ViewIds.tv_specific_type, StringRes.reminders_sport)
                    }
                    1 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![1])
                        holder.setText(ViewIds.tv_specific_type, StringRes.manage_hr)
                    }
                    2 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![2])
                        holder.setText(ViewIds.tv_specific_type, StringRes.manage_sleep)
                    }
                    3 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![3])
                        holder.setText(ViewIds.tv_specific_type,StringRes.str_main_temp)
                    }
                    4 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![4])
                        holder.setText(ViewIds.tv_specific_type, StringRes.str_main_sp02)
                    }
                    5 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![5])
                        holder.setText(ViewIds.tv_specific_type,StringRes.str_main_bp)
                    }
                    6 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![6])
                        holder.setText(ViewIds.tv_specific_type,StringRes.settings_zennoVia)
                    }
                    7 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![7])
                        holder.setText(ViewIds.tv_specific_type,StringRes.home_stress)
                    }
                    8 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![8])
                        holder.setText(ViewIds.tv_specific_type,StringRes.profile_weight)
                    }
                    9 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![9])
                        holder.setText(ViewIds.tv_specific_type,StringRes.ecg)
                    }
                    10 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![10])
                        holder.setText(ViewIds.tv_specific_type,StringRes.blood_glucose)
                    }
                    11 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![11])
                        holder.setText(ViewIds.tv_specific_type,StringRes.home_body_composition)
                    }
                    13 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![12])
                        holder.setText(ViewIds.tv_specific_type,StringRes.rp_route_plan)
                    }
                    14 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![13])
                        holder.setText(ViewIds.tv_specific_type,StringRes.today_quote)
                    }
                    15 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![14])
                        holder.setText(ViewIds.tv_specific_type,StringRes.hrv)
                    }
                    16 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![15])
                        holder.setText(ViewIds.tv_specific_type,StringRes.main_emotion)
                    }
                    17 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![16])
                        holder.setText(ViewIds.tv_specific_type,StringRes.main_fatigue)
                    }
                    18 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![17])
                        holder.setText(ViewIds.tv_specific_type, StringRes.main_respiratory_rate)
                    }
                    19 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![18])
                        holder.setText(ViewIds.tv_specific_type,StringRes.main_pai)
                    }
                    80 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![19])
                        holder.setText(ViewIds.tv_specific_type,StringRes.main_heart_health)
                    }
                    81 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![20])
                        holder.setText(ViewIds.tv_specific_type,StringRes.main_emotion_health)
                    }
                    20 -> {
                        holder.setImageResource(ViewIds.iv_specific_icon,iconIds!![21])
                        holder.setText(ViewIds.tv_specific_type,StringRes.ai_health_assistant)
                    }
                    else -> {
                        // Unmapped types are only passed to TAG.asm, so a recycled view keeps the
                        // icon and text it showed for its previous item.
                        TAG.asm("未知运动${abs(item.type)}")
                    }
                }
            }
        }
        // Recoloring runs only when the theme defines a global text color; otherwise the layout's
        // own colors stay.
        if (colorModel?.globalTextColor != null){
            // Header rows, and every row under the babyblue theme, keep the layout background.
            if (holder.itemViewType!= 98 && holder.itemViewType!= 99 && colorModel?.themeName != "babyblue"){
                // An empty or null homeCellBackColor falls back to the white color resource from
                // the imported R. A non-empty value must be a form Color.parseColor accepts, such
                // as #RRGGBB, or it throws IllegalArgumentException.
                holder.setBackgroundColor(ViewIds.ll_manager_bgk, if (colorModel?.homeCellBackColor != "" && !TextUtils.isEmpty(colorModel?.homeCellBackColor)) {
                    Color.parseColor(colorModel?.homeCellBackColor)
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.white)
                })
            }
            // The label color follows globalTextColor, with the same white fallback when it is
            // empty, and it also applies to header rows.
            holder.setTextColor(ViewIds.tv_specific_type,if(colorModel?.globalTextColor!="" && !TextUtils.isEmpty(colorModel?.globalTextColor)){
                Color.parseColor(colorModel?.globalTextColor)
            }else{
                ContextCompat.getColor(holder.itemView.context, R.color.white)
            })
        }
    }
}
