/*
 * Lets the user pick which health items appear on the home screen, using two lists built from
 * integer bit flags. initData reads a set of home function flags and turns each set bit into an
 * item code for the enabled list. For devices with a specific model, it turns a second flag set
 * into candidate codes, drops any that are already enabled, and negates the rest for the disabled
 * list. Both lists go to ManagerLimitAdapter, which reads the sign to choose the add or delete
 * icon. initView wires the toolbar clicks and applies theme colours, and the companion helpers
 * read and set single bits.
 */
package com.dradanor.orunningplus.function.main.ralmeMex

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import ralmemex.LimitItemClickListener
import ralmemex.ViewClickListener

class ManagerLimitActivity : BaseActivity<ActivityManagerSpecificBinding > () {
    override fun getLayoutId(): Int =LayoutIds.activity_manager_specific
    /**
     * Both adapters are created in initData and stay null until it runs.
     */
    var enabledAdapter: ManagerLimitAdapter? = null
    var disabledAdapter: ManagerLimitAdapter? = null
    /**
     * Positive item codes for the enabled list. It is a var because initData replaces it with a
     * de-duplicated copy before creating the adapter, so the adapter receives the replacement.
     */
    var enabledItems= arrayListOf<Int>()
    /**
     * Negated item codes for the disabled list; it is filled only when the device info reports a
     * specific model.
     */
    val disabledItems= arrayListOf<Int>()
    /**
     * Working list of candidate codes from the specific-model flags. Enabled codes are removed
     * from it before its entries are negated into disabledItems.
     */
    var hiddenItems= arrayListOf<Int>()
    /**
     * Read once when the activity is constructed, with NO_FLAG as the default, so a missing
     * preference and a stored zero look the same. initData treats that value as having no device
     * flags and falls back to default flags.
     */
    val deviceFunctionFlags =
        SharedPrefsUtils.getLong("oplayer_device_function_long", NO_FLAG.toLong())


    override fun initView() {
        // Index 0 is passed for the back button and 1 for save, so the shared listener type can
        // tell them apart.
        mBind.ivBack.setOnClickListener(ViewClickListener(this, 0))
        mBind.toolbarSave.setOnClickListener(ViewClickListener(this, 1))
        // All colouring in this block is skipped when the theme has no global text colour.
        if (themeColor?.globalTextColor != null) {
            // Title bar and toolbar text colours are applied unless the theme is both the default
            // style and named white.
            if (!DateUtils.getThemeConfig().isDefaultStyle() || themeColor?.themeName != "white") {
                val navBackColor = themeColor?.navBackColor
                // A null or empty colour string falls back to white. A non-empty string goes to
                // Color.parseColor, which throws on text it cannot parse.
                mBind.titleBar.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE)
                val cancelTextColor = themeColor?.navTextColor
                mBind.tvCancle.setTextColor(
                    if (cancelTextColor != "" && !TextUtils.isEmpty(cancelTextColor)) Color.parseColor(cancelTextColor) else Color.WHITE)
                val saveTextColor = themeColor?.navTextColor
                mBind.toolbarSave.setTextColor(
                    if (saveTextColor != "" && !TextUtils.isEmpty(saveTextColor)) Color.parseColor(saveTextColor) else Color.WHITE)
            }
            mBind.tvManager.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvManager2.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Exactly two background colours produce a left-to-right gradient from the first to
            // the second. Any other list size uses only the first entry as a solid colour.
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1)),
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llManager.background = drawable
            } else {
                mBind.llManager.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(
                        0)))
            }
        }
        // The back arrow is tinted only when a nav image colour exists and the theme is not named
        // white.
        if (themeColor?.navImageColor != null && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE)
        }
        // The elvis operator binds tighter than ==, so a null theme name compares as an empty
        // string. For this one package with the white theme, the cancel text and the back arrow
        // are forced to white, overriding the colours set above.
        if (getPackageName() == "com.dradanor.crivitwatch") if (themeColor?.themeName
                    ?: "" == "white") {
            mBind.tvCancle.setTextColor(ContextCompat.getColor(OSportApplication.getAppContext(), R.color.white))
            mBind.ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.getAppContext(), R.color.white))
        }
    }

    override fun initInfo() {

    }

    override fun initData() {
        val isNewHome = DateUtils.isNewHome()
        // The old and new home layouts keep their flags in different places, so isNewHome selects
        // the source.
        var results = if(!isNewHome){
            DateUtils.getHomeFunctionFlags()
        }else{
            DateUtils.getDeviceHomeFlags()
        }
        // With no device function flags stored, the default home flags are used instead. On the
        // old home layout, a stored edit value replaces even those; its default of 1 sets only bit
        // 0, which gives enabled codes [1].
        if(deviceFunctionFlags==NO_FLAG.toLong()){
            results=DateUtils.getDefaultHomeFlags()
            if (!isNewHome){
                results = SharedPrefsUtils.getInt("HOME_FUNCTION_DEFAUL_EDIT",1)
            }
        }
        AppLogger.logDebug("输出saveEnableState==$results")

        // NO_FLAG is 0, so this reads bit 0. Each item code below is its bit index plus one, and
        // bits 5, 12 and 13 are not read. For example, flags 3 (bits 0 and 1) give enabled codes
        // [1, 2].
        val hr = isFlagSet(NO_FLAG, results)
        val sleep = isFlagSet(1, results)
        val temp = isFlagSet(2, results)
        val spo2 = isFlagSet(3, results)
        val bp = isFlagSet(4, results)
        val stress = isFlagSet(6, results)
        val weight = isFlagSet(7, results)
        val ecg = isFlagSet(8, results)
        val boodsugar = isFlagSet(9, results)
        val bodyCom = isFlagSet(10, results)
        val sport = isFlagSet(11, results)
        val hrv = isFlagSet(14, results)
        val emotionvalue = isFlagSet(15, results)
        val fatiguevalue = isFlagSet(16, results)
        val respiervalue = isFlagSet(17, results)
        val pai = isFlagSet(18, results)
        // Code 6 comes from gender and women's health support rather than from a flag bit. The
        // gender value is compared as text against "0".
        val woman = DateUtils.getGender().toString() == "0" && DateUtils.isWomenHealthSupported()


        val deviceInfoModel=  AccountManager.getSettingsManager().getDeviceInfo()
        // item codes match the ones shown by ManagerLimitAdapter
        if (hr) {
            enabledItems.add(1)
        }
        if (sleep) {
            enabledItems.add(2)
        }
        if (temp) {
            enabledItems.add(3)
        }
        if (spo2) {
            enabledItems.add(4)
        }
        if (bp) {
            enabledItems.add(5)
        }
        if (woman) {
            enabledItems.add(6)
        }
        if (stress) {
            enabledItems.add(7)
        }
        if (weight) {
            enabledItems.add(8)
        }
        if (ecg) {
            enabledItems.add(9)
        }
        if (boodsugar) {
            enabledItems.add(10)
        }
        if (bodyCom) {
            enabledItems.add(11)
        }
        if (sport) {
            enabledItems.add(12)
        }
        if (hrv) {
            enabledItems.add(15)
        }
        if (emotionvalue) {
            enabledItems.add(16)
        }
        if (fatiguevalue) {
            enabledItems.add(17)
        }
        if (respiervalue) {
            enabledItems.add(18)
        }
        if (pai) {
            enabledItems.add(19)
        }

        // toSet keeps first-occurrence order, so the list keeps the order of the checks above.
        enabledItems = ArrayList(enabledItems.toSet())

//        提取没有打开的item
        if (deviceInfoModel.hasSpecificModel) {
            // When no device flags are stored, position is compared numerically with the
            // specific-model flags. It is raised to them if smaller; otherwise it is saved under
            // SPECIFIC_MODEL_FIT. For example, home flags 3 and specific flags 7 give position 7.
            var position = DateUtils.getHomeFunctionFlags()
            if (deviceFunctionFlags == NO_FLAG.toLong()) {
                position = DateUtils.getHomeFunctionFlags()
                if (position < DateUtils.getSpecificModelFlags()) {
                    position = DateUtils.getSpecificModelFlags()
                } else {
                    SharedPrefsUtils.putValue(position, "SPECIFIC_MODEL_FIT")
                }
            }
            AppLogger.logDebug("position " + position + "++" + DateUtils.getSpecificModelFlags() + "++" + deviceFunctionFlags)



            // Same bit-to-code mapping as for results, applied here to position.
            val hrTemp = isFlagSet(NO_FLAG, position)
            val sleepTemp = isFlagSet(1, position)
            val tempTemp = isFlagSet(2, position)
            val spo2Temp = isFlagSet(3, position)
            val bpTemp = isFlagSet(4, position)
            val stressTemp = isFlagSet(6, position)
            val weightTemp = isFlagSet(7, position)
            val ecgTemp = isFlagSet(8, position)
            val boodsugarTemp = isFlagSet(9, position)
            val bodyComTemp = isFlagSet(10, position)
            val sportTemp = isFlagSet(11, position)
            val hrvTemp = isFlagSet(14, position)
            val emotionvalueTemp = isFlagSet(15, position)
            val fatiguevalueTemp = isFlagSet(16, position)
            val respiervalueTemp = isFlagSet(17, position)
            val paiTemp = isFlagSet(18, position)
            // This is the same test as woman, so when it adds code 6 here, that code is also in
            // enabledItems and the loop below removes it.
            val womanTemp = DateUtils.getGender().toString() == "0" && DateUtils.isWomenHealthSupported()

            if (hrTemp) {
                hiddenItems.add(1)
            }
            if (sleepTemp) {
                hiddenItems.add(2)
            }
            if (tempTemp) {
                hiddenItems.add(3)
            }
            if (spo2Temp) {
                hiddenItems.add(4)
            }
            if (bpTemp) {
                hiddenItems.add(5)
            }
            if (womanTemp) {
                hiddenItems.add(6)
            }
            if (stressTemp) {
                hiddenItems.add(7)
            }
            if (weightTemp) {
                hiddenItems.add(8)
            }
            if (ecgTemp) {
                hiddenItems.add(9)
            }
            if (boodsugarTemp) {
                hiddenItems.add(10)
            }
            if (bodyComTemp) {
                hiddenItems.add(11)
            }
            if (sportTemp) {
                hiddenItems.add(12)
            }
            if (hrvTemp) {
                hiddenItems.add(15)
            }
            if (emotionvalueTemp) {
                hiddenItems.add(16)
            }
            if (fatiguevalueTemp) {
                hiddenItems.add(17)
            }
            if (respiervalueTemp) {
                hiddenItems.add(18)
            }
            if (paiTemp) {
                hiddenItems.add(19)
            }
            hiddenItems = ArrayList(hiddenItems.toSet())
        }
        // Removing the enabled codes leaves only items that are available but not yet shown. With
        // an ArrayList<Int>, Kotlin resolves remove(data) to removal by element, not by index.
        for (data in enabledItems) {
            hiddenItems.remove(data)
        }

        // negative codes mark items that are not shown yet
        for (data in hiddenItems) {
            // Example: 7 becomes the string "-7" and then the integer -7.
            val change = "-$data"
            val add: Int = change.toInt()
            disabledItems.add(add)
        }
        // The adapters are created only after both lists have reached their final contents above.
        enabledAdapter = ManagerLimitAdapter(LayoutIds.item_manager_specific, enabledItems)
        ComponentUtilsAliases.x("输出results==", enabledItems)
        enabledAdapter?.openLoadAnimation(1)
        // A one-column grid lays the items out as a vertical list.
        mBind.rvEnableMotion.setLayoutManager(GridLayoutManager(this, 1))
        mBind.rvEnableMotion.setAdapter(enabledAdapter)
        // Click index 0 marks the enabled list, and index 1 below marks the disabled list.
        enabledAdapter?.setOnItemClickListener(LimitItemClickListener(this, 0))
        disabledAdapter = ManagerLimitAdapter(LayoutIds.item_manager_specific, disabledItems)
        ComponentUtilsAliases.x("输出results===", disabledItems)
        disabledAdapter?.openLoadAnimation(1)
        mBind.rvOptionMotion.setLayoutManager(GridLayoutManager(this, 1))
        mBind.rvOptionMotion.setAdapter(disabledAdapter)
        disabledAdapter?.setOnItemClickListener(LimitItemClickListener(this, 1))
    }

    override fun onClick(v: View) {

    }

    companion object {
        /**
         * Used both as the default meaning no flags are stored and as the bit index 0.
         */
        const val NO_FLAG = 0

        // reads bit [index] of the function flags
        @JvmStatic
        fun isFlagSet(index: Int, flags: Int): Boolean {
            // Infix calls bind tighter than ==, so this evaluates as ((flags shr index) and 1) ==
            // 1. For flags 6 (binary 110), index 1 gives true and index 0 gives false.
            return flags shr index and 1 == 1
        }

        // sets or clears bit [index] of the function flags
        @JvmStatic
        fun setFlag(index: Int, flags: Int, isEnable: Boolean): Int {
            // Example: index 2 on flags 1 gives 1 or 4 = 5 when enabling. Disabling index 2 on 5
            // clears that bit and gives 1.
            return if (isEnable) {
                return  1 shl index or flags
            } else   (1 shl index).inv() and flags
        }
    }
}
