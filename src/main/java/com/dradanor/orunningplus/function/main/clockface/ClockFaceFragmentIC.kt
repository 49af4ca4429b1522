/*
 * Shows the dial list through DialSelectAdapter and keeps each item's preview image path current.
 * dialList is the shared state: initView hands it to the adapter once DialAdapterSetup has run.
 * After that, four sources copy preview paths into matching items by dial id: the presenter
 * callbacks showDialList and showSelectedDials, onResume with Realm rows for the current mac, and
 * the sticky dial_main_fragment_refresh event. initView also tints the title and header from theme
 * settings, and openDial chooses which screen opens for a dial from config, package name and
 * pairing state. Event delivery starts in onStart and stops in onDetach.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.ActivityDialSelectBinding
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.function.dialSelect.DialListView
import com.dradanor.orunningplus.function.dialSelect.DialSelectAdapter
import com.dradanor.orunningplus.function.dialSelect.DialSelectItem
import com.dradanor.orunningplus.function.dialSelect.DialSelectListener
import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import config.ConfigManager
import app.database.RealmDatabase
import event.EventMessage
import app.format.CommonUtils
import kotlinx.coroutines.launch
import app.debug.BleLogHelper
import org.greenrobot.eventbus.ThreadMode
import app.util2.PackageUtils
import res.StringRes
import java.text.SimpleDateFormat
import java.util.Locale
import timer.TimeoutTimer

class ClockFaceFragmentIC : BaseFragment<ActivityDialSelectBinding>(), DialListView {
	lateinit var mPresenter: DialSelectPresenter
	var adapter: DialSelectAdapter? = null
	/**
	 * Holds the last list from showDialList and stays null until that callback runs; onGetEvent
	 * falls back to it when the selected dial has no preview path.
	 */
	var localDials: ArrayList<LocalDialModel>? = null
	/**
	 * Compared against fixed package names to choose the title tint and the custom dial screen.
	 */
	val packageName = PackageUtils.getPackageName(OSportApplication, DateUtils.NestedUtils)
	val deviceInfo = AccountManager.getInstance().getDeviceInfo()
	val scheduler = TimeoutTimer(8, false)

	/**
	 * Only items with dialType 1 are matched. If several local dials match one item, the last
	 * match's path wins.
	 */
	override fun showDialList(localDialList: ArrayList<LocalDialModel>) {
		localDials = localDialList
		dialList.forEach {
			if (it.dialType == 1) {
				for (i in 0 until localDialList.size) {
					val dialInfo = localDialList[i]
					// A local dial may be stored under the id with the high bit set
					if (it.dialId != -1L &&
						(it.dialId.or(0x80000000)
							.toString() == dialInfo.id || it.dialId.toString() == dialInfo.id)
					) {
						it.dialPreviewPath = dialInfo.dialPreviewPath
						BleLogHelper.logTwoStrings("海量表盘ID对比匹配 地址：", dialInfo.dialPreviewPath)
					}
				}
			}
		}
		// The whole list is resubmitted even when nothing matched.
		adapter?.setNewData(dialList)
	}

	/**
	 * Unlike showDialList, this matches items of any dial type, and only by the plain id. A null
	 * list leaves everything unchanged.
	 */
	override fun showSelectedDials(selectedDialIds: ArrayList<PrefabDialModel>?) {
		com.jieli.component.utils.ComponentUtilsAliases.x("showDialData: ", selectedDialIds)
		selectedDialIds?.let {
			dialList.forEach { dialInfo ->
				for (i in 0 until selectedDialIds.size) {
					if (dialInfo.dialId != -1L
						&& dialInfo.dialId.toString() == selectedDialIds[i].id
					) {
						dialInfo.dialPreviewPath = selectedDialIds[i].dialPreviewPath
					}
				}
			}
			adapter?.setNewData(dialList)
		}
	}

	override fun viewResume() {
	}

	override fun setPresenter(presenter: Any?) {
	}

	/**
	 * onGetEvent casts this result back to DialSelectPresenter to call findSelectedDial.
	 */
	fun getPresenter(): DialSelectListener {
		return this.mPresenter
	}

	override fun getLayoutId(): Int {
		return LayoutIds.activity_dial_select
	}

	override fun initInjector() {
	}

	/**
	 * Indexes in this list are adapter positions, and onResume and onGetEvent notify changes by
	 * them.
	 */
	var dialList = ArrayList<DialSelectItem>()
	override fun initView() {
		getMBind().hiddenView.visibility = View.GONE
		if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
		}

		GeoLogUtils.logDebug("获取列表：" + dialList)
		// Runs in lifecycleScope, so setup is cancelled along with the fragment; the adapter
		// receives dialList only after setup returns.
		lifecycleScope.launch {
			DialAdapterSetup(this@ClockFaceFragmentIC).run()
			adapter?.setNewData(dialList)
		}
		getMBind().refreshLayout.setEnableLoadMore(false)
		getMBind().refreshLayout.setOnRefreshListener(com.dravelio.callback.DispatchListener(this, 28))
		getMBind().refreshLayout.finishRefresh(3000)
		// Single quotes in the label are doubled because SimpleDateFormat reads '' inside quoted
		// text as one literal quote, so It's becomes It''s. Only dd-MM HH:mm act as date fields.
		getMBind().refreshHeader.setTimeFormat(
			SimpleDateFormat(
				CommonUtils.joinThree(
					"'",
					com.jieli.component.utils.ComponentUtilsAliases.j(
						OSportApplication,
						StringRes.refresh_last_update,
						"getString(...)"
					).replace("'", "''"),
					"' dd-MM HH:mm"
				),
				Locale.getDefault()
			)
		)

		// Title and header colors change only when a nav back color is configured.
		if (getNavBackColor1() != "") {
			// This package with the white theme takes a separate color path. Every other case
			// parses globalTextColor and falls back to white when it is empty.
			if (packageName == "com.dradanor.silvercrestwatch") {
				if (getThemeColor()?.themeName == "white") {
					com.veepoo.protocol.OneLineHelpers.n(
						ColorRes.colorPrimary,
						getMBind().titleText
					)
				} else {
					val globalTextColor = getglobalTextColor1()
					getMBind().titleText.setTextColor(
						if (globalTextColor != "" && !TextUtils.isEmpty(
								globalTextColor
							)
						)
							Color.parseColor(globalTextColor)
						else
							Color.WHITE
					)
				}
			} else {
				val globalTextColor = getglobalTextColor1()
				getMBind().titleText.setTextColor(
					if (globalTextColor != "" && !TextUtils.isEmpty(
							globalTextColor
						)
					)
						Color.parseColor(globalTextColor)
					else
						Color.WHITE
				)
			}
			// Exactly two colors give a left-to-right gradient, so [#FF0000, #0000FF] runs from
			// red to blue; empty entries become white.
			val backGroundColorLists = getBackGroundColorLists()
			if (backGroundColorLists != null && backGroundColorLists.size == 2) {
				val startColor = getBackGroundColorLists()?.get(0)
				val startColorValue =
					if (startColor != ""
						&& !TextUtils.isEmpty(
							startColor
						)
					)
						Color.parseColor(startColor)
					else
						Color.WHITE
				val endColor = getBackGroundColorLists()?.get(1)
				val colors = intArrayOf(
					startColorValue,
					if (endColor != ""
						&& !TextUtils.isEmpty(
							endColor
						)
					)
						Color.parseColor(endColor)
					else
						Color.WHITE
				)
				val gradientDrawable =
					GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
				// One drawable instance backs both the header and the title.
				getMBind().headerLayout.background = gradientDrawable
				getMBind().titleLayout.background = gradientDrawable
			} else {
				// Lists that are null, empty, or of any size other than two land here. The first
				// color, or white if it is absent or empty, fills both views, and getOrNull avoids
				// an index error on an empty list.
				val headerColor = getBackGroundColorLists()?.getOrNull(0)
				getMBind().headerLayout.setBackgroundColor(
					if (headerColor != "" && !TextUtils.isEmpty(
							headerColor
						)
					) Color.parseColor(headerColor)
					else
						Color.WHITE
				)
				val titleColor = getBackGroundColorLists()?.getOrNull(0)
				getMBind().titleLayout.setBackgroundColor(
					if (titleColor != "" && !TextUtils.isEmpty(
							titleColor
						)
					) Color.parseColor(titleColor)
					else
						Color.WHITE
				)
			}

		}

	}

	/**
	 * If the status is anything other than 1, ClockFaceActivity opens. With status 1, the
	 * limitsmart package opens CustomDialActivity. Otherwise a CRP-paired device opens
	 * CustomClockFaceActivity for position 1 and ClockFaceActivity for any other position, and an
	 * unpaired one opens DialCustomActivity. Every target receives dial_id and dial_position.
	 */
	fun openDial(dialPosition: Int, dialId: Long) {
		// useRemoteConfig selects which of two lookups supplies custom_watchface_status; only the
		// exact string 1 enables the custom branches.
		val customWatchfaceStatus = if (ConfigManager.getInstance().useRemoteConfig) {
			com.jieli.component.utils.ComponentUtilsAliases.l("custom_watchface_status", "getValueAsString(...)")
		} else {
			com.jieli.component.utils.ComponentUtilsAliases.k("custom_watchface_status")
		}
		GeoLogUtils.logDebug("getCustomWatchfaceStatus: = $customWatchfaceStatus")
		if (customWatchfaceStatus == "1") {//判断是否可以自定义表盘
			if (packageName == "com.timeproducts.limitsmart") {
				val context = AppContextHolder.getAppContext()
				val intent =
					Intent(context, CustomDialActivity::class.java)
				intent.putExtra("dial_id", dialId)
				intent.putExtra("dial_position", dialPosition)
				startActivity(intent)
			} else {
				val isCrpPair: Boolean =
					SharedPrefsUtils.getBoolean("crp_device_pair", false)
				if (isCrpPair) {
					if (dialPosition == 1) {
						val context = AppContextHolder.getAppContext()
						val intent =
							Intent(context, CustomClockFaceActivity::class.java)
						intent.putExtra("dial_id", dialId)
						intent.putExtra("dial_position", dialPosition)
						startActivity(intent)
					} else {
						val context = AppContextHolder.getAppContext()
						val intent =
							Intent(context, ClockFaceActivity::class.java)
						intent.putExtra("dial_id", dialId)
						intent.putExtra("dial_position", dialPosition)
						startActivity(intent)
					}
				} else {
					val context = AppContextHolder.getAppContext()
					val intent =
						Intent(context, DialCustomActivity::class.java)
					intent.putExtra("dial_id", dialId)
					intent.putExtra("dial_position", dialPosition)
					startActivity(intent)
				}
			}

		} else {
			val context =
				AppContextHolder.getAppContext()
			val intent = Intent(context, ClockFaceActivity::class.java)
			intent.putExtra("dial_id", dialId)
			intent.putExtra("dial_position", dialPosition)
			startActivity(intent)
		}
	}

	override fun lazyLoadData() {

	}

	override fun onDestroy() {
		super.onDestroy()
		scheduler.p()
	}

	/**
	 * Runs on every resume, so previews saved on another screen show on return. Each ZdDialModel
	 * row for the current mac is matched by exact dialId without the high-bit form, and every
	 * matching position is notified.
	 */
	override fun onResume() {
		super.onResume()
		GeoLogUtils.logDebug("ClockFaceFragment -> onResume")
		val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
		// $0 is bound to mac as a positional query argument.
		val localDials = RealmDatabase.db.query(ZdDialModel::class, "mac == $0", mac).find().toList()
		dialList.forEachIndexed { position, it ->
			for (dialInfo in localDials) {
				if (dialInfo.dialId == it.dialId) {
					it.dialPreviewPath = dialInfo.previewPath
					BleLogHelper.logTwoStrings("更新自定义表盘路径：", it.dialPreviewPath)
					adapter?.notifyItemChanged(position)
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()
		registerEventBus(this)
	}

	override fun onDetach() {
		super.onDetach()
		unRegisterEventBus(this)
	}

	/**
	 * Because the subscription is sticky, a refresh event posted before onStart registers is still
	 * delivered. POSTING runs the handler without switching threads.
	 */
	@app.callbacks.Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
	fun onGetEvent(messageEvent: EventMessage) {
		// Only dial_main_fragment_refresh is handled; other types are ignored, and the event does
		// nothing while dialList is empty.
		when (messageEvent.type) {
			"dial_main_fragment_refresh" -> {
				GeoLogUtils.logDebug("用户自定义表盘后成功刷新界面！！！")
				if (dialList.size > 0) {
					// The selected item's serial is used as its index into dialList and the
					// adapter, so it must be in range.
					val selectedDial = (getPresenter() as DialSelectPresenter).findSelectedDial(dialList)
					selectedDial?.let {
						// A null path throws here, while an empty one falls through to the
						// local-dial lookup below.
						val dialPreviewPath = it.dialPreviewPath!!
						if (dialPreviewPath.isNotEmpty()) {
							GeoLogUtils.logDebug("dialPreviewPath.isNotEmpty()")
							dialList[it.serial] = it
							adapter?.notifyItemChanged(it.serial)
						}
						else{
							GeoLogUtils.logDebug("dialPreviewPath.isEmpty()")
							localDials?.let { dialInfos ->
								// Local dials may be stored under the id with the high bit set
								val newId = it.dialId.or(0x80000000)
								for (dialInfo in dialInfos) {
									if (dialInfo.id == newId.toString() || dialInfo.id == it.dialId.toString()) {
										it.dialPreviewPath = dialInfo.dialPreviewPath
										// The item now keeps the high-bit id, so 5 becomes
										// 2147483653. Later plain-id matches in onResume and
										// showSelectedDials compare against that value.
										it.dialId = newId
										dialList[it.serial] = it
										adapter?.notifyItemChanged(it.serial)
									}

								}
							}
						}
					}
					com.jieli.component.utils.ComponentUtilsAliases.x("更新列表数据：", dialList)
				}
			}
		}
	}
}
