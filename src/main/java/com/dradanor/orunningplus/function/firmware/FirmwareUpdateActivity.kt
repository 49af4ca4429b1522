/*
 * Runs the firmware update screen for the connected device. It shows the stored version and
 * address and reuses a cached newer version from the Realm database if one exists. Otherwise it
 * requests a version check by posting an EventBus message. Answers arrive in onGetEvent, which
 * shows the release notes and calls showUpdateDialog. That dialog checks the battery, then either
 * passes a link to FirmwareDownloadClickListener or runs FirmwareUploadWork on a local file. A
 * picked .zip, .bin or .ufw file and an "IsUnfinished" launch flag reach the same upload. Progress
 * and end events update the percent views, write update state to Realm and preferences, and call
 * reportUpdateState. The enabled state of mBind.a and updateTimer are shared by all these paths.
 */
package com.dradanor.orunningplus.function.firmware

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.ContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.databinding.ActivityFirmwareUpdateBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog

import api.FirmwareApi
import config.AppChannel
import app.database.RealmDatabase
import event.EventMessage
import res.StringRes as StringIds

import com.dravelio.callback.DispatchListener
import timer.TimeoutTimer

import io.realm.kotlin.ext.query

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * MainScope delegation lets bare launch calls, as in the FIRMWARE_UPDATE_END branch, run in a
 * scope that onDestroy cancels. This scope is separate from the lifecycleScope that runs
 * FirmwareUploadWork.
 */
class FirmwareUpdateActivity : BaseActivity<ActivityFirmwareUpdateBinding>(), CoroutineScope by MainScope() {

    /**
     * Read from the launching intent in initView. It decides whether CONNECTION_SUCCESS resumes
     * the update and whether the back key opens MainActivity.
     */
    var isUnfinishedUpdate: Boolean = false
    lateinit var progressDialog:CustomProgressDialog
    lateinit var checkDialog:FirmwareCheckDialog
    /**
     * Time in ms when the last report request was prepared. reportUpdateState sends no request
     * while fewer than 10000 ms have passed since then.
     */
    private var mLastReportTime = 0L
    /**
     * Set when FIRMWARE_UPDATE_END arrives, whatever the result. Only then does
     * FIRMWARE_CHECK_VERSION_AUTO report state "1" and close the screen.
     */
    var updateFinished:Boolean=false
    /**
     * Target version data, taken from the Realm cache or from a version event. reportUpdateState
     * does nothing while this is null.
     */
    var mFirmVersionBean: FirmVersionBean? = null

    /**
     * Read once when the activity is constructed. Several methods call getDeviceInfo again instead
     * of using this field.
     */
    val deviceInfo= StoredSettings.mXSharedPreferenceManager.getDeviceInfo()

    /** True until the check dialog has posted its first version request (FirmwareCheckDialog). */
    var firstCheck = true
    // The hidden-view tap series (FirmwareUpdateClickListener): progressMax taps within timerDelay ms.
    val progressMax = 4
    val timerDelay = 1000L
    /**
     * One slot per tap, so it holds progressMax entries.
     */
    var timestamps = LongArray(progressMax)

    companion object {
        // Passed to showProgress so the percent view reads "0 %" before the first progress event.
        const val STATE_IDLE = 0
    }

    override fun getLayoutId(): Int = LayoutIds.activity_firmware_update

    @SuppressLint("SetTextI18n", "MissingSuperCall")
    override fun initData() {
        mBind.l.text = "${getString(StringIds.firmware_version)} ${deviceInfo.firmwareVersion}"
        mBind.f.text = deviceInfo.bleAddress
        // The version before updating; reportUpdateState sends it next to the current and target
        // versions.
        fromVersion= deviceInfo.firmwareVersion.toString()
    }

    override fun initInfo() {

    }

    override fun initView() {
        // Keeps the display on during a long transfer; onDestroy clears the flag again.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // onDestroy unregisters; between the two calls, onGetEvent receives events.
        registerEventBus(this)
        initToolbar(mBind.b,getString(StringIds.settings_firmware), true)
        mBind.b.b.setImageResource(DrawableIds.add_photo)
        mBind.b.a.setOnClickListener {
            this.onChoose()
        }
        //查询固件更新信息
        val  FirmwareTime = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == $0", deviceInfo.bleAddress).first().find()
        AppLogger.logDebug("currUser==$deviceInfo")
        AppLogger.logDebug("currUser==$FirmwareTime")
        // The cache is used only if it still flags a new version for the same firmwareId as the
        // device and holds a non-empty path. A row saved for another firmwareId is ignored, and
        // the screen waits for a manual check.
        if(FirmwareTime!=null&&FirmwareTime.hasNewVersion&&FirmwareTime.firmwareId==deviceInfo.firmwareId
            &&FirmwareTime.filePath!=""){
            // Rebuilds a bean shaped like the one a version event carries, so the display and
            // dialog code below is shared.
            val data=FirmVersionBean.DataBean().apply {
               version=FirmwareTime.version
                isNeedUpdate="true"
                whatsnew=FirmwareTime.whatsnew
                filePath=FirmwareTime.filePath
            }
            val bean=FirmVersionBean().apply {
                this.data=data
            }
            mFirmVersionBean = bean
            mBind.d.visibility = View.VISIBLE
            mBind.m.text = "${getString(StringIds.firmware_version)} ${bean.data?.version}"
            if (bean.data?.whatsnew != null) {
                mBind.i.visibility = View.VISIBLE
                mBind.h.visibility = View.VISIBLE
                mBind.h.text = bean.data?.whatsnew.toString()
            }
            // showUpdateDialog does not touch checkDialog, so calling it before checkDialog is
            // created below works.
            showUpdateDialog(bean.data?.filePath, false)
        }
        checkDialog = FirmwareCheckDialog(this)
        progressDialog = CustomProgressDialog(this)
        checkDialog.onClickBtnListener = object :
            FirmwareCheckDialog.OnClickBtnListener {
            override fun onClickCheckBtn(filePathKt: String?, needUpdate: Boolean) {
                showUpdateDialog(filePathKt, needUpdate)
            }

            // Undoes what a click on mBind.a set up: the timeout is stopped and mBind.a is
            // enabled.
            override fun onClickCancelBtn() {
                // reset OTA state and dismiss dialog
                AppLogger.logDebug(" onClickCancelBtn p===========")
                mBind.a.isEnabled=true
                stopUpdateTimeout()
            }
        }
        mBind.o.setOnClickListener { onChoose() }
        // A click arms the 20000 ms timeout, shows a checking message and posts
        // FIRMWARE_CHECK_VERSION. The answer comes back to onGetEvent as a version-available or
        // FIRMWARE_NO_NEW_VERSION event.
        mBind.a.setOnClickListener {
            //开始检查固件版本
            startUpdateTimeout()
            val s = getString(StringIds.firmware_checking)
            showAlert(s,false,DrawableIds.settings_firmware, true)
            EventBus.getDefault().post(
                EventMessage(
                    "FIRMWARE_CHECK_VERSION",
                    true
                )
            )
        }

        isUnfinishedUpdate = intent.getBooleanExtra( "IsUnfinished", false)
        if (isUnfinishedUpdate) {
            val currUser = StoredSettings.mXSharedPreferenceManager.getDeviceInfo()
            AppLogger.logDebug( "undoneFirmUpdate: 检测到未升级完成设备 " + isUnfinishedUpdate + " " + currUser)
            // The device's stored firmwarePath is used unless the "kct_device_dfu_state"
            // preference is true. In that case the path saved under "kct_device_dfu_file_path"
            // replaces it.
            var kctUndoneDFUFilePath =currUser.firmwarePath

            if (SharedPrefsUtils.getBoolean("kct_device_dfu_state", false))
                kctUndoneDFUFilePath =
                    SharedPrefsUtils.getString("kct_device_dfu_file_path", "")

            AppLogger.logDebug( "undoneFirmUpdate: 检测到未升级完成设备 kctUndoneDFUFilePath = " + kctUndoneDFUFilePath)
            // While mBind.a is disabled, onKeyUp shows a toast instead of leaving. The flag is
            // cleared again by cancel, low battery, no-new-version or timeout handling.
            mBind.a.setEnabled(false)
            // If the file is still on disk, the upload resumes at 0 %. Otherwise a fresh version
            // check with the timeout decides what happens next.
            if (File(kctUndoneDFUFilePath).exists()){
                //存在进行固件升级
                showProgress(STATE_IDLE)
                lifecycleScope.launch() {
                    FirmwareUploadWork(kctUndoneDFUFilePath).run()
                }
            }else{
                //文件不存在，重新获取当前固件版本，是否需要升级
                startUpdateTimeout()
                val s = getString(StringIds.firmware_checking)
                showAlert(s,false,DrawableIds.settings_firmware, true)
                EventBus.getDefault().post(
                    EventMessage(
                        "FIRMWARE_CHECK_VERSION",
                        true
                    )
                )
            }

        }

        // The whole theming block is skipped when there is no theme or its globalTextColor is
        // null.
        getThemeColor()?.takeIf { it.globalTextColor != null }?.apply {
            // Toolbar colours stay as they are only for the default white theme. An empty or null
            // colour string falls back to white.
            if(!(this?.themeName=="white"&&DateUtils.getThemeSettings().isDefaultTheme())) {
                mBind.b.c.setBackgroundColor(
                    if (this?.navBackColor != "" && !TextUtils.isEmpty(
                            this?.navBackColor
                        )
                    ) Color.parseColor(this?.navBackColor) else Color.WHITE
                )
                mBind.b.e.setTextColor(
                    if (this?.navTextColor != "" && !TextUtils.isEmpty(
                            this?.navTextColor
                        )
                    ) Color.parseColor(this?.navTextColor) else Color.WHITE
                )
            }
            mBind.g.setTextColor(CommonUtils.parseColor(this?.globalTextColor))
            mBind.j.setTextColor(CommonUtils.parseColor(this?.globalTextColor))
            mBind.l.setTextColor(CommonUtils.parseColor(this?.grayTextColor))
            mBind.f.setTextColor(CommonUtils.parseColor(this?.grayTextColor))
            mBind.n.setTextColor(CommonUtils.parseColor(this?.globalTextColor))
            mBind.m.setTextColor(CommonUtils.parseColor(this?.grayTextColor))
            mBind.i.setTextColor(CommonUtils.parseColor(this?.globalTextColor))
            mBind.h.setTextColor(CommonUtils.parseColor(this?.globalTextColor))
            val cc=CommonUtils.parseColor(this?.globalTextColor)
            checkDialog.titleView?.setTextColor(cc)
            checkDialog.firstTitle?.setTextColor(cc)
            checkDialog.secondTitle?.setTextColor(cc)
            checkDialog.thirdTitle?.setTextColor(cc)
            // Only the babyblue theme draws the divider in mainColor; every other theme uses
            // grayTextColor.
            if (this?.themeName != "babyblue") {
                checkDialog.columnLine?.setBackgroundColor(
                    CommonUtils.parseColor(this?.grayTextColor)
                )
            }else{
                checkDialog.columnLine?.setBackgroundColor(
                    CommonUtils.parseColor(this?.mainColor)
                )
            }


            // Exactly two background colours give a left-to-right gradient. Any other count paints
            // only the first colour flat.
            if (getBackGroundColorLists()?.size == 2) {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColor(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColor(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.c.background = drawable
            } else {
                mBind.c.setBackgroundColor(
                    CommonUtils.parseColor(getBackGroundColorLists()?.get(0))
                )
            }
        }

        // A null navImageColor passes this test. With no theme at all, themeName is null too,
        // iconColor is null, and the icon gets a white tint.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val iconColor = getThemeColor()?.navImageColor
                mBind.b.a.setColorFilter(
                    if (iconColor != "" && !TextUtils.isEmpty(
                            iconColor
                        )
                    ) Color.parseColor(iconColor) else Color.WHITE
                )
            }
        }
    }

    override fun onClick(v: View) {

    }

    private val filePickRequestCode = 1
    /**
     * Opens a picker for openable content of any MIME type; the choice returns to onActivityResult
     * under filePickRequestCode.
     */
    private fun onChoose() {
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
        getContentIntent.type = "*/*"
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(getContentIntent, filePickRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == filePickRequestCode && resultCode == RESULT_OK) {
            val uri = data?.data

            if(uri != null) {
                // A Uri that cannot be turned into a path ends the handling silently.
                val filePathKt = DateUtils.getFilePathFromUri(this@FirmwareUpdateActivity,uri!!)
                AppLogger.logDebug("filepath  $filePathKt")
                if (filePathKt == null)
                    return

                // Only the extension is checked. needUpdate true marks a manual pick, and any
                // other extension shows the select_file_file alert.
                if (filePathKt.endsWith(".zip") || filePathKt.endsWith(".bin")|| filePathKt.endsWith(".ufw")) {
                    showUpdateDialog(filePathKt, true)
                } else {
                    val alert = getString(StringIds.select_file_file)
                    showAlert(alert, false,DrawableIds.settings_firmware, true)

                }
            }
        }
    }
    var commonDialog: CommonDialog? = null
    private var fromVersion:String=""
    /** Starts the update with the firmware file at [filePath], showing its progress (the download calls it from its own thread). */
    fun startUpgradeDevice(filePath: String) = runOnUiThread {
        showProgress(STATE_IDLE)
        lifecycleScope.launch { FirmwareUploadWork(filePath).run() }
    }

    fun showUpdateDialog(filePathKt: String?, needUpdate: Boolean) {
        // A battery of 49 shows the ota_low_power alert and restores mBind.a and the timeout as a
        // cancel would. A battery of 50 goes on to the dialog.
        if (StoredSettings.mXSharedPreferenceManager.getDeviceInfo().battery < 50) {
            val s=getString(StringIds.ota_low_power)
            showAlert(s,false, DrawableIds.settings_firmware, true)
            mBind.a.isEnabled=true
            stopUpdateTimeout()
            return
        }
        // Keeps one dialog on screen at a time. A second request while it is shown is dropped,
        // even if it carries a different path.
        if (commonDialog?.isAdded == true) {
            return
        }
        commonDialog?.dismiss()
        commonDialog = getDialog(getString(StringIds.settings_firmware), getString(StringIds.firmware_find_new_version))
            .setPositiveText(getString(StringIds.start))
        // A server's firmware comes as a link: Start downloads it first (FirmwareDownloadClickListener).
        val download = filePathKt?.startsWith("http") == true
        // A path starting with "http" is handed to the download listener. Any other path gets the
        // local listener below, whose OK starts the upload directly.
        commonDialog?.setOnClickBottomListener(if (download) FirmwareDownloadClickListener(this, filePathKt, true) else object : CommonDialog.OnClickBottomListener {
            override fun onCancelClick() {
                // reset OTA state and dismiss dialog
                AppLogger.logDebug(" onClickCancelBtn===========")
                mBind.a.isEnabled=true
                stopUpdateTimeout()
                commonDialog?.dismiss()
            }

            override fun onOkClick() {
                if (needUpdate)
                    AppLogger.logDebug("========Manual OTA firmware=======")
                //展示升级进度
                filePathKt?.let { showProgress(STATE_IDLE) }
                //进行固件更新
                // Without a file there is nothing to send.
                lifecycleScope.launch() {
                    filePathKt?.let { FirmwareUploadWork(it).run() }
                }
            }
        })
        commonDialog?.show(supportFragmentManager, "mCommonDialog")
    }

    /**
     * Used after a reconnect during a resumed update. The posted event comes back to this
     * activity's own onGetEvent as state "0", and then the file is uploaded.
     */
    private fun reportUpdateState2(filePath: String) {
        EventBus.getDefault().post(EventMessage().apply { type = "FIRMWARE_DOWNLOAD_FILE_SUCCESS" })
        lifecycleScope.launch() {
            FirmwareUploadWork(filePath).run()
        }
    }

    // 上报固件升级状态，10s内只上报一次
    private fun reportUpdateState(updateState: String) {
        // Without version data, neither the report nor the state "1" bookkeeping below happens.
        if (mFirmVersionBean == null) {
            return
        }
        val model = StoredSettings.mXSharedPreferenceManager.getDeviceInfo()
        val firmwareId = model.firmwareId.toString()
        val curVersion = model.firmwareVersion.toString()
        val targetVersion = mFirmVersionBean?.data?.version.toString()
        // State "1" clears "firm_check_new_version", posts a sticky type "1" event and writes
        // Realm. It uses DeviceInfoRealmWriter(…, 2) when this address has no row and
        // FirmwareTimeRealmWriter(…, 1) when it does. This runs before the throttle, so it happens
        // on every call.
        if (updateState == "1") {
            SharedPrefsUtils.putValue(false, "firm_check_new_version")
            EventBus.getDefault().postSticky(EventMessage().apply { type = "1" })
            val currUser = StoredSettings.mXSharedPreferenceManager.getDeviceInfo()
            val firmwareTime = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == $0", currUser.bleAddress).first().find()
            if (firmwareTime == null) {
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currUser, 2))
            } else {
                RealmDatabase.db.writeBlocking(FirmwareTimeRealmWriter(firmwareTime, 1))
            }
        }
        AppLogger.logDebug("触发固件升级状态上传请求1$updateState")
        val currentTimeMillis = System.currentTimeMillis()
        // Say state "0" goes out at t=0 and "1" is called at t=4000 ms: the second call still does
        // its Realm writes but sends no request. The time is stored before the URL check, so an
        // unusable URL also uses up the window.
        if (currentTimeMillis - mLastReportTime < 10000L) {
            return
        }
        AppLogger.logDebug("触发固件升级状态上传请求2 $firmwareId fromVersion:$fromVersion curVersion:$curVersion targetVersion:$targetVersion updateState:$updateState")
        mLastReportTime = currentTimeMillis
        val commonServerParameter = OSportApplication.commonServerParameter
        // Which lookup supplies otaUrl depends on useAlternativeConfig. The request is sent only
        // if the value starts with "http", which also covers "https".
        val otaUrl = if (AppChannel.getInstance().useAlternativeConfig) {
            com.jieli.component.utils.ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            com.jieli.component.utils.ComponentUtilsAliases.k("otav2_url")
        }
        if (otaUrl.isNotEmpty() && (otaUrl.startsWith("https") || otaUrl.startsWith("http"))) {
            val call = RetrofitManager.instance.createRetrofit(otaUrl).create(FirmwareApi::class.java)
                .reportFirmwareUpdate(
                    commonServerParameter.getValueMap(), commonServerParameter.getCrcValueMap(),
                    fromVersion, curVersion, targetVersion, updateState
                )
            // The request is fire-and-forget: both the response and any failure are ignored, and
            // nothing is retried.
            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
        }
    }

    override fun onDestroy() {
        // Cancels jobs started by bare launch, such as updateDeviceInfoCoroutine; lifecycleScope
        // ends with the lifecycle on its own.
        cancel()
        unregisterEventBus(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * startUpdateTimeout arms it with 20000 ms and a DispatchListener for this activity. Version
     * found, none found, cancel, low battery, update end and request timeout all call
     * stopUpdateTimeout; FIRMWARE_NETWORK_ERROR does not.
     */
    val updateTimer: TimeoutTimer = TimeoutTimer(8, false)
    fun startUpdateTimeout() {
        updateTimer.o(
            20000L,
            DispatchListener(this, 21)
        )
    }

    fun stopUpdateTimeout() {
        updateTimer.p()
    }
    @SuppressLint("SetTextI18n")
    private fun showProgress(progressVal:Int){
        mBind.e.setVisibility(View.VISIBLE)
        // Maps a percent to a fraction: 45 gives setPercent(0.45f) and the text "45 %".
        mBind.e.setPercent(progressVal/100f)
        mBind.k.setVisibility(View.VISIBLE)
        mBind.k.text = "$progressVal %"
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when(event.type){
            "CONNECTION_SUCCESS" ->{
                // Only a resumed update reacts to a reconnect. The check uses the deviceInfo field
                // read at construction, not fresh device info.
                if (isUnfinishedUpdate) {
                    AppLogger.logDebug("当前设备 "+deviceInfo)
                    if (deviceInfo.firmwarePath.isNotEmpty()){

                        reportUpdateState2(deviceInfo.firmwarePath)
                    }else{
                        //重新获取当前固件版本，是否需要升级
                        val s=getString(StringIds.firmware_checking)
                        showAlert(s,false,DrawableIds.settings_firmware, true)
                        // Unlike the other two check requests, this one is posted without
                        // startUpdateTimeout.
                        EventBus.getDefault().post(
                            EventMessage().apply { type = "FIRMWARE_CHECK_VERSION" }
                        )
                    }
                }
            }
            "FIRMWARE_NEW_VERSION_AVAILABLE",
            "FIRMWARE_NEW_VERSION_AVAILABLE_DATA" ->{
                //接收到固件版本
                AppLogger.logDebug("接收到升级信息")
                stopUpdateTimeout()
                // The event data must be a FirmVersionBean, or the cast throws.
                mFirmVersionBean = event.data as FirmVersionBean
                mBind.d.visibility = View.VISIBLE
                mBind.m.text = "${getString(StringIds.firmware_version)} ${mFirmVersionBean?.data?.version}"
                if (mFirmVersionBean?.data?.whatsnew != null) {
                    mBind.i.visibility = View.VISIBLE
                    mBind.h.visibility = View.VISIBLE
                    mBind.h.text = mFirmVersionBean?.data?.whatsnew.toString()
                }
                showUpdateDialog(mFirmVersionBean?.data?.filePath, false)
            }
            "FIRMWARE_UPDATE_START" ->{
            }
            //固件更新end时机
            "FIRMWARE_UPDATE_END" ->{
                // The data must be a Boolean. The device is reconnected on both success and
                // failure.
                val result=event.data as Boolean
                AppLogger.logDebug("固件升级结束 $result")
                updateFinished= true
                stopUpdateTimeout()

                StoredSettings.getUserManager().reconnectLast()
                // On success, state "1" is not reported here. It is sent once a later
                // FIRMWARE_CHECK_VERSION_AUTO sees updateFinished. A failure reports "2" at once.
                if (result) {
                    val u2 = DateUtils.getCurrentTime()
                    SharedPrefsUtils.putValue(u2, "FIRM_CHECK_TIME")
                    val currUser = StoredSettings.mXSharedPreferenceManager.getDeviceInfo()
                    val  FirmwareTime = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == $0", currUser.bleAddress).first().find()
                    if(FirmwareTime==null){
                        RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currUser,0))
                    }else{
                        RealmDatabase.db.writeBlocking(FirmwareTimeRealmWriter(FirmwareTime,0))
                    }
                    SharedPrefsUtils.putValue(true, "firm_check_new_version")
                    val s=getString(StringIds.firmware_tip_success)
                    showAlert(s,false,DrawableIds.settings_firmware, true)
                    // Runs on the activity's MainScope with the IO dispatcher, so onDestroy
                    // cancels it.
                    launch(Dispatchers.IO) {
                        updateDeviceInfoCoroutine(currUser)
                    }

                    // If mFirmVersionBean is null, toString gives "null" and the label reads "…
                    // null".
                    val newVersion=mFirmVersionBean?.data?.version.toString()

                    mBind.l.text = getString(StringIds.firmware_version) + " " + newVersion

                } else {
                    reportUpdateState("2")
                    val s=getString(StringIds.firmware_tip_fail)
                        showAlert(s,false,DrawableIds.settings_firmware, true)
                }
                mBind.e.setVisibility(View.GONE)
                mBind.k.setVisibility(View.GONE)
            }
            //固件更新Progress时机
            "FIRMWARE_UPDATE_PROGRESS" ->{
                // Accepts Int or Double, and a Double is truncated: 45.9 shows as 45. Data of any
                // other type is ignored.
                if(event.data is Int){
                    val i = event.data as Int
                    showProgress(i)
                }else if(event.data is Double){
                    val i = event.data as Double
                    showProgress(i.toInt())
                }
            }
            "FIRMWARE_DOWNLOAD_PROGRESS" ->{
                // Unlike update progress, download progress must be an Int, or the cast throws.
                val i = event.data as Int
                showProgress(i)
            }
            //固件下载完成，上报升级状态
            "FIRMWARE_DOWNLOAD_FILE_SUCCESS" ->{
                reportUpdateState("0")
            }
            "FIRMWARE_NO_NEW_VERSION" ->{
                mBind.a.isEnabled = true
                stopUpdateTimeout()
                val s=getString(StringIds.update_isnew)
                showAlert(s,false,DrawableIds.settings_firmware, true)
            }
            "FIRMWARE_DOWNLOAD_FILE_START" ->{

            }
            //固件网络问题
            "FIRMWARE_NETWORK_ERROR" ->{
                val s=getString(StringIds.network_error)
                showAlert(s,false,DrawableIds.settings_firmware, true)
            }
            //请求超时
            "firmware_request_timed_out" -> {
                val s=getString(StringIds.network_error)
                showAlert(s,false,DrawableIds.settings_firmware, true)
                mBind.a.isEnabled=true
                stopUpdateTimeout()
                val currUser= StoredSettings.mXSharedPreferenceManager.getDeviceInfo()
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(currUser,1))
                mBind.e.setVisibility(View.GONE)
                mBind.k.setVisibility(View.GONE)
            }
            "bluetooth_enabled_change" ->{//蓝牙开关监听
                // The event carries no state; the adapter is queried. Only a switch to off shows
                // the single-button dialog, and its OK closes the screen.
                if(!isBTEnabled()){
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringIds.reminder, "getString(...)")
                    val bluetoothTip = ContextHolder.getContext().resources.getString(StringIds.bluetooth_tip)
                    val dialogClose = getDialog(reminder, bluetoothTip)
                        .setSingle(true)
                    dialogClose.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                        override fun onCancelClick() {
                            dialogClose.dismiss()
                        }

                        override fun onOkClick() {
                            dialogClose.dismiss()
                            finish()
                        }
                    })
                    dialogClose.show(
                        supportFragmentManager,
                        "showDialogBTClose"
                    )
                }
            }
            "FIRMWARE_CHECK_VERSION_AUTO" -> {
                AppLogger.logDebug("固件信息返回！")
                // Before an update has ended, this event is ignored; afterwards it reports "1"
                // once and finishes.
                if (updateFinished){
                    reportUpdateState("1")
                    finish()
                }
            }
        }
    }

    /**
     * The back key-up is consumed. While the button is disabled, the screen cannot be left. After a
     * resumed update, MainActivity is opened before finishing.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys go to the default handling; every back key-up is consumed by returning true.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event)
        if (mBind.a.isEnabled()) {
            if (isUnfinishedUpdate) {
                startToNewTask(MainActivity::class.java)
            }
            finish()
        } else {
            showToast(StringIds.firm_send_tip)
        }
        return true
    }
}
