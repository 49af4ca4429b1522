/*
 * Handles the popup menu on the trajectory history detail screens: send to watch, and export. Mode
 * picks which detail activity the listener casts to, so the mode and the activity type must match
 * or the cast throws. Send to watch opens a confirm dialog whose bottom-button listener differs by
 * variant. Export fills the activity's shared popup window with the export layout and themes its
 * three text views and background. It then wires each view to a click listener with a fixed code
 * and slides the popup up from the bottom while dimming the window.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupMenu

import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.utils.getAppString
import com.dradanor.orunningplus.utils.getResColor
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

// mode 0 serves AutomaticPlanningDetailedHistoryPointActivity, any other mode its Hms variant
class TrajectoryMenuItemListener(val activity: BaseActivity<*>, val mode: Int) :
    PopupMenu.OnMenuItemClickListener {
    override
    /**
     * Returns true only for the two handled item ids, so the menu handles any other item itself.
     */
    fun onMenuItemClick(item: MenuItem): Boolean {
        var flag = true
        when (mode) {
            0 -> {
                // If mode is 0 but the activity is a different type, this cast throws
                // ClassCastException.
                val detailActivity = activity as AutomaticPlanningDetailedHistoryPointActivity
                when (item.itemId) {
                    ViewIds.transfer_watch -> detailActivity.let { showCommonDialog(it) }
                    ViewIds.trajectory_derivation -> detailActivity.let { showDeriveDialog(it) }
                    else -> flag = false
                }
            }
            else -> {
                val hmsActivity = activity as AutomaticPlanningDetailedHistoryPointActivityHms
                when (item.itemId) {
                    ViewIds.transfer_watch -> hmsActivity.let { showCommonDialogHms(it) }
                    ViewIds.trajectory_derivation -> hmsActivity.let { showDeriveDialogHms(it) }
                    else -> flag = false
                }
            }
        }
        return flag
    }

    /**
     * Builds the send-to-watch confirm dialog. Its bottom buttons go to AgpsTipDialogListener,
     * which gets both the dialog and the activity.
     */
    private fun showCommonDialog(activity: AutomaticPlanningDetailedHistoryPointActivity) {
        CommonDialog()
            .setTitle(getAppString(StringRes.rp_send_to_watch))
            .setMessage(getAppString(StringRes.rp_push_device_tip))
            .setNegtiveText(getAppString(StringRes.button_cancel))
            .setPositiveText(getAppString(StringRes.rp_send_to_watch))
            .apply {
                setPositiveTextColor(getResColor(ColorRes.icon_green_color))
                setOnClickBottomListener(AgpsTipDialogListener(this, activity))
                show(activity.supportFragmentManager, "showTrackPointNameSaveDialog")
            }
    }

    /**
     * This is the same dialog as showCommonDialog, except the bottom buttons go to
     * PlanningHistoryDialogListener.
     */
    private fun showCommonDialogHms(activity: AutomaticPlanningDetailedHistoryPointActivityHms) {
        CommonDialog()
            .setTitle(getAppString(StringRes.rp_send_to_watch))
            .setMessage(getAppString(StringRes.rp_push_device_tip))
            .setNegtiveText(getAppString(StringRes.button_cancel))
            .setPositiveText(getAppString(StringRes.rp_send_to_watch))
            .apply {
                setPositiveTextColor(getResColor(ColorRes.icon_green_color))
                setOnClickBottomListener(PlanningHistoryDialogListener(this, activity))
                show(activity.supportFragmentManager, "showTrackPointNameSaveDialog")
            }
    }

    /**
     * The export popup's three text views are stored on the activity, so later code on the
     * activity can reach the views of the current popup.
     */
    private fun showDeriveDialog(activity: AutomaticPlanningDetailedHistoryPointActivity) {
        val view = LayoutInflater.from(activity)
            .inflate(LayoutIds.pop_trajectory_planning_export, null)
        activity.tvPointCount = view.findViewById(ViewIds.tv_sport_track_export_kml) as ThemeTextView?
        activity.tvDistanceUnit = view.findViewById(ViewIds.tv_sport_track_export_gpx) as ThemeTextView?
        activity.tvSportType = view.findViewById(ViewIds.tv_sport_track_cancel) as ThemeTextView?
        val llBg = view.findViewById(ViewIds.ll_pop_trajectory_planning_bgk) as LinearLayout
        // Theme colors are applied only when a global text color exists. Otherwise the colors set
        // in the layout stay.
        if (activity.themeColor?.globalTextColor != null) {
            // For one specific package the nav text color replaces the global text color. A null
            // or empty value falls back to white. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            activity.tvPointCount?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            activity.tvDistanceUnit?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            activity.tvSportType?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            // The background uses homeCellBackColor with the same empty-to-white fallback, and it
            // is not switched by package.
            llBg.setBackgroundColor(
                activity.themeColor?.homeCellBackColor
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
        }
        // The codes 2, 3 and 4 tell AutomaticPlanningDetailedHistoryPointClickListener which of
        // the three rows was tapped.
        activity.tvPointCount?.setOnClickListener(
            AutomaticPlanningDetailedHistoryPointClickListener(activity, 2)
        )
        activity.tvDistanceUnit?.setOnClickListener(
            AutomaticPlanningDetailedHistoryPointClickListener(activity, 3)
        )
        activity.tvSportType?.setOnClickListener(
            AutomaticPlanningDetailedHistoryPointClickListener(activity, 4)
        )
        // The popup window belongs to the activity and is reused. Its content and settings are set
        // again on each call.
        with(activity.popupWindow) {
            contentView = view
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            isClippingEnabled = false
            // The popup starts one full parent height below its place and slides up to rest, over
            // 200 ms, speeding up as it goes.
            val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
            )
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 200
            // If the popup is already showing, it is not shown again or dimmed again. Its content
            // and dismiss listener are still replaced.
            if (!isShowing) {
                showAtLocation(
                    activity.findViewById<View>(ViewIds.map_container_interpunction),
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
                )
                view.startAnimation(animation)
                // The window is dimmed to half opacity while the popup is open.
                activity.setWindowAlpha(0.5f)
            }
            // The listener is set on every call and replaces any earlier one, with mode 0 for this
            // variant.
            setOnDismissListener(DetailedHistoryDismissListener(activity, 0))
        }
    }

    /**
     * Works like showDeriveDialog for the Hms activity, with its own view fields and click codes
     * 9, 10 and 11 for PlanningClickListener.
     */
    private fun showDeriveDialogHms(activity: AutomaticPlanningDetailedHistoryPointActivityHms) {
        val view = LayoutInflater.from(activity)
            .inflate(LayoutIds.pop_trajectory_planning_export, null)
        activity.topTextView = view.findViewById(ViewIds.tv_sport_track_export_kml) as ThemeTextView?
        activity.middleTextView = view.findViewById(ViewIds.tv_sport_track_export_gpx) as ThemeTextView?
        activity.typeTextView = view.findViewById(ViewIds.tv_sport_track_cancel) as ThemeTextView?
        val llBg = view.findViewById(ViewIds.ll_pop_trajectory_planning_bgk) as LinearLayout
        // This follows the same theme and package rules as showDeriveDialog, including the white
        // fallback and parse errors on bad color strings.
        if (activity.themeColor?.globalTextColor != null) {
            activity.topTextView?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            activity.middleTextView?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            activity.typeTextView?.setTextColor(
                (if(activity.packageName=="com.dradanor.avonsmart") activity.themeColor?.navTextColor else activity.themeColor?.globalTextColor)
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
            llBg.setBackgroundColor(
                activity.themeColor?.homeCellBackColor
                    ?.takeIf { it != "" && !TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
                    ?: Color.WHITE
            )
        }
        activity.topTextView?.setOnClickListener(PlanningClickListener(activity, 9))
        activity.middleTextView?.setOnClickListener(PlanningClickListener(activity, 10))
        activity.typeTextView?.setOnClickListener(PlanningClickListener(activity, 11))
        with(activity.popupWindow) {
            contentView = view
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            isClippingEnabled = false
            val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
            )
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 200
            if (!isShowing) {
                showAtLocation(
                    activity.findViewById<View>(ViewIds.map_container_interpunction),
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
                )
                view.startAnimation(animation)
                activity.setWindowAlpha(0.5f)
            }
            // The Hms dismiss listener is given mode 1 here.
            setOnDismissListener(DetailedHistoryHmsDismissListener(activity, 1))
        }
    }

}
