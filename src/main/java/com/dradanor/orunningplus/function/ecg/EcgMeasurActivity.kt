/*
 * Runs an ECG measurement screen. A button starts or stops measuring on the connected device
 * through BleDeviceManager, and the device's results come back as EventBus messages handled on the
 * main thread. Waveform samples are plotted and collected into a pipe-separated string, while
 * heart rate, QT and HRV values are shown and kept in fields. When a progress message reaches
 * maxProgress, the collected values are written as one ECGModel through Realm and handed to
 * EcgDetailsActivity as a sticky event. The measuring flag must be set before toggleMeasure is
 * called, because toggleMeasure reads it to choose start or stop; onStop and onStart use the same
 * pair to pause and resume a run.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityEcgMeasurBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import java.util.Calendar
import java.util.Date
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.database.RealmDatabase

class EcgMeasurActivity : BaseActivity<ActivityEcgMeasurBinding>() {
    /**
     * True while a run is meant to be active; callers flip it first and then call toggleMeasure,
     * which acts on the new value.
     */
    var measuring: Boolean = false
    val resultBuilder: StringBuilder = StringBuilder()
    /**
     * Holds accepted waveform samples, each followed by "|"; for example, samples 12 and -7 give
     * "12|-7|". This text is stored as ecgDataArr.
     */
    val dataBuilder: StringBuilder = StringBuilder()
    /**
     * Holds the last sample array received. It stays null until the first ECG_INFO_DATA after a
     * start, and a null here at full progress means nothing is saved.
     */
    var ecgData: IntArray? = null
    var heartRate: Int = 0
    var hrv: Int = 0
    var qt: Int = 0
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Tracks whether progressRunnable is posted; it flips on every toggleMeasure call, whatever
     * the value of measuring.
     */
    var polling: Boolean = false
    var retryCount: Int = 0
    val maxProgress: Int = 100
    /**
     * Set by ECG_INFO_DEVICE_ERROR and cleared by the next ECG_INFO_DATA, so the error tip and the
     * removal of progressRunnable happen once per error spell.
     */
    var deviceError: Boolean = false
    /**
     * Remembers across onStop and onStart whether a run was active, so that it can be restarted.
     */
    var resumeMeasure: Boolean = false

    // Posted while a measurement runs; removed when it stops or the device reports an error
    val progressRunnable: Runnable = Runnable { }

    /**
     * Applies the current measuring value. When it is true, everything gathered by an earlier run
     * is cleared before the device is told to start, so a new ECGModel holds only this run's
     * samples and values. When it is false, the device is told to stop and the progress label and
     * button are reset.
     */
    fun toggleMeasure() {
        if (measuring)
        {
            // The button now offers stopping, so it shows the stop text while a run is active.
            mBind.btnMeasure.setText(getResources().getText(StringRes.measure_stop))
            dataBuilder.setLength(0)
            resultBuilder.setLength(0)
            ecgData = null
            heartRate = 0
            qt = 0
            hrv = 0
            BleDeviceManager.userManager.setEcgMeasure(measuring)
        } else
        {
            BleDeviceManager.userManager.setEcgMeasure(measuring)
            mBind.tvProgress.setText(OSportApplication.contextHolder.resources.getString(
                StringRes.test_progress) + "100%")
            mBind.btnMeasure.setText(getResources().getText(StringRes.measure_start))
        }
        if (!polling) {
            polling = true
            handler.post(progressRunnable)
        } else {
            polling = false
            handler.removeCallbacks(progressRunnable)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_ecg_measur
    }

    override fun initInfo() {
    }

    override fun initView() {
        registerEventBus(this)
        // The back icon is tinted only when a nav image color is set and the theme is not "white";
        // an empty or null color falls back to white. Color.parseColor expects strings such as
        // "#RRGGBB" and throws IllegalArgumentException on other text.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            mBind.ivBack.setColorFilter(
                getThemeColor()?.navImageColor.let {
                    if (it != "" && !TextUtils.isEmpty(it))
                        Color.parseColor(it)
                    else
                        Color.WHITE
                })
        }
        if (getThemeColor()?.globalTextColor != null) {
            val isAppLink = ThemeSettings.item.isApplink
            // Title bar colors are skipped only when the theme is "white" and isApplink is true;
            // in every other case they are applied, with white as the fallback.
            if (getThemeColor()?.themeName != "white" || !isAppLink) {
                mBind.layoutTitleBar.setBackgroundColor(
                    getThemeColor()?.navBackColor.let {
                        if (it != "" && !TextUtils.isEmpty(it))
                            Color.parseColor(it)
                        else
                            Color.WHITE
                    })
                (mBind.tvTitle).setTextColor(
                    getThemeColor()?.navTextColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(
                            it
                        ) else Color.WHITE
                    })
            }
            (mBind.tvHr).setTextColor(CommonUtils.getColor(getThemeColor()?.globalTextColor))
            (mBind.tvQt).setTextColor(CommonUtils.getColor(getThemeColor()?.globalTextColor))
            (mBind.tvHrv).setTextColor(CommonUtils.getColor(getThemeColor()?.globalTextColor))
            (mBind.tvHrv).setTextColor(CommonUtils.getColor(getThemeColor()?.globalTextColor))


            (mBind.tvHrLabel).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))
            (mBind.tvHrvLabel).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))
            (mBind.tvQtLabel).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))
            (mBind.tvHrUnit).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))
            (mBind.tvQtUnit).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))


            (mBind.tvProgress).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))
            (mBind.tvTip).setTextColor(CommonUtils.getColor(getThemeColor()?.grayTextColor))



            // Exactly two background colors give a left-to-right gradient; any other count uses
            // the first color alone.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.getColor(getBackGroundColorLists()?.get(0)),
                        CommonUtils.getColor(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.layoutBackground.setBackground(gradientDrawable)
            } else
                mBind.layoutBackground.setBackgroundColor(CommonUtils.getColor(getBackGroundColorLists()?.get(0)))
        }
        // The introductory dialog is shown once. The flag is stored right after showing, so the
        // dialog does not return even if the user leaves without pressing a button; both buttons
        // only dismiss it.
        if (!SharedPrefsUtils.getBoolean("is_ecg_teaching_veepoo", false)) {
            val dialog = AlertDialog.Builder(this).create()
            val inflate =
                LayoutInflater.from(this).inflate(LayoutIds.dialog_ecg, null)
            (inflate.findViewById<View>(ViewIds.btn_dialog_cancel)).setOnClickListener {
                dialog.dismiss()
            }
            (inflate.findViewById<View>(ViewIds.btn_dialog_ok)).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            // The window flags and content view are applied after show(), and setContentView
            // replaces the AlertDialog's own content with the inflated layout.
            dialog.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.window?.setContentView(inflate)
            dialog.window?.setGravity(Gravity.CENTER)
            SharedPrefsUtils.putValue(true, "is_ecg_teaching_veepoo")
        }
        mBind.ivBack.setOnClickListener { finish() }
        mBind.btnMeasure.setOnClickListener {
            // Flipping first means toggleMeasure sees the new state: a press while idle starts a
            // run, and a press while measuring stops it.
            measuring = !measuring
            toggleMeasure()
        }
        mBind.tvProgress.text = OSportApplication.contextHolder.getString(
            StringRes.measure_start)
        if (HealthDataManager.isCurrentUserId("DEVICE_YC"))
        {
            mBind.layoutYcHidden.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure the logger singleton exists
        if (AppLogger.instance == null) {
            synchronized(AppLogger::class.java) {
                if (AppLogger.instance == null) {
                    AppLogger.instance = AppLogger(this)
                }
            }
        }
        unregisterEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        // A running measurement is stopped here and started again in onStart.
        resumeMeasure = measuring
        // Clearing measuring before toggleMeasure makes it take the stop path, which sends
        // setEcgMeasure(false) to the device.
        measuring = false
        toggleMeasure()
    }

    override fun onStart() {
        super.onStart()
        // Only a run that was active at onStop is restarted. resumeMeasure is cleared first, so a
        // later onStart without a stop does nothing.
        if (resumeMeasure) {
            resumeMeasure = false
            measuring = true
            toggleMeasure()
        }
    }

    /**
     * ThreadMode.MAIN lets every branch touch views directly. The casts expect an IntArray payload
     * for samples and an Int payload for every other tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.tag.equals("ECG_INFO_DATA")) {
            val data = eventMessage.data as IntArray
            LogTags.logBoolean("ECG_INFO_DEVICE_ERROR继续进度", deviceError)
            // Data after a device error means the device is sending again, so progress polling is
            // posted again and the flag is cleared.
            if (deviceError) handler.post(progressRunnable)
            deviceError = false
            // Each sample is filtered. A zero switches to the no-signal panel, a nonzero value
            // inside -2000..2000 is plotted and recorded, and anything else is dropped. For [15,
            // 0, 2500], only "15|" is appended and the no-signal panel is shown; this handler does
            // not switch the panels back.
            data.forEach { element ->
                ecgData = data
                if (0 != element) {
                    if (element in -2000..2000) {
                        dataBuilder.append(element.toString()).append("|")
                        mBind.ecgView.addValue(element)
                    }
                } else {
                    mBind.layoutNoSignal.visibility = View.VISIBLE
                    mBind.layoutSignal.visibility = View.GONE
                }

            }
        } else if (eventMessage.tag.equals("ECG_INFO_HR_DATA")) {
            val hr = eventMessage.data as Int
            mBind.tvHr.text = "" + hr
            heartRate = hr
            LogTags.logIntString(hr, "接收到ECG消息hr=")
        } else if (eventMessage.tag.equals("ECG_INFO_QT_DATA")) {
            qt = eventMessage.data as Int
            mBind.tvQt.text = "" + qt
            LogTags.logIntString(qt, "接收到ECG消息qt=")
        } else if (eventMessage.tag.equals("ECG_INFO_HRV_DATA"))
        {
            val hrv = eventMessage.data as Int
            mBind.tvHrv.text = "" + hrv
            this.hrv = hrv
            LogTags.logIntString(hrv, "接收到ECG消息hrv=")
        } else if (eventMessage.tag.equals("ECG_INFO_PROGRESS"))
        {
            val progress = eventMessage.data as Int
            LogTags.logIntString(progress, "接收到ECG消息progress=")
            // Only the exact value maxProgress (100) ends the run; the progress label below is
            // still updated for every value, including 100.
            if (progress == maxProgress)
            {
                measuring = false
                AppLogger.logDebug("心电测量无效 " + dataBuilder + " ")
                // A null ecgData means no waveform message arrived during the run, so only a log
                // line is written and nothing is stored.
                if (ecgData == null)
                {
                    AppLogger.logDebug("心电测量无效  ")
                } else
                {
                    val hr = heartRate
                    // The time is formatted to whole seconds and parsed back, so measureDate drops
                    // milliseconds, and time is then stored in epoch seconds. For example,
                    // 12:30:45.678 becomes 12:30:45, and dateStr takes the yyyy-MM-dd part.
                    val measureTime = Calendar.getInstance()?.let {
                        DateFormats.formatDate("yyyy-MM-dd HH:mm:ss", it.time)
                    }
                    val qtValue = qt
                    val ecgText = dataBuilder.toString()
                    val resultText = resultBuilder.toString()
                    val hrvValue = hrv
                    val currentAccountKey = HealthDataManager.currentAccountKey
                    val measureDate: Date = DateFormats.parseDate(measureTime ?: "", "yyyy-MM-dd HH:mm:ss")!!
                    val day = DateFormats.formatDate("yyyy-MM-dd", measureDate)
                    var ecgModel: ECGModel? = null
                    // writeBlocking runs the transaction synchronously, so ecgModel already holds
                    // the managed copy when the next line reads it. The local val lets the null
                    // check smart-cast the captured var.
                    RealmDatabase.db.writeBlocking {
                        val model = ECGModel()
                        model.macAddress = currentAccountKey
                        model.time = measureDate.time / 1000
                        model.dateStr = day
                        model.ecgDataArr = ecgText
                        model.ecgResult = resultText
                        model.ecgHR = hr
                        model.qt = qtValue
                        model.healthHrvIndex = hrvValue
                        ecgModel = copyToRealm(model)
                    }
                    val savedModel = ecgModel
                    if (savedModel != null) {
                        startTo(EcgDetailsActivity::class.java)
                        // The event is sticky, so EcgDetailsActivity still receives the saved
                        // model when it subscribes after this post.
                        EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA", savedModel))
                    }
                }
                // measuring is already false here, so toggleMeasure takes the stop path and resets
                // the device, button and label.
                toggleMeasure()
            }
            mBind.tvProgress.text = OSportApplication.contextHolder.getString(
                StringRes.test_progress) + progress + "%"
        } else if (eventMessage.tag.equals("ECG_INFO_DEVICE_ERROR")) {
            LogTags.logBoolean("ECG_INFO_DEVICE_ERROR暂停进度", deviceError)
            // Only the first error message of a spell replaces the progress label with the tip and
            // stops polling; repeated error messages only keep the flag set.
            if (!deviceError) {
                mBind.tvProgress.text = OSportApplication.contextHolder.getString(
                    StringRes.dialog_measure_tip1)
                handler.removeCallbacks(progressRunnable)
            }
            deviceError = true
        }
    }

    companion object {
        const val NONE = 0
    }
}
