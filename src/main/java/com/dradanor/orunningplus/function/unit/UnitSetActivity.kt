/*
 * Shows a settings screen where the user picks metric or imperial distance and Celsius or
 * Fahrenheit temperature, stored as 0 or 1 under the preference keys CURR_UNIT and CURR_UNIT_TEMP.
 * Each option click writes the preference, then calls the matching update method. That method
 * reads the value back, swaps the visible views, writes a LogModel row to Realm, posts an event
 * through EventDispatcher and notifies the current device manager, if there is one. initView also
 * colours the screen from the theme held by BaseActivity, with overrides for two app package names
 * and night mode. initInfo sets the status bar for those same packages.
 */
package com.dradanor.orunningplus.function.unit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityUnitSetBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.setDarkStatusIcon
import com.dradanor.orunningplus.utils.setImmersion
import com.dradanor.orunningplus.utils.setStatusBarColor
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.EventDispatcher
import com.dradanor.orunningplus.manager.HealthDataManager
import res.StringRes

class UnitSetActivity : BaseActivity<ActivityUnitSetBinding>() {
    companion object{
        const val unitMode = 0
    }
    override fun getLayoutId() = LayoutIds.activity_unit_set

    /**
     * Both update methods run here before any click, so opening the screen already writes one log
     * row per unit and posts both change events once.
     */
    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.profile_unit), true)
        updateDistanceUnit()
        updateTemperatureUnit()
        mBind.unitMetric.setOnClickListener {
            // Each listener writes the preference before calling the update, because the update
            // reads the choice back from SharedPrefsUtils rather than taking it as an argument;
            // reversing the order would show, log and send the previous value.
            SharedPrefsUtils.putInt("CURR_UNIT", 0)
            updateDistanceUnit()
        }
        mBind.unitImperial.setOnClickListener {
            SharedPrefsUtils.putInt("CURR_UNIT", 1)
            updateDistanceUnit()
        }
        mBind.unitTemperatureCelsius.setOnClickListener {
            SharedPrefsUtils.putInt("CURR_UNIT_TEMP", 0)
            updateTemperatureUnit()
        }
        mBind.unitTemperatureFahrenheit.setOnClickListener {
            SharedPrefsUtils.putInt("CURR_UNIT_TEMP", 1)
            updateTemperatureUnit()
        }

        // All theme colouring in this block runs only when the theme supplies a global text
        // colour; when themeColor itself is null, the whole block is skipped.
        val theme=themeColor?.globalTextColor
        if (theme!=null){
            val boolean= SharedPrefsUtils.getBoolean("IS_NIGHT", false)
            // The toolbar title and background follow the theme's nav colours in every case except
            // the white theme in night mode. Color.parseColor throws on a malformed non-empty
            // string, so only null or empty values fall back to white.
            if(themeColor?.themeName!="white"||!boolean){
                val navTextColor = themeColor?.navTextColor
                mBind.includeToolbar.toolbarTitle.setTextColor(if (navTextColor !=null&& navTextColor.isNotEmpty())Color.parseColor(navTextColor) else Color.WHITE)
                val navBackColor = themeColor?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (navBackColor !=null&& navBackColor.isNotEmpty())Color.parseColor(navBackColor) else Color.WHITE)

            }
            // Both side bars get the light background colour, or #96a2b0 when the theme has none.
            // One named theme and the two package names below skip this step.
            if(themeColor?.themeName!="Avonsmart") {
                val packageName = CommonUtils.getAppPackageName(OSportApplication.getContext())
                if(packageName !="com.dradanor.fitness4kids"&&packageName !="com.abyxfit.abyxfitkiddo"){
                val rectColor = themeColor?.lightWhiteBackColor ?: "#96a2b0"
                mBind.verticalRect.setBackgroundColor(if (rectColor.isNotEmpty())Color.parseColor(rectColor) else Color.WHITE)
                val rectTwoColor = themeColor?.lightWhiteBackColor ?: "#96a2b0"
                mBind.verticalRectTwo.setBackgroundColor(if (rectTwoColor.isNotEmpty())Color.parseColor(rectTwoColor) else Color.WHITE)
                }
            }
            mBind.tvDistanceTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvMetric.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvImperial.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvTemperatureTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvCelsius.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvFahrenheit.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvDistanceTitle.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.lightWhiteBackColor?:"#96a2b0"))
            mBind.tvTemperatureTitle.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.lightWhiteBackColor?:"#96a2b0"))
            // Exactly two colours give a left-to-right gradient. Any other list size uses only the
            // first entry as a solid colour, so a three-colour list ignores entries 1 and 2.
            val colorList = backGroundColorLists
            if (colorList!=null&&colorList.size == 2) {
                val startColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val endColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                val gradientColors = intArrayOf(startColor, endColor)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                mBind.root.background = gradientDrawable
            } else {
                val colorResId = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                mBind.root.setBackgroundColor(colorResId)
            }
        }
        // The back arrow is tinted with the nav image colour unless the theme is white; a null
        // value tints it white.
        if(themeColor?.navImageColor!=""&&themeColor?.themeName!="white"){
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor !=null&& navImageColor.isNotEmpty())Color.parseColor(navImageColor) else Color.WHITE)

        }
        // This block runs after the theme colouring, so for these two packages its toolbar
        // background and white title replace whatever the theme set above. Night mode picks black;
        // otherwise colorStatusBar is used.
        val packageName = CommonUtils.getAppPackageName(OSportApplication.getContext())
        if (packageName =="com.dradanor.fitness4kids"||packageName =="com.abyxfit.abyxfitkiddo") {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.black
                    )
                )
            } else {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        ColorRes.colorStatusBar
                    )
                )
            }
            mBind.includeToolbar.toolbarTitle.setTextColor(
                if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff")
            )
        }

    }

    /**
     * Status bar icons, immersion and colour are changed only for the same two packages, with
     * black in night mode; other packages get no status bar change here.
     */
    override fun initInfo() {
        val context = this@UnitSetActivity
        val packageName = CommonUtils.getAppPackageName(OSportApplication.getContext())
        if (packageName =="com.dradanor.fitness4kids"||packageName =="com.abyxfit.abyxfitkiddo") {
            context.setDarkStatusIcon()
            context.setImmersion()
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                context.setStatusBarColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.black))
            } else {
                context.setStatusBarColor(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorStatusBar))
            }
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Reads CURR_UNIT, where a missing value defaults to 0 and any value other than 0 counts as
     * imperial. For 0, both value views are visible and both select views are gone; for 1 the
     * visibility is reversed, so the two options always switch together.
     */
    fun updateDistanceUnit() {
        if (com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            mBind.unitMetricValue.visibility = View.VISIBLE
            mBind.unitMetricSelect.visibility = View.GONE
            mBind.unitImperialSelect.visibility = View.GONE
            mBind.unitImperialValue.visibility = View.VISIBLE
            // Record the unit change in the local log
            val model: UserInfoModel = HealthDataManager.getUserInfo()
            // writeBlocking runs the Realm transaction on the calling thread, here the UI thread,
            // and returns only after it commits.
            RealmDatabase.db.writeBlocking {
                copyToRealm(LogModel(model, "CURR_UNIT", 0))
            }
        } else {
            mBind.unitMetricValue.visibility = View.GONE
            mBind.unitMetricSelect.visibility = View.VISIBLE
            mBind.unitImperialSelect.visibility = View.VISIBLE
            mBind.unitImperialValue.visibility = View.GONE
            // Each visit logs the current value again, so switching back and forth adds one row
            // per click.
            val model: UserInfoModel = HealthDataManager.getUserInfo()
            RealmDatabase.db.writeBlocking {
                copyToRealm(LogModel(model, "CURR_UNIT", 1))
            }
        }
        // The event is posted for either value and carries only its tag, so listeners must read
        // CURR_UNIT themselves to learn the new unit.
        val message = EventMessage()
        message.tag = "event_change_unit"
        EventDispatcher.getDefault().post(message)

        // The device manager receives true for metric and false otherwise. When no manager is
        // current, the ?. call skips the notification without error.
        BleDeviceManager.instance.currManager?.onMetricUnitChange(com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)

    }

    /**
     * Follows the same flow as updateDistanceUnit but for CURR_UNIT_TEMP: 0, the default, is
     * Celsius and any other value is Fahrenheit. The chosen value is logged to Realm under that
     * key.
     */
    fun updateTemperatureUnit() {
        if (com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0) {
            mBind.unitTemperatureCelsiusValue.visibility = View.VISIBLE
            mBind.unitTemperatureCelsiusSelect.visibility = View.GONE
            mBind.unitTemperatureFahrenheitSelect.visibility = View.GONE
            mBind.unitTemperatureFahrenheitValue.visibility = View.VISIBLE
            val model: UserInfoModel = HealthDataManager.getUserInfo()
            RealmDatabase.db.writeBlocking {
                copyToRealm(LogModel(model, "CURR_UNIT_TEMP", 0))
            }
        } else {
            mBind.unitTemperatureCelsiusValue.visibility = View.GONE
            mBind.unitTemperatureCelsiusSelect.visibility = View.VISIBLE
            mBind.unitTemperatureFahrenheitSelect.visibility = View.VISIBLE
            mBind.unitTemperatureFahrenheitValue.visibility = View.GONE
            val model: UserInfoModel = HealthDataManager.getUserInfo()
            RealmDatabase.db.writeBlocking {
                copyToRealm(LogModel(model, "CURR_UNIT_TEMP", 1))
            }
        }
        // The temperature event uses its own tag, so listeners for distance changes are not
        // triggered by this method.
        val message = EventMessage()
        message.tag = "event_change_unit_temperature"
        EventDispatcher.getDefault().post(message)
        // onTempChange gets true for Celsius; for example, a stored 1 sends false.
        BleDeviceManager.instance.currManager?.onTempChange(com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0)
    }
}
