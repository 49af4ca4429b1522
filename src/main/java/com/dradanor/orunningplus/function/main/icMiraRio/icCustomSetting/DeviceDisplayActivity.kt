/*
 * initData shows a progress dialog, schedules a fallback task after 5 s and sends the read
 * request; the watch's reply, EventMessage "device_display_cof", is stored in displayConfig and
 * copied into the seek bar, both switches, the duration list and the time texts. The listeners
 * built in initView get this activity and an index, and the interval picker writes the start or
 * end into that same displayConfig before saveDisplaySettings sends all eight bytes. Every edit
 * path needs displayConfig, so until the reply arrives showTimes, showIntervalPicker and
 * saveDisplaySettings return without doing anything.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.Subscribe
import app.helpers.DeviceDisplayListener
import app.helpers.ProgressSeekBarListener
import app.helpers.RemindIntervalClickListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsDisplayBinding
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.manager.DeviceDisplayConfig
import com.dradanor.orunningplus.manager.ManagerProvider
import com.dradanor.orunningplus.view.CustomProgressDialog
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import command.CommandBuilder
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * The watch's display settings: brightness, dashboard, raise-to-wake, light-up time and the
 * start/end of the display period. The watch's current values arrive as "device_display_cof";
 * every change is sent back at once.
 */
class DeviceDisplayActivity : BaseActivity<ActivitySettingsDisplayBinding>() {

    /**
     * Null until the watch replies. The picker changes this object in place and
     * saveDisplaySettings reads it back.
     */
    var displayConfig: DeviceDisplayConfig? = null
    var dialog: CustomProgressDialog? = null
    /**
     * Kept so onDestroy can remove the pending callback.
     */
    private var dismissTask: Runnable? = null
    /**
     * Set in initView, which runs before any reply can reach onGetEvent.
     */
    lateinit var adapter: DisplayDurationAdapter

    /** Hours for the first picker column, minutes for the second. */
    val intervalOptions = ArrayList((0..23).map { String.format("%02d", it) })
    /**
     * Sixty two-digit minute labels, e.g. 5 becomes "05"; the list index equals the value.
     */
    val intervalLabels = ArrayList((0..59).map { String.format("%02d", it) })

    override fun getLayoutId(): Int = LayoutIds.activity_settings_display

    override fun initView() {
        initToolbar(mBind.toolbarCommon, getString(StringRes.settings_display), true)
        // The list index is the light-up index the watch sends, e.g. lightUpTime 2 bolds "15s".
        adapter = DisplayDurationAdapter(mutableListOf("5s", "10s", "15s", "20s", "25s", "30s"))
        adapter.setOnItemClickListener(DeviceDisplayListener(0, this))
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = adapter
        mBind.firstSwitch.setOnCheckedChangeListener(DeviceDisplayListener(1, this))
        mBind.secondSwitch.setOnCheckedChangeListener(DeviceDisplayListener(2, this))
        // The watch's luminance goes straight into progress, so the bar's 0..100 is the brightness
        // range.
        mBind.seekBar.max = 100
        mBind.seekBar.setOnSeekBarChangeListener(ProgressSeekBarListener(0, this))
        mBind.secondRow.setOnClickListener(RemindIntervalClickListener(0, this))
        mBind.firstRow.setOnClickListener(RemindIntervalClickListener(1, this))
    }

    override fun initInfo() {}

    override fun onClick(v: View) {}

    override fun initData() {
        registerEventBus(this)
        dialog = CustomProgressDialog(this)
        dialog?.show()
        // Without a reply the spinner goes after a few seconds.
        dismissTask = DispatchRunnable(this, 17)
        // Removed again in onDestroy so it cannot run after the screen closes.
        mBind.root.postDelayed(dismissTask, 5000)
        // Sent only after the dialog and fallback exist, so even a fast reply finds a dialog to
        // dismiss.
        ManagerProvider.getBleManager().sendCommand(CommandBuilder.getInstance().buildCommand(2.toByte(), (-16).toByte()))
    }

    override fun onDestroy() {
        dismissTask?.let { mBind.root.removeCallbacks(it) }
        dialog?.dismiss()
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.key == "device_display_cof") {
            dialog?.dismiss()
            // Data of another type still dismisses the dialog but changes nothing else.
            val config = eventMessage.data as? DeviceDisplayConfig ?: return
            displayConfig = config
            mBind.seekBar.progress = config.luminance
            mBind.firstSwitch.isChecked = config.dashboard == 1
            mBind.secondSwitch.isChecked = config.isRaiseTheWrist == 1
            showDashboard(config.dashboard == 1)
            // Both the old and the new row are redrawn so the bold moves, e.g. from 0 to 3 rebinds
            // rows 0 and 3.
            val last = adapter.selectedPosition
            adapter.selectedPosition = config.lightUpTime
            adapter.notifyItemChanged(last)
            adapter.notifyItemChanged(config.lightUpTime)
            showTimes()
        }
    }

    /** The period rows only matter while the dashboard is on. */
    fun showDashboard(show: Boolean) {
        mBind.firstView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showTimes() {
        val config = displayConfig ?: return
        // Times are minutes of the day: 450 shows as "07:30".
        mBind.fifthText.text = String.format("%02d:%02d", config.startTime / 60, config.startTime % 60)
        mBind.secondText.text = String.format("%02d:%02d", config.endTime / 60, config.endTime % 60)
    }

    /** Type 0 picks the start of the display period, any other type its end (minutes of the day). */
    fun showIntervalPicker(title: String, type: Int, hours: ArrayList<String>, minutes: ArrayList<String>) {
        val config = displayConfig ?: return
        // Opens on the stored time, e.g. 450 selects hour 7, minute 30.
        val current = if (type == 0) config.startTime else config.endTime
        val picker = OptionsPickerBuilder(this, OnOptionsSelectListener { h, m, _, _ ->
            if (type == 0) config.startTime = h * 60 + m else config.endTime = h * 60 + m
            showTimes()
            // Each confirmed pick is sent at once.
            saveDisplaySettings()
        }).setTitleText(title)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setSelectOptions(current / 60, current % 60)
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build<String>()
        picker.setNPicker(hours, minutes, null)
        picker.show()
    }

    /** Sends the whole configuration: brightness, dashboard, raise-to-wake, light-up index, start and end (2 bytes each). */
    fun saveDisplaySettings() {
        val config = displayConfig ?: return
        // Start and end go high byte first: 450 = 0x01C2 becomes 0x01, 0xC2; toByte keeps the low
        // 8 bits of each value.
        val data = byteArrayOf(
            config.luminance.toByte(), config.dashboard.toByte(), config.isRaiseTheWrist.toByte(),
            config.lightUpTime.toByte(),
            (config.startTime shr 8).toByte(), config.startTime.toByte(),
            (config.endTime shr 8).toByte(), config.endTime.toByte()
        )
        ManagerProvider.getBleManager().sendCommand(CommandBuilder.getInstance().buildCommand(2.toByte(), (-18).toByte(), data))
    }
}
