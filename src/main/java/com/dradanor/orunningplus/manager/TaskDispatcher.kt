/*
 * Routes many unrelated callbacks (ECG data from the band, band battery and version replies,
 * settings switches and list clicks, Tink key parsing, Realm migration steps, executor lookup and
 * music volume sync) through one class whose taskId picks the branch inside each multi-purpose
 * method. Incoming device data flows one way: parsed from maps or cursors, then stored in Realm or
 * SharedPreferences, posted on the app EventBus, or sent back to the watch as a BLE command. The
 * companion holds state every instance shares: lazily built thread pools and a main-thread
 * executor. A taskId that matches no branch always falls through to each method's else case, so
 * the id must be chosen to match the interface the object is registered for.
 */
package com.dradanor.orunningplus.manager

import android.database.Cursor
import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema
import android.util.Base64
import android.util.Log
import android.view.View
import app.support4.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.util.SecretBytes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleDrive.startSynDataLambda
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.google.gson.Gson
import com.dradanor.orunningplus.bean.BandBaseInfo
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.dradanor.orunningplus.utils.LogPrinter
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import com.topstep.melritec.sdk.exception.FcAuthException
import com.yucheng.ycbtsdk.core.AIData
import app.util3.ConfigUtil
import app.database.RealmDatabase
import app.debug.BleLogHelper
import ecg.DataResponseCallback
import ecg.HealthDataCallback
import ecgbean.EcgInfoBean
import ecgdata.BluetoothHolder
import ecgdata.EcgUploadClient
import app.core.BleHelper
import app.core.TaskHolder
import event.EventMessage
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.device.TelephonyUtils

/**
 * Each instance serves the callback its taskId was built for. apply, onDataResponse, onFailure, c,
 * parseKey and onCheckedChanged branch on taskId, while onSuccess, run, test, onRealDataResponse,
 * onItemClick and log ignore it.
 */
class TaskDispatcher : HealthDataCallback, DataResponseCallback, LogPrinter, SwitchButton.OnCheckedChangeListener,
    OnSuccessListener<Any?>, Runnable, io.reactivex.rxjava3.functions.Predicate<Any>,
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnFailureListener,
    KeyParser.KeyParsingFunction<ProtoKeySerialization>, RealmObjectSchema.Function {

    /**
     * Fixed for the object's life, and never checked for range: apply(DynamicRealmObject) with any
     * id other than 4, such as 5 or 6, takes the dialId copy branch.
     */
    @JvmField
    val taskId: Int

    constructor (taskId: Int) {
        this.taskId = taskId
    }

    /**
     * Shared by every TaskDispatcher instance, so the pools below exist at most once per process,
     * whichever id asks first.
     */
    companion object {

        /** The volume receiver's hook: the phone's music volume changed, so the watch is told. */
        @JvmStatic
        fun onVolumeChanged(volume: Int) = syncMusicVolume(volume)

        // The executors kinds 16 to 18 hand out (background, light work, blocking I/O), made on
        // first use, and the main thread executor the other kinds hand out.
        private val backgroundExecutor by lazy { Executors.newScheduledThreadPool(4) }
        /**
         * Sized to the device's processor count when first used, so eight cores give eight
         * threads; none of these pools is ever shut down here.
         */
        private val liteExecutor by lazy { Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) }
        private val blockingExecutor by lazy { Executors.newScheduledThreadPool(8) }
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create a
         * single Handler.
         */
        private val mainExecutor: Executor by lazy {
            val handler = Handler(Looper.getMainLooper())
            // Posting means a task handed to this executor runs later on the main thread, after
            // messages already queued, even when the caller is itself on the main thread.
            Executor { handler.post(it) }
        }

        /**
         *
         * 同步音乐音量到手环
         *
         */
        @JvmStatic
        fun syncMusicVolume(contFlag: Int) {
            // The raw argument is logged before anything else; it is not used to compute the
            // volume, which is read fresh from the phone's settings.
            BleLogHelper.logCode(contFlag, "")
            // Dispatches on the runtime type of the current watch manager; a null manager or any
            // other type matches no branch and nothing is sent.
            when (val manager = ManagerHolder.getBleDeviceManager().currManager) {
                is BleConstants -> {
                    val settings = ServiceLocator.getVolumeSettings()
                    //音乐最大值，音乐当前值，电话最大值，电话当前值, 状态
                    val curMediaMaxVolume = settings.getMediaMaxVolume()
                    val curMediaVolume = settings.getMediaVolume()
                    val curCallVolume = settings.getCallVolume()
                    val callMaxVolume = settings.getCallMaxVolume()
                    // Play state travels as 1 while music is playing and 0 otherwise.
                    val state = if (settings.isPlaying()) 1 else 0
                    "输出currentMediaVolume=$curMediaMaxVolume +${curMediaVolume}+callMaxVolume$curCallVolume+currentCllVolume$callMaxVolume"
                    // The watch takes the music state frame the app sends on connect (play state,
                    // volume percent, max, current, mute); the call volumes are only logged.
                    val percent = if (curMediaMaxVolume <= 0) 0 else curMediaVolume * 100 / curMediaMaxVolume
                    // The percent computed just above truncates, so a max of 15 and a current
                    // volume of 6 give 600 / 15 = 40; a max of 0 or less sends 0. Mute is true
                    // only when the current volume is exactly 0.
                    manager.sendCommand(
                        app.bluetooth5.BluetoothSyncManager.getInstance().buildMusicStateCommand(
                            state,
                            percent,
                            curMediaMaxVolume,
                            curMediaVolume,
                            curMediaVolume == 0
                        )
                    )
                }

                is CrpWatchManager -> {
                    LogTags.info("同步音乐播放状态3")
                    val settings = ServiceLocator.getVolumeSettings()
                    //音乐最大值，音乐当前值，电话最大值，电话当前值, 状态
                    val curMediaMaxVolume = settings.getMediaMaxVolume()
                    val curMediaVolume = settings.getMediaVolume()
                    val curCallVolume = settings.getCallVolume()
                    val callMaxVolume = settings.getCallMaxVolume()
                    val state = if (settings.isPlaying()) 1 else 0
                    "输出currentMediaVolume=$curMediaMaxVolume +${curMediaVolume}+callMaxVolume$curCallVolume+currentCllVolume$callMaxVolume"
                    // Three separate sends in the order max, current, play state; if bleConnection
                    // is null all three are skipped silently.
                    manager.bleConnection?.sendMaxVolume(curMediaMaxVolume)
                    manager.bleConnection?.sendCurrentVolume(curMediaVolume)
                    manager.bleConnection?.setMusicPlayerState(state.toByte())
                }

                is VeepooManager -> {
                    // This manager reads the phone volume itself, so none of the values read above
                    // are used for it.
                    manager.syncPhoneCurrentVolume()
                }
            }
        }
    }


    override fun onSuccess(o: Any?) {
        // The result is cast to String?, so a non-null result of another type throws
        // ClassCastException here.
        Log.d("FIAM.Headless", "Starting InAppMessaging runtime with Installation ID " + (o as String?))
    }


    /**
     * The old database's migration transforms (RealmMigrationHelper): 4 fills the new
     * runningStride from stride before stride is renamed to walkingStride; 5 and 6 copy the dial
     * id into dialId_temp before dialId is dropped and dialId_temp takes its name.
     */
    override fun apply(obj: DynamicRealmObject) {
        when (taskId) {
            4 -> obj.setFloat("runningStride", obj.getFloat("stride"))
            else -> obj.setLong("dialId_temp", obj.getLong("dialId"))
        }
    }

    /**
     * Reads a Cursor the caller owns; it is neither moved back to the start nor closed here. Any
     * input that is not a Cursor throws ClassCastException.
     */
    fun apply(input: Any?): Any {
        when (taskId) {
            22 -> {
                val arg = input as Cursor
                // Each row: backend name, its extras (Base64 in the table) and its priority number.
                val result = mutableListOf<Triple<String, ByteArray?, Int>>()
                // moveToNext starts from the cursor's current position, so a fresh cursor yields
                // every row, while one already advanced skips the rows it passed.
                while (arg.moveToNext()) {
                    // Columns are read by fixed index: 1 name, 2 priority, 3 extras. A null name
                    // aborts the whole read with the exception, discarding rows already collected.
                    val backendName: String = arg.getString(1)
                        ?: throw NullPointerException("Null backendName")
                    val priority: Int = arg.getInt(2)
                    val encodedPayload: String? = arg.getString(3)
                    // A null extras column stays null; text that is not valid Base64 throws
                    // IllegalArgumentException from Base64.decode.
                    val decode =
                        encodedPayload?.let { Base64.decode(encodedPayload, Base64.DEFAULT) }
                    result.add(Triple(backendName, decode, priority))
                }
                return result
            }
            else -> {
                val arg = input as Cursor
                // True when the query matched at least one row, so a count of 0 gives false and 3
                // gives true.
                return arg.count > 0
            }
        }

    }


    override fun run() {
        LogTags.info("")
        // The manager is obtained on the calling thread; only the sign-in check and the sync run
        // on the IO dispatcher.
        val driveManager = DriveBackupManager.lazyInstance
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone
        // and nothing here can cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            // The timed Drive sync runs only for a signed-in account.
            if (driveManager.initSignInAccount(OSportApplication.appContext)) {
                driveManager.startSynDataLambda()
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Both branches only log; the failure is not rethrown or retried.
        when (taskId) {
            10 -> {
                Log.w("FetchTask", "fetch failed", e)
            }
            else -> {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            }
        }
    }

    override fun onRealDataResponse(dataMap: java.util.HashMap<String, Any>?, code: Int) {
        if (dataMap != null) {
            // The dataType key must hold an Int; if it is missing or another type, the cast throws
            // before any code branch runs.
            val dataType: Int = dataMap.get("dataType") as Int
            LogTags.e("", "onRealDataResponse $code dataType $dataType")
            when (code) {
                1539 -> {
                    // All three keys must be present as Int or the casts throw; only a heart rate
                    // above 0 is posted, so a reading of 0 is dropped.
                    val heartValue = dataMap.get("heartValue") as Int
                    val DBP = dataMap.get("bloodDBP") as Int
                    val SBP = dataMap.get("bloodSBP") as Int
                    if (heartValue > 0) {
                        //心率数据，推送给ui上
                        app.callbacks.EventBus.getDefault().post(EventMessage("ECG_INFO_HR_DATA", heartValue))
                    }
                }
                1540 -> {
                    LogTags.e("", "" + Arrays.toString(dataMap.get("data") as ByteArray?))
                }
                1541 -> {
                    val list = dataMap.get("data") as List<*>?
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(EcgDataTask(list, 1))
                }
                1776 -> {
                    // The Float is truncated toward zero before posting, so 72.9 goes out as 72;
                    // values of 0 or below are not posted.
                    val data = dataMap.get("data") as Float
                    LogTags.e("", "$data")
                    if (data > 0.0f) {
                        app.callbacks.EventBus.getDefault().post(EventMessage("", data.toInt()))
                    }
                }
                1777 -> {
                    val motionResult = dataMap.get("data") as Float
                    LogTags.e("", "RR invo $motionResult")
                }
                788 -> {
                    //意外情况， 0x0314
                    val eventBus = app.callbacks.EventBus.getDefault()
                    val message = EventMessage()
                    message.type = "ECG_INFO_DEVICE_ERROR"
                    // The message carries only its type, set after the no-argument constructor.
                    eventBus.post(message)
                }
                else -> {
                }
            }
        }
    }

    override fun test(input: Any): Boolean {
        val ex = input as Throwable
        // Returns false only for FcAuthException and its subclasses and true for every other
        // Throwable; a non-Throwable input throws ClassCastException.
        return ex !is FcAuthException
    }


    override fun onDataResponse(dataMap: HashMap<String, Any>?, code: Int) {
        when (taskId) {
            1 -> {
                BleLogHelper.logCode(code, "")
                if (code == 0) {
                    val dataCount = BluetoothHolder.ecgData.size
                    val healthNormResult = AIData.a().getHealthNormResult()
                    val infoModels: ArrayList<EcgInfoBean> = ArrayList()
                    val infobean = EcgInfoBean()
                    // The record takes the stored device MAC and name and the current wall-clock
                    // time.
                    infobean.bangleMac = ConfigUtil.getDeviceMac()
                    infobean.bangleName = ConfigUtil.getDeviceName()
                    infobean.time = System.currentTimeMillis()
                    infobean.userId = ""
                    val gson = Gson()
                    val list = BluetoothHolder.ecgData
                    // The whole buffered sample list is serialized as JSON into the record before
                    // any AI parsing.
                    infobean.ecgOriginal = gson.toJson(list)
                    //如果数据大于等于 2800
                    if (list.size >= 2800) {
                        // Samples are fed to AIData one by one in buffer order. With 2799 samples
                        // none of this runs and ecgData is left untouched, so it keeps growing
                        // until a later response finds 2800 or more.
                        for (value in list) {
                            AIData.a().parsonAIData(value)
                        }
                        try {
                            AIData.a().getAIResult()
                            if (BleHelper.getBoolean("isHasInaccurateECG")) {
                                throw NullPointerException()
                            }
                            AIData.a().getAIResult()
                            AIData.a().getAIResult()
                            throw NullPointerException()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            infoModels.add(infobean)
                            // infoModels holds only this one record, so the request body is a
                            // one-element JSON array.
                            val json = Gson().toJson(infoModels)
                            // 懒加载上传客户端单例
                            val uploadClient = synchronized(EcgUploadClient::class.java) {
                                // Checked and created under the class lock, so concurrent
                                // responses build at most one client; each of its connect, write
                                // and read timeouts is 30 seconds.
                                if (EcgUploadClient.instance == null) {
                                    val newClient = EcgUploadClient()
                                    val unit = TimeUnit.SECONDS
                                    newClient.client = OkHttpClient().newBuilder()
                                        .connectTimeout(30L, unit)
                                        .writeTimeout(30L, unit)
                                        .readTimeout(30L, unit)
                                        .build()
                                    EcgUploadClient.instance = newClient
                                }
                                EcgUploadClient.instance
                            }
                            val body = json.toRequestBody("application/json;charset:utf-8".toMediaTypeOrNull())
                            val request = Request.Builder()
                                .url("https://web-api.example/smartam/upheartEcgOriginalData")
                                .post(body)
                                .addHeader("content-type", "application/json;charset:utf-8")
                                .build()
                            // enqueue returns at once and the callbacks run on OkHttp's threads.
                            // The AIData reset and buffer clear below therefore happen right away,
                            // not after the server answers; the body was already built from the
                            // samples, so clearing them does not change it.
                            uploadClient!!.client.newCall(request).enqueue(object : okhttp3.Callback {
                                // The upload's outcome is only logged.
                                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                                    LogTags.e("", "ECG upload failed $e")
                                }

                                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                                    LogTags.e("", "ECG upload answered ${response.code}")
                                    response.close()
                                }
                            })
                            //清空医用检测数据使用工具
                            AIData.a().initAIData()
                            //清空原始集合
                            BluetoothHolder.ecgData.clear()
                        }
                    }
                }
            }
            2 -> {
                // Only a successful reply that carries a map is handled; any other code or a null
                // map does nothing.
                if (code == 0 && dataMap != null) {
                    val result = dataMap.toString()
                    val gson = Gson()
                    ConfigUtil.getValue("", "deviceType")
//            手表电池和版本号
                    val bandBaseInfo = Ref.ObjectRef<BandBaseInfo?>()
                    // The map's toString text is handed to Gson; the parsed object is held in an
                    // ObjectRef so the same holder can be passed to both Realm writes below.
                    bandBaseInfo.element = gson.fromJson(result, BandBaseInfo::class.java)

                    val infoModel = ManagerHolder.getDeviceInfoStore().getDeviceInfo()
                    val batteryValue = bandBaseInfo.element?.data?.deviceBatteryValue
                    // The battery step runs only for a non-empty value. writeBlocking holds the
                    // calling thread until the Realm transaction ends; this write passes 0 as its
                    // last argument.
                    if (batteryValue != null && batteryValue.length > 0) {
                        RealmDatabase.realm.writeBlocking(DeviceInfoWriteFunction(infoModel, bandBaseInfo.let { @Suppress("UNCHECKED_CAST") (it as Ref.ObjectRef<Any?>) }, 0))
                        val eventBus = app.callbacks.EventBus.getDefault()
                        val s = bandBaseInfo.element?.data?.deviceBatteryValue
                        // Sticky, so subscribers registering later still receive the latest level.
                        // A value such as "85" becomes 85, while non-numeric text throws
                        // NumberFormatException.
                        eventBus.postSticky(
                            EventMessage(
                                "UPDATE_TYPE_BATTERY",
                                if (s != null) Integer.parseInt(s) else 0
                            )
                        )

                    }
                    val versionValue = bandBaseInfo.element?.data?.deviceVersion
                    // Independent of the battery step, so a reply carrying both fields makes two
                    // Realm writes; this one passes 1 and then posts a non-sticky firmware check
                    // event.
                    if (versionValue != null && versionValue.length > 0) {
                        val model = ManagerHolder.getDeviceInfoStore().getDeviceInfo()
                        RealmDatabase.realm.writeBlocking(DeviceInfoWriteFunction(model, bandBaseInfo.let { @Suppress("UNCHECKED_CAST") (it as Ref.ObjectRef<Any?>) }, 1))
                        val eventBus = app.callbacks.EventBus.getDefault()
                        val message = EventMessage()
                        message.type = "FIRMWARE_CHECK_VERSION_AUTO"
                        eventBus.post(message)
                    }
                    val deviceBatteryValue = bandBaseInfo.element?.data?.deviceBatteryValue
                    val deviceVersion = bandBaseInfo.element?.data?.deviceVersion
                    LogTags.d("${deviceBatteryValue}" + ";deviceVersion=$deviceVersion")
                }
            }
            else -> {
                LogTags.d("")
            }
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The clicked item must be a SettingItem or the cast throws ClassCastException, which is
        // not caught.
        val settingItem = baseQuickAdapter.getItem(i) as SettingItem
        if (settingItem.function is Function<*>) {
            // Rows that show a switch do nothing on click.
            if (!settingItem.isShowSwitch) {
                // Any exception from the call is logged and swallowed, including the
                // ClassCastException Kotlin raises when the stored function does not take zero
                // arguments.
                try {
                    val function = settingItem.function
                    (function as () -> Unit).invoke()
                } catch (e: Exception) {
                    LogTags.info("方法执行出错 $e ")
                }
            }
        } else {
            LogTags.info("未知事件  settings fragment")
        }
    }

    fun e(e: Exception) {

    }


    /** The executor this kind hands out. */
    fun c(container: Any?): Any {
        // The container argument is ignored. 16 gives the 4-thread pool, 17 the 8-thread pool and
        // 18 the processor-sized pool; any other id gets mainExecutor, which is a plain Executor,
        // not a ScheduledExecutorService.
        when (taskId) {
            16 -> {
                return backgroundExecutor as ScheduledExecutorService
            }
            17 -> {
                return blockingExecutor as ScheduledExecutorService
            }
            18 -> {
                return liteExecutor as ScheduledExecutorService
            }
            else -> {
                return mainExecutor
            }
        }
    }

    /**
     * Reads a stored AES key: kind 28 an AES-EAX key, the other kinds an AES-GCM key. The output
     * prefix maps TINK to TINK, LEGACY and CRUNCHY to CRUNCHY and RAW to no prefix.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(keyProto: ProtoKeySerialization, access: SecretKeyAccess?): Key {
        when (taskId) {
            28 -> {
                val expected = "type.googleapis.com/google.crypto.tink.AesEaxKey"
                // A wrong type URL throws IllegalArgumentException, which falls outside the
                // GeneralSecurityException this method declares.
                if (keyProto.typeUrl != expected) {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try {
                    val protoKey = com.google.crypto.tink.proto.AesEaxKey.parseFrom(
                        keyProto.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    // Only version 0 is read; any other version is rejected before the key bytes
                    // are checked.
                    if (protoKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    var variant = AesEaxParameters.Variant.NO_PREFIX
                    val keySize: Int = protoKey.keyValue.size()
                    // Only AES-128, AES-192 or AES-256 key lengths are accepted, so a 20-byte key
                    // is rejected with its size in the message.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        val format = "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported"
                        throw InvalidAlgorithmParameterException(String.format(format, java.lang.Integer.valueOf(keySize)))
                    }
                    val ivSize: Int = protoKey.params.ivSize
                    // The IV size comes from the stored params and must be 12 or 16 bytes.
                    if (ivSize != 12 && ivSize != 16) {
                        throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", java.lang.Integer.valueOf(ivSize)))
                    }
                    val prefixType = keyProto.outputPrefixType
                    // RAW keeps the NO_PREFIX default set above, and any enum value not listed
                    // throws.
                    when (prefixType) {
                        OutputPrefixType.TINK -> variant = AesEaxParameters.Variant.TINK
                        OutputPrefixType.LEGACY -> variant = AesEaxParameters.Variant.CRUNCHY
                        OutputPrefixType.RAW -> {
                        }
                        OutputPrefixType.CRUNCHY -> variant = AesEaxParameters.Variant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    // The tag size is always 16 bytes; it is not read from the stored key.
                    val keyParameters = AesEaxParameters.builder()
                        .setKeySizeBytes(keySize)
                        .setIvSizeBytes(ivSize)
                        .setTagSizeBytes(16)
                        .setVariant(variant)
                        .build()
                    // requireAccess throws when no SecretKeyAccess was given, so the key bytes are
                    // copied only for a caller holding access; the id requirement is taken from
                    // the serialization unchanged.
                    return AesEaxKey.builder()
                        .setParameters(keyParameters)
                        .setKeyBytes(SecretBytes.copyFrom(protoKey.keyValue.toByteArray(), SecretKeyAccess.requireAccess(access)))
                        .setIdRequirement(keyProto.idRequirementOrNull)
                        .build()

                } catch (e: InvalidProtocolBufferException) {
                    // Malformed protobuf bytes surface as GeneralSecurityException, matching the
                    // declared exception.
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }

            else -> {
                val expected = "type.googleapis.com/google.crypto.tink.AesGcmKey"
                if (keyProto.typeUrl != expected) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesGcmParameters.parseParameters"
                    )
                }

                try {
                    val protoKey = com.google.crypto.tink.proto.AesGcmKey.parseFrom(
                        keyProto.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (protoKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    var variantE = AesGcmParameters.Variant.NO_PREFIX
                    val keySize: Int = protoKey.keyValue.size()

                    // The same three key sizes as for EAX are accepted.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        val format = "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported"
                        throw InvalidAlgorithmParameterException(
                            String.format(format, java.lang.Integer.valueOf(keySize))
                        )
                    }
                    val prefixType = keyProto.outputPrefixType
                    when (prefixType) {
                        OutputPrefixType.TINK -> variantE = AesGcmParameters.Variant.TINK
                        OutputPrefixType.LEGACY -> variantE = AesGcmParameters.Variant.CRUNCHY
                        OutputPrefixType.RAW -> {
                        }
                        OutputPrefixType.CRUNCHY -> variantE = AesGcmParameters.Variant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    // Unlike EAX, the IV size is fixed at 12 bytes and the tag size at 16,
                    // whatever the stored key holds.
                    val keyParameters = AesGcmParameters.builder()
                        .setKeySizeBytes(keySize)
                        .setIvSizeBytes(12)
                        .setTagSizeBytes(16)
                        .setVariant(variantE)
                        .build()
                    // As above, missing SecretKeyAccess throws before any key is built.
                    return AesGcmKey.builder()
                        .setParameters(keyParameters)
                        .setKeyBytes(SecretBytes.copyFrom(protoKey.keyValue.toByteArray(), SecretKeyAccess.requireAccess(access)))
                        .setIdRequirement(keyProto.idRequirementOrNull)
                        .build()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
        }
    }

    fun g(b2: Any?) {

    }

    override fun log(i: Int, tag: String, s1: String) {
        // Every level is shifted up by one before reaching Android's logger, so 3 (DEBUG) is
        // written as 4 (INFO).
        Log.println(i + 1, tag, s1)
    }

    override fun onCheckedChanged(switchButton: SwitchButton?, isCheck: Boolean) {
        when (taskId) {
            11 -> {
                // Stores the switch state unchanged.
                SharedPrefsUtils.putBoolean(isCheck, "is_request_log")
            }
            13 -> {
                SharedPrefsUtils.putBoolean(isCheck, "is_open_in_app_message")
                // In-app messages come from Firebase, which the app's stand-in keeps unavailable; the
                // choice is only stored.
            }
            24 -> {
                // Inverted: turning this switch on stores false under the same key that id 13
                // writes and disables TelephonyUtils.
                val switchState = !isCheck
                SharedPrefsUtils.putBoolean(switchState, "is_open_in_app_message")
                TelephonyUtils.getInstance().setEnabled(switchState)
            }
            25 -> {
                val watch = ManagerHolder.getBleConstants()
                // Sends the same fixed command with an empty payload whether the switch is turned
                // on or off.
                watch.sendCommand(app.bluetooth5.BluetoothSyncManager.getInstance().buildCommand(2.toByte(), (-82).toByte(), byteArrayOf()))
            }
            else -> {
                // The switch state is only logged, as 1 or 0; the command sent afterwards is the
                // same either way and has an empty payload.
                BleLogHelper.logCode(if (isCheck) 1 else 0, "isCheckedisChecked")
                val watch = ManagerHolder.getBleConstants()
                watch.sendCommand(app.bluetooth5.BluetoothSyncManager.getInstance().buildCommand(2.toByte(), (-86).toByte(), byteArrayOf()))
            }
        }
    }

}
