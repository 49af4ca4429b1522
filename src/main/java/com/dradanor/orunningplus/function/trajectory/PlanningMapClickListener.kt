/*
 * Routes the planning map screen's buttons to actions picked by an integer code given at
 * construction: leaving, switching map type, opening the measurement or search screens,
 * recentering the camera, or opening a bottom popup of map settings. That popup is inflated afresh
 * on each open, themed from the activity's colours and shown in the activity's shared popup
 * window, whose icons get new listeners of this class.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.welcome.WindowAlphaResetListener
import com.huawei.hms.maps.CameraUpdateFactory
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

/**
 * One instance per button; actionId decides the branch, and any code other than 0 to 5 selects the
 * standard map.
 */
class PlanningMapClickListener(val activity: AutomaticPlanningActivityHms,val actionId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId){
            0 -> {//返回
                activity.finish()
            }
            1 -> {//选择卫星图
                // The !! throws NullPointerException if huaweiMap is not set yet; the popup is
                // dismissed because this code is bound to a popup icon.
                activity.huaweiMap!!.mapType = 2
                activity.popupWindow.dismiss()
            }
            2 -> {//测量距离
                activity.startTo(AutomaticPlanningMeasurementActivityHms::class.java)
            }
            3 -> {//定位
                // The safe call makes this a no-op while the map is null; otherwise the camera
                // jumps to defaultLatLng at zoom 15.
                activity.huaweiMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        activity.defaultLatLng,
                        15f
                    )
                )
            }
            4 -> {//弹出更多地图设置
                // 显示窗口
                ///布局加载
                val layoutInflater = LayoutInflater.from(activity)
                // Inflating with a null parent drops the root's layout attributes, so the popup's
                // width and height are set explicitly below.
                val contentView: View = layoutInflater.inflate(LayoutIds.pop_trajectory_planning, null)

                // Stored on the activity, replacing references from any earlier open, since each
                // open inflates new views.
                activity.imageViewStart = contentView.findViewById(ViewIds.iv_row_trajectory_planning)
                activity.imageViewEnd = contentView.findViewById(ViewIds.iv_trajectory_planning)

                // Code 6 has no branch of its own, so it reaches else: standard map type, then
                // dismiss.
                activity.imageViewStart?.setOnClickListener ( PlanningMapClickListener(activity,6))
                activity.imageViewEnd?.setOnClickListener ( PlanningMapClickListener(activity,1))

                val tvSportMap = contentView.findViewById<ThemeTextView>(ViewIds.tv_sport_map_standard)
                val tvSportSatelliteMap = contentView.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                val llPopTrajectoryPlanningMapBgk = contentView.findViewById<LinearLayout>(ViewIds.ll_pop_trajectory_planning_map_bgk)

                val color=activity.themeColor

                // Theme colours are applied only when globalTextColor is set; otherwise the
                // layout's own colours stay. Each colour falls back to white when its string is
                // empty. For the com.dradanor.avonsmart package, the text uses navTextColor instead
                // of globalTextColor.
                if (color?.globalTextColor != null){
                    if (activity.packageName == "com.dradanor.avonsmart"){
                        // Example: navTextColor "#FF0000" gives red text; null or empty gives
                        // white. A non-empty string that Color.parseColor cannot read throws
                        // IllegalArgumentException.
                        tvSportMap.setTextColor(if (color?.navTextColor != "" && !TextUtils.isEmpty(color?.navTextColor)) Color.parseColor(color?.navTextColor) else ContextCompat.getColor(activity, R.color.white))
                        tvSportSatelliteMap.setTextColor(if (color?.navTextColor != "" && !TextUtils.isEmpty(color?.navTextColor)) Color.parseColor(color?.navTextColor) else ContextCompat.getColor(activity, R.color.white))
                    }else{
                        tvSportMap.setTextColor(if (color?.globalTextColor != "" && !TextUtils.isEmpty(color?.globalTextColor)) Color.parseColor(color?.globalTextColor) else ContextCompat.getColor(activity, R.color.white))
                        tvSportSatelliteMap.setTextColor(if (color?.globalTextColor != "" && !TextUtils.isEmpty(color?.globalTextColor)) Color.parseColor(color?.globalTextColor) else ContextCompat.getColor(activity, R.color.white))
                    }



                    llPopTrajectoryPlanningMapBgk.setBackgroundColor(if (color?.homeCellBackColor != "" && !TextUtils.isEmpty(color?.homeCellBackColor)) Color.parseColor(color?.homeCellBackColor) else ContextCompat.getColor(activity, R.color.white))
                }




                activity.popupWindow.setContentView(contentView)
                activity.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                activity.popupWindow.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                activity.popupWindow.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Focusable plus outside-touchable lets a tap outside the popup dismiss it; with
                // clipping off the window may extend past the screen edges.
                activity.popupWindow.isOutsideTouchable = true
                activity.popupWindow.isFocusable = true
                activity.popupWindow.isClippingEnabled = false


                //动画
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    1.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f
                )
                // Relative to the parent, the content starts one full parent height below and
                // slides up into place over 200 ms, speeding up.
                animation.interpolator = AccelerateInterpolator()
                animation.duration = 200


                // When the popup is already showing, its content view is still replaced above, but
                // it is not re-shown, animated or dimmed again.
                if (!activity.popupWindow.isShowing) {
                    activity.popupWindow.showAtLocation(activity.findViewById<View>(ViewIds.map_container_planning), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                    contentView.startAnimation(animation)

                    // Halving the activity window's alpha dims the screen behind the popup.
                    val params: WindowManager.LayoutParams = activity.window.attributes
                    params.alpha = 0.5f
                    activity.window.attributes = params
                }
                // Set on every open, replacing any earlier dismiss listener on the shared window.
                activity.popupWindow.setOnDismissListener(WindowAlphaResetListener(activity,3))
            }
            5 -> {//搜索
                activity.startTo(AutomaticPlanningSearchFirstActivityHms::class.java)
            }
            else -> {//选择标准图
                activity.huaweiMap!!.mapType = 1
                activity.popupWindow.dismiss()
            }
        }
    }
}
