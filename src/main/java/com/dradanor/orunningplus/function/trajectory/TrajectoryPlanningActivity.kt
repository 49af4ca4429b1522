/*
 * Builds the route-planning screen. The title bar buttons and three action views each get a
 * TrajectoryActionClickListener with a distinct code from 0 to 4. On the first visit, the screen
 * shows a tip dialog and records that it was shown. The theme's nav colours and background
 * colours, inherited from BaseActivity, are then applied to the title bar, icons and background.
 * requestLocationPermission shows an explanation dialog whose bottom listener carries out the
 * actual fine-location request.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTrajectoryPlanningBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import callback.ExitClickListener
import maps.RoutePlanningHolder
import res.StringRes
import dialog.TipDialog

class TrajectoryPlanningActivity : BaseActivity<ActivityTrajectoryPlanningBinding>(){

    companion object{
        @JvmField
        val DEFAULT_TYPE = 0

        @JvmStatic
        fun onTipKnownClick(view: View) {
            GeoLogUtils.postEvent("EVENT_CHANGE_UNIT_FORMAT22")
        }
    }


    /**
     * Clears RoutePlanningHolder.callback, then shows a dialog explaining location use before
     * asking for fine location; clazz is handed on to the permission listener.
     */
    fun requestLocationPermission(clazz: Class<*>) {
        RoutePlanningHolder.callback = null
        val permissionLists = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // Title and message are read from the application context's resources rather than from
        // this activity.
        val dialog: CommonDialog = getDialog(AppContextHolder.getAppContext().resources.getString(StringRes.use_location), AppContextHolder.getAppContext().resources.getString(StringRes.location_tip))
        dialog.setOnClickBottomListener(TrajectoryPermissionRequestListener(this, permissionLists,clazz))
        // The tag names this dialog in the fragment manager.
        dialog.show(supportFragmentManager, "showLocationDialog2")
    }


    override fun getLayoutId(): Int {
        return LayoutIds.activity_trajectory_planning
    }

    /**
     * The steps run in this order: bind the title and the two first buttons, show the tip if
     * needed, bind the remaining buttons, then apply theme colours.
     */
    override fun initView() {
        mBind.tvTitle.text = getString(StringRes.rp_route_plan)

        mBind.ivNavLeft.setOnClickListener(TrajectoryActionClickListener(this, 0))
        mBind.actionPrimary.setOnClickListener(TrajectoryActionClickListener(this, 1))


        // Defaults to true and is set to false once the tip has been shown, so the tip appears
        // only on the first visit.
        val SHOW_INFO = SharedPrefsUtils.getBoolean("is_truck_first", true)
        if (SHOW_INFO) {
            // the cancel callback reads the dialog through this reference
            val dialogRef = Ref.ObjectRef<TipDialog>()
            val dialog = TipDialog(this)
            // Confirm and cancel are Messages built on the dialog's own handler, each carrying a
            // callback object as its obj.
            val mHandler: Handler = dialog.handler
            dialog.cancelable = true
            dialog.confirmMessage = mHandler.obtainMessage(68, TrajectoryPlanningOnSmartDialogDismiss(dialogRef, 0))
            dialog.cancelMessage = mHandler.obtainMessage(64, TrajectoryUnitChangeCallback(0))
            // Set after the Messages are built but before show, so the confirm callback can reach
            // the dialog through the reference.
            dialogRef.element = dialog
            dialog.show()

            // These lookups may return null; in that case no listener is attached.
            val infoKnown = findViewById<LinearLayout>(LayoutIds.info_known)
            val ivKnwon = infoKnown?.findViewById<TextView>(ViewIds.iv_known)
            ivKnwon?.setOnClickListener(ExitClickListener(6))

            // The flag is cleared as soon as the tip is shown, not on dismiss, so leaving without
            // confirming still counts as the first visit.
            SharedPrefsUtils.putValue(false, "is_truck_first")
        }
        mBind.actionSecondary.setOnClickListener(TrajectoryActionClickListener(this, 2))
        mBind.actionTertiary.setOnClickListener(TrajectoryActionClickListener(this, 3))
        mBind.ivNavRight.setOnClickListener(TrajectoryActionClickListener(this, 4))


        //颜色更换
        if (themeColor?.getGlobalTextColor() !=null){

            var isThemeBlack = DateUtils.getThemeConfig().isThemeBlack()

            // With the white theme on a black theme config, the title bar keeps its layout
            // colours.
            if (themeColor?.getThemeName()== "white" && isThemeBlack){
            }else{
                mBind.viewTitleBar.setBackgroundColor(if (themeColor?.getNavBackColor() == "" || TextUtils.isEmpty(themeColor?.getNavBackColor())) Color.WHITE else Color.parseColor(themeColor?.getNavBackColor()))
                mBind.tvTitle.setTextColor(if (themeColor?.getNavTextColor() == "" || TextUtils.isEmpty(themeColor?.getNavTextColor())) Color.WHITE else Color.parseColor(themeColor?.getNavTextColor()))
            }
        }

        // Same rule as the icon tint in the adapters: a non-empty nav colour, outside the white
        // theme, tints both nav icons; a null colour becomes white.
        if (themeColor?.getNavImageColor() !="" &&themeColor?.getThemeName() != "white"){
            mBind.ivNavLeft.setColorFilter(if (themeColor?.getNavImageColor()==""|| TextUtils.isEmpty(themeColor?.getNavImageColor())) Color.WHITE else Color.parseColor(themeColor?.getNavImageColor()))
            mBind.ivNavRight.setColorFilter(if (themeColor?.getNavImageColor()==""|| TextUtils.isEmpty(themeColor?.getNavImageColor())) Color.WHITE else Color.parseColor(themeColor?.getNavImageColor()))
        }

        // Exactly two colours give a left-to-right gradient; for example, two empty strings make
        // it white on both ends. A list of one colour, or of three or more, uses only its first
        // colour as a flat background.
        if (backGroundColorLists!=null && backGroundColorLists!!.size ==2){
            var gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(if (backGroundColorLists?.get(0)==""|| TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)), if (backGroundColorLists?.get(1)==""|| TextUtils.isEmpty(backGroundColorLists?.get(1))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(1))))
            mBind.viewBackground.background = gradientDrawable
        }else{
            // A null list, which an empty stored list also reads as, falls back to white.
            mBind.viewBackground.setBackgroundColor(if (backGroundColorLists?.get(0)==""|| TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)))
        }
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    /**
     * Clicks go to the TrajectoryActionClickListener instances set in initView, so nothing reaches
     * this method from those views.
     */
    override fun onClick(v: View) {

    }
}
