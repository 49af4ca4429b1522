/*
 * Shows the watch-face list for the connected watch and pushes a chosen face to it. initView picks
 * one adapter from the device type string and wires up the refresh, load-more and click callbacks.
 * lazyLoadData builds the presenter once a device is connected, and the presenter answers through
 * showDialList and showDialDetail. Most later changes arrive as EventBus messages in onGetEvent:
 * list arrivals for each device family, push start, progress and end, and Bluetooth drops. During
 * a push, sendTimer runs a periodic task and timeoutTimer is rearmed on each progress event;
 * resetProgressState and dismissLoadingDialog then clear the button, the progress layout and the
 * dialog.
 */
package com.dradanor.orunningplus.function.main.clockface

import app.dispatch.CallbackRunnable
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import constants.IntentKeys
import com.arialyy.aria.core.Aria
import com.chad.library.adapter.base.BaseQuickAdapter
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import com.veepoo.protocol.model.TUiTheme
import com.veepoo.protocol.model.datas.UIDataServer
import com.veepoo.protocol.shareprence.VpSpGetUtil
import com.veepoo.protocol.util.UiServerHttpUtil
import com.veepoo.protocol.util.UiUpdateUtil
import event.EventMessage
import app.watchface.WatchfacePresenter
import app.reminder.ViewHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.PackageUtils
import app.device.sync.DeviceSyncHelper
import app.debug.BleLogHelper
import progress.TransferProgressDialog
import app.today.DialFitView
import res.StringRes
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import timer.TimeoutTimer

/**
 * Implements DialFitView so that a WatchfacePresenter whose view is set to this fragment can
 * deliver lists and dial details back to it.
 */
class MassiveDialFragment : BaseFragment<FragmentClockFaceBinding>(), DialFitView {
    var progressDialog: CustomProgressDialog? = null
    /**
     * Holds the 20-second timer started in downloadDialFile; the download listener proxy disposes
     * it and sets it to null on the first running tick of the matching task.
     */
    var disposable: Disposable? = null
    var uiData: UIDataServer? = null
    var loadingDialog: TransferProgressDialog? = null

    /**
     * Read when Bluetooth drops or is toggled, to report a push as failed; it is cleared on
     * DIAL_SEND_END and on bluetooth_enabled_change.
     */
    var isSendingDial: Boolean = false

    /**
     * Built only in lazyLoadData, and only while connected; every other use checks isInitialized
     * first.
     */
    lateinit var mPresenter: WatchfacePresenter
    var deviceNumber: String? = null
    var deviceTestVersion: String? = null
    /**
     * Once this is non-null, event_basic_information_about_server_dial skips the server face
     * query.
     */
    var veepooDialList: ArrayList<TUiTheme>? = null

    /**
     * The last push percent after values of 100 and above are folded down by 100.
     */
    var dialProgress = 0
    /** The dial push progress that ClockFaceTimerTask kind 0 saw on its previous tick. */
    var lastProgress = 0
    var mCurrentPosition: Int = 0
    var isRequest = false//服务器表盘 一次连接只查询一次

    var downloadButton: ArrowDownloadButton? = null
    var progressLayout: View? = null
    var mDialAdapter: DialAdapter? = null
    var categoriesAdapter: CategoriesAdapter? = null
    var mCRPDialAdapter: CRPDialAdapter? = null
    /** False while a further CRP page is asked for; set again when a CRP list arrives. */
    var isLoadingMore = true
    var mMelriTecDialAdapter: MelriTecDialAdapter? = null
    var mVEEPOODialAdapter: VEEPOODialAdapter? = null
    lateinit var confirmDialog: CommonDialog
    val packageName: String =
        PackageUtils.getPackageName(OSportApplication.Companion, DateUtils)
    /**
     * timeoutTimer.o is called with 30000 and ClockFaceCallbacks kind 4 whenever a download starts
     * or a push reports progress; p is called from dismissLoadingDialog and onDestroyView.
     */
    val timeoutTimer: TimeoutTimer =
        TimeoutTimer(8, false)
    var firstLoad = true
    val dialList: ArrayList<LocalDialModel> = arrayListOf()
    var crpList: MutableList<CRPWatchFaceStoreInfo.WatchFaceBean> = arrayListOf()
    val veepooList: ArrayList<TUiTheme> = arrayListOf()
    val melriTecList: ArrayList<DialMelriTecBean.DataBean> = arrayListOf()
    var selectedPosition = -1
    val dialMap: HashMap<String, ArrayList<LocalDialModel>> = HashMap()
    /** The dial categories in first-seen order (the keys of dialMap). */
    val categories: ArrayList<String> = arrayListOf()
    val listAllDial: ArrayList<DialMelriTecBean> = arrayListOf()
    /**
     * Compared with the entity id of each running Aria task by the download listener proxy.
     */
    val downloadId: Long = -1
    val uiServerHttpUtil: UiServerHttpUtil = UiServerHttpUtil()
    /**
     * The request code that onActivityResult matches before it handles a picked file.
     */
    val requestCodeFile = 1
    /**
     * Created up front, created again in DIAL_SEND_START if null, and cancelled and then set to
     * null at push end and in onDestroyView, because a cancelled java.util.Timer throws if it is
     * asked to schedule again.
     */
    var sendTimer: Timer? = Timer()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_clock_face
    }

    override fun initInjector() {

    }

    override fun initView() {
        mBind.rlDownLa.visibility = View.GONE
        //顶部栏图标颜色
        if (getnavImageColor1() != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.ivBack.setColorFilter(
                    when {
                        getnavImageColor1() == "" -> Color.WHITE
                        TextUtils.isEmpty(getnavImageColor1()) -> Color.WHITE
                        else -> Color.parseColor(getnavImageColor1())
                    }
                )
            }
        }

        //顶部栏背景颜色
        if (getNavBackColor1() != "") {
            mBind.layoutTopBar.setBackgroundColor(DateUtils.parseColor(getNavBackColor1()))
            if (getThemeColor()?.themeName != "white")
                mBind.rlDownLa.setBackgroundColor(DateUtils.parseColor(getNavBackColor1()))
            mBind.rlRvTop.setBackgroundColor(DateUtils.parseColor(getNavBackColor1()))
            //顶部栏文字颜色
            if (packageName == "com.dradanor.silvercrestwatch" && getThemeColor()?.themeName == "white" || packageName == "com.dradanor.crivitwatch" && getThemeColor()?.themeName == "white") {
                mBind.tvTopTitle.setTextColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorPrimary)
                )
            } else {
                mBind.tvTopTitle.setTextColor(DateUtils.parseColor(getnavTextColor1()))
            }

            //表盘界面背景色
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val GradientColor0 = DateUtils.parseColor(getBackGroundColorLists()?.get(0))
                val GradientColor1 = DateUtils.parseColor(getBackGroundColorLists()?.get(1))
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(GradientColor0, GradientColor1)
                )
                mBind.rvDial.background = drawable

            } else {
                val backGroundColor = DateUtils.parseColor(getBackGroundColorLists()?.get(0))
                mBind.rvDial.setBackgroundColor(backGroundColor)
            }
        }
        // Paired with unRegisterEventBus in onDestroyView, so events are received while the view
        // exists.
        this.registerEventBus(this)
        // Load-more is turned off on the refresh layout; paging, where it exists, is set up on the
        // CRP and VEEPOO adapters below.
        mBind.layoutRefreshDial.setEnableLoadMore(false)
        mBind.layoutRefreshDial.setOnRefreshListener(ClockFaceCallbacks(this, 1))
        mBind.layoutRefreshDial.finishRefresh(3000)
        // The label is wrapped in single quotes so SimpleDateFormat treats it as literal text
        // rather than as pattern letters; a single quote inside it is doubled so it prints as itself.
        val pattern = "'" + OSportApplication.getContext().resources.getString(StringRes.refresh_last_update).replace("'", "''") +
                "' dd-MM HH:mm"
        mBind.layoutTopBar.setTimeFormat(SimpleDateFormat(pattern, Locale.getDefault()))
        // Built once per view with cancel and OK labels; the same instance is kept in
        // confirmDialog for later use.
        confirmDialog = getDialog(
            OSportApplication.getContext().resources.getString(StringRes.reminder),
            OSportApplication.getContext().resources.getString(StringRes.push_watchface_pop_message)
        )
            .setNegtive(OSportApplication.getContext().resources.getString(StringRes.picture_cancel))
            .setPositive(OSportApplication.getContext().resources.getString(StringRes.ok))
        activity?.let {
            // The back arrow appears only when the host is ClockFaceActivity, compared by
            // qualified class name with case counted.
            if (it::class.qualifiedName.equals(ClockFaceActivity::class.qualifiedName, false)) {
                mBind.ivBack.visibility = View.VISIBLE
            }
        }
        updateActionVisibility()
        mBind.tvTopTitle.text = getString(StringRes.main_clock_face)
        //拦截点击事件
        mBind.rlTopSub.setOnClickListener { }
        // MassiveDialClickListener kind 0 handles back and kind 1 handles the custom dial entry.
        mBind.ivBack.setOnClickListener(MassiveDialClickListener(this, 0))
        mBind.layoutCustomDial.setOnClickListener(MassiveDialClickListener(this, 1))
        val layoutManager = MassiveDialGridLayoutManager(this@MassiveDialFragment, activity)
        mBind.rvDial.layoutManager = layoutManager
        // The adapter is chosen by device type string. Only CRP and VEEPOO get load-more; MelriTec
        // and the default adapter do not.
        com.veepoo.protocol.OneLineHelpers.e().also {
            if (it == "DEVICE_CRP") {
                // CRP starts from an empty list; its rows are later supplied from crpList by
                // MassiveDialRunnable kind 0, and further pages come through ClockFaceCallbacks
                // kind 5.
                mCRPDialAdapter = CRPDialAdapter(LayoutIds.item_watch_dial, ArrayList()).apply {
                    openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                    setEnableLoadMore(true)
                    setOnLoadMoreListener(ClockFaceCallbacks(this@MassiveDialFragment, 5), mBind.rvDial)
                    setOnItemChildClickListener(ClockFaceCallbacks(this@MassiveDialFragment, 6))
                }
                mBind.rvDial.adapter = mCRPDialAdapter
            } else if (it == "DEVICE_VEEPOO") {
                // This adapter wraps veepooList itself, which is why DIAL_VEEPOO_LIST refills that
                // same list in place.
                mVEEPOODialAdapter = VEEPOODialAdapter(LayoutIds.item_watch_dial, veepooList).apply {
                    openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                    setEnableLoadMore(true)
                    setOnLoadMoreListener(ClockFaceCallbacks(this@MassiveDialFragment, 8), mBind.rvDial)
                    setOnItemChildClickListener(ClockFaceCallbacks(this@MassiveDialFragment, 0))
                }
                mBind.rvDial.adapter = mVEEPOODialAdapter
            } else if (it == "DEVICE_MELRITEC") {
                mMelriTecDialAdapter = MelriTecDialAdapter(LayoutIds.item_watch_dial, melriTecList).apply {
                    openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                    setOnItemChildClickListener(ClockFaceCallbacks(this@MassiveDialFragment, 7))
                }
                mBind.rvDial.adapter = mMelriTecDialAdapter
            } else {
                // Any other device type falls back to the generic DialAdapter over dialList.
                initDialAdapter()
            }
        }

    }

    override fun lazyLoadData() {
        // The presenter is set up at most once per fragment. While disconnected nothing happens,
        // and a later UPDATE_TYPE_DIAL event calls this method again.
        if (!this::mPresenter.isInitialized) {
            if (BleDeviceManager.getInstance().isConnected()) {
                mPresenter = WatchfacePresenter()
                mPresenter.view = this
                mPresenter.loadDialList()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null URI or an unresolved path does nothing. The extension test is a substring match,
        // so a path such as a.zip.txt also passes and reaches the confirmation dialog, whose
        // SelectDialDialogListener receives the path.
        if (requestCode == requestCodeFile && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                val filePath: String? = DateUtils.getFilePathFromUri(OSportApplication.getContext(), uri)
                BleLogHelper.logTwoStrings("filepath  ", filePath)
                if (filePath != null) {
                    if (!filePath.contains(".zip") && !filePath.contains(".bin")) {
                        showAlert(getString(StringRes.select_file_file), false, DrawableIds.settings_firmware, true)
                    } else {
                        val updateDialog = getDialog(
                            getString(StringRes.settings_firmware),
                            getString(StringRes.firmware_find_new_version)
                        )
                        updateDialog.setOnClickBottomListener_2(SelectDialDialogListener(updateDialog, filePath))
                        updateDialog.show(parentFragmentManager, "showUpdateDialog")
                    }
                }
            }

        }
    }

    /**
     * Stops both timers along with the event subscription; sendTimer is set to null so that the
     * next DIAL_SEND_START builds a fresh Timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.unRegisterEventBus(this)
        timeoutTimer.p()
        sendTimer?.cancel()
        sendTimer = null
    }

    override fun onDetach() {
        super.onDetach()
        // Every Aria task for this fragment is stopped and the fragment is unregistered from Aria;
        // the presenter's view is cleared so it no longer refers to the detached fragment.
        Aria.download(this).stopAllTask()
        Aria.download(this).unRegister()
        if (this::mPresenter.isInitialized)
            mPresenter.view = null

    }

    override fun onStop() {
        super.onStop()
        GeoLogUtils.logDebug("Aria unRegister")
    }

    override fun viewResume() {

    }

    /**
     * An empty result looks the same as a filled one: the list is shown and the action bar is
     * hidden.
     */
    override fun showEmpty() {
        showContent()
    }

    fun showContent() {
        mBind.layoutActionSelect.visibility = View.GONE
        mBind.layoutRefreshDial.visibility = View.VISIBLE
    }

    fun updateActionVisibility() {
        // The action bar is shown only while connected. This method only ever sets layouts to
        // visible, so a disconnect leaves them as they already were.
        if (BleDeviceManager.getInstance().isConnected()) {
            mBind.layoutActionSelect.visibility = View.VISIBLE
            val dd = com.veepoo.protocol.OneLineHelpers.e()
            //是否支持随屏
            val sharedPrefsUtils = SharedPrefsUtils.getBoolean("device_support_bg_switch", false)
            // Because && binds tighter than ||, only OPLAYER depends on device_support_bg_switch;
            // FUNDO, MELRITEC, CRP and VEEPOO always show the custom dial entry.
            if (dd == "DEVICE_FUNDO" ||
                dd == "DEVICE_OPLAYER" && sharedPrefsUtils
                || dd == "DEVICE_MELRITEC"
                || dd == "DEVICE_CRP"
                || dd == "DEVICE_VEEPOO"
            ) {
                mBind.layoutCustomDial.visibility = View.VISIBLE
            }
        }
    }

    fun initDialAdapter() {
        // Each call makes a new DialAdapter over dialList and installs it, replacing any adapter
        // the RecyclerView had, including a device-specific one chosen in initView.
        mDialAdapter = DialAdapter(LayoutIds.item_watch_dial, dialList).apply {
            openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            setOnItemChildClickListener(ClockFaceCallbacks(this@MassiveDialFragment, 3))
        }

        mBind.rvDial.adapter = mDialAdapter
    }

    override fun showDialList(list: ArrayList<Any>, isAdd: Boolean) {
        // Only the LocalDialModel items are kept. When isAdd is true they go to
        // MassiveDialSetupJob and the current adapter stays; when it is false a fresh DialAdapter
        // is installed first and MassiveDialLoadJob also gets the device type. Both run in the
        // lifecycle coroutine scope.
        val dials = list.filterIsInstance<LocalDialModel>()
        mBind.layoutRefreshDial.finishRefresh()//停止刷新
        showContent()
        updateActionVisibility()
        if (isAdd) {
            lifecycle.coroutineScope.launch {
                MassiveDialSetupJob(this@MassiveDialFragment, dials)
            }
        } else {
            initDialAdapter()
            val type = com.veepoo.protocol.OneLineHelpers.e()
            lifecycle.coroutineScope.launch {
                MassiveDialLoadJob(type, this@MassiveDialFragment, dials)
            }
        }
    }

    override fun showDialDetail(dialData: DialMelriTecBean) {
        // Moves to the UI thread through CallbackRunnable kind 28; if the fragment has no
        // activity, nothing runs.
        activity?.runOnUiThread(CallbackRunnable(28, this, dialData))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(messageEvent: EventMessage) {
        val arg = messageEvent.type
        val obj = messageEvent.data
        when (arg) {
            "DIAL_CRP_LIST" -> {
                showContent()
                updateActionVisibility()
                crpList = obj as MutableList<CRPWatchFaceStoreInfo.WatchFaceBean>
                // The flag is set again before the list is handed on; MassiveDialRunnable kind 0
                // runs later through the RecyclerView's message queue.
                isLoadingMore = true
                mBind.rvDial.post(MassiveDialRunnable(this, 0))
            }
            "dial_new_crp_list_return" -> {
                downloadDialFile(obj as String)
            }
            "DIAL_VEEPOO_LIST" -> {
                showContent()
                updateActionVisibility()
                val list = obj as List<TUiTheme>
                // Clearing and refilling veepooList, rather than assigning a new list, keeps the
                // adapter and veepooDialList pointing at the same object.
                veepooList.clear()
                veepooList.addAll(list)
                mVEEPOODialAdapter?.setNewData(veepooList)
                veepooDialList = veepooList
                BleLogHelper.appendIntAndLog(
                    list.size,
                    StringBuilder("veepoo 表盘接收 ")
                        .append(mVEEPOODialAdapter?.data?.size)
                        .append("++").append(veepooList.size).append("++")
                )
            }
            "DIAL_GET_LIST_ERROR" -> {
                mBind.layoutRefreshDial.finishRefresh()
                // Calls MassiveDialRunnable kind 3 on the main looper after 2000 ms.
                Handler(Looper.getMainLooper()).postDelayed(MassiveDialRunnable(this, 3), 2000)

            }

            "UPDATE_TYPE_DIAL" -> {
                this@MassiveDialFragment.lazyLoadData()
            }
            "DIAL_SEND_START" -> {
                GeoLogUtils.logDebug("表盘推送开始")
                val timerTask = ClockFaceTimerTask(this, 0)
                if (sendTimer == null) {
                    sendTimer = Timer()
                }
                // ClockFaceTimerTask kind 0 first runs 5000 ms after the start and then every 5000
                // ms; touch on MainActivity is turned off while pushing, and the step is skipped
                // under any other host.
                sendTimer?.schedule(timerTask, 5000, 5000)
                ((activity as? MainActivity).also { it?.touchEnabled = false })

            }
            "DIAL_SEND_END" -> {
                dismissLoadingDialog()
                isSendingDial = false
                GeoLogUtils.logDebug("表盘推送结束 $obj")
                // obj is the success flag that picks the toast.
                if (obj as Boolean) {
                    showToast(getString(StringRes.watchface_update_success))
                } else {
                    showToast(getString(StringRes.watchpusherror))
                }

                resetProgressState()

                val deviceVersion =
                    SharedPrefsUtils.getInt("oplayer_device_dial_version", 0)
                // A non-zero oplayer_device_dial_version posts DialRefreshRunnable kind 4 after
                // 500 ms.
                if (deviceVersion != 0) {
                    Handler(Looper.getMainLooper()).postDelayed(com.huawei.hms.locationSdk.DialRefreshRunnable(4), 500)
                }
                ((activity as? MainActivity).also { it?.touchEnabled = true })

                sendTimer?.cancel()
                sendTimer = null
                // Posted sticky, so a subscriber that registers later still receives the latest
                // dial_fixed_dial_update.
                EventBus.getDefault().postSticky("dial_fixed_dial_update")
            }
            "DIAL_SEND_PROGRESS" -> {
                val totalProgress = obj as Int
                BleLogHelper.logIntString(totalProgress, "表盘推送进度  1 ")
                // For example, a total of 145 is shown as 45 and 100 as 0; values below 100 pass
                // through unchanged.
                dialProgress = if (totalProgress >= 100) totalProgress - 100 else totalProgress
                BleLogHelper.logIntString(dialProgress, "表盘推送进度 ")
                updateDownloadProgress(dialProgress)
                loadingDialog?.setProgress(dialProgress, "$dialProgress" + "%")
                // Each progress event calls timeoutTimer.o again with 30000 ms and
                // ClockFaceCallbacks kind 4.
                timeoutTimer.o(30000, ClockFaceCallbacks(this, 4))


            }

            "CONNECTION_SUCCESS" -> {
                GeoLogUtils.logDebug("连接成功  " + AccountManager.getUserManager().connectedDevice?.deviceName + " ")
                if (this::mPresenter.isInitialized) {
                    BleLogHelper.logBoolean("isRequestisRequest=", isRequest)
                    // The flag is set before loading and cleared on disconnect, so later
                    // CONNECTION_SUCCESS events on the same connection skip the reload. Nothing loads here unless
                    // lazyLoadData already built the presenter.
                    if (!isRequest) {
                        isRequest = true
                        mPresenter.loadDialList()
                    }
                }

            }

            "BLUETOOTH_MESSAGE" -> {
                GeoLogUtils.logDebug("蓝牙连接消息")
                // Either failure value ends a push in progress by posting DIAL_SEND_END with
                // false, which this same handler receives. The list is emptied and isRequest
                // cleared so that the next CONNECTION_SUCCESS reloads.
                if (obj == "CONNECTION_FAILED"
                    || obj == "CONNECTION_FAILED_RECONNECT"
                ) {
                    GeoLogUtils.logDebug("--- 手表蓝牙断开连接  false")

                    if (isSendingDial) {
                        EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
                    }
                    dialList.clear()
                    mDialAdapter?.notifyDataSetChanged()
                    isRequest = false
                }
            }

            "bluetooth_enabled_change" -> {
                // The error toast appears only if a push was running; the progress UI is reset
                // either way.
                if (isSendingDial) {
                    showToast(getString(StringRes.watchpusherror))
                }
                isSendingDial = false
                resetProgressState()
            }
            "event_basic_information_about_server_dial" -> {//获取基本信息
                val bandDial: HashMap<String, Any> =
                    obj as HashMap<String, Any>
                // A missing key gives the text "null" here, not a null value, because toString is
                // called on the nullable result.
                deviceNumber = bandDial.get("deviceNumber").toString()
                deviceTestVersion = bandDial.get("deviceTestVersion").toString()

                // Once a VEEPOO list has arrived, the server face query is not made again.
                if (veepooDialList != null) {
                    GeoLogUtils.logDebug("服务器表盘已加载disSupport2=")
                } else {
                    val tranType =
                        VpSpGetUtil.getVpSpVariInstance(OSportApplication.getContext()).bigTranType
                    val uiServer =
                        VpSpGetUtil.getVpSpVariInstance(OSportApplication.getContext()).watchuiServer
                    // isSupport, which needs bigTranType 2 and a positive watchuiServer, is only
                    // logged; whether the query runs depends on isSupportChangeServerUi after
                    // UiUpdateUtil is initialized.
                    val isSupport: Boolean = tranType == 2 && uiServer > 0
                    GeoLogUtils.logDebug(
                        "支持服务器表盘isSupport=" + isSupport + " ++"
                                + tranType + "++" + uiServer
                    )
                    var disSupport2 = false

                    UiUpdateUtil.getInstance()
                        .init(OSportApplication.getContext())
                    val support2 =
                        UiUpdateUtil.getInstance()
                            .isSupportChangeServerUi
                    if (support2) {
                        GeoLogUtils.logDebug("支持服务器表盘")
                        disSupport2 = true
                    } else {
                        GeoLogUtils.logDebug("不支持服务器表盘")
                    }
                    BleLogHelper.logBoolean("获取基本信息=", disSupport2)
                    if (disSupport2) {//支持服务器表盘
                        // The server face info comes back through ClockFaceCallbacks kind 2.
                        UiUpdateUtil.getInstance()
                            .getServerWatchUiInfo(ClockFaceCallbacks(this, 2))
                        GeoLogUtils.logDebug("获取基本信息$")

                    }
                }

            }

        }
    }

    fun resetProgressState() {
        // Resets the download button and hides it with the progress layout; an existing
        // loadingDialog is also dismissed, which calls timeoutTimer.p.
        downloadButton?.invalidate()
        downloadButton?.reset()
        downloadButton?.visibility = View.GONE
        progressLayout?.visibility = View.GONE
        if (loadingDialog != null) {
            dismissLoadingDialog()
        }

    }

    fun updateDownloadProgress(totalProgress: Int) {
        BleLogHelper.logIntString(totalProgress, "表盘推送进度 updateBtn ")

        // Zero and negative values are ignored, so the button keeps its last value; the
        // updateDownloadProgress(0) in downloadDialFile therefore leaves it unchanged.
        if (totalProgress > 0) {
            downloadButton?.progress = totalProgress

        }
    }

    fun dismissLoadingDialog() {
        // Only a dialog that is showing is dismissed; timeoutTimer.p runs on every call, whether
        // or not a dialog exists.
        if (loadingDialog != null) {
            loadingDialog?.apply {
                if (this.isShowing()) {
                    dismiss()
                }
            }

        }
        timeoutTimer.p()
    }

    fun downloadDialFile(path: String?) {
        BleLogHelper.logTwoStrings("downloadFile  ", path)
        // A null or empty path returns at once.
        if (path == null || path == "") return
        // When ViewHelper.isCurrentUserId("DEVICE_MELRITEC") is true, the path goes straight to
        // sendDialFile in the lifecycle scope with no connection check.
        if (ViewHelper.isCurrentUserId("DEVICE_MELRITEC")) {
            lifecycleScope.launch {
                sendDialFile(path)
            }
        } else {
            // Only the non-MelriTec route needs a live connection. When disconnected, the UI is
            // reset so no progress state stays on screen.
            if (!BleDeviceManager.getInstance().isConnected()) {
                resetProgressState()
                return
            }
            updateDownloadProgress(0)
            // The dialog reset and the timeout arming run only when a loadingDialog already
            // exists.
            loadingDialog?.apply {
                setProgress(0, "0 %")
                timeoutTimer.o(30000
                    , ClockFaceCallbacks(this@MassiveDialFragment, 4))
            }
            // All earlier Aria tasks for this fragment are stopped and removed before the new
            // download starts.
            Aria.download(this).stopAllTask()
            Aria.download(this).removeAllTask(true)
            val rom_path = IntentKeys.agpsDir
            val currentTimeMillis = System.currentTimeMillis()
            // The target file sits under IntentKeys.agpsDir and is named by the current time in
            // milliseconds, so each download gets its own name; DeviceSyncHelper kind 6 receives
            // the result.
            val strings = "${rom_path}/${currentTimeMillis}"
            DateUtils.getFileDownloader().downloadFile(
                path, strings,
                DeviceSyncHelper(6, strings, this@MassiveDialFragment, false)
            )
            // The 20-second timer has empty handlers; it is stored in disposable so the download
            // listener proxy can dispose it when the matching task reports running.
            disposable = Observable.timer(20, TimeUnit.SECONDS).subscribe({

            }, {


            }, {


            })
        }
    }
}
