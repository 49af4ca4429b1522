/*
 * Shows a pre-update check dialog that reports whether the phone and the connected device have
 * enough battery and, on confirmation, starts a firmware version check through the holder's
 * activity. onCreate finds the views and themes them from the shared color model. It then reads
 * the phone battery from the sticky battery broadcast and the device battery from the settings
 * manager, and marks the dialog low-battery if either falls short. The positive button calls
 * checkUpdate, which either just closes a low-battery dialog or tests the network and then shows a
 * fetched version or posts an event on the message bus.
 */
package com.dradanor.orunningplus.function.firmware

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import res.StyleIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.debug.BleLogHelper
import app.callbacks.MessageBus
import event.EventMessage
import res.StringRes

class FirmwareCheckDialog (context: Context) :
    Dialog(context, StyleIds.CustomDialog) {
    // Set when the phone or the device battery is too low; the positive button then only closes the dialog
    private var lowBattery = false
    /**
     * Read once at construction; a null model gives white text everywhere and leaves the dialog
     * background untouched.
     */
    private val colorModel = GeoLogUtils.dispatcherType4.colorModel
    /**
     * These view fields stay null until onCreate fills them, and bindViews dereferences several
     * with !!, so it can only run after onCreate.
     */
    var negativeButton: ThemeTextView? = null
    var positiveButton: ThemeTextView? = null
    var firstTitle: ThemeTextView? = null
    var secondTitle: ThemeTextView? = null
    var thirdTitle: ThemeTextView? = null
    var titleView: ThemeTextView? = null
    var columnLine: View? = null
    /**
     * While this is null the positive button does nothing at all, not even closing the dialog.
     */
    var activityRef: FirmwareActivityHolder? = null
    var dialogBackground: LinearLayout? =null

    /** The update screen's answers to this dialog's buttons. */
    interface OnClickBtnListener {
        /** A firmware file was picked for the update (needUpdate: the update was asked for by hand). */
        fun onClickCheckBtn(filePathKt: String?, needUpdate: Boolean)

        /** The dialog was cancelled. */
        fun onClickCancelBtn()
    }

    /** Told when the dialog is cancelled, so the update screen can re-enable its check button. */
    var onClickBtnListener: OnClickBtnListener? = null

    /**
     * Resolved once when the dialog is constructed, not on each show.
     */
    private val positiveText =
        com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.ok, "getString(...)")

    private val negativeText =
        com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.button_cancel, "getString(...)")

    private fun bindViews() {


        // A null color model also passes this test, since null differs from an empty string, and
        // each color below then falls back to white; only a navImageColor that is exactly empty
        // keeps the layout's own text colors.
        if (colorModel?.navImageColor != "") {

            titleView?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
            negativeButton?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
            positiveButton?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
            firstTitle?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
            secondTitle?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
            thirdTitle?.setTextColor(
                if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(colorModel?.globalTextColor)) Color.WHITE else Color.parseColor(
                    colorModel?.globalTextColor
                )
            )
        }




        // An empty resource string leaves the layout's own button text in place; a low battery
        // keeps its retry text.
        if (!lowBattery && !TextUtils.isEmpty(positiveText)) {
            positiveButton!!.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton!!.text = negativeText
        }

        // Set visible on every bind, whatever the layout's initial state.
        negativeButton!!.visibility = View.VISIBLE
        columnLine!!.visibility = View.VISIBLE

    }

    /**
     * Runs the first time show() is called, before show() binds again, so the battery checks run
     * once per dialog instance; nothing here clears lowBattery, so once set it stays true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.check_dialog_layout)
        setCanceledOnTouchOutside(false)
        negativeButton = findViewById<View>(ViewIds.negtive) as ThemeTextView
        positiveButton = findViewById<View>(ViewIds.positive) as ThemeTextView
        firstTitle = findViewById<View>(ViewIds.title1) as ThemeTextView
        secondTitle = findViewById<View>(ViewIds.title2) as ThemeTextView
        thirdTitle = findViewById<View>(ViewIds.title3) as ThemeTextView
        titleView = findViewById<View>(ViewIds.title) as ThemeTextView
        columnLine = findViewById(ViewIds.column_line)

        // At this point lowBattery is still false, so the OK text is applied first and the battery
        // checks below may then replace it with the retry text.
        bindViews()
        positiveButton!!.setOnClickListener { checkUpdate(this) }
        negativeButton!!.setOnClickListener {
            onClickBtnListener?.onClickCancelBtn()
            dismiss()
        }

        val view: View? = window?.decorView
        if (colorModel?.globalTextColor != null) {
            // The cast below needs this background to be a GradientDrawable; its fill comes from
            // homeCellBackColor, or white when that is empty or null.
            dialogBackground = view?.findViewById(com.dradanor.orunningplus.ViewIds.ll_dialog_bgk)

            (dialogBackground?.background as GradientDrawable).setColor(
                if (colorModel?.homeCellBackColor == "" || TextUtils.isEmpty(colorModel?.homeCellBackColor)) Color.WHITE else Color.parseColor(
                    colorModel?.homeCellBackColor
                )
            )
        }
        val ivPhoneBattery = view?.findViewById<ImageView?>(com.dradanor.orunningplus.ViewIds.iv_phone_battery)
        // An unreadable battery state counts as low
        var phoneBatteryOk = false
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing to later updates.
            val intent = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            if (intent != null) {
                val level = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)

                if (level != -1 && scale != -1) {
                    // Percent is level over scale: level 45 with scale 100 gives 45, which passes;
                    // 30 of 100 gives exactly 30 and fails the strict test.
                    val batteryPct = level / scale.toFloat() * 100
                    phoneBatteryOk = batteryPct > 30
                }
            }
        } catch (e: java.lang.Exception) {
            // A failed read leaves phoneBatteryOk false, so the dialog is treated as low battery.
            GeoLogUtils.logError(e)
        }
        if (phoneBatteryOk) {
            ivPhoneBattery?.setImageResource(com.dradanor.orunningplus.DrawableIds.icon_ok)
        } else{
            lowBattery = true
            ivPhoneBattery?.setImageResource(com.dradanor.orunningplus.DrawableIds.main_tip)
            positiveButton?.setText(StringRes.retry)
        }
        val ivDeviceBattery = view?.findViewById<ImageView?>(com.dradanor.orunningplus.ViewIds.iv_device_battery)
        val deviceBattery = ManagerHolder.settingsManager.deviceInfo.battery
        ManagerHolder.settingsManager.deviceInfo
        // The device must report above 50; a reading of exactly 50 counts as low.
        if (deviceBattery > 50) {
            ivDeviceBattery?.setImageResource(com.dradanor.orunningplus.DrawableIds.icon_ok)
        }else{
            lowBattery = true
            ivDeviceBattery?.setImageResource(com.dradanor.orunningplus.DrawableIds.main_tip)
            positiveButton?.setText(StringRes.retry)
        }
    }

	/**
	 * Order matters: a missing holder returns first, then a low battery only dismisses, and only
	 * after that is the network tested and the activity driven.
	 */
	fun checkUpdate(dialog: FirmwareCheckDialog) {
		val holder = dialog.activityRef ?: return
		if (dialog.lowBattery) {
			dialog.dismiss()
			return
		}
		val activity = holder.activity
		val mConnectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val netWorkState = mConnectivityManager.getNetworkCapabilities(mConnectivityManager.activeNetwork)
		// Any Wi-Fi, cellular or Ethernet transport counts as ready; no active network gives null
		// capabilities and counts as offline.
		val networkReady = netWorkState != null && (netWorkState.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || netWorkState.hasTransport(
			NetworkCapabilities.TRANSPORT_CELLULAR) || netWorkState.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
		if (networkReady) {
            // The device battery is read again at click time, so it can have dropped since
            // onCreate; this path re-enables a and stops the timeout so the user can try again.
            if (ManagerHolder.settingsManager.deviceInfo.battery < 50) {
                activity.showAlert(activity.getString(StringRes.ota_low_power), false, com.dradanor.orunningplus.DrawableIds.settings_firmware, true)
                activity.mBind.a.isEnabled = true
                activity.stopUpdateTimeout()
            } else {
                // The enabled state of a guards against repeated checks: it is switched off here,
                // and while it is off a further click only shows a toast.
                if (activity.mBind.a.isEnabled) {
                    activity.mBind.a.isEnabled = false
                    // A version already fetched is shown straight away, and its file path goes to
                    // showUpdateDialog with false as the second argument.
                    if (activity.mFirmVersionBean != null) {
                        activity.startUpdateTimeout()
                        activity.stopUpdateTimeout()
                        val bean = activity.mFirmVersionBean
                        if (bean != null) {
                            activity.mBind.d.visibility = View.VISIBLE
                            activity.mBind.m.text = activity.getString(StringRes.firmware_version) + " " + bean.data?.version
                            activity.showUpdateDialog(bean.data?.filePath,false)
                            if (bean.data?.whatsnew != null) {
                                activity.mBind.i.visibility = View.VISIBLE
                                activity.mBind.h.visibility = View.VISIBLE
                                activity.mBind.h.text = bean.data?.whatsnew.toString()
                            }
                        }
                    } else {
                        BleLogHelper.logBoolean("isFirstCheckUpdate ",activity.firstCheck)
                        // Only the first check shows the checking alert, starts the timeout and
                        // asks for a version; later clicks with no fetched version post the
                        // no-new-version event instead.
                        if (activity.firstCheck) {
                            activity.showAlert(
                                activity.getString(StringRes.firmware_checking),
                                false, com.dradanor.orunningplus.DrawableIds.settings_firmware, true
                            )
                            activity.startUpdateTimeout()
                            MessageBus.getDefault().post(
                                EventMessage().apply {
                                    type = "FIRMWARE_CHECK_VERSION"
                                }
                            )
                        } else {
                            MessageBus.getDefault().post(
                                EventMessage().apply {
                                    type = "FIRMWARE_NO_NEW_VERSION"
                                }
                            )
                        }
                        // Cleared on either branch, so later clicks take the no-new-version path
                        // until something else sets firstCheck again.
                        activity.firstCheck = false
                    }
                } else {
                    activity.showToast(StringRes.firm_send_tip)
                }
            }
		} else {
            // With no usable network only an error event is posted, and the enabled state of a is
            // left as it was.
            MessageBus.getDefault().post(
                EventMessage().apply {
                    type = "FIRMWARE_NETWORK_ERROR"
                }
            )
            GeoLogUtils.logError("网络未连接 检查版本")
        }
        // Reached on every path past the low-battery check, closing the activity's check dialog
        // when it is open.
        if (activity.checkDialog.isShowing) {
            activity.checkDialog.dismiss()
        }
    }

    /**
     * Binding again after super.show() reapplies colors and texts on every show; the retry text
     * survives because bindViews skips the positive text while lowBattery is set.
     */
    override fun show() {
        super.show()
        bindViews()

    }


}
