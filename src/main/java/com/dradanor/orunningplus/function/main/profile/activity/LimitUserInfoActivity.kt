/*
 * Shows and edits the current user's profile: name, avatar, gender, birthday, height, weight,
 * walking and running stride, blood pressure and, when opened with the limitFirst extra, daily
 * targets for steps, distance, calories and sleep. Each onResume reads the stored profile and
 * fills every row through the show methods, turning stored centimetres and kilograms into the
 * units kept in shared preferences. A tapped row reaches onClick, which reloads userInfo, builds
 * the option columns and starting indices for that field, and hands them to showOptionsPicker, a
 * time picker or a name dialog, whose listener objects are built with this activity. initView must
 * run before any picker opens, because it replaces primaryColor and dateTextColor with the
 * resolved theme colours the pickers use. When an export-finished message arrives on the event
 * bus, the exported log file is shared through a chooser.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.dispatch3.ContextHolder
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.function.connect.ConnectProgress
import com.just.agentweb.R as AgentWebR
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityLimitUserInfoBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.builder.TimePickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import constants.IntentKeys
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.veepoo.protocol.DeviceInfoProvider
import event.EventMessage
import java.io.File
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.dradanor.orunningplus.utils.LocaleUtils
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionChecker

/**
 * Also acts as a CoroutineScope backed by MainScope, whose jobs onDestroy cancels together with
 * the event-bus registration.
 */
class LimitUserInfoActivity : BaseActivity<ActivityLimitUserInfoBinding>(), CoroutineScope by MainScope() {
    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Set from the limitFirst intent extra in initView; when true, the target rows for steps,
     * distance, calories and sleep are made visible and filled from userInfo.
     */
    var isLimitFirst = false

    /**
     * Registered as a field initializer, that is during construction, because AndroidX requires
     * result launchers to be registered before the activity reaches STARTED. The picked image goes
     * to a UserInfoCallbacks built with this activity; requestPickImage launches it only on API 33
     * and above.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), UserInfoCallbacks(this))

    /**
     * Snapshot of the current user taken at construction; initView reads the target values from
     * it, and onClick reloads it before every use so pickers start from fresh values.
     */
    var userInfo: UserInfoModel = DeviceInfoProvider.getCurrentUserInfo()

    /**
     * Both start out as colour resource ids; initView replaces them with resolved ARGB values from
     * the theme or from these resources, and the pickers pass them as colours, so no picker should
     * open before initView.
     */
    var primaryColor = R.color.colorPrimary
    var dateTextColor = R.color.white_date_text_color

    /**
     * Placeholder only; showBirthdayDate overwrites it with a pattern chosen from time_format
     * before any date is formatted.
     */
    var dateFormat = "YYYY-MM-DD"

    /**
     * Dismissible progress indicator; onGetEvent dismisses it when the export ends, and onDestroy
     * dismisses it only if it is still showing.
     */
    val resourceHolder = ConnectProgress()

    /**
     * Set when an export finishes and checked before the share chooser is started in onGetEvent.
     */
    var exportReady = true

    /**
     * Unit indices read from shared preferences at construction: weight 0 kg, 1 lb, 2 stone;
     * height 0 cm, 1 feet and inches. They index the label lists in getWeightUnitLabel and
     * getHeightUnitLabel, so a stored value outside those ranges throws there. The stride rows use
     * the height unit as well.
     */
    var weightUnit: Int
    var heightUnit: Int

    init {
        SharedPrefsUtils.getInt("CURR_UNIT", 0)

        weightUnit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

        heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0)
        PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Shows the stored blood pressure string followed by the unit; when it is null the text keeps
     * whatever the layout set.
     */
    fun showBloodPressure() {
        val systolicPressure: String? = ManagerHolder.getSettingsManager().userInfo.bloodPressure
        if (systolicPressure != null) {
            mBind.tvBp.text = systolicPressure + " " + resources.getString(R.string.unit_bp)
        }
    }

    /**
     * The birthday is stored in seconds, hence the multiplication by 1000 for Date's milliseconds.
     * time_format picks the field order: 0 year-month-day, 1 year-day-month, 2 month-day-year, and
     * 3 (the default when unset) or any other value day-month-year.
     */
    fun showBirthdayDate() {
        val birthday: Long = ManagerHolder.getSettingsManager().userInfo.birthday
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            dateFormat = "yyyy-MM-dd"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            dateFormat = "yyyy-dd-MM"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            dateFormat = "MM-dd-yyyy"
        } else {
            dateFormat = "dd-MM-yyyy"
        }
        mBind.tvBirthday.text = DateFormatUtils.format(dateFormat, Date(birthday * 1000))
    }

    fun showGender() {
        // The stored gender is used directly as an index, 0 female and 1 male, so any other value
        // throws ArrayIndexOutOfBoundsException.
        val gender: Int = ManagerHolder.getSettingsManager().userInfo.gender
        mBind.tvGender.text = arrayOf(
            AppContextHolder.getAppContext().resources.getString(R.string.profile_female),
            AppContextHolder.getAppContext().resources.getString(R.string.profile_male)
        )[gender]
    }

    /**
     * Height is stored in centimetres and shown unchanged for unit 0; for unit 1 the text comes
     * from feetInchesText, followed by the height unit label.
     */
    fun showHeight() {
        val cm = ManagerHolder.getSettingsManager().userInfo.height
        var showhHight = "${cm}"
        if (heightUnit == 1) {
            showhHight = feetInchesText(cm)
        }

        mBind.tvHeight.text = showhHight + " " + getHeightUnitLabel()
    }

    fun showName() {
        val name = ManagerHolder.getSettingsManager().userInfo.name
        GeoLogUtils.logDebug("DeviceDataManager.instance.getCurrUser()-=" + DeviceInfoProvider.getCurrentUserInfo())

        // The stored name is shown only once the name_stored flag is set; until then, or when the
        // name is null or empty, the localized unknown text is shown.
        if (name != null && SharedPrefsUtils.getBoolean("name_stored", false)) {
            val currName = if (name.isEmpty()) getString(R.string.profile_unknown) else name
            mBind.tvName.text = currName
        } else {
            val currName = getString(R.string.profile_unknown)
            mBind.tvName.text = currName
        }
    }

    /**
     * Takes both strides from DeviceInfoProvider's current user, not from the settings manager
     * used by the other rows, and shows them in the height unit, through feetInchesText when that
     * unit is 1.
     */
    fun showHeightAndStride() {
        val userInfoModel = DeviceInfoProvider.getCurrentUserInfo()
        val walkStride = userInfoModel.walkStride
        val runStride = userInfoModel.runStride
        var walkStrideStr = "$walkStride"
        var runStrideStr = "$runStride"
        if (heightUnit == 1) {
            walkStrideStr = feetInchesText(walkStride)
            runStrideStr = feetInchesText(runStride)
        }

        mBind.tvWalkStride.text = walkStrideStr + " " + getHeightUnitLabel()

        mBind.tvRunStride.text = runStrideStr + " " + getHeightUnitLabel()
    }

    /**
     * Weight is stored in kilograms. Unit 1 multiplies by 2.2045856 lb per kg and rounds with
     * pattern 0.0, so 70 kg becomes 154.32 and shows as about 154.3 with the lb label; unit 0
     * shows the kilograms with the same pattern.
     */
    fun showWeight() {
        val weight: Float = ManagerHolder.getSettingsManager().userInfo.weight
        ChildTaskUtils.logFloat(weight, "assignmentWeight=  ")
        if (weightUnit == 1) {
            //从kg变为磅
            val weightStr = com.dradanor.orunningplus.utils.DecimalFormats.round(weight * 2.2045856f, "0.0")
            mBind.tvWeight.text = "$weightStr ${getWeightUnitLabel()}"
        } else if (weightUnit == 2) {
            //从kg变为石
            val poundf = 2.2045856f
            // For stone the weight is first turned into pounds and then split by 14 pounds per
            // stone: 70 kg is 154.32 lb, giving remainder 0.32 and quotient 11; 95 kg is 209.44
            // lb, giving remainder 13.44 and quotient 14.
            val weightPound: Float = weight * poundf
            val stonePounds = 14f
            //取个位
            val remainder = weightPound % stonePounds
            //取商
            val intt = (weightPound - remainder) / stonePounds
            // The remainder picks the arguments to formatStone: scale 10 with pattern 0.0 when it
            // lies within 9 pounds either way, as 0.32 does, otherwise scale 100 with pattern
            // 0.00, as 13.44 does.
            val weightPoundShi: Float =
                if (!(remainder.toString().toFloat() > 9f) && !(remainder.toString().toFloat() < -9f))
                    DeviceInfoProvider.formatStone(remainder, 10, intt, "0.0")
                else DeviceInfoProvider.formatStone(remainder, 100, intt, "0.00")

            val weightSatoneti = ManagerHolder.getSettingsManager().userInfo.weight * poundf
            val satone = ((weightSatoneti - weightSatoneti % stonePounds) / stonePounds).toInt()
            if (remainder.toString().toFloat() > 9f || remainder.toString().toFloat() < -9f) {
                if (remainder < 11f) {
                    mBind.tvWeight.text = "$satone.10${getWeightUnitLabel()}"
                }
                if (remainder > 13f) {
                    mBind.tvWeight.text = "${satone + 1}.0"
                }
            }
            // The text this branch leaves on screen is the formatStone result followed by the
            // weight label.
            mBind.tvWeight.text = "$weightPoundShi ${getWeightUnitLabel()}"
            com.dradanor.orunningplus.utils.GeoLogUtils.logDebug(
                "assignmentWeight  $remainder $weightSatoneti " + getWeightUnitLabel()
            )
        } else {
            val weightStr = com.dradanor.orunningplus.utils.DecimalFormats.round(weight, "0.0")
            mBind.tvWeight.text = "$weightStr ${getWeightUnitLabel()}"
        }
    }

    /**
     * heightUnit indexes this list, 0 centimetres and 1 feet and inches; labels come from the
     * application context's resources, not this activity's.
     */
    fun getHeightUnitLabel(): String {
        return listOf(
            AppContextHolder.getAppContext().resources.getString(R.string.sport_unit_cm),
            AppContextHolder.getAppContext().resources.getString(R.string.ftin)
        )[heightUnit]
    }

    /** The stride is a length like the height, so it is shown in the height's unit. */
    fun getStrideUnit(): String = getHeightUnitLabel()

    /**
     * weightUnit indexes this list: 0 kg, 1 lb, and 2 the literal st, which is not localized.
     */
    fun getWeightUnitLabel(): String {
        return listOf(
            AppContextHolder.getAppContext().resources.getString(R.string.kg),
            AppContextHolder.getAppContext().resources.getString(R.string.lb),
            "st"
        )[weightUnit]
    }

    /**
     * Explains the storage access before it is requested; both buttons are handled by
     * LimitUserDialogListener, which receives the dialog and this activity.
     */
    fun showPhotoPermissionDialog() {
        val dialog = CommonDialog()
            .setTitle(AppContextHolder.getAppContext().resources.getString(R.string.reminder))
            .setMessage(AppContextHolder.getAppContext().resources.getString(R.string.permission_readstorage))
            .setNegtiveText(AppContextHolder.getAppContext().resources.getString(R.string.button_cancel))
            .setPositiveText(AppContextHolder.getAppContext().resources.getString(R.string.ok))
        dialog.setOnClickBottomListener(LimitUserDialogListener(dialog, this))
        dialog.show(supportFragmentManager, "photoPermissionDialog")
    }

    // 四舍五入
    fun formatRound(height: Float): String {
        val df = DecimalFormat("#0")
        return df.format(height)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_limit_user_info
    }

    //用于照片选择
    fun requestPickImage() {
        // Below API 33 the storage read permission is requested and ImagePermissionCallback
        // handles the outcome; from API 33 the system photo picker is launched for images only,
        // which does not need that permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //获取读取存储权限
            PermissionChecker.with(this)
                .permissions(mutableListOf("android.permission.READ_EXTERNAL_STORAGE"))
                .request(ImagePermissionCallback(this))
        } else {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    /**
     * Builds a wheel picker with three, four or five columns and shows it over the content view.
     * The listener gets the key naming the field, the title, this activity and every column list,
     * so it can map the chosen indices back to values. option1 to option3 are the starting
     * selections; on the five-column path option3 is also the last argument to setNBy3Picker, and
     * the weight, height and stride rows pass their current unit index there.
     */
    fun showOptionsPicker(
        title: String,
        key: String,
        option1List: List<String>?,
        option2List: ArrayList<String>?,
        option3List: List<String>?,
        option1: Int,
        option2: Int,
        option3: Int,
        icon: Int,
        option2List1: ArrayList<String>?,
        option2List2: ArrayList<String>?
    ) {
        val pvOptions: OptionsPickerView<String> =
            OptionsPickerBuilder(
                this,
                LimitUserInfoOptionsListener(key, title, option1List.orEmpty(), this, option2List, option2List1, option2List2, option3List)
            )
                .setTitleColor(dateTextColor)
                .setSubmitColor(iconColor)
                .setCancelColor(iconColor)
                .setTextColorCenter(iconColor)
                .setTitleText(title)
                .setIcon(icon)
                .setDecorView(this.window.decorView
                    .findViewById<ViewGroup>(android.R.id.content))
                .setSelectOptions(option1, option2, option3)
                .setLabels(null, null, null)
                .isCenterLabel(true)
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.button_cancel))
                .setTitleBgColor(primaryColor)
                .setBgColor(primaryColor)
                .build()

        // The locale is combined into language_country, mapping a language of us to en first; only
        // the Hebrew locale iw_IL changes the column order, and only for five columns.
        var language = LocaleUtils.getLocale(ContextHolder.context).language
        if (language == "us") {
            language = "en"
        }
        val realLanguage: String =
            language + "_" + LocaleUtils.getLocale(ContextHolder.context).country
        // The extra lists choose the layout: no option2List1 gives three columns, option2List1
        // alone gives four, both give five. Gender, blood pressure, steps and calories take the
        // first, distance the second, weight, height and both strides the third.
        if (realLanguage == "iw_IL") {
            if (option2List1 == null) {
                pvOptions.setNPicker(
                    option1List, option2List,
                    option3List
                )
            } else {
                if (option2List2 == null) {
                    pvOptions.setNBy3Picker(
                        option1List,
                        option2List1, option2List, option3List, 0
                    )
                } else {  //倒序显示
                    // In Hebrew order option2List and option2List2 come first and the main list
                    // third; for weight that is the decimal list twice, then the whole values, the
                    // converted pound values and the unit list.
                    pvOptions.setNBy3Picker(
                        option2List, option2List2,
                        option1List, option2List1, option3List,
                        option3
                    )
                }
            }
        } else {
            if (option2List1 == null) {
                pvOptions.setNPicker(
                    option1List, option2List,
                    option3List
                )
            } else {
                if (option2List2 == null) {
                    pvOptions.setNBy3Picker(
                        option1List, option2List1,
                        option2List, option3List, 0
                    )
                } else {
                    // Left-to-right order is main values, alternate-unit values, decimals, second
                    // alternate column, units; for height that is centimetres, feet, tenths,
                    // inches, then the unit names.
                    pvOptions.setNBy3Picker(
                        option1List, option2List1,
                        option2List, option2List2, option3List,
                        option3
                    )
                }
            }
        }

        pvOptions.show()
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    /**
     * Reads the limitFirst extra, registers for event-bus messages that onDestroy unregisters,
     * then applies theme colours, package-specific toolbar tints, the optional target rows, the
     * picker colours and the click listeners, in that order.
     */
    override fun initView() {
        isLimitFirst = intent.getBooleanExtra("limitFirst", false)

        registerEventBus(this)

        // ProfileClickListener is built with a different index for each view it serves; the gender
        // row uses this activity's onClick directly.
        mBind.ivAvatar.setOnClickListener(ProfileClickListener(this, 0))
        mBind.rlGender.setOnClickListener(this)
        mBind.tvTitle.text = AppContextHolder.getAppContext().resources.getString(R.string.settings_profile)
        // Theme colours apply only when the theme defines globalTextColor, and the navigation
        // colours are skipped only for the white theme with dark mode on. Color.parseColor throws
        // IllegalArgumentException on an empty or malformed string, so it is called only for
        // non-empty values, and null or empty falls back to white.
        if (getThemeColor()?.globalTextColor != null) {
            val isOpenDarkMode = DateUtils.getThemeSettings().isOpenDarkMode
            if (getThemeColor()?.themeName != "white" || !isOpenDarkMode) {
                val navTextColor = getThemeColor()?.navTextColor
                mBind.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor)
                    else Color.WHITE
                )
                val navBackColor = getThemeColor()?.navBackColor
                mBind.layoutToolbar.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor)
                    else Color.WHITE
                )
            }
            mBind.tvName.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.tvNameLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvNameLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvGenderLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBirthdayLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHeightLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWeightLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWalkStrideLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBpLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBp.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvGender.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvBirthday.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvWeight.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvHeight.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvWalkStride.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvRunStride.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            // Exactly two background colours give a left-to-right gradient; any other count uses
            // the first entry as a solid colour.
            val backGroundColorLists = getBackGroundColorLists()
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.layoutBackground.background = gradientDrawable
            } else {
                mBind.layoutBackground.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(
                            0
                        )
                    )
                )
            }
        }
        // Back and right icons are tinted only for non-white themes, using navImageColor or white
        // when that value is empty.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.ivLeft.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor)
                    else Color.WHITE
                )
                val navImageColor1 = getThemeColor()?.navImageColor
                mBind.ivRight.setColorFilter(
                    if (navImageColor1 != "" && !TextUtils.isEmpty(navImageColor1)) Color.parseColor(navImageColor1)
                    else Color.WHITE
                )
            }
        }

        // Two package names get fixed toolbar colours after the theme is applied: the first a
        // black bar with white icons, the second the toolbarBg colour with a white back icon, only
        // under the white theme.
        if (packageName == "com.dradanor.crivitwatch") {
            mBind.layoutToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    AgentWebR.color.black
                )
            )
            mBind.ivLeft.setColorFilter(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    AgentWebR.color.white
                )
            )
            ChildTaskUtils.setImageTint(AgentWebR.color.white, mBind.ivRight)
        }
        if (packageName == "com.dradanor.silvercrestwatch") {
            if (getThemeColor()?.themeName == "white") {
                mBind.layoutToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        R.color.toolbarBg
                    )
                )
                ChildTaskUtils.setImageTint(AgentWebR.color.white, mBind.ivLeft)
            }
        }

        // The target rows are shown and filled from the userInfo snapshot; only the sleep row gets
        // a listener here.
        if (isLimitFirst) {
            mBind.layoutLimitTitle.visibility = View.VISIBLE
            mBind.layoutLimitSteps.visibility = View.VISIBLE
            mBind.layoutLimitDistance.visibility = View.VISIBLE
            mBind.layoutLimitCalories.visibility = View.VISIBLE
            mBind.layoutLimitSleep.visibility = View.VISIBLE

            mBind.tvSteps.text = "" + userInfo.targetSteps
            mBind.tvDistance.text = userInfo.targetDistance.toString()
            mBind.tvCalories.text = "" + userInfo.targetCalories

            getString(R.string.minuteshort)
            // targetSleep is in minutes: 450 shows as 7, the hour unit, 30, the minute unit.
            mBind.tvSleep.text = "" + userInfo.targetSleep / 60 + getString(R.string.time_unit_h) +
                    userInfo.targetSleep % 60 + getString(R.string.minuteshort)

            mBind.layoutLimitSleep.setOnClickListener(ProfileClickListener(this, 1))
        }

        // Resolves the picker colours: theme values when globalTextColor is defined, each falling
        // back to white when empty, otherwise the app's colorPrimary and white_date_text_color
        // resources.
        if (getThemeColor()?.globalTextColor != null) {
            val homeCellBackColor = getThemeColor()?.homeCellBackColor
            primaryColor =
                if (homeCellBackColor != "" && !TextUtils.isEmpty(homeCellBackColor)) Color.parseColor(homeCellBackColor)
                else Color.WHITE
            val globalTextColor = getThemeColor()?.globalTextColor
            dateTextColor =
                if (globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)) Color.parseColor(globalTextColor)
                else Color.WHITE
        } else {
            primaryColor =
                ContextCompat.getColor(this, R.color.colorPrimary)
            dateTextColor =
                ContextCompat.getColor(this, R.color.white_date_text_color)
        }

        // The blood pressure row is shown only when DeviceInfoProvider reports one particular
        // device type; otherwise it keeps its layout visibility.
        if (DeviceInfoProvider.isCurrentDevice("DEVICE_VEEPOO")) {
            mBind.layoutBp.visibility = View.VISIBLE
        }

        mBind.ivLeft.setOnClickListener(ProfileClickListener(this, 2))
        mBind.ivMiddle.setOnClickListener(ProfileClickListener(this, 3))
        mBind.layoutUserInfo.visibility = View.VISIBLE
        mBind.ivRight.setOnClickListener(ProfileClickListener(this, 4))
        mBind.ivMiddle.visibility = View.GONE
        // 是否请求日志页面的展示
        if (SharedPrefsUtils.getBoolean("is_request_log", false)) {
            // When is_request_log is set, the right icon is shown and its listener is replaced
            // with one built with index 5; otherwise the icon is hidden.
            mBind.ivRight.visibility = View.VISIBLE
            mBind.ivRight.setOnClickListener(ProfileClickListener(this, 5))
        } else {
            mBind.ivRight.visibility = View.GONE
        }

        mBind.layoutAction.setOnClickListener(ProfileClickListener(this, 6))
    }

    /**
     * Reloads userInfo, then builds each row's picker from the stored value. Every index found
     * with indexOf is -1 when the stored value lies outside that column's range, and it is passed
     * on as is.
     */
    override fun onClick(v: View) {
        userInfo = DeviceInfoProvider.getCurrentUserInfo()

        when (v.id) {
            R.id.tv_name -> {
                val title = AppContextHolder.getAppContext().resources.getString(R.string.user_info_name)
                val hint = getString(R.string.welcome_username_hint)
                // NameEditListener handles both buttons; the stored name, or an empty string when
                // it is null, is put into the dialog after show is called.
                val dialog = CommonDialog.newInstance(
                    showTitle = true,
                    title = title,
                    hint = hint
                )

                dialog.setHintText(getString(R.string.welcome_username_hint))
                getThemeColor()?.navTextColor == getThemeColor()?.homeCellBackColor

                val userName = ManagerHolder.getSettingsManager().userInfo.name ?: ""
                dialog.setOnClickBottomListener(NameEditListener(dialog, this))
                dialog.show(supportFragmentManager, "showNameDialog")
                dialog.setText(userName)
            }
            R.id.rl_gender -> {
                val genderList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.profile_female),
                    AppContextHolder.getAppContext().resources.getString(R.string.profile_male)
                )
                // The stored gender, 0 female or 1 male, is the starting index; with no extra
                // lists showOptionsPicker builds the three-column form with only this column
                // filled.
                val gender = userInfo.gender
                showOptionsPicker(
                    getString(R.string.profile_gender),
                    "SELECT_OPTION_GENDER",
                    genderList,
                    null, null,
                    gender, 0, 0, -1, null, null
                )
            }
            // The picker allows dates from 130 years ago up to now and starts at the stored
            // birthday, converted from seconds; UserInfoCallbacks receives the chosen date.
            R.id.rl_birthday -> {
                //生日
                val birthday = Date(userInfo.birthday * 1000)
                //系统当前时间
                val now = Date()
                //最大时间
                val endDate = Calendar.getInstance()
                endDate.time = now
                //最小时间
                val startDate = Calendar.getInstance()
                startDate.time = now
                startDate.add(Calendar.YEAR, -130)
                val selectedDate = Calendar.getInstance()
                selectedDate.time = birthday

                TimePickerBuilder(
                    this,
                    UserInfoCallbacks(this)
                )
                    .setCancelText(getString(R.string.button_cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.ok))//确认按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setTitleText(getString(R.string.profile_birthday))//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(dateTextColor)//标题文字颜色
                    .setSubmitColor(iconColor)//确定按钮文字颜色
                    .setCancelColor(iconColor)//取消按钮文字颜色
                    .setTextColorCenter(iconColor)
                    .setTitleBgColor(primaryColor)//标题背景颜色 Night mode
                    .setBgColor(primaryColor)//滚轮背景颜色 Night mode
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setIcon(R.drawable.my_profile_birthday_selected)
                    .setDecorView(this.window.decorView
                        .findViewById<ViewGroup>(android.R.id.content))
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .setLayoutRes(primaryColor, null)
                    .build().show()
            }
            // Columns depend on the unit. In stone the whole column is 1 to 39 and the fraction
            // column .0 to .13, pounds within a stone. Otherwise the whole column is 1 to 250 kg,
            // and option1Converted holds each kilogram value in whole pounds, 1 kg giving 2 and 70
            // giving 154, for the pound lookup.
            R.id.rl_weight -> {
                //体重
                val option1 = ArrayList<String>()
                val option1Converted = ArrayList<String>()
                val option2 = ArrayList<String>()
                for (i in 0..9) {
                    option2.add("." + i)
                }
                if (weightUnit == 2) {
                    for (i in 1..39) {
                        option1.add(i.toString())
                        option1Converted.add(i.toString())
                    }
                    option2.clear()
                    for (i in 0..13) {
                        option2.add("." + i)
                    }
                } else {
                    for (i in 1..250) {
                        option1.add(i.toString())
                        option1Converted.add((i / 0.45359236f).toInt().toString())
                    }
                }

                var kg = userInfo.weight
                val option1Index: Int
                // In kilograms the index is the whole kilograms minus one, because the list starts
                // at 1: 70.5 kg selects index 69, the entry 70.
                if (weightUnit == 0) {
                    //单位是千克
                    option1Index = kg.toInt() - 1
                } else if (weightUnit == 1) {
                    //单位是磅
                    kg /= 0.45359236f
                    // Convert kg to lb (1 lb = 0.45359236 kg) and take the last pound entry not
                    // above it. 70 kg gives 154.32, then "154", then index 69; 70.5 kg gives 155,
                    // which is not listed, so 154 is selected too.
                    option1Index = option1Converted.indexOfLast { it.toInt() <= kg.toInt() }
                } else {
                    //单位是石
                    kg *= 0.15747312f
                    // 0.15747312 is stones per kilogram: 75 kg gives 11.81, so the entry 11 at
                    // index 10, and the fraction 0.81 times 14 is 11.34, selecting .11 in the
                    // pound column.
                    option1Index = option1Converted.indexOf(kg.toInt().toString())
                }
                // The tenths digit of the converted value selects the decimal column, so 70.5 kg
                // gives ".5", index 5. In stone the fraction gives the leftover pounds, 0 to 13.
                val option2Index = option2.indexOf(
                    "." + ((kg - kg.toInt()) * (if (weightUnit == 2) 14 else 10)).toInt())

                val weightUnitList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.kg),
                    AppContextHolder.getAppContext().resources.getString(R.string.lb),
                    "st"
                )
                // The picker gets the whole values, the decimals, the unit list, the current unit
                // as the third selection, and the converted values and decimals as the two extra
                // columns.
                showOptionsPicker(
                    getString(R.string.profile_weight),
                    "SELECT_OPTION_WEIGHT",
                    option1,
                    option2,
                    weightUnitList,
                    option1Index,
                    option2Index,
                    weightUnit,
                    R.drawable.my_profile_weight_selected, option1Converted, option2
                )
            }
            // Centimetres run 120 to 220 with tenths; feet run 3 to 7 with inches 0 to 11.
            R.id.rl_height -> {
                //身高
                val option1 = ArrayList<String>()
                val option1Inch = ArrayList<String>()
                val option2 = ArrayList<String>()
                val option3Inch = ArrayList<String>()

                for (i in 120..220) {
                    option1.add(i.toString())
                }
                for (i in 0..9) {
                    option2.add("." + i)
                }
                for (i in 3..7) {
                    option1Inch.add(i.toString() + "'")
                }
                for (i in 0..11) {
                    option3Inch.add(i.toString() + "\"")
                }
                val heightCm = userInfo.height
                val heightUnitList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.sport_unit_cm),
                    AppContextHolder.getAppContext().resources.getString(R.string.ftin)
                )
                // For 175.4 cm the centimetre index is 55, the entry 175; in feet 175.4 / 30.48 is
                // 5.75, so the entry 5' at index 2.
                val heightIndex =
                    if (heightUnit == 0) option1.indexOf(heightCm.toInt().toString())
                    else option1Inch.indexOf((heightCm / 30.48f).toInt().toString() + "'")
                val cmScale: Int
                // In centimetres the second column is the truncated tenths digit, so 175.5 selects
                // index 5.
                if (heightUnit == 0) {
                    //单位是cm
                    cmScale = ((heightCm - heightCm.toInt()) * 10).toInt()
                } else {
                    //单位是英寸
                    val inch = heightCm % 30.48f / 2.54f
                    if (inch > 9.9 && inch < 10f) {
                        cmScale = option3Inch.indexOf("10\"")
                    } else if (inch > 11.5) {
                        cmScale = option3Inch.indexOf("0\"")
                    } else {
                        cmScale = option3Inch.indexOf(formatRound(inch).toInt().toString() + "\"")
                    }
                }
                GeoLogUtils.logDebug("英寸显示位置 $cmScale ${heightCm % 30.48f / 2.54f}+$heightCm%30.48/2.54")

                showOptionsPicker(
                    getString(R.string.profile_height),
                    "SELECT_OPTION_HEIGHT",
                    option1,
                    option2,
                    heightUnitList,
                    heightIndex,
                    cmScale,
                    heightUnit, R.drawable.my_profile_height_selected, option1Inch, option3Inch
                )
            }
            // Same scheme as height over 30 to 150 cm and 1 to 7 feet, in the height unit. 75 cm
            // selects entry 75 at index 45, or 2' at index 1 with 14.04 cm left, 5.53 inches,
            // rounding to 6.
            R.id.rl_user_walk_stride -> {
                val option1 = ArrayList<String>()
                val option1Inch = ArrayList<String>()
                val option2 = ArrayList<String>()
                val option3Inch = ArrayList<String>()

                for (i in 30..150) {
                    option1.add(i.toString())
                }
                for (i in 0..9) {
                    option2.add("." + i)
                }
                for (i in 1..7) {
                    option1Inch.add(i.toString() + "'")
                }
                for (i in 0..11) {
                    option3Inch.add(i.toString() + "\"")
                }

                val walkStrideCm = userInfo.walkStride
                val strideUnitList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.sport_unit_cm),
                    AppContextHolder.getAppContext().resources.getString(R.string.ftin)
                )
                val walkStrideIndex =
                    if (heightUnit == 0) option1.indexOf(walkStrideCm.toInt().toString())
                    else option1Inch.indexOf((walkStrideCm / 30.48f).toInt().toString() + "'")
                val walkStrideScale: Int
                if (heightUnit == 0) {
                    //单位是cm
                    walkStrideScale = ((walkStrideCm - walkStrideCm.toInt()) * 10).toInt()
                } else {
                    //单位是英寸
                    val inch = walkStrideCm % 30.48f / 2.54f
                    if (inch > 9.9 && inch < 10f) {
                        walkStrideScale = option3Inch.indexOf("10\"")
                    } else if (inch > 11.5) {
                        walkStrideScale = option3Inch.indexOf("0\"")
                    } else {
                        walkStrideScale = option3Inch.indexOf(formatRound(inch).toInt().toString() + "\"")
                    }
                }
                GeoLogUtils.logDebug("英寸显示位置 $walkStrideScale ${(walkStrideCm % 30.48f / 2.54f).toInt()} ")

                showOptionsPicker(
                    getString(R.string.welcome_stride_title),
                    "select_option_walk_stride",
                    option1,
                    option2,
                    strideUnitList,
                    walkStrideIndex,
                    walkStrideScale,
                    heightUnit, R.drawable.walkingstride, option1Inch, option3Inch
                )
            }
            // Same columns and lookups as the walking stride, using the running value, title, key
            // and icon.
            R.id.rl_user_run_stride -> {
                val option1 = ArrayList<String>()
                val option1Inch = ArrayList<String>()
                val option2 = ArrayList<String>()
                val option3Inch = ArrayList<String>()

                for (i in 30..150) {
                    option1.add(i.toString())
                }
                for (i in 0..9) {
                    option2.add("." + i)
                }
                for (i in 1..7) {
                    option1Inch.add(i.toString() + "'")
                }
                for (i in 0..11) {
                    option3Inch.add(i.toString() + "\"")
                }

                val runStrideCm = userInfo.runStride
                val strideUnitList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.sport_unit_cm),
                    AppContextHolder.getAppContext().resources.getString(R.string.ftin)
                )
                val runStrideIndex =
                    if (heightUnit == 0) option1.indexOf(runStrideCm.toInt().toString())
                    else option1Inch.indexOf((runStrideCm / 30.48f).toInt().toString() + "'")
                val runStrideScale: Int
                if (heightUnit == 0) {
                    //单位是cm
                    runStrideScale = ((runStrideCm - runStrideCm.toInt()) * 10).toInt()
                } else {
                    //单位是英寸
                    val inch = runStrideCm % 30.48f / 2.54f
                    if (inch > 9.9 && inch < 10f) {
                        runStrideScale = option3Inch.indexOf("10\"")
                    } else if (inch > 11.5) {
                        runStrideScale = option3Inch.indexOf("0\"")
                    } else {
                        runStrideScale = option3Inch.indexOf(formatRound(inch).toInt().toString() + "\"")
                    }
                }
                GeoLogUtils.logDebug("英寸显示位置 $runStrideScale ${(runStrideCm % 30.48f / 2.54f).toInt()} ")

                showOptionsPicker(
                    getString(R.string.running_stride),
                    "select_option_run_stride",
                    option1, option2,
                    strideUnitList,
                    runStrideIndex,
                    runStrideScale,
                    heightUnit, R.drawable.runningstride, option1Inch, option3Inch
                )
            }
            // Both columns share the list 60 to 170, and the stored systolic/diastolic string maps
            // to indices by subtracting 60: 120/80 selects 60 and 20. An empty string starts both
            // columns at 60.
            R.id.rl_bp -> {
                val option1 = ArrayList<String>()
                for (i in 60..170) {
                    option1.add(i.toString())
                }

                val bloodPressure = userInfo.bloodPressure
                val systolicIndex: Int
                val diastolicIndex: Int
                if (bloodPressure != "") {
                    val arraySLBP = bloodPressure.split("/")
                    systolicIndex = arraySLBP[0].toInt() - 60
                    diastolicIndex = arraySLBP[1].toInt() - 60
                } else {
                    systolicIndex = 0
                    diastolicIndex = 0
                }

                showOptionsPicker(
                    getString(R.string.str_main_bp), "SELECT_OPTION_BP", option1, option1,
                    listOf(getString(R.string.unit_bp)), systolicIndex, diastolicIndex, 0,
                    R.drawable.my_profile_bp_selected, null, null
                )
            }
            // Targets from 3000 to 50000 in steps of 1000; the picker starts at the first entry,
            // not at the stored target.
            R.id.rl_steps -> {
                val option1 = ArrayList<String>()
                for (i in 3..50) {
                    option1.add((i * 1000).toString())
                }

                showOptionsPicker(
                    getString(R.string.welcome_setmysetp_title), "SELECT_OPTION_STEP", option1,
                    null, listOf(getString(R.string.welcome_setmysetp_title)), 0, 0, 0,
                    R.drawable.welcome_gray_steps, null, null
                )
            }
            // i runs 10, 15 and so on up to 300, so the first column holds 1.0 to 30.0 in half
            // steps, 59 entries. option2 holds 1.0 to 30.0 in whole steps and goes in as the extra
            // column, giving the four-column layout with kilometre and mile labels.
            R.id.rl_distance -> {
                val option1 = ArrayList<String>()
                val option2 = ArrayList<String>()
                for (i in 10..300 step 5) {
                    option1.add((i / 10.0f).toString())
                }
                for (i in 1..30) {
                    option2.add(i.toFloat().toString())
                }
                val distanceUnitList = listOf(
                    AppContextHolder.getAppContext().resources.getString(R.string.kmdistanceunit),
                    AppContextHolder.getAppContext().resources.getString(R.string.imdistanceunit)
                )
                showOptionsPicker(
                    getString(R.string.manage_distance), "SELECT_OPTION_DISTANCE",
                    option1,
                    null, distanceUnitList,
                    0, 0, 0, R.drawable.welcome_gray_distance, option2, null
                )
            }
            // Calorie targets from 100 to 800 in hundreds, starting at the first entry.
            R.id.rl_calorices -> {
                val option1 = ArrayList<String>()
                for (i in 1..8) {
                    option1.add((i * 100).toString())
                }

                showOptionsPicker(
                    getString(R.string.sport_detail_calories), "SELECT_OPTION_CALORICES", option1,
                    null, listOf(getString(R.string.caloriesunit)), 0, 0, 0,
                    R.drawable.welcome_gray_calories, null, null
                )
            }
            // Built here instead of through showOptionsPicker so the columns carry hour and minute
            // labels: hours 1 to 12 and minutes 0 to 60. The starting selection is index 8 and 0,
            // which is 9 hours and 0 minutes, and the listener gets both lists and both unit
            // labels.
            R.id.rl_sleep -> {
                val option1 = ArrayList<String>()
                val option2 = ArrayList<String>()
                for (i in 1..12) {
                    option1.add(i.toString())
                }
                for (i in 0..60) {
                    option2.add(i.toString())
                }
                val title = getString(R.string.manage_sleep)
                val hourUnit = getString(R.string.time_unit_h)
                val minuteUnit = getString(R.string.minuteshort)
                val pvOptions: OptionsPickerView<String> =
                    OptionsPickerBuilder(
                        this,
                        androidx.work.WeightAndSleepPickerListener(option1, option2, this, hourUnit, minuteUnit, 4)
                    )
                        .setTitleColor(dateTextColor)
                        .setSubmitColor(iconColor)
                        .setCancelColor(iconColor)
                        .setTitleText(title)
                        .setSubmitText(getString(R.string.ok))
                        .setCancelText(getString(R.string.button_cancel))
                        .setSelectOptions(8, 0)
                        .setLabels(hourUnit, minuteUnit, null)
                        .isCenterLabel(true)
                        .setTextColorCenter(iconColor)
                        .setDecorView(this.window.decorView
                            .findViewById<ViewGroup>(android.R.id.content))
                        .setTitleBgColor(primaryColor)
                        .setBgColor(primaryColor)
                        .build()
                pvOptions.setNPicker(option1, option2, null)
                pvOptions.show()
            }
        }
    }

    /**
     * Undoes initView's event-bus registration, cancels the MainScope jobs, and closes the
     * progress indicator only if it is still up.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        cancel()
        if (resourceHolder.isShowing()) {
            resourceHolder.dismiss()
        }
    }

    /**
     * Delivered on the main thread, where the dismiss and startActivity calls must run. Only the
     * export-finished message is acted on, and any other message is ignored.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.message == "update_app_date_export_end") {
            GeoLogUtils.logDebug("同步完成")
            resourceHolder.dismiss()
            exportReady = true
            //导出成功
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)

            val texts = ArrayList<CharSequence>()
            texts.add(DateUtils.getShareText())
            shareIntent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, texts)
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                " Android " + DateUtils.getVersionName(this)
            )
            // The file AppDataExportLogs.txt in the export directory is turned into a content URI
            // through FileProvider with the app's authority, and that URI list is put under
            // EXTRA_STREAM.
            val imageUri = ArrayList<Uri>()
            val exportDirPath = IntentKeys.agpsDir.absolutePath + File.separator
            val exportFile = File(exportDirPath, "AppDataExportLogs.txt")
            imageUri.add(
                Uri.parse(FileProvider.getUriForFile(
                    AppContextHolder.getAppContext(),
                    IntentKeys.fileProviderAuthority,
                    exportFile
                ).toString())
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportFile))
            shareIntent.type = "*/*"
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUri)
            val chooser = Intent.createChooser(
                shareIntent,
                getString(R.string.choose_email)
            )
            if (exportReady)
                startActivity(
                    chooser
                )
        }
    }

    /**
     * Refreshes every row each time the screen comes back, so values saved by pickers, dialogs or
     * other screens appear. The avatar is loaded through Glide only when a path is stored and the
     * name_path flag is set.
     */
    override fun onResume() {
        super.onResume()

        showName()
        showBloodPressure()
        showBirthdayDate()
        showGender()
        showHeight()
        showHeightAndStride()
        showWeight()

        val avatarPath = ManagerHolder.getSettingsManager().userInfo.iconPath

        if (avatarPath != "" && SharedPrefsUtils.getBoolean("name_path", false)) {
            Glide.with(this).load(avatarPath).into(mBind.ivAvatar)
        }
    }
}
