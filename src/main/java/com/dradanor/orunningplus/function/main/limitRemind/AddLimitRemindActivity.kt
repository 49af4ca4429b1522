/*
 * Shows the screen for adding or editing a limit reminder and keeps its state in step with a
 * LimitRemindPresenter. The presenter is built in the initializer, attached to this activity as
 * its view on every start and detached on stop. initView wires the click listeners and applies
 * theme colors. initData loads a reminder passed in the intent into the weekday flags and the
 * presenter. updateRemindType mirrors the chosen type onto the type check boxes, and the repeatDay
 * flags and remindType are plain fields that these methods read and write.
 */
package com.dradanor.orunningplus.function.main.limitRemind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityLimitAddRemindBinding
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.manager.RemindRealmAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import listeners.AddRemindClickListener
import mvp.AddLimitRemindView
import mvp.LimitRemindPresenter

class AddLimitRemindActivity : BaseActivity<ActivityLimitAddRemindBinding>(), AddLimitRemindView {
    /**
     * Width -1 and height -2 are the platform MATCH_PARENT and WRAP_CONTENT values, so the popup
     * spans the window width and sizes its height to its content.
     */
    val popupWindow: PopupWindow = PopupWindow(-1, -2)
    /**
     * Selected reminder type on this screen; it starts at 0 and is set by updateRemindType or by
     * initData from a passed reminder.
     */
    var remindType: Int = 0
    lateinit var mPresenter: LimitRemindPresenter
    var repeatDayCheckBoxA: CheckBox? = null
    /**
     * Read once when the activity object is constructed, so a later theme change does not affect
     * this instance.
     */
    val isCustomizedBrand: Boolean = ThemeSettings.current().isCustomizedBrand()
    /**
     * One flag per weekday position of the repeat string; all of them stay false unless initData
     * parses a passed reminder.
     */
    var repeatDay0 = false
    var repeatDay1 = false
    var repeatDay2 = false
    var repeatDay3 = false
    var repeatDay4 = false
    var repeatDay5 = false
    var repeatDay6 = false
    var typeOneCheckBox: CheckBox? = null
    var typeTwoCheckBox: CheckBox? = null
    var typeThreeCheckBox: CheckBox? = null
    var typeFourCheckBox: CheckBox? = null
    var typeFiveCheckBox: CheckBox? = null
    var typeSixCheckBox: CheckBox? = null
    var optionTCheckBox: CheckBox? = null
    var optionUCheckBox: CheckBox? = null
    var optionVCheckBox: CheckBox? = null
    var optionWCheckBox: CheckBox? = null
    var optionXCheckBox: CheckBox? = null
    var optionYCheckBox: CheckBox? = null
    var optionZCheckBox: CheckBox? = null
    /**
     * Starts as a resource id, but initView replaces it with a resolved color int on both theme
     * branches, so it holds a color only after initView has run.
     */
    var themeColorRes = ColorRes.colorPrimary
    var dateTextColorRes = ColorRes.white_date_text_color

    init {
        val remindPresenter = LimitRemindPresenter(0)
        // The later assignment wins, so the presenter leaves the initializer with remindType 3 and
        // time text "00:00", while this activity's own remindType is still 0.
        remindPresenter.remindType = 4
        remindPresenter.timeText = "00:00"
        mPresenter = remindPresenter
        mPresenter.view = this
        mPresenter.remindType = 3
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Alpha is expected in 0..1; assigning the attributes back to window.attributes is what makes
     * the window apply the new value.
     */
    fun setWindowAlpha(alpha: Float) {
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    /**
     * Detach so presenter callbacks after stop don't reach a hidden activity. The view is assigned
     * again in onStart, so it is restored after a restart.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.view = this
    }

    override fun onStop() {
        super.onStop()
        mPresenter.view = null
    }

    override fun getLayoutId(): Int {
        return com.dradanor.orunningplus.LayoutIds.activity_limit_add_remind
    }

    override fun initInfo() {
    }

    override fun initView() {
        mBind.clickSun.setOnClickListener(AddRemindClickListener(this, 0))
        mBind.clickMon.setOnClickListener(AddRemindClickListener(this, 9))
        mBind.back.setOnClickListener(AddRemindClickListener(this, 16))
        mBind.confirm.setOnClickListener(AddRemindClickListener(this, 17))
        mBind.textClick.setOnClickListener(AddRemindClickListener(this, 18))
        // Theme colors apply only when the theme defines globalTextColor; otherwise the else
        // branch takes both color fields from app resources.
        if (getThemeColor()?.globalTextColor != null) {
            // Nav text colors are skipped for customized brands except one package. A null or
            // empty navTextColor falls back to white, while a malformed one makes Color.parseColor
            // throw IllegalArgumentException.
            if (!isCustomizedBrand || packageName == "com.dradanor.gojiactive") {
                val titleTextColor = getThemeColor()?.navTextColor
                mBind.titleText.setTextColor(
                    if (titleTextColor != "" && !titleTextColor.isNullOrEmpty()) Color.parseColor(titleTextColor) else Color.WHITE
                )
                val confirmTextColor = getThemeColor()?.navTextColor
                mBind.confirm.setTextColor(
                    if (confirmTextColor != "" && !confirmTextColor.isNullOrEmpty()) Color.parseColor(confirmTextColor) else Color.WHITE
                )
                val clickTextColor = getThemeColor()?.navTextColor
                mBind.textClick.setTextColor(
                    if (clickTextColor != "" && !clickTextColor.isNullOrEmpty()) Color.parseColor(clickTextColor) else Color.WHITE
                )
            }
            mBind.mealRings.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.hint1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.grayTextColor
                )
            )
            mBind.hint2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.grayTextColor
                )
            )
            mBind.repeatTv.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.grayTextColor
                )
            )
            themeColorRes = CommonUtils.parseColorOrDefault(
                getThemeColor()?.homeCellBackColor
            )
            dateTextColorRes = CommonUtils.parseColorOrDefault(
                getThemeColor()?.globalTextColor
            )
            val backGroundColorList = getBackGroundColorLists()
            // Exactly two entries give a left-to-right gradient; any other size uses the first
            // entry as a flat color, and a null list hands null to parseColorOrDefault.
            if (backGroundColorList != null && backGroundColorList.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llRemind.background = gradientDrawable
            } else {
                mBind.llRemind.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
        } else {
            themeColorRes = ContextCompat.getColor(this, com.dradanor.orunningplus.ColorRes.colorPrimary)
            dateTextColorRes = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }
        // A null theme also compares unequal to "" and enters this branch; the top bar is painted
        // unless the theme is "white" on a customized brand.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white" || !isCustomizedBrand) {
                val navBackColor = getThemeColor()?.navBackColor
                mBind.topbar.setBackgroundColor(
                    if (navBackColor != "" && !navBackColor.isNullOrEmpty()) Color.parseColor(navBackColor) else Color.WHITE
                )
            }
        }
    }

    /**
     * Type 1 logs and posts DispatchRunnable with code 20 to the UI thread, leaving the boxes
     * unchanged. Types 2 to 6 check only the matching box from typeTwo to typeSix and clear the
     * others, typeOne included. Any other value, such as 0, only stores remindType. The safe calls
     * skip boxes that are still null.
     */
    fun updateRemindType(type: Int) {
        remindType = type
        when (type) {
            1 -> {
                AppLogger.logDebug("选中当前")
                runOnUiThread(DispatchRunnable(this, 20))
            }
            2 -> {
                typeOneCheckBox?.isChecked = false
                typeTwoCheckBox?.isChecked = true
                typeThreeCheckBox?.isChecked = false
                typeFourCheckBox?.isChecked = false
                typeFiveCheckBox?.isChecked = false
                typeSixCheckBox?.isChecked = false
            }
            3 -> {
                typeOneCheckBox?.isChecked = false
                typeTwoCheckBox?.isChecked = false
                typeThreeCheckBox?.isChecked = true
                typeFourCheckBox?.isChecked = false
                typeFiveCheckBox?.isChecked = false
                typeSixCheckBox?.isChecked = false
            }
            4 -> {
                typeOneCheckBox?.isChecked = false
                typeTwoCheckBox?.isChecked = false
                typeThreeCheckBox?.isChecked = false
                typeFourCheckBox?.isChecked = true
                typeFiveCheckBox?.isChecked = false
                typeSixCheckBox?.isChecked = false
            }
            5 -> {
                typeOneCheckBox?.isChecked = false
                typeTwoCheckBox?.isChecked = false
                typeThreeCheckBox?.isChecked = false
                typeFourCheckBox?.isChecked = false
                typeFiveCheckBox?.isChecked = true
                typeSixCheckBox?.isChecked = false
            }
            6 -> {
                typeOneCheckBox?.isChecked = false
                typeTwoCheckBox?.isChecked = false
                typeThreeCheckBox?.isChecked = false
                typeFourCheckBox?.isChecked = false
                typeFiveCheckBox?.isChecked = false
                typeSixCheckBox?.isChecked = true
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun initData() {
        // Without a "remind" extra nothing here changes, so the presenter keeps the initializer's
        // type 3 and "00:00".
        val data =
            intent.getParcelableExtra<RemindModel>("remind")
        if (data != null) {
            // The passed reminder goes through a blocking Realm write with RemindRealmAction code
            // 5 before its fields are read below.
            RealmDatabase.db.writeBlocking(RemindRealmAction(data, 5))
            // repeatDays must be at least 7 characters long, or substring
            // throws. Example: "1000001" sets repeatDay0 and repeatDay6 only.
            val onLongBench = data.repeatDays
            // each character of the repeat string flags one weekday with "1"
            repeatDay0 =
                onLongBench.substring(0, 1) == "1"
            repeatDay1 =
                onLongBench.substring(1, 2) == "1"
            repeatDay2 =
                onLongBench.substring(2, 3) == "1"
            repeatDay3 =
                onLongBench.substring(3, 4) == "1"
            repeatDay4 =
                onLongBench.substring(4, 5) == "1"
            repeatDay5 =
                onLongBench.substring(5, 6) == "1"
            repeatDay6 =
                onLongBench.substring(6, 7) == "1"
            // Both times reach the presenter through toString, so it receives whatever text form
            // the model's time fields produce.
            mPresenter.setTimeRange(
                data.startTime
                    .toString(),
                data.endTime.toString()
            )
            // The type is copied to both the activity and the presenter so they agree, which
            // replaces the presenter's initial 3.
            remindType = data.type
            mPresenter.remindType = data.type
        }
    }
}
