/*
 * Lets the user edit which of five home-screen items are shown, using codes 1 to 5 that map to
 * bits 0 to 4 of a flag value. initData decodes the current flags into enabledItems and, when the
 * device has a specific model, builds availableItems from the home flags. The available codes not
 * enabled go into disabledItems as negative numbers. Each list feeds its own
 * ManagerSpecificAdapter in a one-column grid. Item clicks and the save and back buttons go to
 * listener classes given this activity and a mode number.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import today.listeners.ManagerItemClickListener
import today.listeners.ManagerSaveBarListener

//首页菜单排序编辑页面
class ManagerSpecificActivity : BaseActivity<ActivityManagerSpecificBinding>() {
    var enabledItems = ArrayList<Int>()
    val disabledItems = ArrayList<Int>()
    var availableItems = ArrayList<Int>()

    var enabledAdapter: ManagerSpecificAdapter? = null

    var disabledAdapter: ManagerSpecificAdapter? = null

    /**
     * Read once at construction; 0, also the value when the key is absent, makes initData fall
     * back to default flags.
     */
    val functionFlags = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)

    init {
        // Runs in the constructor, before any lifecycle callback, so CommonUtils already has the
        // application context when initView and initData call it.
        CommonUtils.initContext(OSportApplication.getAppContext())
    }

    override fun onClick(view: View) {
    }

    override fun initInfo() {
    }

    override fun initView() {
        // Both buttons share one listener class, told apart by the second argument: 1 for save, 0
        // for back.
        mBind.toolbarSave.setOnClickListener(ManagerSaveBarListener(this@ManagerSpecificActivity, 1))
        mBind.ivBack.setOnClickListener(ManagerSaveBarListener(this@ManagerSpecificActivity, 0))
        val themeColor = getThemeColor()
        // Theming runs only when the theme has a globalTextColor. Empty nav colours fall back to
        // "#ffffff", and the bar is left alone for the white theme in dark mode.
        themeColor?.globalTextColor?.let { it ->
            val isDarkMode = CommonUtils.getThemeSettings().isDarkMode()

            if (themeColor?.themeName != "white" || !isDarkMode) {
                mBind.titleBar.setBackgroundColor(
                    Color.parseColor(if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(
                            themeColor?.navBackColor
                        )
                    ) themeColor?.navBackColor
                    else "#ffffff")
                )
                mBind.toolbarTitle.setTextColor(
                    Color.parseColor(if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) themeColor?.navTextColor
                    else "#ffffff")
                )
                mBind.toolbarSave.setTextColor(
                    Color.parseColor(if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) themeColor?.navTextColor
                    else "#ffffff")
                )
            }
            mBind.tvManager.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvManager2.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))

            //连接设备顶部底色
            if (getBackGroundColorLists()?.size == 2) {
                val pastColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, pastColors)
                mBind.llManager.background = drawable
            } else {
                mBind.llManager.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The back arrow is tinted only for non-white themes; a null theme passes both tests and
        // gets "#ffffff".
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.ivBack.setColorFilter(
                    Color.parseColor(
                        if (themeColor?.navImageColor != "" && !TextUtils.isEmpty(
                                themeColor?.navImageColor
                            )
                        ) themeColor?.navImageColor
                        else "#ffffff"
                    )
                )
            }
        }
    }

    override fun initData() {
        val isStudio = CommonUtils.isStudio()

        // Studio builds read the studio flags; all others read the home flags.
        var defaultMode = if (!isStudio) CommonUtils.getHomeFunctionFlags() else CommonUtils.getStudioFunctionFlags()
        // With no stored device flags, non-studio builds use the HOME_FUNCTION_DEFAUL_EDIT int,
        // whose default 1 sets only bit 0 and enables just code 1. Studio builds use
        // getDefaultFunctionFlags.
        if (functionFlags == 0L) {
            defaultMode = CommonUtils.getDefaultFunctionFlags()
            defaultMode = if (!isStudio) SharedPrefsUtils.getInt(
                "HOME_FUNCTION_DEFAUL_EDIT",
                1
            ) else defaultMode
        } // 默认
        // Bits 0 to 4 become codes 1 to 5. For example, defaultMode 11 (binary 01011) sets bits 0,
        // 1 and 3, giving enabledItems [1, 2, 4]. Codes 3 and 5 are skipped in the limited version
        // even when their bits are set.
        val isFirst = isFlagSet(0, defaultMode)
        val isSleep = isFlagSet(1, defaultMode)
        val isSleepNap = isFlagSet(2, defaultMode)
        val isTemper = isFlagSet(3, defaultMode)
        val isBloodSpo2 = isFlagSet(4, defaultMode)
        val list = ManagerHolder.getSettingsManager().getDeviceInfo()
        if (isFirst) enabledItems.add(1) else null
        if (isSleep) enabledItems.add(2) else null
        if (isSleepNap && (!CommonUtils.isLimitedVersion())) enabledItems.add(3) else null
        if (isTemper) enabledItems.add(4) else null
        if ((isBloodSpo2 && (!CommonUtils.isLimitedVersion()))) enabledItems.add(5) else null

        // toSet removes duplicates and keeps first-seen order, so [1, 2, 4] stays unchanged.
        enabledItems = ArrayList(enabledItems.toSet())//选中的项目
        //获取未选中的项目
        if (list.hasSpecificModel) {
            // Without hasSpecificModel, nothing is added to availableItems here.
            var defaultModes = CommonUtils.getHomeFunctionFlags()
            if (functionFlags == 0L) {
                defaultModes = CommonUtils.getHomeFunctionFlags()
            }
            val isFirstS = isFlagSet(0, defaultModes)
            val isSleepS = isFlagSet(1, defaultModes)
            val isSleepNapS = isFlagSet(2, defaultModes)
            val isTemperS = isFlagSet(3, defaultModes)
            val isBloodSpo2S = isFlagSet(4, defaultModes)
            if (isFirstS) availableItems.add(1) else null
            if (isSleepS) availableItems.add(2) else null
            if (isSleepNapS && (!CommonUtils.isLimitedVersion())) availableItems.add(3) else null
            if (isTemperS) availableItems.add(4) else null
            if ((isBloodSpo2S && (!CommonUtils.isLimitedVersion()))) availableItems.add(5) else null
            availableItems = ArrayList(availableItems.toSet())//未选中的数据
        }
        for (element in enabledItems) {
            // Removes by value, not by index. For example, available [1, 2, 4] with enabled [1]
            // leaves [2, 4].
            availableItems.remove(element + 0)
        }
        for (element in availableItems) {
            // Each remaining code is negated through its string form, so [2, 4] becomes
            // disabledItems [-2, -4]. The adapter reads the sign to show the add icon.
            var elementStr = "-$element"
            disabledItems.add((elementStr.toInt()))
        }

        // Setup enabled adapter
        enabledAdapter = ManagerSpecificAdapter(LayoutIds.item_manager_specific, enabledItems)
        enabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        mBind.rvEnableMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvEnableMotion.adapter = enabledAdapter

        // Add click listener for enabled adapter
        enabledAdapter?.setOnItemClickListener(ManagerItemClickListener(this@ManagerSpecificActivity, 0))

        // Setup disabled adapter
        disabledAdapter = ManagerSpecificAdapter(LayoutIds.item_manager_specific, disabledItems)
        disabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvOptionMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvOptionMotion.adapter = disabledAdapter

        // Add click listener for disabled adapter
        disabledAdapter?.setOnItemClickListener(ManagerItemClickListener(this@ManagerSpecificActivity, 1))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_specific
    }

    companion object {

        @JvmStatic
        fun isFlagSet(bitPosition: Int, combinedFlags: Int): Boolean {
            // Shifts the wanted bit down to position 0 and masks it; the infix shr and and bind
            // tighter than ==. For example, isFlagSet(3, 11) gives 11 shr 3 = 1 and 1 and 1 = 1,
            // so true. isFlagSet(2, 11) gives 2 and 1 = 0, so false.
            return (combinedFlags shr bitPosition) and 1 == 1
        }

        @JvmStatic
        fun setFlag(bitPosition: Int, combinedFlags: Int, isSet: Boolean): Int {
            // Returns a new value and leaves the other bits as they were. For example, setFlag(2,
            // 11, true) is 15 and setFlag(0, 11, false) is 10.
            return if (isSet) {
                combinedFlags or (1 shl bitPosition) // Set the bit at bitPosition
            } else {
                combinedFlags and (1 shl bitPosition).inv() // Clear the bit at bitPosition
            }
        }

    }

}
