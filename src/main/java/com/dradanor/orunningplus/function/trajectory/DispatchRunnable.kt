/*
 * Runs one of many unrelated deferred jobs, chosen by taskId, and casts target and payload to
 * whatever types that job needs, so a wrong pairing fails with a ClassCastException when run()
 * executes. The jobs fall into a few groups: reverse geocoding and route polylines for the
 * manual-planning map screens, Bluetooth scanning, pairing, GATT connection and device commands,
 * saving device data through blocking database writes, filling health readings into
 * MiraRioFragment views, and fragment strict-mode, performance-preference and one-shot
 * value-provider plumbing. The instance keeps no state of its own; each branch changes only the
 * objects handed to it, so the caller decides which thread runs it.
 */
package com.dradanor.orunningplus.function.trajectory

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.perf.metrics.AppStartTrace
import com.huawei.agconnect.apms.hilog.task.FetchTask
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.hms.maps.model.LatLng
import com.kct.bluetooth.KCTBluetoothManager
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.function.childTask.WriteBlockingAction
import com.dradanor.orunningplus.function.dialSelect.insertDialInfo
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchSettingFragment
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.manager.RingConnectionListener
import com.dradanor.orunningplus.manager.BleBindManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.KctDeviceManager
import com.dradanor.orunningplus.manager.KctSdkHelper
import com.dradanor.orunningplus.manager.OxygenRealmWriteBlock
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.manager.ZdDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.PreferenceUtils
import com.polidea.rxandroidble3.scan.ScanResult
import com.veepoo.protocol.model.datas.Spo2hOriginData

import app.core.BleHelper
import components.DeferredValueProvider
import components.LazySetHolder
import app.device.AccountManager
import app.bluetooth.BleConnection
import maputil.MapUtil
import app.device.DialManager
import app.device.TelephonyUtils
import database.DatabaseHolder
import dialsync.DialInfoResult
import errors.ErrorLogger
import event.EventMessage
import bleutils.ByteHexUtils as HexUtils
import logging.LogUtils
import perfprefs.PerfPreferenceCache
import perfproto.ProcessState
import perfproto.TraceMetricBuilder
import providers.ValueProvider
import res.StringRes as AppStrings
import userdata.UserDataManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.callbacks.EventBus

/**
 * target and payload are untyped because their meaning changes with taskId, for example a map
 * coordinate and an activity in the first cases, or a Bluetooth address and a manager in others.
 */
class DispatchRunnable(val taskId: Int, val target: Any?, val payload: Any?): Runnable {
    override fun run() {
        // Each branch trusts that the caller passed the matching types; a null or mismatched
        // argument only fails inside the branch that uses it.
        when (taskId) {
            0 -> {
                // Latitude and longitude are sent as strings, so a null target turns into the
                // literal text "null" in both fields rather than failing here.
                val latLng = target as LatLng?
                MapServiceHelper().reverseGeocode("${latLng?.latitude}","${latLng?.longitude}",RouteSearchCallback(payload as AutomaticPlanningRoutePunctuationSearchActivityHms, 1),RealmWriteBlockTask(3))
            }
            1 -> {
                val latLng = target as com.google.android.gms.maps.model.LatLng?
                MapServiceHelper().reverseGeocode("${latLng?.latitude}","${latLng?.longitude}",AutomaticPlanningSearchCallback(payload as AutomaticPlanningSearchFirstActivity, 0),RealmWriteBlockTask(4))
            }
            2 -> {
                val latLng = target as LatLng?
                MapServiceHelper().reverseGeocode("${latLng?.latitude}","${latLng?.longitude}",SearchFirstResultHandler(payload as AutomaticPlanningSearchFirstActivityHms, 3),RealmWriteBlockTask(5))
            }
            // The same activity receives two callbacks of the same class, told apart only by the
            // number 2 or 3 given to each.
            3 -> {
                MapServiceHelper().reverseGeocode("${(target as com.google.android.gms.maps.model.LatLng).latitude}","${target.longitude}",TrajectoryRequestCallback(payload as TrajectoryManualPlanningActivity, 2)
                    ,TrajectoryRequestCallback(payload, 3))
            }
            4 -> {
                val mInPolyPoints = ArrayList<com.google.android.gms.maps.model.LatLng>()
                // The feature's coordinates come in GeoJSON order, longitude first, so index 1 is
                // read as latitude and index 0 as longitude below.
                val list= (target as Feature).geometry.coordinates
                for ( items in list) {
                    val point = (if(items != null && items.size>=2){
                        val lat = items[1]
                        val lng = items[0]

                        // Points outside China stay as WGS-84; points inside are shifted with
                        // wgsToGcj before they are drawn on the Google map.
                        if (CommonUtils.isOutOfChina(lat,lng)) {
                            com.google.android.gms.maps.model.LatLng(lat, lng)
                        }
                        else {
                            val latlng = CommonUtils.wgsToGcj(lat, lng)
                            com.google.android.gms.maps.model.LatLng(latlng.latitude, latlng.longitude)
                        }
                    }else null)
                    // Each coordinate entry must hold at least two numbers, because the null
                    // produced for a shorter entry makes this !! throw and stops the whole job.
                    mInPolyPoints.add(point!!)
                }
                CommonUtils.logDebug("输出indoorPointList=${mInPolyPoints}")
                val polylineOptions = PolylineOptions()
                    .addAll(mInPolyPoints)
                    .color(Color.parseColor("#00C996"))
                    .width(10f)
                (payload as TrajectoryManualPlanningActivity).apply {
                    // The new polyline is kept as the current one and appended to both the history
                    // list and polylineList before updateCurrentLine runs.
                    currentPolyline=map!!.addPolyline(polylineOptions)
                    polylineHistory.add(currentPolyline)
                    LogUtils.logIntString(polylineHistory.size,"输出currentPolylineList=")
                    polylineList.add(currentPolyline)
                    // markerPositions gains each new point only once, so a vertex shared by two
                    // segments is counted a single time.
                    for (points in mInPolyPoints){
                        if(markerPositions!=null){
                            if(markerPositions!!.contains(points).not()){
                                markerPositions!!.add(points)
                            }
                        }else{
                            markerPositions?.add(points)
                        }
                    }
                    // max is the size minus one, so progress values 0 through size-1 each map to
                    // one stored position; with 5 positions the bar runs from 0 to 4.
                    mBind.progressBar.max=markerPositions!!.size-1
                    updateCurrentLine()
                }
            }
            5 -> {
                MapServiceHelper().reverseGeocode("${(target as LatLng).latitude}","${target.longitude}",TrajectoryResultHandler(payload as TrajectoryManualPlanningActivityHms, 0)
                    ,TrajectoryResultHandler(payload, 1))
            }
            6 -> {
                val mInPolyPoints = ArrayList<LatLng>()
                val list= (target as Feature).geometry.coordinates
                for ( items in list) {
                    // Unlike case 4, coordinates go through MapUtil.toLatLng with no China offset,
                    // and the line is drawn half as wide, 5 instead of 10.
                    val point = MapUtil.toLatLng(items)
                    mInPolyPoints.add(point!!)
                }
                CommonUtils.logDebug("输出indoorPointList=${mInPolyPoints}")
                val polylineOptions = com.huawei.hms.maps.model.PolylineOptions()
                    .addAll(mInPolyPoints)
                    .color(Color.parseColor("#00C996"))
                    .width(5f)
                (payload as TrajectoryManualPlanningActivityHms).apply {
                    linePolyline=map!!.addPolyline(polylineOptions)
                    segmentList.add(linePolyline)
                    LogUtils.logIntString(segmentList.size,"输出currentPolylineList=")
                    polylineList.add(linePolyline)
                    for (points in mInPolyPoints){
                        if(markerPositions!=null){
                            if(markerPositions!!.contains(points).not()){
                                markerPositions!!.add(points)
                            }
                        }else{
                            markerPositions?.add(points)
                        }
                    }
                    mBind.progressBar.max=markerPositions!!.size-1
                    updateTempLine()
                }
            }
            7 -> {
                // parseDevice classifies the scan result; a DEVICE_YC device also gets a
                // connection attempt, and runCatching keeps a failure in that attempt from
                // stopping the broadcast below.
                val deviceInfo = (target as BleDeviceManager).parseDevice(payload as ScanResult)
                if (deviceInfo.deviceType == "DEVICE_YC"){
                    runCatching {
                        BleHelper.connect(OSportApplication.instance)
                    }
                }
                CommonUtils.logDebug("ble蓝牙搜索识别结果........ \n  ${deviceInfo.deviceType}")
                // Only recognised devices are posted on the event bus as SCAN_RESULT, so
                // DEVICE_UNKNOWN results are logged and dropped.
                if (deviceInfo.deviceType != "DEVICE_UNKNOWN") {
                    EventBus.getDefault().post(EventMessage("SCAN_RESULT",deviceInfo))
                }
            }
            8 -> {
                // The A2DP link is dropped and the manager's listener removed before unpairing,
                // and this happens even when the address is empty.
                KctSdkHelper.getDeviceManager().disConnect_a2d()
                KctSdkHelper.getDeviceManager().unregisterListener((target as KctDeviceManager).bleListener)
                CommonUtils.logDebug("address ${(payload as String)}")
                val address = payload
                // Unpairing needs both a non-empty address and an enabled adapter; otherwise only
                // the disconnect and unregister above take effect.
                if (address.isNotEmpty()){
                    val bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled) { // 先判断是否蓝牙可用；
                        KCTBluetoothManager.getInstance().unPair(bluetoothDevice);
                    }
                }
            }
            9 -> {
                payload as ZdDeviceManager
                (target as List<HashMap<String, Any>>).forEach{
                    CommonUtils.logDebug("保存运动数据 =====>： $it")
                    // Each record is saved on its own, so one failing map is logged and the loop
                    // goes on with the rest.
                    try {
                        ZdDeviceManager.saveSportRecord(it as HashMap<String, Any?>)
                    } catch (e: Exception) {
                        ErrorLogger.logError("保存运动数据异常：", e)
                    }
                }
            }
            10 -> {
                val dialsInfo= (target as DialInfoResult).dialInfo
                CommonUtils.logDebug("保存表盘信息到本地！！！$dialsInfo")
                val model = (payload as ZdDeviceManager).dialInfo
                // With no dialInfo model on the manager the whole save is skipped.
                if (model != null) {
                    // Both writes block until they finish, so the record is already stored before
                    // insertDialInfo is launched on the IO dispatcher.
                    DatabaseHolder.db.writeBlocking(DbWriteAction(12, model, dialsInfo))
                    val dialInfo = dialsInfo.dialNumber
                    LogUtils.logIntString(dialInfo, "dialInfodialInfo=")
                    DatabaseHolder.db.writeBlocking(WriteBlockingAction(model, dialInfo, 5))
                    CommonUtils.logDebug("保存表盘信息到本地！！！$dialsInfo")
                    if (TelephonyUtils.getSharedInstance().needFilterDialData) {
                        AccountManager.getInstance().remoteConfig.getValueAsString("otav2_url")
                    } else {
                        DialManager.getInstance().remoteConfig.getString("otav2_url")
                    }
                    try {
                        GlobalScope.launch(Dispatchers.IO) { insertDialInfo(model) }
                    } catch (e: Exception) {
                    }
                }
            }
            11 -> {
                // The phone's own MAC comes from preferences as hex text and fills the first six
                // bytes of the 13-byte payload, with the device address and a zero end byte after
                // it.
                val macBytes = HexUtils.hexToBytes(PreferenceUtils.getString("DEVICE_MAC", "000000000000"))
                val commandBuilder = KctSdkHelper.getCommandBuilder()
                val addressBytes = ByteArray(6)
                var index = 0
                // target must be a colon-separated address of at most six parts, since each part
                // fills the next slot of the six-byte array and an empty part becomes 0.
                for (part in (target as String).split(":")) {
                    if (part.isEmpty()) {
                        addressBytes[index] = 0
                    } else {
                        // Each part is read as hex: "A1" decodes to 161, which toByte stores as
                        // -95.
                        addressBytes[index] = Integer.decode("0x$part").toByte()
                    }
                    index++
                }
                // 本机MAC(6字节) + 设备地址(6字节) + 结束位
                val data = ByteArray(13)
                // Copying macBytes.size bytes needs the stored MAC to decode to exactly six bytes;
                // more would overwrite the address slots and fewer would leave zeros.
                System.arraycopy(macBytes, 0, data, 0, macBytes.size)
                System.arraycopy(addressBytes, 0, data, 6, 6)
                data[12] = 0
                val command = commandBuilder.buildCommand((-125).toByte(), 1.toByte(), data)
                LogUtils.logWithPrefix("连接成功 array ", HexUtils.bytesToHex(command))
                (payload as ZdDeviceManager).sendBytes(command)
            }
            12 -> {
                (target as VeepooManager).sendContacts(payload as ContactModel)
            }
            13 -> {
                val ref = payload as kotlin.jvm.internal.Ref.ObjectRef<*>
                (target as VeepooManager).consumeRef(ref)
            }
            14 -> {
                val file = payload as File
                (target as VeepooManager).processFile(file)
            }
            15 -> {
                // maxTime holds the time of the last saved reading, not the last one seen, so
                // skipped readings do not move the 10-minute window.
                var maxTime: Date?=null
                (target as List<Spo2hOriginData>).forEach {
                    // Readings whose oxygen value is zero or less are ignored and never start a
                    // window.
                    if(it.oxygenValue>0){
                        val dateStr = "${it.getmTime()}"
                        // The formatter expects getmTime's text to be wrapped as TimeData [...],
                        // so any other text makes parse throw and ends the loop.
                        val dataFormatter = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
                        // The gap is counted in whole minutes by integer division: saved at 10:00,
                        // a reading at 10:09:59 gives 9 and is skipped, while 10:10 gives 10 and
                        // is saved.
                        val dateObj = dataFormatter.parse(dateStr)
                        // 间隔不足10分钟的数据不保存
                        if(maxTime==null || (((dateObj.time - maxTime!!.time) / (1000 * 60)) >=10)){
                            // Each saved reading is tagged with the payload string and the week of
                            // the year of its time.
                            DatabaseHolder.db.writeBlocking(OxygenRealmWriteBlock(it.oxygenValue, payload as String, DateUtils.getWeekOfYear(dateObj), dateObj, 1))
                            maxTime=dateObj
                        }
                    }
                }
            }
            16 -> {
                val mBluetoothAdapter = (OSportApplication.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

                //根据蓝牙地址获取device
                val remoteDevic :BluetoothDevice? = mBluetoothAdapter.getRemoteDevice(target as String)
                // bindDevice is only called when the adapter returns a device for the address,
                // with a RingConnectionListener that reports to the bind manager.
                if (remoteDevic != null) {
                    BleHelper.bindDevice(target, RingConnectionListener(payload as BleBindManager, 1));
                }
                CommonUtils.logDebug(" remoteDevic:$remoteDevic")
            }
            17 -> {
                FetchTask.b(target as FetchTask, payload as ConfigValues?)
            }
            18 -> {
                // The policy's own listener hears of the violation.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                val listener = (target as FragmentStrictMode.Policy).listener
                // A policy without a listener ignores the violation silently.
                listener?.onViolation(payload as Violation)
            }
            19 -> {
                // PENALTY_DEATH: the violation is logged with the fragment's name and thrown.
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), payload as Violation)
                // The Violation is thrown after logging, so whatever thread runs this job ends
                // with that exception.
                throw payload
            }
            20 -> {
                // The shared preferences are opened only once; a null context leaves them unset so
                // a later run can try again.
                val cache = target as PerfPreferenceCache
                val ctx = payload as Context?
                if (cache.sharedPreferences == null && ctx != null) {
                    cache.sharedPreferences = ctx.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            21 -> {
                val connector = target as BleConnection
                val device = payload as BluetoothDevice
                // autoConnect is false and LE transport is forced, and the returned GATT is stored
                // on the connector so its callback and later calls share it.
                connector.gatt = device.connectGatt(connector.application, false, connector.callback, BluetoothDevice.TRANSPORT_LE)
            }
            22 -> {
                (target as () -> Any?).invoke()
                // The target callback runs before user data is cleared, and the welcome screen
                // then starts with NEW_TASK and CLEAR_TASK so no earlier activity stays on the
                // back stack.
                val fragment = payload as PatriarchSettingFragment
                UserDataManager.getInstance().clearData()
                val intent = Intent(fragment.activity, WelcomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.startActivity(intent)
            }
            23 -> {
                CommonUtils.logDebug("hrv 查询4${(target as HrvModel).hrv} ")
                // An HRV below 26 shows the low label and 26 or more shows the normal one, so 25
                // reads low and 26 normal.
                if ((target).hrv<26){
                    (payload as MiraRioFragment).mBind.tvHrvStatus.text=OSportApplication.instance.getString(AppStrings.temp_low)
                }else{
                    (payload as MiraRioFragment).mBind.tvHrvStatus.text=OSportApplication.instance.getString(AppStrings.temp_nomal)
                }
                payload.mBind.tvHrvValue.text = "${(target).hrv}"
                // The model time is in seconds and Date wants milliseconds, hence the factor of
                // 1000.
                payload.mBind.tvHrvTime.text=DateUtils.formatDate(Date(target.time*1000))
            }
            24 -> {
                CommonUtils.logDebug("heart 查询4${(target as HeartRateModel).value} ")
                (payload as MiraRioFragment).mBind.tvHeartValue.text = "${(target).value}"
                payload.mBind.tvHeartTime.text=DateUtils.formatDate(Date(target.timestamp*1000))
            }
            25 -> {
                CommonUtils.logDebug("fatigue 查询4${(target as FatigueModel).value} ")
                // Fatigue is banded as below 30 normal, 30 to 59 light, 60 to 79 medium and 80 or
                // more heavy; a value of 45 shows light.
                if ((target).value<30){
                    (payload as MiraRioFragment).mBind.tvFatigueStatus.text=OSportApplication.instance.getString(AppStrings.fatigue_normal)
                }else if ((target).value<60){
                    (payload as MiraRioFragment).mBind.tvFatigueStatus.text=OSportApplication.instance.getString(AppStrings.fatigue_light)
                }else if ((target).value<80){
                    (payload as MiraRioFragment).mBind.tvFatigueStatus.text=OSportApplication.instance.getString(AppStrings.fatigue_medium)
                }else{
                    (payload as MiraRioFragment).mBind.tvFatigueStatus.text=OSportApplication.instance.getString(AppStrings.fatigue_heavy)
                }
                payload.mBind.tvFatigueValue.text = "${(target).value}"
                payload.mBind.tvFatigueTime.text=DateUtils.formatDate(Date(target.timestamp*1000))
            }
            26 -> {
                (target as MiraRioFragment).mBind.tvBoValue.text = "${(payload as BOModel).value}"
                // Here the roles swap: the fragment is the target and the BOModel is the payload.
                target.mBind.tvBoTime.text=DateUtils.formatDate(Date(payload.time*1000))
            }
            27 -> {
                val holder = target as DeferredValueProvider<Any?>
                val provider = payload as ValueProvider<Any?>
                // The holder accepts a provider only while its delegate is still EMPTY, so a
                // second call finds the earlier provider and throws.
                if (holder.delegate !== DeferredValueProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the delegate set, in one locked
                // step, so the handler cannot be read while the provider is half installed.
                val handler = synchronized(holder) {
                    val pending = holder.handler
                    holder.handler = null
                    holder.delegate = provider
                    pending
                }
                // The handler runs outside the lock, and !! needs a handler to have been
                // registered before provide runs.
                handler!!.handle(provider)
            }
            28 -> {
                val holder = target as LazySetHolder<Any?>
                val provider = payload as ValueProvider<Any?>
                synchronized(holder) {
                    // While values is still null the provider is queued unresolved; once values
                    // exist it is resolved at once through get() and its result added.
                    if (holder.values == null) {
                        holder.pendingProviders.add(provider)
                    } else {
                        holder.values!!.add(provider.get())
                    }
                }
            }
            else -> {
                // Every taskId not matched above, negatives included, lands here and is treated as
                // an app-start trace with a metric builder.
                val trace = target as AppStartTrace
                val metric = (payload as TraceMetricBuilder).build()
                trace.b.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
        }
    }
}
