/*
 * Shows a form for adding or editing a label point on a planned trajectory: its coordinates, its
 * distance from the start, a name, an optional image and an optional reminder time. initView does
 * all the setup in order: it applies the theme, copies the point's values from the intent extras
 * into fields and views, and only then attaches listeners. The picker, click, text and key
 * listener classes each receive this activity. The public var fields hold the state of the point
 * being edited. Event-bus registration in initView is paired with unregistration in onDestroy,
 * which also releases the image launcher.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.huawei.agconnect.appmessaging.display.ScreenActionClickListener
import com.huawei.hms.maps.model.LatLng as HmsLatLng
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningAddPointsBinding
import com.dradanor.orunningplus.function.ai.EditTextWatcher
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.debug.BleLogHelper
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import textutils.StringConcat
import kotlin.math.abs

class AutomaticPlanningAddPointActivity : BaseActivity<ActivityAutomaticPlanningAddPointsBinding>() {
    /**
     * A Google point is read first; the HMS point is used only when this is null.
     */
    var labelPoint: LatLng? = null
    var hmsLabelPoint: HmsLatLng? = null
    /**
     * Set from getIntExtra with a default of 0, so after initView it is 0 rather than null when
     * the extra is absent.
     */
    var distanceToStart: Int? = null

    /**
     * Stays empty until a pointPath extra or a picked image supplies a path.
     */
    var currentImagePath: String = ""

    var startTime = "0:0"
    var endTime = "0:0"
    var pointsName: String? = null
    var labelReminderEnabled = false// 标注点提醒标志
    /**
     * Keeps the ColorRes defaults unless the theme branch in initView overwrites this and
     * textColor.
     */
    var primaryColor = ColorRes.colorPrimary
    var textColor = ColorRes.white_date_text_color
    var pointPath: String?= null
    var pointClosingTime: String?= null
    var pointIsClosingTime: String?= null
    /**
     * pointIndex and pointOrder both start at DEFAULT_VALUE (0).
     */
    var pointIndex = DEFAULT_VALUE
    var pointOrder = DEFAULT_VALUE
    var isEdited = false

    init {
        // Unit labels are resolved but not kept
        OSportApplication.getContext().resources.getString(StringRes.time_unit_h)
        OSportApplication.getContext().resources.getString(StringRes.minuteshort)
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. The same AddPointResultListener class is also attached to the reminder switch.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AddPointResultListener(this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    override fun getLayoutId(): Int = LayoutIds.activity_automatic_planning_add_points

    override fun initView() {
        registerEventBus(this)
        // Recolors views only when the theme defines a text color, and then not for the "white"
        // theme on a light background. In that case the layout colors stay and primaryColor keeps
        // ColorRes.colorPrimary. In the recolored case primaryColor takes the cell background
        // color, not a primary color.
        if (getThemeColor()?.globalTextColor != null) {
            val themeSync = ThemeSettings.instance
            val isesLightBackground = DateUtils.getInstance().isLightBackground()
            if (getThemeColor()?.themeName != "white" || !isesLightBackground) {
                mBind.toolbar.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
                mBind.etPointName.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.etPointName.setHintTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.tvImageHint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.tvNameLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvDistanceLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvLocationLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvLatitude.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvLongitude.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvDistance.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvReminderLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvReminderTime.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.tvAddImageHint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.layoutImage.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                mBind.layoutName.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                mBind.layoutReminder.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                mBind.layoutLocation.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                mBind.layoutDistance.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                primaryColor = CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor)
                textColor = CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
            }
        }
        // The back arrow is tinted only for non-"white" themes; an empty color string tints it
        // white.
        if (getThemeColor()?.navImageColor != null && getThemeColor()?.themeName != "white") {
            val c = getThemeColor()?.navImageColor
            mBind.ivBack.setColorFilter(if (c != "" && !TextUtils.isEmpty(c)) Color.parseColor(c) else Color.WHITE)
        }
        val mBackGroundColorLists = getBackGroundColorLists()
        // Exactly two colors give a left-to-right gradient. Any other count uses only the first
        // color, and a null list leaves bgColor null, which gives a white background.
        if (mBackGroundColorLists != null && mBackGroundColorLists.size == 2) {
            val startColor = getBackGroundColorLists()?.get(0)
            val startColorInt =
                if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor) else Color.WHITE
            val endColor = getBackGroundColorLists()?.get(1)
            val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColorInt,
                    if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor) else Color.WHITE))
            mBind.viewBackground.background = gd
        } else {
            val bgColor = getBackGroundColorLists()?.get(0)
            mBind.viewBackground.setBackgroundColor(
                if (bgColor != "" && !TextUtils.isEmpty(bgColor)) Color.parseColor(bgColor) else Color.WHITE)
        }
        labelPoint = intent.getParcelableExtra("mLabelPoint")
        hmsLabelPoint = intent.getParcelableExtra("mLabelPointHms")
        pointPath = intent.getStringExtra("pointPath")
        pointClosingTime = intent.getStringExtra("pointClosingTime")
        pointIsClosingTime =intent.getStringExtra("pointIsClosingTime")
        // Missing extras leave the string fields null. Their views then keep their layout state.
        distanceToStart = intent.getIntExtra("distanceToStart", 0)
        // The name field is filled only when the extra exists, so a new point keeps the layout's
        // empty text or hint.
        if (intent.getStringExtra("pointsName")!=null){
            pointsName = intent.getStringExtra("pointsName")
            mBind.etPointName.setText(pointsName)
        }

        GeoLogUtils.logDebug("输出pleaseEnterTrackPointName+￥${labelPoint} ￥${hmsLabelPoint}")
        // Location, distance, image and reminder are filled only when at least one point was
        // passed.
        if (labelPoint != null || hmsLabelPoint != null){
            // The `!!` cannot fire here because one of the two points is non-null.
            val latitude = labelPoint?.latitude ?: hmsLabelPoint!!.latitude
            val longitude = labelPoint?.longitude ?: hmsLabelPoint!!.longitude
            // Shows the absolute value with six decimals plus a hemisphere suffix; for example,
            // -33.8688 becomes "33.868800°S,".
            mBind.tvLatitude.text = "${CommonUtils.formatNumber(abs(latitude),"0.000000")}${if (latitude < 0) "°S" else "°N"},"
            // Longitude follows the same rule; for example, 151.2093 gives "151.209300" with "°E",
            // and a negative value gives "°W".
            ChildTaskUtils.setConcatText(
                CommonUtils.formatNumber(abs(longitude),"0.000000"),
                if (longitude < 0) "°W" else "°E",
                mBind.tvLongitude
            )

            // For example, 250 shows as "250m"; a missing extra shows "0m".
            mBind.tvDistance.text = "${distanceToStart.toString()}m"
            if (pointPath!=null){
                // The existing image path is kept in currentImagePath, so the point keeps its
                // image unless a new one is picked.
                currentImagePath = pointPath!!
                Glide.with(this@AutomaticPlanningAddPointActivity)
                    .load(currentImagePath)
                    .into(mBind.ivPointImage)
                // The add-image hint is hidden once an image is shown.
                mBind.tvAddImageHint.visibility = View.GONE
                BleLogHelper.logTwoStrings("图片选择界面路径   ", currentImagePath)
            }
            if (pointIsClosingTime!=null){
                GeoLogUtils.logDebug("标注点提醒开关   ".plus(pointIsClosingTime))
                // Only the string "1" turns the reminder on, shows the time row and sets
                // labelReminderEnabled. Any other non-null value turns it off and hides the row,
                // and null leaves the switch and row as laid out.
                mBind.sbPlanningAddPoints.isChecked = pointIsClosingTime!! == "1"
                if (pointIsClosingTime!! == "1") {
                    mBind.layoutReminderTime.visibility = View.VISIBLE
                } else {
                    mBind.layoutReminderTime.visibility = View.GONE
                }
                labelReminderEnabled = pointIsClosingTime!! == "1"
            }
            if (pointClosingTime!=null){
                BleLogHelper.logTwoStrings("标注点提醒时间   ", pointClosingTime)
                // The point's saved time is kept unless another is picked.
                startTime = pointClosingTime!!
                mBind.tvReminderTime.text = startTime

            }
        }
        GeoLogUtils.logDebug("输出sb_planning_add_points=$")
        // Attached after the switch state was restored above, so setting isChecked from the extras
        // does not reach this listener.
        mBind.sbPlanningAddPoints.setOnCheckedChangeListener(AddPointResultListener(this))
        val strArr1 = ArrayList<String>()
        val strArr2 = ArrayList<String>()
        // One pass fills both pickers. strArr2 gets 60 entries (0–59) and strArr1 gets the first
        // 24 (0–23). Values up to 9 go through StringConcat.concatInt, larger ones through ComponentUtilsAliases.i.
        for (i in 0 until 60) {
            // For example, 5 goes through concatInt and 42 through ComponentUtilsAliases.i; hours
            // stop at 23 and minutes at 59.
            var sb = if (i <= 9) StringConcat.concatInt(i, "0") else ComponentUtilsAliases.i(i)
            strArr2.add(sb)
            if (i < 24) {
                sb = if (i <= 9) StringConcat.concatInt(i, "0") else ComponentUtilsAliases.i(i)
                strArr1.add(sb)
            }
        }

        // 获取时间选择器的控件
        mBind.tvReminderTime.setOnClickListener(
            ScreenActionClickListener(
                this,
                strArr1,
                4,
                strArr2
            )
        )
        // One listener class serves the back arrow, confirm and image views, told apart by the int
        // 0, 1 or 2 passed with the activity.
        mBind.ivBack.setOnClickListener (AutomaticPlanningAddPointClickListener(this, 0))
        // The title is set from code here, replacing whatever text the layout holds.
        mBind.tvTitle.text = OSportApplication.getContext().resources.getString(StringRes.rp_add_new_label_point)
        mBind.tvConfirm.setOnClickListener (AutomaticPlanningAddPointClickListener(this, 1))
        mBind.ivPointImage.setOnClickListener (AutomaticPlanningAddPointClickListener(this, 2))
        // Name edits reach EditTextWatcher with code 4, and key presses in the field reach
        // ActivityBackKeyListener with code 0.
        mBind.etPointName.addTextChangedListener (EditTextWatcher(this, 4))
        mBind.etPointName.setOnKeyListener(ActivityBackKeyListener(this, 0))
    }

    override fun initData() { }

    override fun initInfo() { }

    override fun onClick(v: View) { }

    /**
     * Receives EventMessage posts on the main thread while registered, from initView until
     * onDestroy. The body ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) { }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the bus registered in initView, so the finished activity gets no
        // further events.
        unregisterEventBus(this)
        // Releases the picker launcher registered when the activity was constructed.
        pickImageLauncher.unregister()
    }
    companion object {

        /**
         * Starting value of pointIndex and pointOrder.
         */
        const val DEFAULT_VALUE = 0
    }
}
