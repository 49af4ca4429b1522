/*
 * Shows the custom-dial screen for the current device: a toolbar, up to three option entries and a
 * three-column grid of the dials loaded for the device. initView reads the dial position from the
 * intent and picks which options to show from a per-MAC watchface request record, the app package
 * and an AI status setting. It then builds DialBgCustomAdapter over itemDialList and applies theme
 * colours. itemDialList is shared state that onRestart and refreshDialList reload; onRestart also
 * pushes it into the adapter and may show a score dialog based on the create_dial and
 * use_an_ai_dial counters, which onEditDial feeds.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.base.BaseView
import com.dradanor.orunningplus.databinding.ActivityDialCustomBinding
import com.dradanor.orunningplus.function.dialBg.DialBgCustomAdapter
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import app.device.TelephonyUtils
import app.bluetooth2.DeviceHelper
import res.StringRes
import app.util2.PackageUtils

class DialCustomActivity : BaseActivity<ActivityDialCustomBinding>(),
    BaseView {

    /**
     * Created in initView; as a lateinit property it throws if read before initView runs.
     */
    lateinit var mPresenter: DeviceHelper
    var dialPosition = 0

    /**
     * Set in initView and replaced wholesale by onRestart and refreshDialList rather than mutated
     * in place.
     */
    lateinit var itemDialList: List<ZdDialModel>

    /**
     * Null until initView builds it, so the safe calls on it do nothing before then.
     */
    var adapter: DialBgCustomAdapter? = null


    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutId(): Int {

        return LayoutIds.activity_dial_custom
    }

    override fun setPresenter(presenter: Any?) {

    }

    override fun initInfo() {

    }

    override fun initView() {
        // Falls back to DEFAULT_POSITION (0) when the starting intent carries no "dial_position"
        // extra.
        dialPosition = intent.getIntExtra("dial_position", DEFAULT_POSITION)

        mPresenter = DeviceHelper(this)
        initToolbar(mBind.d, getString(StringRes.custom_clockface), true)//自定义表盘


        // The three option entries share one listener class and are told apart by the index
        // passed: 0 here, 1 and 2 below.
        mBind.e.setOnClickListener(DialOptionClickListener(this, 0))

        // 按当前设备 mac 查询表盘请求记录
        val mac = ComponentUtilsAliases.h()
        // Looks up at most one WatchfaceRequestRecordModel whose mac field equals the value bound
        // to $0.
        val model = ComponentUtilsAliases.g(arrayOf<Any?>(mac), 1, RealmDatabase.db,
            WatchfaceRequestRecordModel::class, "mac == \$0") as WatchfaceRequestRecordModel?
        if (model == null) {
            // With no request record for this device the option is hidden, though its listener
            // below is still attached.
            mBind.f.visibility = View.GONE
        }
        mBind.f.setOnClickListener(DialOptionClickListener(this, 1))
        val pkName = PackageUtils.getPackageName(OSportApplication.instance, CommonUtils.themeSettings)
        // For these two package names the AI option is always hidden, whatever the status setting
        // says.
        if (pkName != "com.dradanor.gojiactive" && pkName != "com.dradanor.crivitwatch") {
            // The AI option shows when the status is empty, "X" or 1, and hides for any other
            // value; such a value must parse as an integer. Logged-in users read it through ComponentUtilsAliases.l,
            // others through ComponentUtilsAliases.k.
            val aiStatus = if (TelephonyUtils.getSharedInstance().isLogin) {
                ComponentUtilsAliases.l("ai_watchface_status", "getValueAsString(...)")
            } else {
                ComponentUtilsAliases.k("ai_watchface_status")
            }
            //默认开启
            if (aiStatus.length > 0 && aiStatus != "X" && aiStatus.toInt() != 1) {
                mBind.g.visibility = View.GONE
            } else {
                mBind.g.setOnClickListener(DialOptionClickListener(this, 2))
            }
        } else {
            mBind.g.visibility = View.GONE
        }


        // The same load-and-cast is repeated in onRestart and refreshDialList, so all three keep
        // itemDialList in the same form.
        itemDialList = DeviceHelper.loadDialsForDevice() as List<ZdDialModel>

        ComponentUtilsAliases.y("数据表盘数组： ", itemDialList)
        // The adapter is given the list built just above; later reloads must call setNewData for
        // the grid to show them.
        adapter = DialBgCustomAdapter(LayoutIds.item_dial_bg_custom, itemDialList)
        for (dial in itemDialList) {
            AppLogger.d("initRecycleView $dial")
        }

        adapter?.openLoadAnimation(1)

        // 设置 RecyclerView
        mBind.m.layoutManager = GridLayoutManager(this, 3)

        // 设置子项点击事件
        adapter?.setOnItemChildClickListener(com.dravelio.callback.DispatchListener(this, 19))
        adapter?.setOnItemClickListener(DialSyncCallback(0))
        mBind.m.adapter = adapter


        setThemeColorView()

    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    /**
     * A custom dial is opened for editing: it counts towards "create_dial", the number of dials
     * made that onRestart checks before asking for a score.
     */
    fun onEditDial() {
        // Reads the stored count, defaulting to 0 when unset, and writes it back one higher, so
        // the first edit stores 1.
        SharedPrefsUtils.putInt(SharedPrefsUtils.getInt("create_dial", 0) + 1, "create_dial")
    }

    override fun onRestart() {
        super.onRestart()

        // Reloads on each return to this screen so dials changed elsewhere show up in the grid.
        itemDialList = DeviceHelper.loadDialsForDevice() as List<ZdDialModel>
        adapter?.setNewData(itemDialList)

        val creatDialNum = SharedPrefsUtils.getInt("create_dial", 0)
        val useAiDialNum = SharedPrefsUtils.getInt("use_an_ai_dial", 0)
        var openScoreType = -1
        // The created-dial count is checked first, so when both counters reach their thresholds
        // only the type 1 dialog is shown; if neither does, openScoreType stays -1 and no dialog
        // appears.
        if (creatDialNum >= AppLogger.UA_TEST_MODE) {
            openScoreType = 1
            scoreDialogShow(openScoreType)
        } else if (useAiDialNum >= AppLogger.AI_DIAL_SCORE_COUNT) {
            openScoreType = 0
            scoreDialogShow(openScoreType)
        }
    }

    /** Reloads this watch's custom dials into itemDialList (the grid is given them by the caller). */
    fun refreshDialList() {
        itemDialList = DeviceHelper.loadDialsForDevice() as List<ZdDialModel>
    }

    private fun setThemeColorView() {

        // All text and background theming depends on the theme having a global text colour; only
        // the nav icon tint below runs without it.
        if (getThemeColor()?.globalTextColor != null) {
            val lightMode = CommonUtils.getThemeConfig().isLightMode()
            // The toolbar and text colours are applied unless the theme is "white" while light
            // mode is on.
            if (getThemeColor()?.themeName != "white" || !lightMode) {
                mBind.d.e.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.navTextColor))
                mBind.d.c.setBackgroundColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.navBackColor))
                mBind.j.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.i.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.b.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.h.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.n.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.l.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.k.setTextColor(
                    ThemeSettings.parseColorOrDefault(getThemeColor()?.globalTextColor))
            }

            // Exactly two entries give a left-to-right gradient, each blank entry becoming white,
            // for example ["", "#000000"] fades from white to black.
            if (backGroundColorLists?.isNotEmpty() == true && backGroundColorLists?.size == 2) {
                var start =
                    if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(
                        backGroundColorLists?.get(0) as String)
                var end =
                    if (backGroundColorLists?.get(1) == "" || TextUtils.isEmpty(backGroundColorLists?.get(1))) Color.WHITE else Color.parseColor(
                        backGroundColorLists?.get(1) as String)
                var bg = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end));
                mBind.a.background = bg
            } else {
                // Any other list size takes a single solid colour from the first entry, white when
                // it is missing or blank.
                var nav =
                    if (backGroundColorLists?.getOrNull(0) == "" || TextUtils.isEmpty(backGroundColorLists?.getOrNull(0))) Color.WHITE else Color.parseColor(
                        backGroundColorLists?.get(0) as String)
                mBind.a.setBackgroundColor(nav)
            }

        }
        // The nav icon is tinted only for non-white themes whose navImageColor is not the empty
        // string; a null colour falls through to white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            mBind.d.a.setColorFilter(if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.WHITE else Color.parseColor(
                getThemeColor()?.navImageColor))
        }


    }


}
