/*
 * Builds the advanced-settings screen: a RecyclerView of SettingItem rows, each of which opens
 * ReminderSetActivity with its own integer RemindType extra. initView creates the adapter and
 * applies the theme colors. initData asks the presenter to load items. showSettingItem, the
 * AdvancedSettingView callback, then adds device-specific rows and resets the adapter. The
 * presenter is attached in the constructor, so it holds this view before any lifecycle method
 * runs.
 */
package com.dradanor.orunningplus.function.advanced

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks2.MultiCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAdvancedSettingBinding
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.function.main.settings.SettingsAdapter
import com.dradanor.smartdcu.R
import com.vicpin.krealmextensions.query

import com.jieli.component.utils.ComponentUtils
import app.sport.main.function.advanced.mvp.AdvancedSettingPresenter
import app.sport.main.function.advanced.mvp.AdvancedSettingPresenterImpl
import app.sport.main.function.advanced.mvp.AdvancedSettingView

import io.realm.RealmQuery

import kotlinx.android.synthetic.main.activity_advanced_setting.*

/**
 * 高级设置界面
 */
class AdvancedSettingActivity : BaseActivity<ActivityAdvancedSettingBinding>(), AdvancedSettingView {

    //设置列表，和适配器
    lateinit var settingsAdapter: SettingsAdapter
    // Created together with the activity and bound to it in the init block below; it is never
    // replaced.
    private var presenter: AdvancedSettingPresenter =
        AdvancedSettingPresenterImpl()

    // Reads settingsAdapter, so it must run after initView, or the lateinit access throws. The
    // list passed in is changed in place. For the four known device types it returns early, and
    // the database checks below never run.
    override fun showSettingItem(list: MutableList<SettingItem>) {
        LogUtils.i("showSettingItem  \u663e\u793a\u8bbe\u7f6e\u9875\u5217\u8868 $list")
        when (DeviceManager.getInstance().currentDevice().deviceType) {
            "DEVICE_CRP" -> {
                list.add(DEFAULT_INDEX + 1, heartRateItem)
                settingsAdapter.setNewData(list)
                rv_advanced.adapter = settingsAdapter
                return
            }
            "DEVICE_ZH" -> {
                // Skips adding rows when the list already holds the medicine or meeting row, so
                // the same rows are not added twice. In that case the adapter is not reset either.
                if (!(list.contains(medicineItem) || list.contains(meetingItem))) {
                    list.add(DEFAULT_INDEX + 1, heartRateItem)
                    list.add(drinkItem)
                    list.add(medicineItem)
                    list.add(meetingItem)
                    settingsAdapter.setNewData(list)
                    rv_advanced.adapter = settingsAdapter
                }
                return
            }
            "DEVICE_MELRITEC" -> {
                list.add(DEFAULT_INDEX + 1, healthItem)
                list.add(drinkItem)
                settingsAdapter.setNewData(list)
                rv_advanced.adapter = settingsAdapter
                return
            }
            "DEVICE_2503" -> {
                // This device type shows an empty list, whatever the presenter supplied.
                list.clear()
                settingsAdapter.setNewData(list)
                rv_advanced.adapter = settingsAdapter
                return
            }
        }
        // The current value scopes the HeartRateBean and TempBean counts to records whose
        // macAddress matches it.
        val address = ComponentUtils.currentValue()
        //心跳数量
        val heartRateCount =
            HeartRateBean().query(HeartRateMacQuery(address)).size
        //是否支持心率设置
        val supportHeartRate = SharedPrefsUtils.getBoolean("device_support_hr", false)
        // The heart-rate row needs both stored heart-rate records and the saved support flag. If
        // either is missing, the row is left out.
        if (heartRateCount > 0 && supportHeartRate) {
            list.add(DEFAULT_INDEX + 1, heartRateItem)
        }
        //温度数量
        val tempCount =
            TempBean().query(TempMacQuery(address)).size
        // The temperature row goes to index 2 even when no heart-rate row was added. For example,
        // a list [A,B,C] with both rows added becomes [A,HR,TEMP,B,C], and drink then lands at
        // index 4, before C.
        if (tempCount > 0) {
            list.add(DEFAULT_INDEX + 2, tempItem)
        }
        //喝水提醒
        list.add(DEFAULT_INDEX + 4, drinkItem)
        settingsAdapter.setNewData(list)
        rv_advanced.adapter = settingsAdapter
    }

    companion object {
        /**
         * Base position for inserted rows. The offsets +1, +2 and +4 are added to it.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_advanced_setting
    }
    // Each of these six items pairs an icon and a label, read when the activity is constructed,
    // with a click action. Every action starts ReminderSetActivity and sets a different RemindType
    // value.
    val healthItem = SettingItem(
        R.mipmap.advanced_health,
        ShareUtils.getAppString(R.string.setting_healthy),
        false
    ) {
        // 健康
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 8)
            startActivity(this)
        }
    }
    val heartRateItem = SettingItem(
        R.mipmap.today_heartrate,
        ShareUtils.getAppString(R.string.settings_hr),
        false
    ) {
        //心率
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 1)
            startActivity(this)
        }
    }
    val tempItem = SettingItem(
        R.mipmap.today_temp_title,
        ShareUtils.getAppString(R.string.settings_temp),
        false
    ) {
        // 体温
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 6)
            startActivity(this)
        }
    }
    val medicineItem = SettingItem(
        R.mipmap.type_medcine_select,
        ShareUtils.getAppString(R.string.reminders_medicine),
        false
    ) {
        // 服药
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 9)
            startActivity(this)
        }
    }
    val drinkItem = SettingItem(
        R.mipmap.settings_drink,
        ShareUtils.getAppString(R.string.settings_drinking),
        false
    ) {
        // 喝水
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 2)
            startActivity(this)
        }
    }
    val meetingItem = SettingItem(
        R.mipmap.type_meeting_select,
        ShareUtils.getAppString(R.string.reminders_meeting),
        false
    ) {
        // 会议
        Intent(this@AdvancedSettingActivity, ReminderSetActivity::class.java).apply {
            putExtra("RemindType", 10)
            startActivity(this)
        }
    }

    // Property initializers and init blocks run in source order, so the presenter is created and
    // the items already exist when attachView is called.
    init {
        presenter.attachView(this@AdvancedSettingActivity)
    }

    override fun initView() {
        val resources = OSportApplication.getContext().resources
        val string = resources.getString(R.string.settings_advanced)
        initToolbar(mBind.toolbar, string,true)
        val list = arrayListOf<SettingItem>()
        // The saved customization_ic flag chooses between two row layouts. Both adapters start
        // from the same empty list.
        if (!SharedPrefsUtils.getBoolean("customization_ic", false)) {
            settingsAdapter = SettingsAdapter(
                R.layout.item_settings,
                list
            )
        } else {
            settingsAdapter = SettingsAdapter(
                R.layout.item_settings_ic,
                list
            )
        }
        settingsAdapter.openLoadAnimation(2)

        rv_advanced.layoutManager = LinearLayoutManager(this)
        // Child-view clicks are consumed with no action.
        settingsAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, _, _ ->
            }
        // A tapped row runs its own action, as the settings list's rows do (MultiCallback kind 17).
        settingsAdapter.onItemClickListener = MultiCallback(this, 17)
        // The adapter is attached empty here. showSettingItem later fills it and attaches it
        // again.
        rv_advanced.adapter = settingsAdapter
        if (themeColor?.globalTextColor != null){
            // The toolbar keeps its default colors only when the default theme is active and the
            // theme is named white.
            var isChange = DateUtils.getThemeSettings().isDefaultTheme()&&themeColor?.themeName=="white"
            if (!isChange){
                // An empty color string falls back to white. Otherwise the string is
                // parsed with Color.parseColor.
                toolbar.setBackgroundColor(
                    if (themeColor?.navBackColor == ""&&TextUtils.isEmpty(themeColor?.navBackColor)) Color.WHITE else Color.parseColor(
                        themeColor?.navBackColor))
                toolbar_title.setTextColor(
                    if (themeColor?.navTextColor == ""&&TextUtils.isEmpty(themeColor?.navTextColor)) Color.WHITE else Color.parseColor(
                        themeColor?.navTextColor))
            }

            // Two background colors give a left-to-right gradient on the list. Any other count
            // uses the first entry as a solid color, and an empty entry gives white.
            if (backGroundColorLists?.size==2){
                var color= intArrayOf(if (backGroundColorLists?.get(0)==""&&TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)),if (backGroundColorLists?.get(1)==""&&TextUtils.isEmpty(backGroundColorLists?.get(1))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(1)),)

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
                rv_advanced.setBackground(gradientDrawable);
            }else {
                rv_advanced.setBackgroundColor(if (backGroundColorLists?.get(0)==""&&TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)))
            }
        }
        // The back icon is tinted only for themes not named white.
        if (themeColor?.navImageColor!=null){
            if (themeColor?.themeName!="white"){
                iv_back.setColorFilter(if (themeColor?.navImageColor!=""||!TextUtils.isEmpty(themeColor?.navImageColor)) Color.parseColor(themeColor?.navImageColor) else Color.WHITE)
            }

        }

    }


    // Hands control to the presenter with this activity as argument. Rows reach the screen through
    // showSettingItem.
    override fun initData() {
        presenter.loadSettingItems(this)
    }

    override fun initInfo() {

    }

    // Passed to the query extension, it narrows the HeartRateBean query to the given macAddress. A
    // null address is passed through to equalTo unchanged.
    private class HeartRateMacQuery(private val address: String?) : (RealmQuery<*>) -> Unit {
        override fun invoke(query: RealmQuery<*>) {
            query.equalTo("macAddress", address)
        }
    }

    // Same filter as HeartRateMacQuery, used for the TempBean count. It is kept as a separate
    // class.
    private class TempMacQuery(private val address: String?) : (RealmQuery<*>) -> Unit {
        override fun invoke(query: RealmQuery<*>) {
            query.equalTo("macAddress", address)
        }
    }

    // Required override with an empty body; clicks on rows are handled by the adapter listeners
    // set in initView.
    override fun onClick(v: View) {
    }
}
