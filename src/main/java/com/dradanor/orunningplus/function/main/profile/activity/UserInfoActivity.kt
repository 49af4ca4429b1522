/*
 * Shows the current user's profile (name, gender, birthday, height, weight, walking and running
 * stride, blood pressure and avatar) and lets each value be edited, with extra branches for kids
 * builds. initView reads the intent extras, applies theme and package-specific colours, and wires
 * every row to a UserInfoClickListener. onClick turns a tapped row into wheel-picker lists and
 * starting indices, and showOptionsPicker hands them to a picker whose OptionSelectListener
 * receives the same lists plus a mode key. onResume redraws each displayed value from the
 * account's current user and from shared preferences. weightUnit and heightUnit are shared by
 * picker setup, text formatting and the unit-label getters. An export-finished event dismisses the
 * progress view and opens a share chooser for the exported log file.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ShapeIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivityUserInfoBinding
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchBackgroundActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.builder.TimePickerBuilder
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import constants.IntentKeys
import app.reminder.ViewHelper
import app.dispatch3.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.dradanor.orunningplus.utils.LocaleUtils
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * The activity is also its own coroutine scope, backed by mainScope. onDestroy cancels that scope,
 * so any coroutine launched in it ends with the screen.
 */
class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(), CoroutineScope {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher. The coroutineContext override
     * below returns this scope's context, so the cancel() call in onDestroy cancels this job.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * This is registered as a field initializer because the Activity Result API requires
     * registration before the activity reaches STARTED. onDestroy unregisters it.
     */
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PhotoPickerCallback(this))

    /**
     * This is only a starting snapshot. onClick reloads it before building any picker, so each
     * picker opens on the stored values rather than on the state at creation.
     */
    var userInfo: UserInfoModel = ViewHelper.getCurrentUserInfo()
    /**
     * These two fields start out as ColorRes constants. initView replaces them with resolved
     * colour ints from the theme or from resources, and both pickers read them for title,
     * background and title-text colours.
     */
    var primaryColor = ColorRes.colorPrimary
    var dateTextColor = ColorRes.white_date_text_color
    var dateFormat = "YYYY-MM-DD"

    /**
     * This progress view is closed when the export-finished event arrives, and again in onDestroy
     * if it is still showing.
     */
    val scheduler = com.dradanor.orunningplus.function.connect.ConnectProgress()

    /**
     * Set from the "Child" intent extra in initView, with a default of 1. Value 2 changes the
     * status bar, toolbar and preset-avatar handling. Value 0 changes the delete button, the
     * background-screen extras and the stored child record. Only value 1 replaces the back-button
     * listener.
     */
    var childType: Int = 1
    /**
     * Set from the "image" extra. It is a 1-based preset avatar number, and 0 means no preset was
     * passed.
     */
    var avatarIndex: Int = 0
    /**
     * onGetEvent sets this to true just before it checks the flag and starts the chooser.
     */
    var exportReady: Boolean = true

    init {
        SharedPrefsUtils.getInt("CURR_UNIT", 0)
    }

    /**
     * Index into getWeightUnit's list: 0 kg, 1 lb, 2 st. It is read only when the activity is
     * constructed, while heightUnit is read again on every resume.
     */
    var weightUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    /**
     * Index into getHeightUnit's list: 0 cm, 1 ft-in. The height picker and both stride pickers
     * use it, and updateHeightText reloads it from preferences.
     */
    var heightUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0)

    override fun getLayoutId(): Int {
        return LayoutIds.activity_user_info
    }

    override fun initData() {
        // Asks the device manager for device info. Nothing on this screen reads the result
        // directly.
        AccountManager.getDeviceManager().requestDeviceInfo()
    }

    override fun initInfo() {
        // Only childType 2 restyles the status bar. It uses a light-mode status bar and paints it
        // black when the IS_NIGHT preference is set, otherwise colorStatusBar.
        if (childType == 2) {
            DateUtils.initStatusBar(this)
            DateUtils.setStatusBarLightMode(this)

            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getContext(), R.color.black))
            } else {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorStatusBar))
            }
        }
    }

    override fun initView() {

        // Both extras are read first because the kids branches further down in this method compare
        // against them.
        childType = intent.getIntExtra("Child", 1)
        avatarIndex = intent.getIntExtra("image", 0)

        // The device-settings row stays visible only when the device name is on the supported
        // list.
        if (!ShareUtils.isSupportedDevice(DateUtils.getDeviceName())) {
            mBind.rlDeviceSetting.visibility = (View.GONE)
        }

        // Registering here lets onGetEvent receive the export event. The matching unregister
        // happens in onDestroy.
        registerEventBus(this)
        // The integer passed to UserInfoClickListener selects which action the shared listener
        // performs. Values 0 to 7 are used across this method.
        mBind.ivAvatar.setOnClickListener(UserInfoClickListener(this, 1))
        mBind.ivPresetAvatar.setOnClickListener(UserInfoClickListener(this, 2))
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_profile), true)

        // A single application package swaps in a different weight icon.
        if (this.packageName == "com.dradanor.radleylondon") {
            mBind.ivWeight.setImageResource(DrawableIds.edit_weight)
        }

        // The theme block runs only when the theme supplies globalTextColor. Color.parseColor
        // throws IllegalArgumentException on a malformed string, so only null or empty values fall
        // back to white.
        if (getThemeColor()?.globalTextColor != null) {
            val isThemeEnabled = DateUtils.getThemeManager().isThemeEnabled()
            // The title and toolbar are recoloured unless the theme is "white" and theming is
            // enabled. For example, "white" with theming disabled is still recoloured, while
            // "white" with theming enabled keeps the toolbar as it is.
            if (getThemeColor()?.themeName != "white" || !isThemeEnabled) {
                val titleColor = getThemeColor()?.globalTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (titleColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(titleColor)
                )
                val toolbarBgColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (toolbarBgColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(toolbarBgColor)
                )
            }

            // Row titles and the blood-pressure text use globalTextColor, and the value texts
            // below use grayTextColor.
            mBind.tvName.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvGenderTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvGenderTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvBirthdayTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvHeightTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvWeightTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvWalkStrideTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvRunStrideTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvBackgroundTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvBpTitle.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvBp.setTextColor(DateUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind.tvGender.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            mBind.tvBirthday.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            mBind.tvWeight.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            mBind.tvHeight.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            mBind.tvWalkStride.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            mBind.tvRunStride.setTextColor(DateUtils.parseColor(getThemeColor()?.grayTextColor))
            val backGroundColorLists = getBackGroundColorLists()
            // A list of exactly two colours becomes a left-to-right gradient behind the header.
            // Any other size uses the first entry as a flat colour.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                //修改颜色
                val colors = IntArray(2)
                colors[0] = DateUtils.parseColor(getBackGroundColorLists()?.get(0))
                colors[1] =
                    DateUtils.parseColor(getBackGroundColorLists()?.get(1))
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.vHeaderBg.setBackground(drawable)

            } else {
                mBind.vHeaderBg.setBackgroundColor(DateUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }
        }


        // A null navImageColor also passes the != "" test and is then tinted white by the
        // isNullOrEmpty fallback. The "white" theme leaves both icons untinted.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {

            val backIconColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (backIconColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(backIconColor)
            )
            val rightIconColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivRight.setColorFilter(
                if (rightIconColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(rightIconColor)
            )

        }

        // These package checks run after the theme block, so for these packages their toolbar
        // colours replace the themed ones.
        if (packageName == "com.dradanor.crivitwatch") {
            mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.black))
            mBind.includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            mBind.includeToolbar.ivRight.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
        }

        if (packageName == "com.dradanor.silvercrestwatch") {
            if (getThemeColor()?.themeName == "white") {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.toolbarBg))
                mBind.includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            }
        }
        // In the kids app the adult-only rows and both stride rows are hidden, and the delete
        // button and run-colour row are shown.
        if (ShareUtils.isKidsApp()) {
            this.mBind.includeToolbar.tvTitle.text = ShareUtils.getString(StringRes.kids_profile)
            this.mBind.llAdultInfo.visibility = View.GONE
            this.mBind.rlRunStride.visibility = View.GONE
            this.mBind.tvDelete.visibility = View.VISIBLE
            this.mBind.rlWalkStride.visibility = View.GONE
            this.mBind.rlRunColor.visibility = View.VISIBLE
            if (childType == 1) this.mBind.includeToolbar.ivBack.setOnClickListener(UserInfoClickListener(this, 3))
            // With childType 0 the delete button gets a green shape and the delete label. Its
            // click still goes to listener kind 4, set below for every childType.
            if (childType == 0) {
                this.mBind.tvDelete.setBackgroundResource(ShapeIds.shape_green)
                this.mBind.tvDelete.text = ShareUtils.getString((StringRes.delete))
            }

            GeoLogUtils.log("输出REQUEST_CODE_CHOOSE￥" + childType)
            this.mBind.tvDelete.setOnClickListener(UserInfoClickListener(this, 4))
            // For childType 2 the toolbar takes the same colour that initInfo gives the status
            // bar: black at night, otherwise colorStatusBar.
            if (childType == 2) {
                if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                    this.mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        ShareUtils.getColor(
                            R.color.black
                        )
                    )
                } else {
                    this.mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        ShareUtils.getColor(
                            ColorRes.colorStatusBar
                        )
                    )
                }
            }
            // The string tested here is a constant and never empty, so the parseColor branch
            // always runs and the title is white. The back icon below is handled the same way.
            this.mBind.includeToolbar.tvTitle.setTextColor(
                if (TextUtils.isEmpty(
                        "#ffffff"
                    )
                ) Color.WHITE else Color.parseColor(
                    "#ffffff"
                )
            )

            // The first preset is the default picture. The childType 2 block below may replace it.
            this.mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset01)

            this.mBind.includeToolbar.ivBack.setColorFilter(
                if (TextUtils.isEmpty(
                        "#ffffff"
                    )
                ) Color.WHITE else Color.parseColor(
                    "#ffffff"
                )
            )

            // The right icon is hidden here, but a later step in this method makes it visible
            // again with the log icon. That later state is what the screen ends up with.
            this.mBind.includeToolbar.ivRight.visibility = View.GONE

            if (childType == 2) {

                GeoLogUtils.log("输出mChooseImage" + this.avatarIndex)

                // Index 0 skips this block and keeps the default preset. Values 1 to 12 pick the
                // matching preset and any other value falls back to preset01. The value saved is
                // the zero-based form that onResume's avatar_selection mapping reads, so image 3
                // is saved as "2" and later shown as preset03.
                if (avatarIndex != 0) {
                    SharedPrefsUtils.putValue((avatarIndex - 1).toString(), "avatar_selection")
                    when (avatarIndex) {
                        1 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                        2 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset02)
                        3 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset03)
                        4 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset04)
                        5 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset05)
                        6 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset06)
                        7 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset07)
                        8 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset08)
                        9 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset09)
                        10 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset10)
                        11 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset11)
                        12 -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset12)
                        else -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                    }
                }
            }

        }

        // Set Pickerview date colors depending on the data
        if (getThemeColor()?.globalTextColor != null) {
            // With a theme, picker backgrounds use homeCellBackColor and picker titles use
            // globalTextColor, each falling back to white when empty. Without a theme, the colour
            // resources are resolved through ContextCompat.
            val bgColor = getThemeColor()?.homeCellBackColor
            primaryColor = if (bgColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(bgColor)
            val textColor = getThemeColor()?.globalTextColor
            dateTextColor = if (textColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(textColor)

        } else {

            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }

        // The blood-pressure row is shown for one device type only, and stays in its layout state
        // for every other type.
        if (ViewHelper.isDeviceType("DEVICE_VEEPOO")) {
            mBind.rlBp.visibility = View.VISIBLE

        }

        // The log row always becomes visible, with listener kind 5.
        mBind.rlLog.setOnClickListener(UserInfoClickListener(this, 5))
        mBind.rlLog.visibility = View.VISIBLE

        mBind.includeToolbar.ivRight.visibility = View.VISIBLE
        mBind.includeToolbar.ivRight.setImageResource(DrawableIds.log_icon)
        mBind.includeToolbar.ivRight.setOnClickListener(UserInfoClickListener(this, 6))

        // When is_request_log is set, listener kind 7 replaces kind 6 on the toolbar's right icon.
        if (SharedPrefsUtils.getBoolean("is_request_log", false)) {

            mBind.includeToolbar.ivRight.setOnClickListener(UserInfoClickListener(this, 7))
        }

        // The device-settings row always gets listener kind 0, even when it was hidden above.
        mBind.rlDeviceSetting.setOnClickListener(UserInfoClickListener(this, 0))
    }


    override fun onClick(v: View) {

        // Reloading the user first means every picker below starts from the latest stored values.
        // Views whose id matches no branch do nothing.
        userInfo = ViewHelper.getCurrentUserInfo()
        when (v.id) {
            ViewIds.tv_name -> {
                // The dialog receives both the dialog itself and this activity through
                // UserNameDialogListener. The current name is filled in only after show(), and a
                // null name becomes an empty string.
                val dialog = CommonDialog.newInstance(
                    true,
                    title = OSportApplication.getContext().getString(StringRes.user_info_name),
                    editHint = getString(StringRes.welcome_username_hint)
                )
                dialog.setHintText(getString(StringRes.welcome_username_hint))

                val userName: String = AccountManager.getInstance().getCurrentUser().name ?: ""

                dialog.setOnClickBottomListener(UserNameDialogListener(dialog, this))
                dialog.show(
                    supportFragmentManager,
                    "UserInfoActivity"
                )

                dialog.setText(userName)
            }
            ViewIds.rl_gender -> {
                //添加数据
                val gendList = listOf(
                    OSportApplication.getContext().getString(StringRes.profile_female),
                    OSportApplication.getContext().getString(StringRes.profile_male)
                )

                val gender = userInfo.gender

                showOptionsPicker(
                    getString(StringRes.profile_gender),
                    "SELECT_OPTION_GENDER",
                    gendList,
                    null,
                    null,
                    gender,
                    0,
                    0,
                    DrawableIds.my_profile_gender,
                    null,
                    null
                )
            }
            ViewIds.rl_birthday -> {
                // Birthdays are stored in seconds, so the value is multiplied by 1000 to get the
                // milliseconds that Date expects.
                val selectedDate = Date(userInfo.birthday * 1000)

                val selectedDate2 = Date()
                val startDate = Calendar.getInstance()
                startDate.time = selectedDate2

                // startDate becomes the later bound, three years before now. A birthday outside
                // the range is still passed as the starting date.
                startDate.add(Calendar.YEAR, -3)

                // The selectable range runs from 130 years before now up to three years before
                // now. setRangDate takes the earlier bound first.
                val endDate = Calendar.getInstance()

                endDate.time = selectedDate2
                endDate.add(Calendar.YEAR, -130)

                val selectedDateTime = Calendar.getInstance()
                selectedDateTime.time = selectedDate

                // The pickers use the colours prepared in initView, and getIconColor supplies the
                // submit, cancel and centre-text colours. The empty labels hide the unit text
                // beside each wheel.
                TimePickerBuilder(this, PhotoPickerCallback(this))
                    .setCancelText(getString(StringRes.button_cancel))
                    .setSubmitText(getString(StringRes.ok))
                    .setTitleSize(20)
                    .setTitleText(getString(StringRes.profile_birthday))
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(dateTextColor)
                    .setSubmitColor(getIconColor())
                    .setCancelColor(getIconColor())
                    .setTextColorCenter(getIconColor())
                    .setIcon(DrawableIds.my_profile_birthday_selected)
                    .setTitleBgColor(primaryColor)
                    .setBgColor(primaryColor)
                    .setDate(selectedDateTime)
                    .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setRangDate(endDate, startDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setLayoutRes(primaryColor, null)
                    .build()
                    .show()
            }
            ViewIds.rl_weight -> {
                // Two first-column lists are built. options1Items_p holds the values shown in kg
                // mode, and options1Items_lb holds the counterpart values for the other units.
                // options2Items is the decimal column.
                val options1Items_p = ArrayList<String>()
                val options1Items_lb = ArrayList<String>()
                val options2Items = ArrayList<String>()

                // The default decimal column runs from ".0" to ".9". Stone mode replaces it below.
                for (i in 0..9)
                    options2Items.add("." + i)

                // Stone mode fills both first-column lists with 1 to 39, and the second column
                // becomes ".0" to ".13", the leftover pounds within one stone.
                if (weightUnit == 2) {
                    var i = 1
                    while (i < 40) {
                        options1Items_p.add(i.toString())
                        options1Items_lb.add(i.toString())
                        i++
                    }
                    options2Items.clear()
                    for (i in 0..13)
                        options2Items.add("." + i)
                } else {
                    var i = 1
                    // The kg list runs from 1 to 250. Each lb entry is the kg value converted to
                    // pounds and truncated: 1 becomes "2", 70 becomes "154", and 250 becomes
                    // "551".
                    while (i < 251) {
                        options1Items_p.add(i.toString())
                        val temp_lb = (i / 0.45359236f).toInt()
                        options1Items_lb.add(temp_lb.toString())
                        i += 1
                    }
                }

                // This is a var because the lb and stone branches below convert it in place. The
                // decimal step then works on the converted value.
                var curr_weight_kg = userInfo.weight

                // In kg mode the index is the whole kilograms minus one: 70.5 kg gives index 69,
                // which is the "70" entry. A weight below 1 kg gives -1.
                val currentIndex = if (weightUnit == 0) {
                    (curr_weight_kg.toInt()) - 1
                } else if (weightUnit == 1) {
                    // From here on curr_weight_kg holds pounds. The index is that of the last
                    // entry not above it in the lb list: 70 kg gives "154", index 69, and 70.5 kg
                    // (155 lb, not in the list) gives the same.
                    curr_weight_kg /= 0.45359236f
                    options1Items_lb.indexOfLast { it.toInt() <= curr_weight_kg.toInt() }
                } else {
                    // In stone mode the kg value is turned into stone and its whole part is looked
                    // up: 75 kg gives 11.81 st, which is "11" at index 10.
                    curr_weight_kg *= 0.15747312f
                    options1Items_lb.indexOf(curr_weight_kg.toInt().toString())
                }


                // The decimal digit is taken from the value already converted to the chosen unit.
                // 154.32 lb gives 3, which is found as ".3". In stone mode the fraction is turned
                // into the leftover pounds, 0 to 13: 11.81 st gives ".11".
                val curr_deci = ((curr_weight_kg - curr_weight_kg.toInt()) * (if (weightUnit == 2) 14 else 10)).toInt()
                // The digit's position in options2Items is the second column's starting index. A
                // digit missing from the list gives -1.
                val deci = options2Items.indexOf("." + curr_deci)
                // The unit column order kg, lb, st matches weightUnit, so weightUnit itself serves
                // as the third selected index.
                val option3Item = listOf(
                    OSportApplication.getContext().getString(StringRes.kg),
                    OSportApplication.getContext().getString(StringRes.lb),
                    "st"
                )


                // options1Items_lb and options2Items go in as the alternate pair. That makes
                // showOptionsPicker use setNBy3Picker rather than setNPicker.
                showOptionsPicker(
                    getString(StringRes.profile_weight),
                    "SELECT_OPTION_WEIGHT",
                    options1Items_p,
                    options2Items,
                    option3Item,
                    currentIndex,
                    deci,
                    weightUnit,
                    DrawableIds.my_profile_weight_selected,
                    options1Items_lb,
                    options2Items
                )
            }
            ViewIds.rl_height -> {
                // Set height values accordingly
                val options1Items_cm = ArrayList<String>()
                val options1Items_ft = ArrayList<String>()
                val options2Items_cm = ArrayList<String>()
                val options2Items_in = ArrayList<String>()

                // The cm wheel covers 120 to 220 with a tenths column. The ft-in wheels cover 3'
                // to 7' and 0" to 11".
                for (i in 120..220)
                    options1Items_cm.add(i.toString())

                for (i in 0..9)
                    options2Items_cm.add("." + i)

                for (i in 3..7)
                    options1Items_ft.add(i.toString() + "'")

                for (i in 0..11)
                    options2Items_in.add(i.toString() + "\"")

                // Height is read in centimetres. The ft-in indices below are derived from it with
                // 30.48 cm per foot and 2.54 cm per inch.
                val curr_height_cm = userInfo.height

                val option3Item = listOf(
                    OSportApplication.getContext().getString(StringRes.sport_unit_cm),
                    OSportApplication.getContext().getString(StringRes.ftin)
                )

                //英寸单位和公制单位
                val currentIndexOne = if (heightUnit == 0) options1Items_cm.indexOf(curr_height_cm.toInt().toString()) else options1Items_ft.indexOf((curr_height_cm / 30.48f).toInt().toString() + "'")
                // In cm mode the second index is the tenths digit: 175.5 cm gives "175" at index
                // 55 and tenths 5. In ft-in mode, 175.5 cm is 5.76 ft, which gives "5'" at index
                // 2.
                val currentIndexTwo: Int
                if (heightUnit == 0) {
                    currentIndexTwo = ((curr_height_cm - curr_height_cm.toInt()) * 10).toInt()
                } else {
                    // Using ftin
                    val neededNumber = curr_height_cm % 30.48f / 2.54f

                    // neededNumber is the inches left over after whole feet, to be rounded. For
                    // 175.5 cm: 175.5 % 30.48 = 23.1 cm, which is 9.09 in and rounds to "9"" at
                    // index 9. Anything above 11.5 would round to 12, which the list lacks, so it
                    // maps to "0"". For 182 cm, 11.65 in gives index 0 while the feet stay at 5'.
                    if (neededNumber.toDouble() > 9.9 && neededNumber < 10.0f) {
                        // Is 10 inches
                        currentIndexTwo = options2Items_in.indexOf("10\"")
                    } else if (neededNumber.toDouble() > 11.5) {
                        // Is 0 inches
                        currentIndexTwo = options2Items_in.indexOf("0\"")
                    } else {
                        // Format the number normally
                        currentIndexTwo = options2Items_in.indexOf(formatWholeNumber(neededNumber).toInt().toString() + "\"")
                    }

                }

                // The log line shows the chosen inch index next to the unrounded inch value it
                // came from.
                GeoLogUtils.log("英寸显示位置 " + currentIndexTwo + " " + (curr_height_cm % 30.48f / 2.54f) + "+" + curr_height_cm + "%30.48/2.54")
                showOptionsPicker(
                    getString(StringRes.profile_height),
                    "SELECT_OPTION_HEIGHT",
                    options1Items_cm,
                    options2Items_cm,
                    option3Item,
                    currentIndexOne,
                    currentIndexTwo,
                    heightUnit,
                    DrawableIds.my_profile_height_selected,
                    options1Items_ft,
                    options2Items_in
                )
            }
            // Walking stride uses heightUnit, like height does, but with its own ranges: 30 to 150
            // cm with tenths, or 1' to 7' with 0" to 11".
            ViewIds.rl_user_walk_stride -> {

                // Creates data arrays
                val options1Items_cm = ArrayList<String>()   // cm
                val options1Items_ft = ArrayList<String>()   // feet
                val options2Items_cm = ArrayList<String>()
                val options2Items_in = ArrayList<String>()

                // 步幅厘米
                for (i in 30..150)
                    options1Items_cm.add(i.toString())

                for (i in 0..9)
                    options2Items_cm.add("." + i)

                // 使用英寸
                for (i in 1..7)
                    options1Items_ft.add(i.toString() + "'")

                for (i in 0..11)
                    options2Items_in.add(i.toString() + "\"")

                // Stride values are in centimetres and go through the same cm or ft-in index steps
                // as height.
                val walkingStride = userInfo.walkingStride

                val option3Item = listOf(
                    OSportApplication.getContext().getString(StringRes.sport_unit_cm),
                    OSportApplication.getContext().getString(StringRes.ftin)
                )

                // Set indexes for user input
                val currentIndexOne = if (heightUnit == 0) options1Items_cm.indexOf(walkingStride.toInt().toString()) else options1Items_ft.indexOf((walkingStride / 30.48f).toInt().toString() + "'")
                val currentIndexTwo: Int
                if (heightUnit == 0) {
                    // For a 75 cm stride in cm mode: "75" is at index 45 and the tenths digit is
                    // 0.
                    currentIndexTwo = ((walkingStride - walkingStride.toInt()) * 10).toInt()
                } else {
                    // Using ftin
                    val neededNumber = walkingStride % 30.48f / 2.54f

                    // For a 75 cm stride in ft-in mode: 75 / 30.48 = 2.46, which gives "2'" at
                    // index 1. The leftover 14.04 cm is 5.53 in, which rounds to "6"" at index 6.
                    if (neededNumber.toDouble() > 9.9 && neededNumber < 10.0f) {
                        // Is 10 inches
                        currentIndexTwo = options2Items_in.indexOf("10\"")
                    } else if (neededNumber.toDouble() > 11.5) {
                        // Is 0 inches
                        currentIndexTwo = options2Items_in.indexOf("0\"")
                    } else {
                        // Format the number normally
                        currentIndexTwo = options2Items_in.indexOf(formatWholeNumber(neededNumber).toInt().toString() + "\"")
                    }

                }
                GeoLogUtils.log("英寸显示位置 " + currentIndexTwo + " " + (walkingStride % 30.48f / 2.54f).toInt() + " ")

                showOptionsPicker(
                    getString(StringRes.welcome_stride_title),
                    "select_option_walk_stride",
                    options1Items_cm,
                    options2Items_cm,
                    option3Item,
                    currentIndexOne,
                    currentIndexTwo,
                    heightUnit,
                    DrawableIds.walkingstride,
                    options1Items_ft,
                    options2Items_in
                )
            }
            // Running stride repeats the walking-stride steps. Only the source field, title, mode
            // key and icon differ.
            ViewIds.rl_user_run_stride -> {

                // Creates data arrays
                val options1Items_cm = ArrayList<String>()   // cm
                val options1Items_ft = ArrayList<String>()   // feet
                val options2Items_cm = ArrayList<String>()
                val options2Items_in = ArrayList<String>()

                // 步幅厘米
                for (i in 30..150)
                    options1Items_cm.add(i.toString())

                for (i in 0..9)
                    options2Items_cm.add("." + i)

                // 使用英寸
                for (i in 1..7)
                    options1Items_ft.add(i.toString() + "'")

                for (i in 0..11)
                    options2Items_in.add(i.toString() + "\"")

                val runningStride = userInfo.runningStride

                val option3Item = listOf(
                    OSportApplication.getContext().getString(StringRes.sport_unit_cm),
                    OSportApplication.getContext().getString(StringRes.ftin)
                )

                // Set indexes for user input
                val currentIndexOne = if (heightUnit == 0) options1Items_cm.indexOf(runningStride.toInt().toString()) else options1Items_ft.indexOf((runningStride / 30.48f).toInt().toString() + "'")
                val currentIndexTwo: Int
                if (heightUnit == 0) {
                    currentIndexTwo = ((runningStride - runningStride.toInt()) * 10).toInt()
                } else {
                    // Using ftin
                    val neededNumber = runningStride % 30.48f / 2.54f

                    if (neededNumber.toDouble() > 9.9 && neededNumber < 10.0f) {
                        // Is 10 inches
                        currentIndexTwo = options2Items_in.indexOf("10\"")
                    } else if (neededNumber.toDouble() > 11.5) {
                        // Is 0 inches
                        currentIndexTwo = options2Items_in.indexOf("0\"")
                    } else {
                        // Format the number normally
                        currentIndexTwo = options2Items_in.indexOf(formatWholeNumber(neededNumber).toInt().toString() + "\"")
                    }

                }
                GeoLogUtils.log("英寸显示位置 " + currentIndexTwo + " " + (runningStride % 30.48f / 2.54f).toInt() + " ")

                showOptionsPicker(
                    getString(StringRes.running_stride),
                    "select_option_run_stride",
                    options1Items_cm,
                    options2Items_cm,
                    option3Item,
                    currentIndexOne,
                    currentIndexTwo,
                    heightUnit,
                    DrawableIds.runningstride,
                    options1Items_ft,
                    options2Items_in
                )
            }
            // Both blood-pressure columns use the same 60 to 170 list, so a value's index is the
            // value minus 60.
            ViewIds.rl_bp -> {

                val options1Items_p = ArrayList<String>()
                var bloodCurIndex = 0
                var bloodMinCurIndex = 0

                for (i in 60..170)
                    options1Items_p.add(i.toString())

                val strBP = userInfo.bloodPressure

                // A stored "120/80" selects indices 60 and 20. An empty string keeps both at 0,
                // which shows 60/60. Text without a "/" makes bpValues[1] throw
                // IndexOutOfBoundsException, and a non-number makes parseInt throw
                // NumberFormatException.
                if (strBP != "") {
                    val bpValues = strBP.split("/")
                    bloodCurIndex = Integer.parseInt(bpValues[0]) - 60
                    bloodMinCurIndex = Integer.parseInt(bpValues[1]) - 60
                }

                val option2Items = listOf(getString(StringRes.unit_bp))

                // No alternate lists are passed, so showOptionsPicker takes the setNPicker path
                // with the unit label as the single third-column entry.
                showOptionsPicker(
                    getString(StringRes.str_main_bp),
                    "SELECT_OPTION_BP",
                    options1Items_p,
                    options1Items_p,
                    option2Items,
                    bloodCurIndex,
                    bloodMinCurIndex,
                    0,
                    DrawableIds.my_profile_bp_selected,
                    null,
                    null
                )
            }
            ViewIds.rl_user_run_color -> {

                // childType 0 opens the background screen with Child_background set to 0. Every
                // other childType goes through startToNewTask without that extra.
                if (childType == 0) {
                    val intent = Intent(this, PatriarchBackgroundActivity::class.java)
                    intent.putExtra("Child_background", 0)
                    startActivity(intent)
                } else startToNewTask(PatriarchBackgroundActivity::class.java)
            }
        }
    }

    /**
     * Builds and shows a three-column wheel picker. mode is the key the OptionSelectListener
     * receives to tell the fields apart, and it also receives the lists so a selected index can be
     * mapped back to a value. options1Items_p_lb and optionsItems3 are the alternate first and
     * second columns for the non-default unit, and a null options1Items_p_lb means the picker has
     * a single set of columns.
     */
    fun showOptionsPicker(
        title: String,
        mode: String,
        options1Items: List<Any>,
        options2Items: List<Any>?,
        options3Items: List<Any>?,
        optionsSelectedIndexOne: Int,
        optionsSelectedIndexTwo: Int,
        optionsSelectedIndexThree: Int,
        icons: Int,
        options1Items_p_lb: List<Any>?,
        optionsItems3: List<Any>?
    ) {
        // Show OptionsPicker
        val pvOptions = OptionsPickerBuilder(
            this,
            OptionSelectListener(
                mode, title, options1Items, this,
                options2Items,
                options1Items_p_lb,
                optionsItems3,
                0
            )
        )
            .setTitleColor(dateTextColor).setSubmitColor(getIconColor())
            .setCancelColor(getIconColor())
            .setTextColorCenter(getIconColor())
            .setTitleText(title)
            .setIcon(icons)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setSelectOptions(
                optionsSelectedIndexOne,
                optionsSelectedIndexTwo,
                optionsSelectedIndexThree
            )
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setTitleBgColor(primaryColor).setBgColor(primaryColor).build<Any>()

        // A language code of "us" is treated as "en" before the country is appended. Only the
        // exact result "iw_IL", Hebrew in Israel, takes the first branch.
        val language = LocaleUtils.getLocale(ContextHolder.context).language
        if (((if (language == "us") "en" else language) + "_" +
                    LocaleUtils.getLocale(ContextHolder.context).country) == "iw_IL"
        ) {
            // Without alternate lists both locale branches make the same setNPicker call. With
            // them, iw_IL passes the second-column pair (options2Items, optionsItems3) ahead of
            // the first-column pair, and the other locales pass the first-column pair first. Both
            // branches end with the unit list and the selected unit.
            if (options1Items_p_lb == null)
                pvOptions.setNPicker(options1Items, options2Items, options3Items)
            else
                pvOptions.setNBy3Picker(
                    options2Items,
                    optionsItems3,
                    options1Items,
                    options1Items_p_lb,
                    options3Items,
                    optionsSelectedIndexThree
                )
        } else {
            if (options1Items_p_lb == null)
                pvOptions.setNPicker(options1Items, options2Items, options3Items)
            else
                pvOptions.setNBy3Picker(
                    options1Items,
                    options1Items_p_lb,
                    options2Items,
                    optionsItems3,
                    options3Items,
                    optionsSelectedIndexThree
                )
        }
        pvOptions.show()
    }


    override fun onDestroy() {
        // After the base cleanup, the event bus registration, the coroutine scope and the
        // photo-picker launcher are all released. The progress view is dismissed only if it is
        // still open.
        super.onDestroy()
        unregisterEventBus(this)
        cancel()
        pickMediaLauncher.unregister()
        if (scheduler.isShowing())
            scheduler.dismiss()

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the handler can dismiss the
     * progress view and start the chooser directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // update_app_date_export_end is the only event key handled here, and any other key is
        // ignored.
        if (event.key == "update_app_date_export_end") {

            GeoLogUtils.log("同步完成")
            scheduler.dismiss()

            exportReady = true

            // ACTION_SEND_MULTIPLE is used with a list of stream URIs. The text extra carries the
            // device info as a one-item CharSequence list.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            val textList = ArrayList<CharSequence>()
            textList.add(DateUtils.getDeviceInfoText())
            intent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, textList)
            intent.putExtra(Intent.EXTRA_SUBJECT, " Android " + DateUtils.getVersionName(this))
            val uriList = ArrayList<Uri>()
            // The export file is expected under IntentKeys.exportDir with the fixed name
            // AppDataExportLogs.txt.
            val path = IntentKeys.exportDir.absolutePath + File.separator

            val file = File(path, "AppDataExportLogs.txt")
            // FileProvider turns the file into a content URI under fileProviderAuthority, and
            // parsing its string form gives back an equal Uri.
            uriList.add(
                Uri.parse(
                    FileProvider.getUriForFile(
                        OSportApplication.getContext(),
                        IntentKeys.fileProviderAuthority, file
                    ).toString()
                )
            )

            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            intent.type = "*/*"

            // This write uses the same EXTRA_STREAM key as the file Uri above and replaces it. The
            // receiving app therefore gets the list of content URIs.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)

            // The chooser shows the choose_email title, and exportReady is already true at this
            // point.
            val chooser = Intent.createChooser(intent, getString(StringRes.choose_email))
            if (exportReady)
                startActivity(chooser)
        }
    }

    override fun onResume() {
        super.onResume()

        // updateHeightText runs before updateStrideText because it reloads heightUnit from
        // preferences, and the stride text reads that field.
        updateNameText()

        updateBpText()

        updateBirthdayText()

        updateGenderText()

        updateHeightText()

        updateStrideText()

        updateWeightText()

        //如果设有头像，那么显示
        val path = AccountManager.getInstance().getCurrentUser().profileImage

        GeoLogUtils.log("输出=REQUEST_CODE_CHOOSE != 2 || isFirstPath=" + (childType != 2) + "+false")
        // The profile image is loaded into the custom-avatar view only when a path exists, the
        // name_path preference is set, and childType is not 2.
        if (path != "" && SharedPrefsUtils.getBoolean("name_path", false) && childType != 2) {
            Glide.with(this).load(path).into(mBind.ivAvatar)
        }
        GeoLogUtils.log("Scprofile_image=" + path + "+" + SharedPrefsUtils.getString("avatar_selection", "12"))
        // "12" is the default and means no preset was chosen. The strings "0" to "11" select
        // presets.
        val isNotHead = (SharedPrefsUtils.getString("avatar_selection", "12") == "12")
        if (!isNotHead) {
            mBind.ivPresetAvatar.visibility = View.VISIBLE
            mBind.ivAvatar.visibility = View.GONE
            // For childType 0 in the two kids packages, the chosen preset is copied into the
            // stored child record whose id is BACKGROUND_HEAND_ID. That record is then saved and
            // posted as children_main_message. If no record with that id exists, nothing is saved
            // or posted.
            if (childType == 0) {

                val childpackage = DateUtils.getAppPackageName(OSportApplication.getContext())
                if (childpackage == "com.dradanor.fitness4kids" || childpackage == "com.abyxfit.abyxfitkiddo") {
                    val id = SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)

                    val patriarchBean = PatriarchBean().queryFirst { equalTo("id", id) }
                        ?.apply {
                            iconPath = SharedPrefsUtils.getString("avatar_selection", "12")
                            this.id = id
                        }
                    patriarchBean?.save()
                    GeoLogUtils.log("输出patriarchBean==$patriarchBean++$id")
                    patriarchBean?.let { EventBus.getDefault().post(EventMessage("children_main_message", it)) }
                }
            }
            // The zero-based selection maps to the preset drawables: "0" shows preset01 and "11"
            // shows preset12.
            when (SharedPrefsUtils.getString("avatar_selection", "12")) {
                "0" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                "1" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset02)
                "2" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset03)
                "3" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset04)
                "4" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset05)
                "5" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset06)
                "6" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset07)
                "7" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset08)
                "8" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset09)
                "9" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset10)
                "10" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset11)
                "11" -> mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset12)
                else -> {
                    // Any other non-"12" value falls back to the stored child record's iconPath.
                    // If that path is missing, name_path is unset or childType is 2, the first
                    // preset is shown instead.
                    val patriarchBean = PatriarchBean().queryFirst { equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)) }
                    mBind.ivPresetAvatar.visibility = View.GONE
                    mBind.ivAvatar.visibility = View.VISIBLE
                    val iconPath: String? = patriarchBean?.iconPath
                    if (iconPath != null && SharedPrefsUtils.getBoolean("name_path", false) && childType != 2) {
                        Glide.with(OSportApplication.getContext()).load(iconPath).into(mBind.ivAvatar)
                    } else {
                        mBind.ivPresetAvatar.visibility = View.VISIBLE
                        mBind.ivAvatar.visibility = View.GONE
                        mBind.ivPresetAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                    }

                }
            }
        } else {
            // With no preset chosen, the custom-avatar view is shown. For childType 0 in the kids
            // packages, the profile image path is written into the stored child record and
            // announced the same way as above.
            if (childType == 0) {

                val childpackage = DateUtils.getAppPackageName(OSportApplication.getContext())
                if (childpackage == "com.dradanor.fitness4kids" || childpackage == "com.abyxfit.abyxfitkiddo") {
                    val id = SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)

                    val patriarchBean = PatriarchBean().queryFirst { equalTo("id", id) }
                        ?.apply {
                            iconPath = path
                            this.id = id
                        }
                    patriarchBean?.save()
                    GeoLogUtils.log("输出patriarchBean==$patriarchBean++$id")
                    patriarchBean?.let { EventBus.getDefault().post(EventMessage("children_main_message", it)) }
                }
            }
            mBind.ivPresetAvatar.visibility = View.GONE
            mBind.ivAvatar.visibility = View.VISIBLE
        }
        // background_color defaults to 1, which is blue. The value 999 skips this whole block,
        // including the kids refresh. Values outside 0 to 9 leave the header unchanged but still
        // trigger the kids refresh.
        if (SharedPrefsUtils.getInt("background_color", 1) != 999) {
            when (SharedPrefsUtils.getInt("background_color", 1)) {
                0 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_green)
                1 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_blue)
                2 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_rose)
                3 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_red)
                4 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_purple)
                5 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_orange)
                6 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_brown)
                7 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_cyan)
                8 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_coolgray)
                9 -> mBind.llHeader.setBackgroundResource(DrawableIds.bg_darkblue)
            }
            val childpackage = DateUtils.getAppPackageName(OSportApplication.getContext())
            if (childpackage == "com.dradanor.fitness4kids" || childpackage == "com.abyxfit.abyxfitkiddo") {
                DateUtils.refreshKidsBackground()
            }
        }
    }

    fun updateBpText() {
        val bloodPressure = AccountManager.getInstance().getCurrentUser().bloodPressure

        // A null pressure leaves the previous text in place. "120/80" shows as "120/80" followed
        // by the unit label.
        if (bloodPressure != null) {
            mBind.tvBp.text = bloodPressure + " " + resources.getString(StringRes.unit_bp)
        }
    }

    fun updateBirthdayText() {
        val birthday = AccountManager.getInstance().getCurrentUser().birthday

        // time_format 0 is year-month-day, 1 is year-day-month and 2 is month-day-year. The
        // default 3, and any other value, gives day-month-year.
        this.dateFormat = when (SharedPrefsUtils.getInt("time_format", 3)) {
            0 -> {
                "yyyy-MM-dd"
            }
            1 -> {
                "yyyy-dd-MM"
            }
            2 -> {
                "MM-dd-yyyy"
            }
            else -> "dd-MM-yyyy"

        }
        // The birthday is stored in seconds and converted to milliseconds for Date, just as in the
        // birthday picker.
        mBind.tvBirthday.text = (DateFormatUtils.format(this.dateFormat, Date(birthday * 1000)))
    }

    fun updateGenderText() {
        val gender = AccountManager.getInstance().getCurrentUser().gender

        // The gender value indexes straight into a two-item array, with 0 for girl or female and 1
        // for boy or male. Any other value throws ArrayIndexOutOfBoundsException.
        mBind.tvGender.text = if (ShareUtils.isKidsApp()) {
            arrayOf(
                ShareUtils.getString(StringRes.kids_profile_girl),
                ShareUtils.getString(StringRes.kids_profile_boy)
            )[gender]
        } else {
            arrayOf(
                ShareUtils.getString(StringRes.profile_female),
                ShareUtils.getString(StringRes.profile_male)
            )[gender]
        }
    }

    fun updateHeightText() {
        val height = AccountManager.getInstance().getCurrentUser().height
        var heightText = height.toString()

        // heightUnit is reloaded here so that the height text, the stride text and the next picker
        // all use the current preference.
        heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0)

        if (heightUnit == 1) {
            heightText = feetInchesText(height)
        }

        // In cm mode the text is the float's default form plus the label, so 175 cm shows as
        // "175.0" followed by the cm label.
        mBind.tvHeight.text = heightText + " " + getHeightUnit()
    }

    fun updateNameText() {
        var name = AccountManager.getInstance().getCurrentUser().name

        val appPackage = DateUtils.getAppPackageName(OSportApplication.getContext())
        // In the kids packages with childType 0, a non-null name on the stored child record
        // replaces the account name.
        if ((appPackage == "com.dradanor.fitness4kids" || appPackage == "com.abyxfit.abyxfitkiddo") && childType == 0) {
            val bean = PatriarchBean().queryFirst { equalTo("id", SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)) }
            if (bean != null) {
                val beanName = bean.name
                if (beanName != null) {
                    name = beanName
                }
            }
            GeoLogUtils.log("输出tv_name==" + name + "++" + bean + "++" + SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0))
        }

        GeoLogUtils.log("DeviceDataManager.instance.getCurrUser()-=" + ViewHelper.getCurrentUserInfo())
        // The name is shown only when it is non-empty and name_stored is true. Otherwise the
        // unknown-name string is displayed.
        if (name != "" && SharedPrefsUtils.getBoolean("name_stored", false)) {
            mBind.tvName.text = (if (name.isEmpty()) getString(StringRes.profile_unknown) else name)
        } else {
            mBind.tvName.text = (getString(StringRes.profile_unknown))
        }
    }

    fun updateStrideText() {

        // This reads a fresh user snapshot rather than the userInfo field.
        val currentUserInfo = ViewHelper.getCurrentUserInfo()

        val walkingStride = currentUserInfo.walkingStride
        val runningStride = currentUserInfo.runningStride

        // Sets initial string
        var walkingStrideTemp = walkingStride.toString()
        var runningStrideTemp = runningStride.toString()

        GeoLogUtils.log("walkingStride==" + walkingStride + "  " + runningStrideTemp)

        // This branch depends on heightUnit having been reloaded by updateHeightText earlier in
        // onResume.
        if (heightUnit == 1) {
            walkingStrideTemp = feetInchesText(walkingStride)
            runningStrideTemp = feetInchesText(runningStride)
        }
        mBind.tvWalkStride.text = walkingStrideTemp + " " + this@UserInfoActivity.getHeightUnit()
        mBind.tvRunStride.text = runningStrideTemp + " " + getHeightUnit()
    }

    fun updateWeightText() {
        val weight_kg_pre = AccountManager.getInstance().getCurrentUser().weight

        GeoLogUtils.log("assignmentWeight=  " + weight_kg_pre)

        if (this.weightUnit == 1) {

            // In lb mode the weight is scaled by 2.2045856 and formatted with the pattern 0.0: 70
            // kg gives 154.32, about 154.3 lb.
            val weight_lb_text = com.dradanor.orunningplus.utils.DecimalFormats.round(weight_kg_pre * 2.2045856f, "0.0")
            mBind.tvWeight.text = weight_lb_text.toString() + " " + getWeightUnit()

        } else if (this.weightUnit == 2) {

            // In stone mode the weight is first converted to pounds. The remainder modulo 14 gives
            // the leftover pounds, and the rest divided by 14 gives whole stones. 75 kg gives
            // 165.34 lb, which is 11 st with 11.34 lb left over.
            val weight_st_text = weight_kg_pre * 2.2045856f
            val stone = 14f

            // Update deci
            val weight_st_de = weight_st_text % stone

            // A leftover above 9 lb has two whole digits, so it is scaled by 100 with the pattern
            // 0.00. Otherwise the scale is 10 with the pattern 0.0. For example, 75 kg leaves
            // 11.34 and takes the 100 path, while 60 kg gives 132.28 lb, leaves 6.28 and takes the
            // 10 path.
            val weight_st_de_f = if (!(weight_st_de.toString().toFloat() > 9.0f) && !(weight_st_de.toString().toFloat() < -9.0f)) {
                ViewHelper.formatScaled(weight_st_de, 10, (weight_st_text - weight_st_de) / stone, "0.0")
            } else {
                ViewHelper.formatScaled(weight_st_de, 100, (weight_st_text - weight_st_de) / stone, "0.00")
            }

            val weight_kg_temp = AccountManager.getInstance().getCurrentUser().weight * 2.2045856f
            // This is the whole-stone count again, recomputed from the account weight: 11 for 75
            // kg.
            val weight_st = ((weight_kg_temp - (weight_kg_temp % stone)) / stone).toInt()

            if ((weight_st_de.toString().toFloat() > 9.0f) || (weight_st_de.toString().toFloat() < -9.0f)) {
                if (weight_st_de < 11.0f) {
                    mBind.tvWeight.text = (weight_st.toString() + ".10" + getWeightUnit())
                }
                if (weight_st_de > 13.0f) {
                    mBind.tvWeight.text = ((weight_st + 1).toString() + ".0")
                }
            }
            mBind.tvWeight.text = weight_st_de_f.toString() + " " + getWeightUnit()
            GeoLogUtils.log("assignmentWeight  " + weight_st_de + " " + weight_kg_temp + " " + getWeightUnit())

        } else {

            // In kg mode the stored value is formatted directly with the pattern 0.0.
            val weight_kg_text = com.dradanor.orunningplus.utils.DecimalFormats.round(weight_kg_pre, "0.0")
            mBind.tvWeight.text = weight_kg_text.toString() + " " + getWeightUnit()

        }
    }


    fun getHeightUnit(): String {
        val strHeightUnit = listOf(
            OSportApplication.getContext().getString(StringRes.sport_unit_cm),
            OSportApplication.getContext().getString(StringRes.ftin)
        )
        // The list order cm, ft-in matches heightUnit. A value outside 0 to 1 throws
        // IndexOutOfBoundsException.
        return strHeightUnit[heightUnit]
    }


    fun getWeightUnit(): String {
        val settingsQuery = listOf(
            OSportApplication.getContext().getString(StringRes.kg),
            OSportApplication.getContext().getString(StringRes.lb),
            "st"
        )
        // The list order kg, lb, st matches weightUnit. A value outside 0 to 2 throws
        // IndexOutOfBoundsException.
        return settingsQuery[weightUnit]
    }


    /**
     * The pattern #0 rounds to the nearest whole number using DecimalFormat's default HALF_EVEN
     * mode. So 9.09 gives "9" and 5.53 gives "6", while a tie like 8.5 gives "8" and 9.5 gives
     * "10". The height and stride inch indices rely on this rounding.
     */
    fun formatWholeNumber(value: Float): String {
        // get rid of the decimal places
        return DecimalFormat("#0").format(value.toDouble())

    }
}
