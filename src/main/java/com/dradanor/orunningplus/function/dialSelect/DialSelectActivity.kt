/*
 * Lists watch dials as DialSelectItem entries that DialSelectAdapter draws, and keeps each entry's
 * preview image path current from several sources. In initView a coroutine creates the presenter
 * and sets up the list. showDialList keeps the local dial models and passes them on a second
 * later. showSelectedDials copies paths from prefab models by id, a sticky bus event repairs the
 * selected entry, and every resume re-reads custom dial paths from Realm for the current account.
 * The bus is registered in onStart and unregistered in onDestroy. startDialActivity opens a
 * custom-dial editor or the plain clock face screen, chosen by a remote config flag.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import timer.TimeoutTimer
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDialSelectBinding
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import config.AppConfig
import app.database.RealmDatabase
import event.EventMessage
import io.realm.kotlin.ext.query
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import res.StringRes
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import remoteconfig.AgcRemoteConfig
import remoteconfig.FirebaseRemoteConfigUtils

/**
 * Screen that lists dials. The presenter fills dialList, which is refreshed again by a sticky bus
 * event and on every resume.
 */
class DialSelectActivity : BaseActivity<ActivityDialSelectBinding>(), DialListView {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Taken once, when the activity object is created.
     */
    val deviceInfo = ManagerHolder.getSettingsManager().getCurrentDevice()

    var dialAdapter: DialSelectAdapter? = null

    lateinit var presenter: DialSelectPresenter

    /**
     * One list instance is patched in place by showSelectedDials, onGetEvent and onResume, and its
     * indices are the adapter positions passed to notifyItemChanged.
     */
    var dialList = arrayListOf<DialSelectItem>()
    private val timeoutTimer = TimeoutTimer(8, false)

    /**
     * The list last given to showDialList. onGetEvent searches it for a preview path; while it is
     * null that search does nothing.
     */
    private var dialModels: ArrayList<LocalDialModel>? = null

    /**
     * The argument is ignored; the presenter field is assigned in initView instead.
     */
    override fun setPresenter(presenter: Any?) {}

    /** The screen's presenter (set once the screen's coroutine in initView has made it). */
    fun getPresenter(): DialSelectListener = presenter


    override fun showDialList(dialList: ArrayList<LocalDialModel>?) {
        GeoLogUtils.loge("showMassiveDialData: $dialList")
        dialModels = dialList
        // The models are stored at once for onGetEvent, but handing them on is deferred by 1000 ms
        // on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            app.dispatch.CallbackRunnable(26, dialList, this),
            1000
        )
    }

    /**
     * Each list entry is checked against every prefab model by comparing its dialId, as a decimal
     * string, with the model id, so dialId 42 matches id "42". Entries with dialId -1 never match,
     * and a later match overwrites an earlier one. A null list leaves both the list and the
     * adapter untouched.
     */
    override fun showSelectedDials(list: ArrayList<PrefabDialModel>?) {
        GeoLogUtils.loge("showDialData: $list")
        if (list != null) {
            for (item in dialList) {
                for (index in list.indices) {
                    val exitDialModel = item
                    if (exitDialModel.dialId != -1L && exitDialModel.dialId.toString() == list[index].id) {
                        item.dialPreviewPath = list[index].dialPreviewPath
                    }
                }
            }
            dialAdapter?.setNewData(dialList)
        }
    }

    /** Marks the dial at [position] as the selected one (the watch shows dial [dialId]) and redraws the list. */
    fun selectDial(position: Int, dialId: Long) {
        GeoLogUtils.loge("selectDial: $position $dialId")
        // Clears every other entry, so at most one stays selected; a position outside the list
        // selects none. dialId is only logged.
        dialList.forEachIndexed { index, item -> item.selected = index == position }
        dialAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = LayoutIds.activity_dial_select

    override fun initData() {}

    override fun initInfo() {}

    override fun initView() {
        initToolbar(
            getMBind().includeToolbar,
            OSportApplication.contextHolder.getString(StringRes.main_clock_face),
            true
        )
        val isSwitchDial = deviceInfo.deviceType == "DEVICE_OPLAYER"

        // presenter is only assigned inside this coroutine, so presenter must not be read before
        // it does.
        lifecycleScope.launch {
            presenter = DialSelectPresenter(this@DialSelectActivity)
            dialListSetup(this@DialSelectActivity)
        }

        getMBind().refreshLayout.setEnableLoadMore(false)
        getMBind().refreshLayout.setOnRefreshListener(com.dravelio.callback.DispatchListener(this, 20))
        getMBind().refreshLayout.finishRefresh(5000)

        // The localized label is quoted as a literal, and any apostrophe in it is doubled because
        // SimpleDateFormat treats ' as a quote mark. For example, the label Last update gives the
        // pattern 'Last update' dd-MM HH:mm.
        val dateFormat: DateFormat =
            SimpleDateFormat(
                String.format(
                    "'%s' dd-MM HH:mm",
                    OSportApplication.contextHolder.getString(StringRes.refresh_last_update).replace("'", "''")
                ),
                Locale.getDefault()
            )
        getMBind().refreshHeader.setTimeFormat(dateFormat)

        // Theming runs only when the theme has a global text color. Each color below falls back to
        // #FFFFFF when it is null or empty, and Color.parseColor throws on a malformed string.
        getThemeColor()?.globalTextColor?.let {
            val isNightMode = ThemeSettings.isNightMode()
            // Toolbar and label colors are skipped for the "white" theme in night mode.
            if (!(getThemeColor()?.themeName.equals("white") && isNightMode)) {
                getMBind().includeToolbar.tvTitle.setTextColor(
                    getThemeColor()?.navTextColor.let { color ->
                        if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                        else Color.parseColor("#FFFFFF")
                    }
                )
                getMBind().includeToolbar.toolbarBackground.setBackgroundColor(
                    getThemeColor()?.navBackColor.let { color ->
                        if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                        else Color.parseColor("#FFFFFF")
                    }
                )
                getMBind().tvLabel.setTextColor(
                    getThemeColor()?.globalTextColor.let { color ->
                        if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                        else Color.parseColor("#FFFFFF")
                    }
                )
            }

            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two colors give a left-to-right gradient. Any other count paints the first
            // color alone, and a null list paints white.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val rectangleGradient =
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                            getBackGroundColorLists()?.get(0).let { color ->
                                if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                                else Color.parseColor("#FFFFFF")
                            },
                            getBackGroundColorLists()?.get(1).let { color ->
                                if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                                else Color.parseColor("#FFFFFF")
                            }
                        )
                    )
                getMBind().viewBackground.background = rectangleGradient
            } else {
                getMBind().viewBackground.setBackgroundColor(
                    getBackGroundColorLists()?.get(0).let { color ->
                        if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                        else Color.parseColor("#FFFFFF")
                    }
                )
                getBackGroundColorLists()?.get(0)
            }
        }
        // A null navImageColor also passes this check, and the icon is then tinted white. Only an
        // empty string or the "white" theme skips the tint.
        if (!getThemeColor()?.navImageColor.equals("") && !getThemeColor()?.themeName.equals("white")) {
            getMBind().includeToolbar.ivBack.setColorFilter(
                getThemeColor()?.navImageColor.let { color ->
                    if (!color.isNullOrEmpty() && !TextUtils.isEmpty(color)) Color.parseColor(color)
                    else Color.parseColor("#FFFFFF")
                }
            )
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        // Stops the timer and unregisters from the bus, undoing the registration made in onStart.
        super.onDestroy()
        timeoutTimer.p()
        unregisterEventBus(this)
    }

    /**
     * Marked sticky, so an event posted before this screen registered can still be delivered when
     * it registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.tag.equals("dial_main_fragment_refresh")) {
            GeoLogUtils.loge("用户自定义表盘后成功刷新界面！！！")
            // Before the presenter has filled the list, the event is ignored.
            if (dialList.size > 0) {
                // The item's serial is used as its index in dialList, so it must be a valid
                // position. The preview path must be non-null, or the !! throws.
                val dialSelectItem = presenter.findSelectedDial(dialList)
                if (dialSelectItem != null) {
                    val dialPreviewPath = dialSelectItem.dialPreviewPath!!
                    val index = dialSelectItem.serial
                    if (dialPreviewPath.isNotEmpty()) {
                        GeoLogUtils.loge("dialPreviewPath.isNotEmpty()")
                        dialList[index] = dialSelectItem
                        dialAdapter?.notifyItemChanged(index)
                    } else {
                        GeoLogUtils.loge("dialPreviewPath.isEmpty()")
                        // the dial id with its high flag bit set
                        val dialId = dialSelectItem.dialId.or(0x80000000L)
                        // A model matches on either the flagged or the plain id in decimal, so
                        // dialId 5 matches id "5" or "2147483653". On a match the entry takes the
                        // model's preview path and keeps the flagged id, which later comparisons
                        // in onResume then use.
                        dialModels?.let { models ->
                            for (model in models) {
                                if (model.id == dialId.toString() || model.id == dialSelectItem.dialId.toString()) {
                                    dialSelectItem.dialPreviewPath = model.dialPreviewPath
                                    dialSelectItem.dialId = dialId
                                    dialList[index] = dialSelectItem
                                    dialAdapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
                GeoLogUtils.loge("更新列表数据：$dialList")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GeoLogUtils.loge("ClockFaceFragment -> onResume")
        val mac = HealthDataManager.getCurrentAccountKey()
        // Positional parameter $0 binds the current account key, so only custom dial rows stored
        // for that account are read.
        val zdDialModels = (RealmDatabase.db.query<ZdDialModel>("mac == \$0", mac).find() as Iterable<*>).toList() as List<ZdDialModel>
        // Every matching row overwrites the entry's path and refreshes that position, so with
        // duplicate rows the last one wins. This runs on each resume, so edits made on another
        // screen appear on return.
        dialList.forEachIndexed { index, item ->
            for (model in zdDialModels) {
                if (model.dialId == item.dialId) {
                    item.dialPreviewPath = model.previewPath
                    GeoLogUtils.loge("更新自定义表盘路径：${item.dialPreviewPath}")
                    dialAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    /**
     * i and j travel as the extras dial_position and dial_id. The AGC channel reads the flag from
     * AGC and other channels read it from Firebase. Only the value "1" opens an editor, and the
     * package name picks which editor. Any other value opens ClockFaceActivity with no extras.
     */
    fun startDialActivity(i: Int, j: Long) {
        val customWatchfaceStatus = if (AppConfig.getInstance().isAgcChannel) {
            AgcRemoteConfig.getValueAsString("custom_watchface_status")
        } else {
            FirebaseRemoteConfigUtils.getString("custom_watchface_status")
        }
        GeoLogUtils.loge("getCustomWatchfaceStatus: = $customWatchfaceStatus")
        if (customWatchfaceStatus == "1") {
            if (getPackageName() == "com.example.customer") {
                startActivity(Intent(OSportApplication.contextHolder, CustomDialActivity::class.java).apply {
                    putExtra("dial_id", j)
                    putExtra("dial_position", i)
                })
            } else {
                startActivity(Intent(OSportApplication.contextHolder, DialCustomActivity::class.java).apply {
                    putExtra("dial_id", j)
                    putExtra("dial_position", i)
                })
            }
        } else {
            startActivity(Intent(OSportApplication.contextHolder, ClockFaceActivity::class.java))
        }
    }
}
