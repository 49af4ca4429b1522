/*
 * Handles every click on the automatic planning screen and its map-type popup, with one class
 * whose behaviour is picked by the integer action fixed at construction. Actions 0, 1 and 4 finish
 * the activity or start another screen, and action 2 moves activity.map back to homeLatLng. Action
 * 3 inflates the popup layout afresh, colours it from the activity's theme, stores its two icons
 * on the activity with new listeners of this class, fills in activity.popupWindow and shows it
 * with a slide-up animation while halving the window's alpha. The listeners made there set the map
 * type and dismiss that same popupWindow, so the activity's map, popupWindow and icon fields are
 * the state these instances share.
 */
package com.dradanor.orunningplus.function.trajectory

import com.google.android.gms.maps.CameraUpdateFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

/**
 * Any action outside 0 to 5 reaches the else branch in onClick; the constructor does not check the
 * value.
 */
class AutomaticPlanningClickListener(
    private val activity: AutomaticPlanningActivity,
    private val action: Int
) :
    View.OnClickListener {
    /**
     * v is never read, so the result depends only on action; the same instance works on any view.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.startTo(AutomaticPlanningMeasurementActivity::class.java)
            // Zoom 15 is fixed here; the safe call makes this a no-op while map is still null.
            2 -> activity.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    activity.homeLatLng,
                    15f
                )
            )
            3 -> {
                val layoutInflater =
                    activity.javaClass.let {
                        LayoutInflater.from(activity)
                    }
                // Inflated with no parent on each opening, so every tap on action 3 builds new
                // views and the icon fields on the activity then point at this new layout.
                val contentView =
                    layoutInflater.inflate(LayoutIds.pop_trajectory_planning, null)
                // The popup's two icons get new listeners with actions 5 and 6. Action 6 falls
                // through to the else branch, which calls map.mapType = 2 where 5 calls map.mapType = 1.
                activity.startIcon =
                    contentView.findViewById(ViewIds.iv_row_trajectory_planning)

                activity.endIcon =
                    contentView.findViewById(ViewIds.iv_trajectory_planning)

                activity.startIcon?.setOnClickListener(
                    AutomaticPlanningClickListener(
                        activity,
                        5
                    )
                )
                activity.endIcon?.setOnClickListener(
                    AutomaticPlanningClickListener(
                        activity,
                        6
                    )
                )

                val tvOne =
                    contentView.findViewById<ThemeTextView>(ViewIds.tv_sport_map_standard)
                val tvTwo =
                    contentView.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                val bgk =
                    (contentView.findViewById<View>(ViewIds.ll_pop_trajectory_planning_map_bgk)) as LinearLayout
                // When the theme gives no global text colour, none of the three colourings below
                // runs and the layout's own colours stay.
                if (activity.getThemeColor()?.getGlobalTextColor() != null) {
                    // In the "com.dradanor.avonsmart" package both labels take the nav text colour;
                    // other packages take the global text colour. A blank value falls back to
                    // white.
                    if (activity.packageName == "com.dradanor.avonsmart") {
                        val tvOneThemeTextColor =
                            activity.getThemeColor()?.getNavTextColor()
                        tvOne.setTextColor(if (tvOneThemeTextColor != "" && !TextUtils.isEmpty(
                                tvOneThemeTextColor
                            )
                        ) {
                            Color.parseColor(tvOneThemeTextColor)
                        } else {
                            Color.WHITE
                        }
                        )

                        val tvTwoThemeTextColor =
                            activity.getThemeColor()?.getNavTextColor()
                        tvTwo.setTextColor(if (tvTwoThemeTextColor != "" && !TextUtils.isEmpty(
                                tvTwoThemeTextColor
                            )
                        ) {
                            Color.parseColor(tvTwoThemeTextColor)
                        } else {
                            Color.WHITE
                        }
                        )
                    } else {
                        val tvOneThemeTextColor =
                            activity.getThemeColor()?.getGlobalTextColor()
                        tvOne.setTextColor(if (tvOneThemeTextColor != "" && !TextUtils.isEmpty(
                                tvOneThemeTextColor
                            )
                        ) {
                            Color.parseColor(tvOneThemeTextColor)
                        } else {
                            Color.WHITE
                        }
                        )

                        val tvTwoThemeTextColor =
                            activity.getThemeColor()?.getGlobalTextColor()
                        tvTwo.setTextColor(if (tvTwoThemeTextColor != "" && !TextUtils.isEmpty(
                                tvTwoThemeTextColor
                            )
                        ) {
                            Color.parseColor(tvTwoThemeTextColor)
                        } else {
                            Color.WHITE
                        }
                        )
                    }

                    val backgroundColor =
                        activity.getThemeColor()?.getHomeCellBackColor()
                    // The background uses the home cell colour in every package; for example
                    // "#1E1E1E" is parsed, and null or "" leaves it Color.WHITE.
                    bgk.setBackgroundColor(if (backgroundColor != "" && !TextUtils.isEmpty(
                            backgroundColor
                        )
                    ) {
                        Color.parseColor(backgroundColor)
                    } else {
                        Color.WHITE
                    }
                    )
                }

                // The popup is set up again on each opening: full width, height from its content,
                // focusable and touchable outside so a tap outside or the back key dismisses it,
                // and clipping off so it may extend past the screen edge.
                activity.popupWindow.also {
                    it.contentView = contentView
                    it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.isOutsideTouchable = true
                    it.isFocusable = true
                    it.isClippingEnabled = false
                }

                // Only Y moves: from 1f, one parent height below, to 0f, so the content slides up
                // into place over 200 ms, speeding up as it goes.
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    1f,
                    Animation.RELATIVE_TO_PARENT,
                    0f
                )
                animation.interpolator = AccelerateInterpolator()
                animation.duration = 200L

                // The content view was already swapped above, but showing and dimming happen only
                // when the popup is not open, so alpha is set to 0.5 once per opening.
                if (!activity.popupWindow.isShowing) {
                    activity.popupWindow.showAtLocation(
                        activity.findViewById<View>(ViewIds.map_container_planning),
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0
                    )
                    contentView.startAnimation(animation)
                    val attributes = activity.window.attributes
                    attributes.alpha = 0.5f
                    activity.window.attributes = attributes
                }
                // Restore the window brightness when the popup closes
                activity.popupWindow.setOnDismissListener {
                    val windowAttributes = activity.window.attributes
                    windowAttributes.alpha = 1f
                    activity.window.attributes = windowAttributes
                }
            }
            // Unlike action 2, this assumes map is set: a null map throws on !! before the popup
            // is dismissed.
            5 -> {
                activity.map!!.mapType = 1
                activity.popupWindow.dismiss()
            }
            4 -> activity.startTo(
                AutomaticPlanningSearchFirstActivity::class.java
            )
            else -> {
                // Besides 6, any unknown action lands here and also switches to type 2 and
                // dismisses the popup.
                activity.map!!.mapType = 2
                activity.popupWindow.dismiss()
            }
        }
    }
}
