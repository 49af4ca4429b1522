package com.dradanor.orunningplus.function.connect

import com.dradanor.orunningplus.manager.DeviceManagerHelper
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.callbacks.Subscribe
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySyncLoadingBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.LoadingDialog
import app.misc.SessionStore
import com.dravelio.callback.DispatchListener
import android.os.Handler
import android.os.Looper
import app.reminder.ViewHelper
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode

/**
 * Waiting screen after a connection. It leaves when a sticky "update_notifi" event arrives, or
 * through the callback posted on timeoutHandler with 20000 ms in initView.
 */
class SyncLoadingActivity : BaseActivity<ActivitySyncLoadingBinding>() {
	val timeoutHandler = Handler(Looper.getMainLooper())
	override fun getLayoutId(): Int {
		return LayoutIds.activity_sync_loading
	}

	override fun initView() {
		// Registered first because the event is sticky: an "update_notifi" posted before this
		// screen opened is still delivered here.
		registerEventBus(this)
		LoadingDialog.getInstance(this).show()
		// The theme colour is skipped only when DateUtils is enabled and the theme is "white". An
		// empty navBackColor falls back to white and never reaches Color.parseColor, which throws
		// on a string it cannot parse.
		if (themeColor?.navBackColor != null) {
			if (!DateUtils.getInstance().isEnabled ||
				themeColor?.themeName != "white"
			) {
				mBind.layoutSyncLoading.setBackgroundColor(
					if (themeColor?.navBackColor != ""
						&& !TextUtils.isEmpty(themeColor?.navBackColor)
					) Color.parseColor(
						themeColor?.navBackColor
					) else ContextCompat.getColor(this, R.color.white)
				)
			}
		}
		// 20000 ms is 20 seconds.
		timeoutHandler.postDelayed(DispatchListener(this, 0x0c), 20000L)
	}

	override fun onClick(v: View) {}

	override fun initData() {
	}

	override fun initInfo() {}

	/**
	 * The shared LoadingDialog instance is cleared after dismissing, so the next getInstance call
	 * is not handed the one made for this destroyed activity.
	 */
	override fun onDestroy() {
		timeoutHandler.removeCallbacksAndMessages(null)
		super.onDestroy()
		LoadingDialog.getInstance(this@SyncLoadingActivity).dismiss()
		LoadingDialog.getInstance(this@SyncLoadingActivity).hide()
		LoadingDialog.setInstance(null)
		unregisterEventBus(this)
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onGetEvent(event: EventMessage) {
		// Every branch that navigates cancels the timeout posted in initView first. Only the
		// DEVICE_VEEPOO branch skips finishing the stored screens.
		if (event.type == "update_notifi") {
			// Taken, so the next connect's wait screen waits for its own sync.
			app.callbacks.EventBus.getDefault().removeStickyEvent(event)
			when {
				ViewHelper.isCurrentUserId("DEVICE_VEEPOO") -> {
					timeoutHandler.removeCallbacksAndMessages(null)
					startToNewTask(MainActivity::class.java)
				}

				ViewHelper.isCurrentUserId("DEVICE_POINTER") ||
						SharedPrefsUtils.getBoolean("POINTER_SUPPORT_NOT",
							false) -> {
					// A stored pointer device name that differs from the connected device's, including
					// the "" default, sends the user to PointerFirstActivity. A match goes to
					// MainActivity.
					if (SharedPrefsUtils.getString(
							"pointer_hand_watch_dever",
							""
						) != ManagerHolder.getSettingsManager().deviceSettings.deviceName
					) {
						// Nothing happens while a pointer screen is already on top, so a repeated
						// sticky event does not stack screens.
						if (!DeviceManagerHelper.isPointerFirstActivityTop() &&
							!DeviceManagerHelper.isPointerActivityTop()
						) {
							timeoutHandler.removeCallbacksAndMessages(null)
							SessionStore.instance.finishAll()
							startToNewTask(PointerFirstActivity::class.java)
						}
					} else if (!DeviceManagerHelper.isPointerFirstActivityTop() &&
						!DeviceManagerHelper.isPointerActivityTop()
					) {
						timeoutHandler.removeCallbacksAndMessages(null)
						SessionStore.instance.finishAll()
						startToNewTask(MainActivity::class.java)
					}
				}

				else -> {
					timeoutHandler.removeCallbacksAndMessages(null)
					SessionStore.instance.finishAll()
					startToNewTask(MainActivity::class.java)
				}
			}
		}
	}
}
