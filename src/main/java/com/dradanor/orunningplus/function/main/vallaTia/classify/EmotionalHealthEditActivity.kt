/*
 * Shows the home screen's emotional health items as two lists, enabled and not enabled, built from
 * bit flags kept in shared preferences. initView first colours the title bar, labels, background
 * and back icon from the theme model. initData then decodes the stored flags into item ids,
 * collects the ids the device model supports, and subtracts the enabled ones. Each list gets its
 * own adapter and click listener, and the not-enabled ids are stored negated, so the two lists
 * hold numbers of opposite sign.
 */
package com.dradanor.orunningplus.function.main.vallaTia.classify

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import healthedit.ClickListener
import healthedit.ItemClickListener

/**
 * 首页健康分类功能编辑
 */
class EmotionalHealthEditActivity :BaseActivity<ActivityManagerSpecificBinding>() {
    var disabledAdapter: HeartHealthClassifyEditAdapter? = null
    var enabledAdapter: HeartHealthClassifyEditAdapter? = null

    companion object{
        // 表示默认状态为禁用状态
        const val DEFAULT_FLAG = 0

        /**
         * Shifts num right by bitIndex and masks the result with 1. For num = 65 and bitIndex 6,
         * 65 shr 6 is 1, so the result is true; for bitIndex 15 the shift gives 0, so the result
         * is false.
         */
        fun isBitSet(bitIndex: Int, num: Int): Boolean {
            val result = (num shr bitIndex) and 1  // 获取指定位的值
            return result == 1
        }
    }
    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_specific
    }

    override fun initInfo() {
    }

    override fun initView() {
        getMBind().ivBack.setOnClickListener(ClickListener(this, 0))
        getMBind().toolbarSave.setOnClickListener(ClickListener(this, 1))

        // The whole theme block depends on a non-null global text colour; without it the title
        // bar, labels and background keep their layout colours.
        if ( this.themeColor?.getGlobalTextColor()!=null) {
            // The nav bar colours are skipped only when the device tonal setting is on and the
            // theme is also named white; if either condition fails, the colours are applied.
            if(!DateUtils.getInstance().getDeviceTonal()||this.themeColor?.getThemeName()!="white"){
                val navBackColor = this.themeColor?.getNavBackColor()
                getMBind().titleBar.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) {
                        Color.parseColor(navBackColor)
                    } else {
                        Color.WHITE
                    }
                )
                val navTextColor = this.themeColor?.getNavTextColor()
                getMBind().toolbarTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) {
                        Color.parseColor(navTextColor)
                    } else {
                        Color.WHITE
                    }
                )
            }
            getMBind().tvManager.setTextColor(
                CommonUtils.parseColorOrDefault(
                    this.themeColor?.getGlobalTextColor()
                )
            )
            getMBind().tvManager2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    this.themeColor?.getGlobalTextColor()
                )
            )
            // Exactly two background colours give a left-to-right gradient; any other count uses
            // the first entry as a solid colour.
            if (this.backGroundColorLists!=null && (this.backGroundColorLists?.size == 2 ) ){
                val gradientDrawable  = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            this.backGroundColorLists?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            this.backGroundColorLists?.get(1)
                        )
                    )
                )
                getMBind().llManager.setBackground(gradientDrawable);
            }else{
                getMBind().llManager.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        this.backGroundColorLists?.get(0)
                    )
                )
            }
        }

        //当选择的颜色不为白色时，改变ico颜色
        if( this.themeColor?.getNavImageColor()!=""){
            // With no theme model at all, getNavImageColor gives null, which is not equal to the
            // empty string, and the theme name is null as well, so the back icon is tinted white.
            if(this.themeColor?.getThemeName()!="white"){
                val navImageColor = this.themeColor?.getNavImageColor()
                getMBind().ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                        Color.parseColor(navImageColor)
                    } else {
                        Color.WHITE
                    }
                )
            }
        }

        //特定应用包名下，主题为白色时标题文本与返回图标变成白色
        if(packageName == "com.dradanor.crivitwatch"){
            // The elvis operator binds tighter than ==, so a null theme name compares as the empty
            // string and does not match. This block runs last, so for this package it overrides
            // the title and icon colours set above.
            if(this.themeColor?.getThemeName() ?: "" == "white"){
                getMBind().toolbarTitle.setTextColor(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(),R.color.white));
                getMBind().ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(),R.color.white));
            }
        }
    }

    // 已启用的配置
    var enabledItems: ArrayList<Int> = ArrayList()
    // 设备型号支持的配置
    var modelItems: MutableList<Int> = ArrayList()
    // 未启用的配置
    val disabledItems: ArrayList<Int> = ArrayList()

    /**
     * Read when the activity object is constructed, before initData runs; zero makes initData use
     * the default flag keys.
     */
    val deviceFunctionValue = SharedPrefsUtils.getLong(
        "oplayer_device_function_long",0)
    override fun initData() {
        // When EMOTIONAL_HEALTH_EDIT is false the flags come from SPECIFIC_MODEL; otherwise they
        // come from EMOTIONAL_HEALTH_EDIT_FUNCTION.
        val enabledHealth = SharedPrefsUtils.getBoolean("EMOTIONAL_HEALTH_EDIT",false)
        var saveEnableState = if(!enabledHealth){ SharedPrefsUtils.getInt("SPECIFIC_MODEL",DEFAULT_FLAG)}else{
            SharedPrefsUtils.getInt("EMOTIONAL_HEALTH_EDIT_FUNCTION",DEFAULT_FLAG)
        }
        // With no device function value, a default key replaces the value chosen above. Its
        // default of 1 sets none of bits 6, 15 and 16, so no item is enabled.
        if(deviceFunctionValue == 0L){
            saveEnableState = SharedPrefsUtils.getInt("EMOTIONAL_HEALTH_EDIT_DEFAULT",1)
            if (!enabledHealth){
                saveEnableState = SharedPrefsUtils.getInt("HOME_FUNCTION_DEFAUL_EDIT",1)
            }
        }
        AppLogger.logDebug("输出saveEnableState==$saveEnableState")
        // 检查每个位是否为1，并将对应的索引添加到结果列表
        val ObesityAnalysis = isBitSet(6,saveEnableState)
        val ActivityLevel = isBitSet(15,saveEnableState)
        val hasPmsReminder = isBitSet(16,saveEnableState)

        val deviceInfoModel: DeviceInfoModel = HealthDataManager.getInstance().getDeviceInfo()
        if(ObesityAnalysis)enabledItems.add(7)
        if(ActivityLevel)enabledItems.add(16)
        if(hasPmsReminder)enabledItems.add(17)

        enabledItems = ArrayList(enabledItems.sorted())

        // Supported ids come only from a device with a specific model; otherwise modelItems stays
        // empty and so does the disabled list.
        if(deviceInfoModel.hasSpecificModel){
            var saveEnableState = SharedPrefsUtils.getInt("SPECIFIC_MODEL",DEFAULT_FLAG)
            if(deviceFunctionValue == 0L) {
                // This inner flag value shadows the outer one and starts from SPECIFIC_MODEL. Of
                // SPECIFIC_MODEL and EMOTIONAL_HEALTH_EDIT_LIST, the larger integer is kept, and
                // SPECIFIC_MODEL is written back when it is not smaller. The comparison is
                // numeric, not a union of bits: 64 against 32768 keeps 32768 and loses bit 6.
                if(   saveEnableState < SharedPrefsUtils.getInt("EMOTIONAL_HEALTH_EDIT_LIST",DEFAULT_FLAG)){
                    saveEnableState = SharedPrefsUtils.getInt("EMOTIONAL_HEALTH_EDIT_LIST",DEFAULT_FLAG)
                }else{
                    SharedPrefsUtils.putValue(saveEnableState,"EMOTIONAL_HEALTH_EDIT_LIST")
                }
            }
        val ObesityAnalysis = isBitSet(6,saveEnableState)
        val ActivityLevel = isBitSet(15,saveEnableState)
        val hasPmsReminder = isBitSet(16,saveEnableState)

          if(ObesityAnalysis)modelItems.add(7)
           if(ActivityLevel)modelItems.add(16)
           if(hasPmsReminder)modelItems.add(17)

            // Repeated ids are dropped, so the single remove per enabled id below is enough.
            modelItems = modelItems.toSet().toMutableList()

        }
        // Subtracting the enabled ids leaves the supported but not enabled ones; an enabled id the
        // model does not list is simply not found.
        for (item in enabledItems){
            modelItems.remove(item)
        }
        modelItems.forEach {
            // Each remaining id is negated through its text form, so 16 becomes "-16" and then
            // -16.
            disabledItems.add("-${it}".toInt())
        }




        enabledAdapter = HeartHealthClassifyEditAdapter(LayoutIds.item_manager_specific, enabledItems)

        // 仅拼接日志文本，未输出
        "输出results==" + enabledItems
        enabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        getMBind().rvEnableMotion.layoutManager = GridLayoutManager(this, 1)
        getMBind().rvEnableMotion.adapter = enabledAdapter
        // The enabled list passes click index 0 and the disabled list passes index 1 to the same
        // listener class.
        enabledAdapter?.setOnItemClickListener(ItemClickListener(this, 0))


        disabledAdapter = HeartHealthClassifyEditAdapter(LayoutIds.item_manager_specific, disabledItems)
        // 仅拼接日志文本，未输出
        "输出results===" + enabledItems
        disabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        getMBind().rvOptionMotion.layoutManager = GridLayoutManager(this, 1)
        getMBind().rvOptionMotion.adapter = disabledAdapter
        disabledAdapter?.setOnItemClickListener(ItemClickListener(this, 1))
    }

    override fun onClick(v: View) {
    }

}
