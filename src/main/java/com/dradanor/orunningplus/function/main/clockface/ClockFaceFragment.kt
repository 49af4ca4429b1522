/*
 * Lists the watch faces available for the connected watch and prepares a chosen or locally picked
 * dial file for sending, choosing one of four list adapters in initView from a device type string.
 * WatchfacePresenter loads lists and calls back into showDialList or showDialDetail, while CRP and
 * VEEPOO lists, transfer progress, transfer end, connection and dial-setting results arrive as
 * EventMessage posts handled in onGetEvent. A dial file is fetched through the app's file
 * downloader into a timestamped path, and the Aria callbacks at the end react only to the task
 * whose entity id equals downloadTaskId. downloadButton, progressDialog and the isSendingDial and
 * isRequesting flags are the shared state these paths update. initView must run first because it
 * registers the event bus and Aria and builds confirmDialog, and onDestroyView and onDetach undo
 * those registrations.
 */
package com.dradanor.orunningplus.function.main.clockface

import app.listeners.TimerResultHandler
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import timer.TimeoutTimer
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.dradanor.db.model.LocalDialModel
import com.veepoo.protocol.model.TUiTheme
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.OSportDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import config.AgcRemoteConfig
import config.RemoteConfigHelper
import progress.TransferProgressDialog
import event.EventMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paths.IntentKeys
import res.StringRes
import app.core.TaskHolder
import app.device.TelephonyUtils
import app.today.DialFitView
import app.watchface.WatchfacePresenter

class ClockFaceFragment : BaseFragment<FragmentClockFaceBinding>(), DialFitView {

    /**
     * Created only in lazyLoadData, so the other users check ::mPresenter.isInitialized before
     * touching it.
     */
    lateinit var mPresenter: WatchfacePresenter


    /**
     * Null until assigned outside this file's shown methods; every use here is a safe call, so
     * progress updates and resets do nothing while it is null.
     */
    var downloadButton: ArrowDownloadButton? = null
    var progressLayout: View? = null


    /**
     * initView creates only the adapter matching the device type string, and the others stay null,
     * so safe calls on them are no-ops for other device types; dialAdapter is also rebuilt by
     * showDialList.
     */
    var dialAdapter: DialAdapter? = null
    var categoriesAdapter: CategoriesAdapter? = null
    var crpDialAdapter: CRPDialAdapter? = null
    var melriTecDialAdapter: MelriTecDialAdapter? = null
    var veepooDialAdapter: VEEPOODialAdapter? = null
    /**
     * Assigned once in initView, so it must not be read before initView has run.
     */
    lateinit var confirmDialog: CommonDialog

    /**
     * Read once when the fragment is constructed and compared in initView with specific package
     * names to choose title and icon colors.
     */
    val packageName = CommonUtils.getAppPackageName(OSportApplication.getAppContext())

    /**
     * Shared by progress events, downloadDialFile and dismissDownloadDialog.
     */
    val timeoutTimer = TimeoutTimer(8, false)

    var isInitialized = true

    /**
     * Default-device list, and the only list that a connection failure clears.
     */
    val dialList = arrayListOf<LocalDialModel>()

    /**
     * A var because DIAL_CRP_LIST replaces the whole list object rather than filling it.
     */
    var crpDialList: MutableList<CRPWatchFaceStoreInfo.WatchFaceBean> = mutableListOf()

    /**
     * VEEPOO pages are appended to this list, while the MelriTec list is cleared and refilled in
     * showDialDetail.
     */
    val veepooDialList = arrayListOf<TUiTheme>()
    val melriTecDialList = arrayListOf<DialMelriTecBean.DataBean>()

    /**
     * Holds the 20-second timer started in downloadDialFile, and is disposed and set to null when
     * the matching Aria task first reports running or completes.
     */
    var downloadSubscription: Disposable? = null
    var selectedPosition = -1
    var currentPage = 0

    val dialMap = HashMap<String, ArrayList<LocalDialModel>>()
    val downloadList = arrayListOf<String>()
    /**
     * Keeps CONNECTION_SUCCESS from starting a second dial list load while one is pending, and is
     * reset to false on connection failure.
     */
    var isRequesting = false
    /**
     * Cleared on DIAL_SEND_END, Bluetooth state change and dial setting error, and when it is
     * still true on a connection failure, a failed DIAL_SEND_END is posted.
     */
    var isSendingDial = false
    /**
     * When non-null and non-empty, a dial_setting_status_return event launches loadPendingDial.
     */
    var pendingDialPath: String? = null

    /** The watch's dial slot the next dial is pushed to (the host activity's dial position). */
    var pendingStatus = 0

    // compared with the Aria download entity id of the dial file task
    val downloadTaskId = -1L


    /**
     * Returns the download UI to idle by resetting and hiding the button and hiding the progress
     * layout. The dialog is closed only when one exists, because dismissDownloadDialog
     * dereferences progressDialog with !!.
     */
    fun resetProgressState() {
        downloadButton?.invalidate()
        downloadButton?.reset()
        downloadButton?.setVisibility(View.GONE)
        progressLayout?.setVisibility(View.GONE)

        if (progressDialog != null) {
            dismissDownloadDialog()
        }
    }

    /**
     * Builds a new adapter over dialList on every call and swaps it into rvDial, so any earlier
     * adapter is dropped; listener code 4 handles item child clicks.
     */
    fun initDialAdapter() {
        dialAdapter = DialAdapter(LayoutIds.item_watch_dial, dialList)
        dialAdapter?.openLoadAnimation(1)
        dialAdapter?.setOnItemChildClickListener(ClockFaceActionListener(this, 4))
        mBind.rvDial.setAdapter(dialAdapter)
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_clock_face

    override fun initInjector() = Unit

    override fun initView() {

        // The navigation icon is tinted only when a color string is set and the theme is not
        // "white", and the inner check falls back to white for an empty value.
        if (getnavImageColor1() != "") {
            if (getThemeColor()?.getThemeName() != "white") {
                val navImageColor = getnavImageColor1()
                mBind.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(
                        navImageColor
                    ) else Color.WHITE
                )
            }
        }

        if (getNavBackColor1() != "") {
            mBind.refreshHeader.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            if (getThemeColor()?.getThemeName() != "white") {
                mBind.customDialLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }
            mBind.toolbarLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))

            // For one app package the white theme uses colorPrimary for the title, and every other
            // theme and package uses the navigation text color.
            if (packageName == "com.dradanor.silvercrestwatch") {
                if (getThemeColor()?.getThemeName() == "white") {
                    mBind.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            OSportApplication.getAppContext(),
                            ColorRes.colorPrimary
                        )
                    )
                } else {
                    mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getnavTextColor1()))
                }

            } else {
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getnavTextColor1()))
            }

            // This runs after the title color branch above, so for this package and the white
            // theme it overrides that title color and also tints the back icon with colorPrimary.
            if (packageName == "com.dradanor.crivitwatch") {
                if (getThemeColor()?.getThemeName() == "white") {
                    mBind.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            OSportApplication.getAppContext(),
                            ColorRes.colorPrimary
                        )
                    )
                    ChildTaskUtils.setImageTint(ColorRes.colorPrimary, mBind.ivBack)
                }
            }

            if (packageName == "com.dradanor.silvercrestwatch") {
                if (getThemeColor()?.getThemeName() == "white") {
                    mBind.ivBack.setColorFilter(
                        ContextCompat.getColor(
                            OSportApplication.getAppContext(),
                            ColorRes.colorPrimary
                        )
                    );
                }
            }

            // Exactly two entries give a left-to-right gradient. Any other size, including a null
            // list, passes the first entry or null to parseColorOrDefault.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    ),
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(1)
                    )
                )
                val gradientDrawable2 = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,  // 设置渐变方向为从左到右
                    colors
                )
                mBind.rvDial.setBackground(gradientDrawable2)
            } else {
                mBind.rvDial.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
        }

        // onGetEvent receives events only after this registration, which onDestroyView removes.
        registerEventBus(this)
        mBind.refreshLayout.setEnableLoadMore(false)
        // Listener code 1 handles pull-to-refresh, and finishRefresh is called with 5000 ms as its
        // argument.
        mBind.refreshLayout.setOnRefreshListener(ClockFaceActionListener(this, 1))
        mBind.refreshLayout.finishRefresh(5000)

        // The localized label is quoted as literal pattern text with any apostrophe doubled, so a
        // label of Last update gives the pattern 'Last update' dd-MM HH:mm followed by the date
        // and time.
        mBind.refreshHeader.setTimeFormat(
            SimpleDateFormat(
                "'".plus(
                    OSportApplication.getAppContext().getString(StringRes.refresh_last_update).replace("'", "''")) + "' dd-MM HH:mm",
                Locale.getDefault()
            )
        )

        // Built once with cancel and OK buttons and stored in confirmDialog for later pushes.
        getDialog(
            OSportApplication.getAppContext().resources.getString(StringRes.reminder),
            OSportApplication.getAppContext().resources.getString(StringRes.push_watchface_pop_message)
        ).setNegtive(OSportApplication.getAppContext().resources.getString(StringRes.picture_cancel))
            .setPositive(OSportApplication.getAppContext().resources.getString(StringRes.ok))
            .also {
                confirmDialog = it
            }

        // Class names are compared, so the back icon is made visible only when the host is
        // ClockFaceActivity itself, and it otherwise keeps its layout visibility.
        if (activity?.javaClass?.name == ClockFaceActivity::class.java.name) {
            mBind.ivBack.setVisibility(View.VISIBLE)
        }
        updateViewVisibility();
        mBind.tvTitle.setText(getString(StringRes.main_clock_face))

        // For one app package, the custom watch face flag is read from one of two remote config
        // sources depending on the TelephonyUtils flag; "1" hides the custom dial layout and any
        // other value leaves it shown.
        if (CommonUtils.getAppPackageName(OSportApplication.getAppContext()) == "com.timeproducts.limitsmart") {
            val watchfaceStatus = if (TelephonyUtils.getSharedInstance().enabled) {
                AgcRemoteConfig.getValueAsString("custom_watchface_status")
            } else {
                RemoteConfigHelper.getString("custom_watchface_status")
            }
            GeoLogUtils.d("getCustomWatchfaceStatus: = " + watchfaceStatus)
            if (watchfaceStatus == "1") {
                mBind.customDialLayout.setVisibility(View.GONE)
            }
        }

        // Registering lets Aria deliver the annotated task callbacks below to this fragment, and
        // stopping then removing all tasks clears any left over from earlier.
        Aria.download(this).register()
        Aria.download(this).stopAllTask()
        Aria.download(this).removeAllTask(true)

        // An empty listener makes the title bar clickable, so taps on it are consumed there.
        mBind.titleBar.setOnClickListener { }

        // Click code 0 handles the back icon and code 1 the custom background option.
        mBind.ivBack.setOnClickListener(ClockFaceClickListener(this, 0))

        mBind.ivCustomBackground.setOnClickListener(ClockFaceClickListener(this, 1))

        mBind.rvDial.setLayoutManager(ClockFaceGridLayoutManager(this, activity))
        // The adapter depends on the device type string. CRP and VEEPOO page with load-more,
        // MELRITEC loads in one go, and any other value uses the default adapter.
        when (com.veepoo.protocol.OneLineHelpers.e()) {
            "DEVICE_CRP" -> {
                // Listener code 2 handles CRP load-more on rvDial and code 3 its item child
                // clicks.
                crpDialAdapter = CRPDialAdapter(LayoutIds.item_watch_dial, crpDialList)
                crpDialAdapter?.openLoadAnimation(1)
                crpDialAdapter?.setEnableLoadMore(true)
                crpDialAdapter?.setOnLoadMoreListener(
                    ClockFaceActionListener(this, 2),
                    mBind.rvDial
                )
                crpDialAdapter?.setOnItemChildClickListener(ClockFaceActionListener(this, 3))
                mBind.rvDial.setAdapter(crpDialAdapter)

            }

            "DEVICE_VEEPOO" -> {
                // Listener code 7 handles VEEPOO load-more and code 0 its item child clicks.
                veepooDialAdapter =
                    VEEPOODialAdapter(LayoutIds.item_watch_dial, veepooDialList)
                veepooDialAdapter?.openLoadAnimation(1)
                veepooDialAdapter?.setEnableLoadMore(true)
                veepooDialAdapter?.setOnLoadMoreListener(
                    ClockFaceActionListener(this, 7),
                    mBind.rvDial
                )
                veepooDialAdapter?.setOnItemChildClickListener(ClockFaceActionListener(this, 0))
                mBind.rvDial.setAdapter(veepooDialAdapter)
            }

            "DEVICE_MELRITEC" -> {
                // Listener code 5 handles MelriTec item child clicks, and no load-more is set.
                melriTecDialAdapter =
                    MelriTecDialAdapter(LayoutIds.item_watch_dial, melriTecDialList)
                melriTecDialAdapter?.openLoadAnimation(1)
                melriTecDialAdapter?.setOnItemChildClickListener(ClockFaceActionListener(this, 5))
                mBind.rvDial.setAdapter(melriTecDialAdapter)
            }

            else -> {
                initDialAdapter()
            }
        }

    }

    /**
     * Uses the loaded layout as the empty state, with no separate empty view.
     */
    override fun showEmpty() {
        showLoadedState()
    }

    /**
     * Callers run updateViewVisibility right after this, so the menu hidden here is shown again
     * when a watch is connected.
     */
    fun showLoadedState() {
        mBind.layoutDialMenu.visibility = View.GONE
        mBind.refreshLayout.setVisibility(View.VISIBLE)
    }

    /**
     * The presenter is created and the first load started once, and only while connected. A call
     * made while disconnected does nothing, so a later call, such as one from UPDATE_TYPE_DIAL,
     * can still create it.
     */
    override fun lazyLoadData() {
        if (!::mPresenter.isInitialized) {
            if (OSportDeviceManager.getInstance().isConnect2()) {
                mPresenter = WatchfacePresenter()
                mPresenter.view = this
                mPresenter.loadDialList()
            }
        }
    }


    /**
     * Request code matched in onActivityResult for a file picked from the device.
     */
    val filePickRequestCode = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled pick, are ignored.
        if (requestCode == filePickRequestCode && resultCode == Activity.RESULT_OK) {
            val selectedFile: Uri? = data?.data // 获取选择的文件的 URI
            if (selectedFile != null) {
                var filepath =
                    CommonUtils.getFilePathFromUri(OSportApplication.getAppContext(), selectedFile)
                GeoLogUtils.d("filepath  " + filepath)
                // A URI that cannot be resolved to a path ends the flow silently.
                if (filepath == null) {
                    return;
                }
                // The suffix check is case-sensitive, so a file such as face.ZIP is rejected with
                // the alert.
                if (!(filepath.endsWith(".zip") || filepath.endsWith(".bin"))) {
                    showAlert(
                        getString(StringRes.select_file_file),
                        false,
                        DrawableIds.settings_firmware,
                        true
                    );
                    return;
                }

                // The picked path travels with this confirmation dialog inside
                // SelectDialDialogListener, which receives its bottom button clicks.
                var dialog = getDialog(
                    getString(StringRes.settings_firmware),
                    getString(StringRes.firmware_find_new_version),
                )
                dialog.setOnClickBottomListener(
                    SelectDialDialogListener(
                        dialog,
                        filepath
                    )
                )
                dialog.show(parentFragmentManager, "showUpdateDialog");
            }
        }
    }

    /**
     * Undoes the event bus registration from initView and calls p on the timeout timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus(this)
        timeoutTimer.p();
    }

    /**
     * Stops and unregisters Aria for this fragment and clears the presenter's view reference when
     * a presenter exists.
     */
    override fun onDetach() {
        super.onDetach()
        Aria.download(this).stopAllTask();
        Aria.download(this).unRegister()
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    /**
     * Delivered on the main thread, so every branch may touch views directly; event.data is cast
     * to the type each event type implies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "DIAL_SEND_PROGRESS") {
            var progress = event.data as Int
            GeoLogUtils.d("表盘推送进度  1 ${progress}")
            // Values of 100 or more have 100 subtracted, so 150 becomes 50 and 100 becomes 0.
            if (progress >= 100){
                progress = progress - 100
            }

            GeoLogUtils.d("表盘推送进度 ${progress}")
            GeoLogUtils.d("表盘推送进度 updateBtn ${progress}")
            downloadButton?.progress = progress
            if (progressDialog != null) {
                progressDialog!!.updateProgress(progress, "$progress%")
                // Each progress update while the dialog exists calls timeoutTimer.o with 30000 ms
                // and listener code 6.
                timeoutTimer.o(30000L, ClockFaceActionListener(this, 6))
            }

        } else if (event.type == "DIAL_SEND_START") {
            GeoLogUtils.d("表盘推送开始")
        } else if (event.type == "DIAL_SEND_END") {
            if (progressDialog != null) {
                dismissDownloadDialog()
            }
            isSendingDial = false
            GeoLogUtils.d("表盘推送结束 ${event.data}")

            // event.data is the success flag; a non-Boolean value makes this cast throw.
            if (event.data as Boolean){
                showToast(getString(StringRes.watchface_update_success))

            }else{
                showToast(getString(StringRes.watchpusherror))
            }

            resetProgressState()

            // A stored dial version other than the default 0 triggers syncDialInfo after each push
            // ends.
            val  watchfaceVersion =
                SharedPrefsUtils.getInt("oplayer_device_dial_version", 0)

            if (watchfaceVersion != 0){
                OSportDeviceManager.getInstance().syncDialInfo()
            }


        } else if (event.type == "CONNECTION_SUCCESS") {
            // Reloads only when a presenter already exists and no request is pending, because
            // lazyLoadData handles first creation.
            if (::mPresenter.isInitialized) {
                GeoLogUtils.d("isRequestisRequest=" + isRequesting)
                if (!isRequesting) {
                    isRequesting = true
                    mPresenter.loadDialList()
                }
            }
        } else if (event.type == "CONNECTION_FAILED" || event.type == "CONNECTION_FAILED_RECONNECT") {
            GeoLogUtils.d("--- 手表蓝牙断开连接  false")
            // Posting a failed DIAL_SEND_END lets the end branch above close the dialog, show the
            // error toast and reset the progress UI.
            if (isSendingDial == true) {
                EventBus.getDefault()
                    .post(EventMessage("DIAL_SEND_END", false))
            }
            // Only the default list is cleared. The CRP, VEEPOO and MelriTec lists are kept.
            dialList.clear()

            dialAdapter?.notifyDataSetChanged()
            isRequesting = false
        } else if (event.type == "bluetooth_enabled_change") {
            // The error toast appears only if a push was in progress, while the flag and progress
            // UI are reset in every case.
            if (isSendingDial == true) {
                showToast(getString(StringRes.watchpusherror))
            }
            isSendingDial = false
            resetProgressState()

        } else if (event.type == "dial_setting_status_return") {
            GeoLogUtils.d("表盘切换成功")

            // loadPendingDial runs in lifecycleScope, so it is cancelled with the fragment's
            // lifecycle.
            if (pendingDialPath != null && pendingDialPath!!.length > 0) {
                lifecycleScope.launch {
                    loadPendingDial()
                }


            }



        } else if (event.type == "dial_setting_status_return_error") {
            GeoLogUtils.d("表盘切换失败")
            showToast(
                OSportApplication.getAppContext().resources.getString(StringRes.watchpusherror)
            )
            resetProgressState()

            isSendingDial = false
        } else if (event.type == "dial_new_crp_list_return") {
            // event.data is the download URL, handed to downloadDialFile.
            val list: String = event.data as String
            downloadDialFile(list)
        } else if (event.type == "DIAL_GET_LIST_ERROR") {
            // Ends the refresh animation and posts ClockFaceUpdateRunnable code 1 on the main
            // looper after 2000 ms.
            mBind.refreshLayout.finishRefresh()
            Handler(Looper.getMainLooper()).postDelayed(ClockFaceUpdateRunnable(this, 1), 2000)
        } else if (event.type == "UPDATE_TYPE_DIAL") {
            lazyLoadData()
        } else if (event.type == "DIAL_CRP_LIST") {
            showLoadedState()
            updateViewVisibility();
            // The field now refers to the event's list object, and the runnable is posted to
            // rvDial so it runs on the UI thread after the current frame.
            crpDialList = event.data as MutableList<CRPWatchFaceStoreInfo.WatchFaceBean>
            mBind.rvDial.post(ClockFaceUpdateRunnable(this, 0))
            GeoLogUtils.d("crp 表盘接收 ${crpDialAdapter?.data?.size}")
        } else if (event.type == "DIAL_VEEPOO_LIST") {
            showLoadedState()
            updateViewVisibility();
            val list: List<TUiTheme> = event.data as List<TUiTheme>
            // Pages are appended, so each delivery adds to the VEEPOO dials already shown.
            veepooDialList.addAll(list)
            veepooDialAdapter?.setNewData(veepooDialList)
            GeoLogUtils.d("veepoo 表盘接收 ${veepooDialAdapter?.data?.size}")
        }
    }

    override fun onStop() {
        super.onStop()
        GeoLogUtils.d("Aria unRegister")

    }


    /**
     * Entries that are not LocalDialModel are dropped by filterIsInstance. With a new reduce file,
     * ClockFaceSetupJob gets a mutable copy; otherwise a fresh adapter is built first and
     * ClockFaceLoadJob gets the list.
     */
    override fun showDialList(dialList: ArrayList<Any>, hasNewReduceFile: Boolean) {
        mBind.refreshLayout.finishRefresh()
        mBind.refreshLayout.finishRefresh()
        showLoadedState()
        updateViewVisibility()


        if (hasNewReduceFile) {
            lifecycle.coroutineScope.launch {
                ClockFaceSetupJob(this@ClockFaceFragment, dialList.filterIsInstance<LocalDialModel>().toMutableList())
            }
        } else {

            initDialAdapter()

            lifecycle.coroutineScope.launch {
                ClockFaceLoadJob(this@ClockFaceFragment, dialList.filterIsInstance<LocalDialModel>())
            }
        }

    }

    /**
     * Only ever makes views visible: when disconnected nothing changes, and the background option
     * is never hidden here.
     */
    fun updateViewVisibility() {
        if (OSportDeviceManager.getInstance().isConnect2() === true) {
            mBind.layoutDialMenu.setVisibility(View.VISIBLE)
            // The background option is shown for FUNDO and MELRITEC, and for OPLAYER only when the
            // device_support_bg_switch flag is stored as true.
            val screenBg = when (com.veepoo.protocol.OneLineHelpers.e()) {
                "DEVICE_FUNDO" -> true
                "DEVICE_OPLAYER" -> {
                    val watchfaceVersion =
                        SharedPrefsUtils.getBoolean("device_support_bg_switch", false)
                    if (watchfaceVersion) {
                        true
                    } else {
                        false
                    }
                }

                "DEVICE_MELRITEC" -> {
                    true
                }

                else -> {
                    false
                }
            }

            if (screenBg){
                mBind.ivCustomBackground.setVisibility(View.VISIBLE)
            }

        }

    }

    override fun viewResume() {
    }


    /**
     * Clears before adding, so each call replaces the MelriTec list.
     */
    override fun showDialDetail(dialData: DialMelriTecBean) {
        mBind.refreshLayout.finishRefresh()
        showLoadedState()
        updateViewVisibility();
        melriTecDialList.clear()
        val bean: List<DialMelriTecBean.DataBean> = dialData.getData()
        melriTecDialList.addAll(bean)
        melriTecDialAdapter?.setNewData(melriTecDialList)
    }

    var loadingDialog: CustomProgressDialog? = null
    /**
     * A non-null value switches progress events and downloadDialFile into updating this dialog and
     * calling the timeout timer.
     */
    var progressDialog: TransferProgressDialog? = null

    /**
     * Requires progressDialog to be non-null because of the !!. The dialog is dismissed only while
     * it is showing, the fragment is added and the activity is neither finishing nor destroyed,
     * but timeoutTimer.p runs in every case.
     */
    fun dismissDownloadDialog() {
        if (progressDialog!!.isShowing() && isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            progressDialog!!.dismiss()
        }
        timeoutTimer.p()

    }


    /**
     * A null URL does nothing at all.
     */
    fun downloadDialFile(downloadUrl: String?) {
        GeoLogUtils.d("downloadFile  " + downloadUrl)
        downloadUrl?.let { url ->
            Aria.download(this).stopAllTask()
            Aria.download(this).removeAllTask(true)

            if (!OSportDeviceManager.getInstance().isConnect2()) {
                showToast(
                    OSportApplication.getAppContext()
                        .getResources()
                        .getString(StringRes.device_state_not_conn)
                )
                return
            }


            GeoLogUtils.d("表盘推送进度 updateBtn 0")
            // Progress is reset to 0 before the new download starts.
            downloadButton?.progress = 0
            if (progressDialog != null) {
                progressDialog!!.updateProgress(0, "0 %")
                timeoutTimer.o(30000L, ClockFaceActionListener(this, 6))
            }


            // Each call writes to a new file name built from the current time in milliseconds, so
            // a URL fetched twice lands in two different files.
            val dialFilePath =
                IntentKeys.agpsDir.toString() + "/WatchFace/" + System.currentTimeMillis()
            CommonUtils.getFileDownloader().download(url, dialFilePath, TaskHolder(6, dialFilePath, this, false));

            // Starts a 20-second timer with the shared TimerResultHandler handlers and
            // DeviceEventRunnable(0) as its completion action; the Aria callbacks dispose it once
            // the matching task runs or completes.
            downloadSubscription =
                Observable.timer(20L, TimeUnit.SECONDS)
                    .subscribe(TimerResultHandler.timerSuccessB, TimerResultHandler.timerErrorB, DeviceEventRunnable(0))

        }

    }

    /**
     * A failure of the matching task is reported as a failed DIAL_SEND_END, so onGetEvent resets
     * the push state.
     */
    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask, e: Exception?) {
        if (task.getDownloadEntity().getId() == downloadTaskId) {
            GeoLogUtils.d("--- 表盘下载失败  DIAL_SEND_END  false")
            EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))

        }
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        // Disposes the pending 20-second timer first, then launches DialDownloadSyncJob in
        // lifecycleScope with the finished task.
        if (task.getDownloadEntity().getId() == downloadTaskId) {
            GeoLogUtils.d("表盘下载完成  " + isSendingDial + " " + task.getFilePath() + "  " + task.key)
            if (downloadSubscription != null) {
                downloadSubscription!!.dispose()
                downloadSubscription = null
                GeoLogUtils.d(" com 取消升级监听 ")
            }

            lifecycleScope.launch {
                DialDownloadSyncJob(task)
            }

        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        // Only the first running callback finds a subscription to dispose, and later ones just log
        // the percentage.
        if (task.getDownloadEntity().getId() == downloadTaskId) {
            if (downloadSubscription != null) {
                downloadSubscription!!.dispose()
                downloadSubscription = null
                GeoLogUtils.d("取消升级监听 ")
            }
            GeoLogUtils.d("表盘文件下载进度 " + task.getPercent() + "  ")
        }
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
        // Logs the start of the matching task with the current sending flag, file path and task
        // key.
        if (task.getDownloadEntity().getId() == downloadTaskId) {
            GeoLogUtils.d("onTaskStart  " + isSendingDial + " " + task.getFilePath() + "  " + task.key)
        }
    }


}
