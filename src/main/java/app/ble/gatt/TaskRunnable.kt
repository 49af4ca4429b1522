/*
 * Runs one of many unrelated deferred jobs, chosen by the taskId fixed at construction: run()
 * switches on it and casts target to the type that job expects, so a target of the wrong type
 * fails with ClassCastException when the task runs, not when it is built. The primary constructor
 * takes any target and id, while the secondary constructors fix ids 25, 26 and 29 for v0_2, d3_2
 * and d4_2 targets. Ids 0 to 28 each have a branch, and any other id falls to the else branch,
 * which expects a d4_2. The jobs cover BLE service start-up and device auth, OTA staging, GATT
 * hand-over, network type detection, overlay windows, reference-queue drain loops, background
 * bookkeeping and upload controller start-up.
 */
package app.ble.gatt

import schema.c0_2
import schema.MessageHandler

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.m_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvelio.fundo.WatchFace.FramesLoadedTask
import com.obvelio.fundo.WatchFace.PendingFramesTask
import com.obvelio.fundo.WatchFace.WatchFaceManager
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import com.huawei.location.vdr.VdrManager
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService
import com.sxr.sdk.ble.keepfit.service.Ota
import com.tapadoo.alerter.Alert

import io.realm.kotlin.internal.interop.gc.NativeObjectReference

import app.parcel.c3
import app.parcel.d3_2
import app.parcel.d4_2
import app.parcel.e4_2
import app.parcel.g3_2
import app.parcel.h2_2
import app.parcel.i1_2
import app.parcel.l3_2
import app.parcel.o3_2
import app.parcel.t0_2
import app.parcel.t3_2
import app.parcel.v0_2
import app.parcel.z0_2
import app.parcel.z2_2
import app.parcel.z_2

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.URLEncoder
import java.util.Objects

import ka.q_2

import org.json.JSONObject

import connection.GattHolder

/**
 * target is held as Any? and is only cast inside run(), and taskId selects the branch and never
 * changes after construction.
 */
class TaskRunnable constructor(val target: Any?, val taskId: Int) : Runnable {

    /**
     * Fixes taskId 25, whose branch casts target back to v0_2 and calls L() on its a.
     */
    constructor(target: v0_2, z: Boolean) : this(target, 25)

    /**
     * Fixes taskId 26, the branch that builds a ComponentName from the d3_2's c.
     */
    constructor(target: d3_2) : this(target, 26)

    /**
     * Fixes taskId 29, which no case lists, so run() takes the else branch that wires up the d4_2.
     */
    constructor( target: d4_2, e4: e4_2 ) : this( target, 29 )

    /**
     * Each branch runs on whatever thread executes this Runnable; branches 2 and 24 rename that
     * thread, and branches 17 and 22 hold it in a blocking loop until it is interrupted.
     */
    override fun run() {
        when(taskId) {
            // Runs after service discovery: sets J0 true and K0 false, sets up characteristics,
            // then either skips or sends the device auth request.
            0 -> {
                val runnable = target as ServiceRunnable
                val bleService = runnable.target as BluetoothLeService
                bleService.D("discoveryServicesDelayRunnable running")
                bleService.J0 = true
                bleService.K0 = false
                bleService.D("service initCharacteristic.")
                // Only the result for br.b.c decides the error message below; the results for the
                // UUIDs in X are not checked.
                val connected = bleService.p(br.b.c)
                for (uuid in bleService.X) {
                    bleService.p(uuid)
                }
                if (!connected) {
                    bleService.C("connect charactistic error.")
                }
                // j(2) is called whether or not the first characteristic succeeded.
                bleService.j(2)
                val deviceName = bleService.h
                val mac = bleService.g_3
                var phoneOs = ""
                // Flag and expiry are read under keys built from the MAC, and missing entries
                // default to 0 and 0L, so an unseen device has flag 0 and a cut-off one day after
                // the epoch, which has long passed, and it is sent to auth.
                val authFlag = dr.b.c(al.c_2.j("DEVICE_AUTH_FLAG", mac), 0) as Int
                // Example: a stored expiry T gives a cut-off of T plus 86,400,000 ms, so a skip
                // lasts until one day after T.
                val expireTime = (dr.b.c(al.c_2.j("DEVICE_AUTH_EXPIRE", mac), 0L) as Long) + 86400000L
                bleService.E(mac + " auth_flag " + authFlag + ", compare " + System.currentTimeMillis()
                        + ", expire time : " + expireTime)
                // A cached auth flag of 0 skips the auth request until one day past its stored expiry
                if (authFlag == 0 && System.currentTimeMillis() < expireTime) {
                    bleService.E(mac + " cancel auth device request while before expire time : " + expireTime)
                    try {
                        // Even when skipped, the callback p is called with w; a null p means no
                        // call, and an exception from it goes to the handler with the prefix
                        // authDevice exception.
                        val callback = bleService.p
                        callback?.X(bleService.w)
                    } catch (e: Exception) {
                        androidx.fragment.app.a_2.z(e, StringBuilder("authDevice exception: "), bleService)
                    }
                } else {
                    // The request holds action_cmd gear_auth, a seq_id from the current time in ms
                    // and version 1.0, with device and phone fields nested under body.
                    val request = JSONObject()
                    try {
                        request.put("action_cmd", "gear_auth")
                        request.put("seq_id", System.currentTimeMillis().toString())
                        request.put("version", "1.0")
                        val body = JSONObject()
                        body.put("tid", "")
                        body.put("mac_id", mac)
                        // Uri.encode percent-encodes the device name before it is sent, while tid
                        // is sent as an empty string.
                        body.put("device_name", Uri.encode(deviceName))
                        body.put("vid", bleService.t)
                        body.put("phone_id", dr.g.a())
                        body.put("phone_name", dr.g.h())
                        try {
                            // phone_os becomes Android:<release> URL-encoded, e.g. release 13
                            // gives Android%3A13; if encoding throws, it stays the empty string
                            // set above.
                            phoneOs = URLEncoder.encode(String.format("%1\$s:%2\$s", "Android", Build.VERSION.RELEASE),
                                    "utf-8")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        body.put("phone_os", phoneOs)
                        request.put("body", body)
                    } catch (e: Exception) {
                        androidx.fragment.app.a_2.z(e, StringBuilder("authDevice exception: "), bleService)
                    }
                    bleService.E("gear_auth url http://api.gear.example:8081/gearcenter")
                    bleService.E("gear_auth req " + request.toString())
                    // The reply goes to a DeviceSyncHelper built with mode 1, this service and the
                    // MAC.
                    dr.b.e("http://api.gear.example:8081/gearcenter", request, app.device.sync.DeviceSyncHelper(1, bleService, mac))
                }
            }
            // OTA start: after cr.a_2.e(), a DeviceConnectTask for Ota's h and c is executed on
            // service b_3, then p.E(4, 0) runs; a RemoteException in this block is printed and
            // swallowed.
            1 -> {
                val ota = target as Ota
                cr.a_2.e()
                val service = ota.b_3
                try {
                    Log.w(ota.a, "startOtaService")
                    DeviceConnectTask(service, ota.h, ota.c).execute()
                    service.p.E(4, 0)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                // The thread name gets this Runnable's hash code, so separate checks carry
                // distinct names.
                Thread.currentThread().name = "Loc-SDM-CheckPlugin" + hashCode()
                val checker = target as bf.c_2
                // Locking on the bf.c_2 class object lets only one check at a time read the prefs
                // and decide whether to download, across all instances.
                synchronized(bf.c_2::class.java) {
                    val prefs = le.h("sp_libSdmSo_filename")
                    checker.b_3 = prefs
                    // elapsed is the ms since the stored last time; 604,800,000 ms is seven days.
                    val lastTime = prefs.a("libSdm_last_time")
                    val elapsed = System.currentTimeMillis() - lastTime
                    checker.c = (checker.b_3 as le.h).b("libSdm_version_num")
                    val file = File(af.a_2.b)
                    he.b.f("SdmFileManager", "the file isFileExist is " + file.exists())
                    // The download is skipped only if the file exists and was checked under seven
                    // days ago: checked six days ago it is kept, eight days ago it is fetched
                    // again, and a missing file is always fetched.
                    if (file.exists() && elapsed < 604800000L) {
                        he.b.f("SdmFileManager", "libSdm file is exists and is not need update")
                    } else {
                        he.b.f("SdmFileManager",
                                "libSdm file is not exists or determine whether the libSdm file needs to be updated ")
                        val param = DownloadFileParam()
                        param.setFileName("libSdm.7z")
                        param.setSaveFilePath(af.a_2.a)
                        param.setServiceType("Sdm")
                        param.setSubType("libSdm")
                        // bf.b(checker) is handed to the download as its callback, and
                        // bf.a_2(checker) is passed to C on the object na.e returns.
                        val downloadCallback = bf.b(checker)
                        na.e(param, downloadCallback).C(bf.a_2(checker))
                    }
                }
            }
            3 -> {
                // Codes: 1 ethernet, 2 wifi, 3 5G, 4 4G, 5 3G, 6 2G, 7 unknown, 8 none
                var netWorkType = 4
                val manager = sg.f.e().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val ethernetInfo = manager?.getNetworkInfo(9)
                val ethernetState = ethernetInfo?.state
                // A connected or connecting ethernet wins before the active network is looked at;
                // a null manager or info goes on to the active-network check.
                if (ethernetState != null
                        && (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING)) {
                    netWorkType = 1
                } else {
                    val activeManager = sg.f.e().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val info = activeManager?.activeNetworkInfo
                    // With no active network, or one that is not available, the code is 8.
                    if (info != null && info.isAvailable) {
                        if (info.type == 1) {
                            netWorkType = 2
                        } else if (info.type == 0) {
                            // Listed mobile subtypes map to 6 or 5 by group, and 20 maps to 3.
                            when (info.subtype) {
                                1, 2, 4, 7, 11, 16 -> netWorkType = 6
                                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> netWorkType = 5
                                13, 18 -> {
                                }
                                20 -> netWorkType = 3
                                else -> {
                                    val subtypeName = info.subtypeName
                                    // An unlisted subtype is 5 only when its name is TD-SCDMA,
                                    // WCDMA or CDMA2000 in any letter case, and 7 otherwise.
                                    netWorkType = if (!subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                            && !subtypeName.equals("WCDMA", ignoreCase = true)
                                            && !subtypeName.equals("CDMA2000", ignoreCase = true)) {
                                        7
                                    } else {
                                        5
                                    }
                                }
                            }
                        } else {
                            // Any network type other than 1 or 0 gives 7.
                            netWorkType = 7
                        }
                    } else {
                        netWorkType = 8
                    }
                }
                val connectivityTask = target as NetworkUtils.NetworkChangedReceiver
                // The receiver's type and listeners are private in utilcodex (mType, mListeners);
                // code n is its NetworkType's (n - 1)th value.
                val receiverClass = NetworkUtils.NetworkChangedReceiver::class.java
                val typeField = receiverClass.getDeclaredField("mType").apply { isAccessible = true }
                val listeners = receiverClass.getDeclaredField("mListeners").apply { isAccessible = true }
                    .get(connectivityTask) as Set<*>
                // The index is the code minus 1, so codes 1 to 8 read indices 0 to 7; e.g. code 2
                // reads values()[1].
                val newType = NetworkUtils.NetworkType.values()[netWorkType - 1]
                // The field is written only when the type changed, so a repeated run on the same
                // network changes nothing.
                if (typeField.get(connectivityTask) != newType){
                    typeField.set(connectivityTask, newType)
                    if (netWorkType == 8) {
                        val iterator = listeners.iterator()
                        if (iterator.hasNext()) {
                            Objects.requireNonNull(iterator.next())
                            throw ClassCastException()
                        }
                    }
                    else {
                        val iterator = listeners.iterator()
                        if (iterator.hasNext()) {
                            Objects.requireNonNull(iterator.next())
                            throw ClassCastException()
                        }
                    }
                }
            }
            4-> {
                // Ids 4 and 5 both cancel the ThreadUtils task held as target.
                val task = target as ThreadUtils.Task<*>
                task.cancel()
            }

            5 -> {
                val task = target as ThreadUtils.Task<*>
                task.cancel()
            }
            6 ->{
                val request = target as m_2
                request.c.c(request)
            }
            7->{
               (target as BaseQuickAdapter<*, *>).mRequestLoadMoreListener.onLoadMoreRequested()
            }
            8 -> {
                val task = target as FramesLoadedTask
                // Hands the task's key, frames and cover to its manager through the static
                // deliverFrames.
                WatchFaceManager.deliverFrames(task.manager, task.key, task.frames, task.cover)
            }
            9 -> {
                val pending = target as PendingFramesTask
                // Frames are handed over only while the manager still reports the key as
                // requested; otherwise the result is dropped.
                if (pending.manager.isRequested(pending.key)) {
                    val manager = pending.manager
                    manager.onFramesLoaded(pending.key, pending.frames, pending.cover)
                }
            }
            10 -> {
                val off_line = target as WatchFaceManager
                // getActiveRequest is read twice, so the request failed with IOException
                // disconnected is the one returned by the second read.
                if (WatchFaceManager.getActiveRequest(off_line) != null) {
                    off_line.failRequest(WatchFaceManager.getActiveRequest(off_line), IOException("disconnected"))
                }
            }
            11 -> {
                val task = target as DeviceConnectTask
                // Connects with autoConnect false over LE transport, with the task's helper as the
                // callback and its service as the context.
                val gatt = task.device.connectGatt(task.service, false, task.helper, BluetoothDevice.TRANSPORT_LE)
                Log.i("DeviceGattTask", "gatt connect SDK_INT >= 23")
                Log.i("DeviceGattTask", "gatt connect")
                // The same hand-over as DeviceConnectTask.onProgressUpdate: an older handle is
                // disconnected and closed before the new one is kept.
                val current = GattHolder.gatt
                // The same handle returned again is kept as it is; only a different, non-null old
                // handle is closed.
                if (current != null && gatt != current) {
                    current.disconnect()
                    GattHolder.gatt.close()
                }
                GattHolder.gatt = gatt
            }
            12 -> {
                // Makes only the cr.a_2.e() call that branch 1 makes first.
                cr.a_2.e()
            }
            13 -> {
                val otaManager = target as e0.e
                val image = otaManager.J
                // The update plan is built only when image J is non-null; otherwise this branch
                // does nothing.
                if (image != null) {
                    // m is read and written back unchanged, then its b and c are copied into H and
                    // the static h0.b.v.
                    val mode = otaManager.m
                    otaManager.D = false
                    otaManager.m = mode
                    otaManager.H = mode.b
                    h0.b.v = mode.c
                    // The image bytes get a fresh stream p, so each run reads the image from its
                    // first byte.
                    otaManager.p = ByteArrayInputStream(image)
                    otaManager.D = false
                    // b() runs before any stage is queued, and c() runs only after all stages are
                    // in g_3.
                    otaManager.b()
                    // Queue the update stages in execution order
                    otaManager.g_3.offer(i0.a_2(otaManager, false))
                    val stageOne = j0.a_2(otaManager, 1)
                    otaManager.g_3.offer(stageOne)
                    otaManager.g_3.offer(i0.c_2(otaManager, d0.a_2.AGENT.a(), 1))
                    otaManager.g_3.offer(j0.a_2(otaManager, 2))
                    val getEraseStatus = j0.b(otaManager)
                    // Each stage gets its name a, its k, l and s values and its counters set
                    // before any links are made.
                    getEraseStatus.z = 0
                    getEraseStatus.A = 0
                    getEraseStatus.B = 0
                    getEraseStatus.a = "12_GetEraseStatus"
                    getEraseStatus.k = 1075
                    getEraseStatus.l = 93
                    getEraseStatus.s = 9
                    val comparePartition = j0.d(otaManager)
                    comparePartition.z = 0
                    comparePartition.A = 0
                    comparePartition.a = "13_ComparePartition"
                    comparePartition.k = 1073
                    comparePartition.l = 93
                    comparePartition.s = 10
                    val stage512 = i0.d(otaManager, 512)
                    val erasePartition = j0.e(otaManager)
                    erasePartition.z = 0
                    erasePartition.A = 0
                    erasePartition.a = "14_ErasePartition"
                    erasePartition.k = 1028
                    erasePartition.l = 93
                    erasePartition.s = 7
                    erasePartition.u = 3
                    // B and C are set on the j0.e type, not on the instance, so all erase stages
                    // share them; j0.g.B below works the same way for write stages.
                    j0.e.B = 0
                    j0.e.C = 0
                    val stage513 = i0.d(otaManager, 513)
                    val stage528 = i0.d(otaManager, 528)
                    val writeFlash = j0.g(otaManager)
                    writeFlash.z = 0
                    writeFlash.A = 0
                    writeFlash.a = "15_WriteFlash"
                    writeFlash.k = 1026
                    writeFlash.l = 91
                    writeFlash.s = 8
                    writeFlash.u = 3
                    j0.g.B = 0
                    val checkIntegrity: h0.b = i0.b(otaManager)
                    checkIntegrity.a = "00_CheckIntegrity"
                    checkIntegrity.k = 7169
                    checkIntegrity.l = 91
                    checkIntegrity.s = 5
                    val stage529 = i0.d(otaManager, 529)
                    // getEraseStatus.c is called once with Compare_stages and three times with
                    // CompareErase_stages, and comparePartition.c twice with Erase_stages and five
                    // times with All_stages, all before queuing.
                    getEraseStatus.c(h0.c_2.Compare_stages, comparePartition)
                    val compareErase = h0.c_2.CompareErase_stages
                    getEraseStatus.c(compareErase, comparePartition)
                    getEraseStatus.c(compareErase, stage512)
                    getEraseStatus.c(compareErase, erasePartition)
                    val erase = h0.c_2.Erase_stages
                    comparePartition.c(erase, stage512)
                    comparePartition.c(erase, erasePartition)
                    val all = h0.c_2.All_stages
                    comparePartition.c(all, stage512)
                    comparePartition.c(all, erasePartition)
                    comparePartition.c(all, stage513)
                    comparePartition.c(all, stage528)
                    comparePartition.c(all, writeFlash)
                    // After the first four offers, the queue goes on with get erase status,
                    // compare, stage 512, erase, 513, 528, write flash, integrity check, 529 and
                    // then stageOne once more.
                    otaManager.g_3.offer(getEraseStatus)
                    otaManager.g_3.offer(comparePartition)
                    otaManager.g_3.offer(stage512)
                    otaManager.g_3.offer(erasePartition)
                    otaManager.g_3.offer(stage513)
                    otaManager.g_3.offer(stage528)
                    otaManager.g_3.offer(writeFlash)
                    otaManager.g_3.offer(checkIntegrity)
                    otaManager.g_3.offer(stage529)
                    otaManager.g_3.offer(stageOne)
                    otaManager.c()
                }
            }
            14 -> {
                // Calls the static e0.e.j with the c of the e0.i target, which must be an e0.e.
                e0.e.j((target as e0.i).c as e0.e)
            }
            15 -> {
                // The alert overlay createAlertOverlay builds: its target is the Alert view and the
                // activity it belongs to is kept in the shared activityRef.
                val alerter = target as MessageHandler
                var group: ViewGroup? = null
                // A null activityRef or a cleared reference leaves group null, and then no view is
                // added.
                val activityRef = MessageHandler.activityRef
                if (activityRef != null) {
                    val activity = activityRef.get() as Activity?
                    if (activity != null) {
                        group = activity.window.decorView as ViewGroup
                    }
                }
                group?.addView(alerter.target as Alert)
            }
            16 -> {
                val view = target as View?
                view?.isPressed = false
            }
            17 -> {
                val cleaner = target as c0_2
                // Drains collected references for the lifetime of the thread
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued; each one is cast to
                            // g1.b and passed to O.
                            cleaner.O((cleaner.d_3 as ReferenceQueue<*>).remove() as g1.b)
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again before returning, so code further up the
                        // thread still sees it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            18 -> {
                (target as StickyHeaderLayout).c(true)
            }
            19 -> {
                val usbGatt: np.a_2 = target as gq.a_2
                // Only when m equals 513 is D set to 258 and E() called; any other m does nothing.
                if (usbGatt.m == 513) {
                    wo.b.j("mUsbGatt == null")
                    usbGatt.D = 258
                    usbGatt.E()
                }
            }
            20 -> {
                val trace = target as AppStartTrace
                // r is set only while i is still null; once i is set, a run changes nothing.
                if (trace.i == null) {
                    trace.r = true
                }
            }
            21 -> {
                (target as hd.f).a.j()
            }
            22 -> try {
                while (true) {
                    // remove() blocks, so this loop ends only on InterruptedException, after which
                    // no more references are drained on this thread.
                    val reference = (target as ReferenceQueue<*>).remove()
                    (reference as NativeObjectReference).a()
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                println("The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore")
            }
            23 -> {
                val showTask = target as ia.d
                val fiamWindow = showTask.h.f
                val current = fiamWindow.a
                // A null current binding counts as not shown, so a new one may be added.
                val isShown = if (current == null) false else current.s().isShown
                val binding = showTask.e_2
                if (isShown) {
                    ka.e.d("Fiam already active. Cannot show new Fiam.")
                } else {
                    val activity = showTask.f
                    // Both finishing and destroyed activities are refused, with only a log line.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val config = binding.m()
                        // Width g, height h and flags e come from the binding's config, with type
                        // 1003 and format -3 passed as given.
                        val params = WindowManager.LayoutParams(config.g,
                                config.h, 1003, config.e, -3)
                        val insets = ka.i.a(activity)
                        // 0x30 equals 48, so the window is moved down by the top inset only when
                        // both masked bits of gravity f are set.
                        if ((config.f and 0x30) == 48) {
                            params.y = insets.top
                        }
                        params.dimAmount = 0.3f
                        params.gravity = config.f
                        params.windowAnimations = 0
                        val systemService = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        systemService.addView(binding.s(), params)
                        val windowInsets = ka.i.a(activity)
                        ka.e.c("Inset (top, bottom)", windowInsets.top, windowInsets.bottom)
                        ka.e.c("Inset (left, right)", windowInsets.left, windowInsets.right)
                        // Only la.a_2 bindings get a touch listener: a config width of -1 takes
                        // q_2, any other width takes ka.h, which also gets the params, window
                        // manager and binding.
                        if (binding is la.a_2) {
                            val dismissCallback = i1.h(binding, 13)
                            val touchListener: q_2 = if (config.g == -1) q_2(binding.n(), dismissCallback)
                                    else ka.h(binding.n(), dismissCallback, params, systemService, binding)
                            binding.n().setOnTouchListener(touchListener)
                        }
                        // The binding is stored as current only after addView returns, and the
                        // isShown check above reads it.
                        fiamWindow.a = binding
                    } else {
                        ka.e.d("Activity is finishing or does not have valid window token. Cannot show FIAM.")
                    }
                }
                // This block sits outside the checks above, so it runs even when no window was
                // added.
                if (binding.m().j) {
                    val display = showTask.h
                    val rootView = binding.s()
                    // The view starts invisible and one measured height above its place: a view
                    // 200 px tall moves to translationY -200 within 1 ms, and then the listener
                    // ka.c_2 with display.h takes over.
                    rootView.alpha = 0.0f
                    rootView.measure(-2, -2)
                    val point = Point(0, rootView.measuredHeight * -1)
                    rootView.animate().translationX(point.x.toFloat()).translationY(point.y.toFloat()).setDuration(1L)
                            .setListener(ka.c_2(rootView, display.h))
                }
            }
            24 -> {
                // The thread name gets this Runnable's hash code, the same pattern as branch 2.
                Thread.currentThread().name = "Loc-Vdr-EphUpdate" + hashCode()
                val vdrManager = target as VdrManager
                vdrManager.currentEphemeris = vdrManager.ephProvider.e()
                // Expiry time and the update flag change only when the provider returned
                // ephemeris; a null result leaves them as they were.
                if (vdrManager.currentEphemeris != null) {
                    vdrManager.ephExpiredTime = kf.c_2.b()
                    vdrManager.updateEphemeris.set(true)
                }
            }
            25 -> {
                val n = target as v0_2
                n.a.L()
            }
            26 -> {
                val serviceClient = (target as d3_2).c
                // Builds the component from the package name a of the i1_2 and the measurement
                // service class name, then passes it to d1.
                serviceClient.d1(ComponentName((serviceClient.a as i1_2).a, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            27 -> {
                val serviceClient = ((target as h2_2).c as d3_2).c
                val worker = (serviceClient.a as i1_2).g
                // i1_2.g is applied to worker g before b1 receives a c3 built with 0.
                i1_2.g(worker)
                worker.b1(c3(serviceClient, 0))
            }
            28 -> {
                val backgroundTask = target as l3_2
                val session = backgroundTask.c.c as o3_2
                session.S0()

                val scion = session.a as i1_2
                val logger = scion.f
                i1_2.g(logger)
                logger.m.a("Application going to the background")

                val settings = scion.e
                i1_2.e(settings)
                settings.s.b(true)
                session.S0()
                // d is set true only after s.b(true) has run on the settings.
                session.d = true
                val config = scion.d

                // When g1() is false, the tracker is called with false, false and the elapsed
                // value b, then its c.c() runs.
                if(!config.g1()) {
                    val elapsedMillis = backgroundTask.b
                    val tracker = session.f
                    tracker.a(false, false, elapsedMillis)
                    tracker.c.c()
                }

                val backgroundLogger = scion.f
                i1_2.g(backgroundLogger)
                // a is the background timestamp in ms logged with this message.
                backgroundLogger.l.b(backgroundTask.a, "Application backgrounded at: timestamp_millis")

                val identity = scion.m
                i1_2.f(identity)
                identity.S0()
                identity.T0()
                val identityScion = identity.a as i1_2

                val serviceClient = identityScion.j()
                serviceClient.S0()
                serviceClient.T0()

                // Older service versions skip this request
                val skipRequest = if (serviceClient.Z0()) {
                    val utils = (serviceClient.a as i1_2).i_2
                    i1_2.e(utils)
                    // A version value under 242600 skips the request, and Z0() being false never
                    // skips it.
                    utils.x1() < 242600
                } else {
                    false
                }
                if (!skipRequest) {
                    val client = identityScion.j()
                    client.S0()
                    client.T0()
                    val appInfo = client.i1(true)
                    client.g1( z2_2(client, appInfo, 2) )
                }

                // Upload scheduling runs only when c1 with N0 holds: r1 true gives a fixed 1000
                // ms, otherwise the delay comes from Z0 with E; e.g. r1 true leads to W0(1000).
                if(config.c1(null, z_2.N0 )) {

                    val utils = scion.i_2
                    i1_2.e(utils)
                    val context = scion.a
                    val uploadDelayMillis = if ( utils.r1( context.packageName, config.c)) {
                        1000L
                    }
                    else {
                        config.Z0( context.packageName, z_2.E)
                    }
                    i1_2.g(backgroundLogger)
                    backgroundLogger.n.b(uploadDelayMillis, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    i1_2.d(scion.u)
                    scion.u.W0(uploadDelayMillis)
                }
            }
            else -> {
                // Each component is built, has U0 called, then is stored on the controller; the
                // v0_2 stored as d gets no U0 call here.
                val controller = target as d4_2
                controller.q().S0()
                controller.k = z0_2(controller)
                val store = j7.k_2(controller)
                store.U0()
                controller.c = store
                val config = controller.d0()
                val metadata = controller.a
                b6.i.h(metadata)
                config.d = metadata
                val g3 = g3_2(controller)
                g3.U0()
                controller.i_2 = g3
                val component = j7.c_2(controller)
                component.U0()
                controller.f_2 = component
                val t0 = t0_2(controller, 1)
                t0.U0()
                controller.h_2 = t0
                val t3 = t3_2(controller)
                t3.U0()
                controller.e = t3
                controller.d = v0_2(controller)
                // When r and s differ, both are logged, but start-up still goes on.
                if (controller.r != controller.s) {
                    val logger = controller.m()
                    logger.f.c(controller.r, "Not all upload components initialized", controller.s)
                }
                // m is set true only after every component above is assigned.
                controller.m.set(true)
                controller.m().n.a("UploadController is now fully initialized")
                controller.q().S0()
                val currentStore = controller.c
                d4_2.T(currentStore)
                currentStore.c1()
                val triggerStore = controller.c
                d4_2.T(triggerStore)
                triggerStore.S0()
                triggerStore.T0()
                if (triggerStore.z1()) {
                    val staleAge = z_2.v0
                    // A configured age of 0 turns cleanup off; otherwise rows whose time lies
                    // further than the age from now either way are deleted, e.g. age 3,600,000 at
                    // time T removes rows before T-3,600,000 or after T+3,600,000.
                    if ((staleAge.a(null) as Long) != 0L) {
                        val database = triggerStore.H1()
                        val scion = triggerStore.a as i1_2
                        val delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf(System.currentTimeMillis().toString(),
                                        staleAge.a(null).toString()))
                        // The count is logged only when at least one row was deleted.
                        if (delete > 0) {
                            val logger = scion.f
                            i1_2.g(logger)
                            logger.n.b(delete, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // A stored time of 0 is replaced by now, so a time already set is never
                // overwritten.
                if (controller.i_2.h.a() == 0L) {
                    val timestamp = controller.i_2.h
                    timestamp.b(System.currentTimeMillis())
                }
                // L() runs last, after all components are set and the cleanup is done.
                controller.L()
            }
        }
    }
}
