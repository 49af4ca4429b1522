/*
 * Lists the sport-push slots reported by a paired watch, restyles the screen from the current
 * theme, and can fetch a dial-sized sport resource over HTTP. The saved device is read once when
 * the activity is built, and each device-specific step applies only when its type is
 * "DEVICE_OPLAYER". On resume the activity sends a Bluetooth query, shows a progress dialog and
 * posts a delayed runnable. The reply arrives as a "sport_push_info" event on the main thread.
 * That handler rebuilds the shared list, refreshes the adapter, dismisses the dialog and cancels
 * the pending runnable.
 */
package com.dradanor.orunningplus.function.sportPush

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import bluetooth5.Bluetooth5Helper
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.SportPushModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.oplayerlibrary.bean.SportPushBean
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportSeatBean
import com.dradanor.orunningplus.databinding.ActivitySportPushSeatBinding
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import app.util2.PackageUtils
import http.HttpMethodUtils
import app.callbacks.Subscribe
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import storage.DialInfoHelper

class SportPushSeatActivity : BaseActivity<ActivitySportPushSeatBinding>() {

    var adapter: SportPushSeatAdapter? = null
    var progressDialog: CustomProgressDialog? = null
    /**
     * Read once in the init block and never refreshed, so every deviceType check in this activity
     * uses the device saved when the activity was constructed.
     */
    val deviceInfo: DeviceInfoModel
    var confirmDialog: CommonDialog? = null
    /**
     * The same list object is handed to the adapter through setNewData, so it is cleared and
     * refilled in place rather than replaced.
     */
    val dataList = ArrayList<SportSeatBean>()
    /**
     * Holds only the codes taken from real bytes; placeholder entries for indexes past the byte
     * array are not added here.
     */
    val seatIds = ArrayList<Int>()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted in onResume with an 18-second delay and removed when the push info arrives, or in
     * onDestroy while the progress dialog is still showing.
     */
    val timeoutRunnable = DispatchRunnable(this, 3)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_sport_push_seat
    }

    init {
        deviceInfo = BleDeviceManager.getSavedDevice()
    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            getString(StringRes.sports_push),
            true,
        )
        // Toolbar title and background are recolored only when a global text color exists, and the
        // theme is not "white" or the custom-theme flag is off; an empty or null color string
        // falls back to white.
        if (getThemeColor()?.globalTextColor != null) {
            val themeSettings = ThemeSettings.getInstance()
            val fromMenu = themeSettings.isCustomThemeColor
            val themeName = getThemeColor()?.themeName
            // For example, themeName "white" with the custom flag true skips the recolor, while
            // "white" with the flag false still recolors.
            if (themeName != "white" || !fromMenu) {
                mBind.includeToolbar.tvTitle.setTextColor(
                    getThemeColor()?.navTextColor.let { colorString ->
                        // 可空类型和空字符串的检查
                        if (colorString == "" || TextUtils.isEmpty(colorString)) {
                            ContextCompat.getColor(this, R.color.white)  // 如果为空，使用默认的白色
                        } else {
                            Color.parseColor(colorString)  // 如果非空，解析颜色
                        }
                    },
                )
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    getThemeColor()?.navBackColor.let { colorString ->
                        if (colorString == "" || TextUtils.isEmpty(colorString)) {
                            ContextCompat.getColor(this, R.color.white)
                        } else {
                            Color.parseColor(colorString)
                        }
                    },
                )
            }
        }
        // The back icon is tinted only for non-"white" themes whose image color is not the empty
        // string; a null color still reaches the block and falls back to white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    getThemeColor()?.navImageColor.let { colorString ->
                        // 可空类型和空字符串的检查
                        if (colorString == "" || TextUtils.isEmpty(colorString)) {
                            ContextCompat.getColor(this, R.color.white)  // 如果为空，使用默认的白色
                        } else {
                            Color.parseColor(colorString)  // 如果非空，解析颜色
                        }
                    },
                )
            }
        }

        // Runs after the theme handling, so for this package name it overrides any theme colors
        // with a white icon and title on a black toolbar.
        if (
            PackageUtils.getAppPackage(
                OSportApplication.getContextHolder(),
                DateUtils.getNestedUtils(),
            ) == "com.dradanor.crivitwatch"
        ) {
            mBind.includeToolbar.ivBack.setColorFilter(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.white,
                ),
            )
            mBind.includeToolbar.tvTitle.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.white,
                ),
            )
            mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.black,
                ),
            )
        }

        if (getThemeColor()?.themeName != null) {
            val backgroundColorLists = getThemeColor()?.backGroundColorLists
            // Exactly two configured colors produce a left-to-right gradient; any other count uses
            // a solid fill from the first entry.
            if (backgroundColorLists != null && backgroundColorLists.size == 2) {
                // 使用渐变背景
                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)),
                        ),
                    )
                mBind.contentView.background = gradientDrawable
            } else {
                // 使用纯色背景
                mBind.contentView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(
                            0,
                        ),
                    ),
                )
            }
        }

        progressDialog = CustomProgressDialog(this)
        // The confirmation dialog is only built and labelled here, with cancel and OK texts; it is
        // not shown in this method.
        confirmDialog =
            getDialog(
                AppContextHolder.getAppContext().resources.getString(StringRes.reminder),
                AppContextHolder.getAppContext().resources.getString(
                    (StringRes.delete_sport_push_tip),
                ),
            )
                .setNegtiveText(
                    AppContextHolder.getAppContext().resources.getString(
                        (StringRes.button_cancel),
                    ),
                )
                .setPositiveText(
                    AppContextHolder.getAppContext().resources.getString(
                        (StringRes.ok),
                    ),
                )
        // Other device types get no adapter, so the later adapter?.setNewData calls do nothing for
        // them and the list stays empty.
        if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
                adapter = SportPushSeatAdapter(LayoutIds.item_sport_push_seat, dataList)
                adapter?.customNames = SportResourceLoader.sportMap
                // A grid with a span count of 1 lays the slots out as a single column.
                mBind.recyclerView.layoutManager = GridLayoutManager(this, 1)
                adapter?.openLoadAnimation(1)
                adapter?.setOnItemChildClickListener(DispatchingListener(this, 2))
                mBind.recyclerView.adapter = adapter
                // Removing the item animator stops change animations from running when the whole
                // list is replaced on every push-info event.
                mBind.recyclerView.itemAnimator = null

                val bg = DateUtils.getSettingString("otav2_url")

                var sportURL = DateUtils.getSettingString("getSportModeURL_url")
                if (sportURL.isEmpty()) sportURL = ""

                // The download is attempted only when both stored settings are non-empty valid
                // URLs, the sport URL's host passes isTrustedHost, and the resource cache address
                // is itself a valid URL.
                if (sportURL != "" && HttpMethodUtils.isValidUrl(sportURL)) {
                    if (CommonUtils.isTrustedHost(sportURL)) {
                        if (bg.isNotEmpty() && HttpMethodUtils.isValidUrl(bg)) {
                            BleLogHelper.logTwoStrings("获取语言代码  ", CommonUtils.getLocaleTag())

                            val db = RealmDatabase.db
                            // TRUEPREDICATE matches every row, so this takes the first stored dial
                            // info; DialInfoHelper supplies a default when none is stored.
                            var info: ZdDialInfoModel? =
                                db.query(ZdDialInfoModel::class, "TRUEPREDICATE").first().find()

                            if (info == null) {
                                // 本地没有表盘信息时的回退
                                val dbFb = RealmDatabase.db
                                info = DialInfoHelper.getDefaultDialInfo(dbFb)
                            }

                            val dialWidth = info.dialWidth
                            val dialHeight = info.dialHeight
                            val screenType = info.screenType
                            val deviceId = deviceInfo.platform
                            // A cache address that already contains "?" gets its dial parameters
                            // joined with "&"; one without a query string starts them with "?".
                            val separator = if (SportResourceLoader.fileCache.contains("?")) "&" else "?"
                            if (HttpMethodUtils.isValidUrl(SportResourceLoader.fileCache)) {
                                // With a 466×466 dial the query becomes
                                // watchFaceWidth=466&watchFaceHeight=466 plus the screen type and
                                // platform. The request is skipped when a SportPushModel with
                                // isZdSport true and this exact URL already exists.
                                val requestBinUrl =
                                    "${SportResourceLoader.fileCache}${separator}watchFaceWidth=$dialWidth&watchFaceHeight=$dialHeight&watchFaceType=$screenType&platform=$deviceId"

                                // 查询数据库中是否已有该记录
                                val result = RealmDatabase.db
                                    .query(
                                        SportPushModel::class,
                                        "isZdSport == \$0 and requestBinUrl =\$1",
                                        true,
                                        requestBinUrl,
                                    )
                                    .find()

                                // 打印日志
                                AppLogger.logError("本地是否有数据：" + result.isNotEmpty())

                                // 如果数据库没有记录且 requestBinUrl 不为空，发起网络请求
                                if (result.isEmpty() && requestBinUrl.isNotEmpty()) {
                                    // 构建请求; the common parameters go only to a trusted host
                                    val requestS =
                                        HttpMethodUtils.buildRequest(requestBinUrl, CommonUtils.isTrustedHost(requestBinUrl), false)

                                    // 使用 OkHttpClient 发起请求
                                    val client = OkHttpClient()
                                    // The call runs asynchronously; the response is handled by
                                    // DownloadListener, which is given the same request URL.
                                    client.newCall(requestS.build())
                                        .enqueue(DownloadListener(requestBinUrl))
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun initData() {
        // Subscribing here lets onGetEvent receive the device's replies; the matching unregister
        // is in onDestroy.
        registerEventBus(this)
    }
    override fun initInfo() {}
    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal and removal of the timeout runnable happen only if the dialog is still
        // showing; the event bus is unregistered either way.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
            handler.removeCallbacks(timeoutRunnable)
        }
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventData: EventMessage) {
        // Events of other types fall through both branches and are ignored.
        val type = eventData.type
        val data = eventData.data

        if (type == "sport_push_info") {
            val info = data as SportPushBean
            // 先清空 dataList 和 seatIds，确保重新填充
            dataList.clear()
            seatIds.clear()

            // 遍历并填充数据
            for (i in 0 until info.count) {
                // Slots are counted by info.count, not by the byte array length. With count 4 and
                // two bytes, slots 0–1 come from the bytes and slots 2–3 become placeholders with
                // code 9999.
                val bean =
                    if (i < info.bytes.size) {
                        // Masking with 0xFF reads the byte as unsigned, so a byte of -56 becomes
                        // code 200. A zero byte is replaced by 9999, the same code the
                        // placeholders use.
                        val code = info.bytes[i].toInt() and 0xFF
                        val finalCode = if (i < info.bytes.size && info.bytes[i] == 0.toByte()) 9999 else code

                        seatIds.add(finalCode)

                        SportSeatBean(finalCode, "", "", "")
                    } else {
                        SportSeatBean(9999)
                    }
                AppLogger.logDebug("运动排序：添加 $bean")
                dataList.add(bean)
            }
            ComponentUtilsAliases.x("运动排序：", dataList)
            // Passes the freshly rebuilt list to the adapter; dismissing the dialog and removing
            // the timeout below mark the query as answered.
            adapter?.setNewData(dataList)
            AppLogger.logDebug("SportPushSeatActivity 返回SPORT_PUSH_INFO：$info")
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                handler.removeCallbacks(timeoutRunnable)
            }
        } else if (type == "sport_push_delete") {
            // On success the adapter is refreshed with the current list, which is left as it was;
            // on failure only an error is logged.
            if (data as Boolean) {
                // 删除成功后
                adapter?.setNewData(dataList)
                ComponentUtilsAliases.x("运动排序：", dataList)
            } else {
                AppLogger.logError("运动删除失败！！！")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
            // Command bytes 0x02 and 0xA4 are handed to the Bluetooth protocol helper. The reply
            // comes back later through the "sport_push_info" event.
            val data = Bluetooth5Helper.getProtocol().buildCommand(0x02.toByte(), 0xA4.toByte())
            AccountManager.getBleManager().sendCommand(data)
        }
        if (progressDialog != null && deviceInfo.deviceType == "DEVICE_OPLAYER") {
            progressDialog!!.show()
            // The delay is 3 × 6000 = 18000 ms; the runnable is removed in onGetEvent if the reply
            // arrives first.
            handler.postDelayed(timeoutRunnable, (3 * 6000).toLong())
        }
    }
}
