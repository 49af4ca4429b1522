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
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.gson.Gson
import com.huawei.agconnect.apms.hilog.task.FetchTask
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

class TaskDispatcher : HealthDataCallback, DataResponseCallback, LogPrinter, a5.g, hd.c_2, xq.b<Any?>, o7.e<Any?>,
    ua.a_2, io.reactivex.rxjava3.functions.Predicate<Any>, h9.d<Any>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, o7.d, k5.g<Any?, Any?>, wo.a_2,
    com.google.crypto.tink.internal.e, RealmObjectSchema.Function {

    @JvmField
    val taskId: Int

    constructor (taskId: Int) {
        this.taskId = taskId
    }

    companion object {

        /**
         *
         * 同步音乐音量到手环
         *
         */
        @JvmStatic
        fun syncMusicVolume(contFlag: Int) {
            BleLogHelper.logCode(contFlag, "")
            when (val manager = ManagerHolder.getDeviceManager().currManager) {
                is BleConstants -> {
                    val settings = ServiceLocator.getVolumeSettings()
                    //音乐最大值，音乐当前值，电话最大值，电话当前值, 状态
                    val curMediaMaxVolume = settings.getMediaMaxVolume()
                    val curMediaVolume = settings.getMediaVolume()
                    val curCallVolume = settings.getCallVolume()
                    val callMaxVolume = settings.getCallMaxVolume()
                    val state = if (settings.isPlaying()) 1 else 0
                    "输出currentMediaVolume=$curMediaMaxVolume +${curMediaVolume}+callMaxVolume$curCallVolume+currentCllVolume$callMaxVolume"
                    manager.command(
                        ManagerHolder.getCmdPack().syncMusicInfo(
                            state,
                            curMediaVolume,
                            curMediaMaxVolume,
                            callMaxVolume,
                            curCallVolume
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
                    manager.mConnection?.sendMaxVolume(curMediaMaxVolume)
                    manager.mConnection?.sendCurrentVolume(curMediaVolume)
                    manager.mConnection?.setMusicPlayerState(state.toByte())
                }

                is VeepooManager -> {
                    manager.syncPhoneCurrentVolume()
                }
            }
        }
    }


    override fun onSuccess(o: Any?) {
        xg.a_2.d("Starting InAppMessaging runtime with Installation ID " + (o as String?))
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

    override fun apply(input: Any?): Any {
        when (taskId) {
            22 -> {
                val arg = input as Cursor
                val result = mutableListOf<d5.j_2>()
                while (arg.moveToNext()) {
                    val backendName: String = arg.getString(1)
                        ?: throw NullPointerException("Null backendName")
                    val priority: a5.d = n5.a_2.b(arg.getInt(2))
                    val encodedPayload: String? = arg.getString(3)
                    val decode =
                        encodedPayload?.let { Base64.decode(encodedPayload, Base64.DEFAULT) }
                    result.add(d5.j_2(backendName, decode, priority))
                }
                return result
            }
            else -> {
                val arg = input as Cursor
                return arg.count > 0
            }
        }

    }


    override fun run() {
        LogTags.info("")
        val driveManager = DriveBackupManager.lazyInstance
        GlobalScope.launch(Dispatchers.IO) {
            driveManager.autoBackup()
        }
    }

    override fun onFailure(e: Exception) {
        when (taskId) {
            10 -> {
                FetchTask.abc(e)
            }
            else -> {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            }
        }
    }

    override fun onRealDataResponse(dataMap: java.util.HashMap<String, Any>?, code: Int) {
        if (dataMap != null) {
            val dataType: Int = dataMap.get("dataType") as Int
            LogTags.e("", "onRealDataResponse $code dataType $dataType")
            when (code) {
                1539 -> {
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
                    com.blankj.utilcode.util.l_2.a(EcgDataTask(list, 1))
                }
                1776 -> {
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
                    eventBus.post(message)
                }
                else -> {
                }
            }
        }
    }

    override fun test(input: Any?): Boolean {
        val ex = input as Throwable
        return ex !is FcAuthException
    }


    override fun onDataResponse(dataMap: HashMap<String, Any>?, code: Int) {
        when (taskId) {
            1 -> {
                BleLogHelper.logCode(code, "")
                if (code == 0) {
                    val dataCount = TaskHolder.getInstance().dataList.size
                    val healthNormResult = AIData.a().getHealthNormResult()
                    val uploadCallback = a9.i(25)
                    val infoModels: ArrayList<EcgInfoBean> = ArrayList()
                    val infobean = EcgInfoBean()
                    infobean.bangleMac = ConfigUtil.getDeviceMac()
                    infobean.bangleName = ConfigUtil.getDeviceName()
                    infobean.time = System.currentTimeMillis()
                    infobean.userId = ""
                    val gson = Gson()
                    val list = BluetoothHolder.ecgData
                    infobean.ecgOriginal = gson.toJson(list)
                    //如果数据大于等于 2800
                    if (list.size >= 2800) {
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
                            val json = Gson().toJson(infoModels)
                            // 懒加载上传客户端单例
                            val uploadClient = synchronized(EcgUploadClient::class.java) {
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
                            val callback = j7.u_2(uploadCallback)
                            val body = json.toRequestBody("application/json;charset:utf-8".toMediaTypeOrNull())
                            val request = Request.Builder()
                                .url("https://web-api.example/smartam/upheartEcgOriginalData")
                                .post(body)
                                .addHeader("content-type", "application/json;charset:utf-8")
                                .build()
                            uploadClient!!.client.newCall(request).enqueue(io.realm.kotlin.internal.f(callback, 21))
                            //清空医用检测数据使用工具
                            AIData.a().initAIData()
                            //清空原始集合
                            BluetoothHolder.ecgData.clear()
                        }
                    }
                }
            }
            2 -> {
                if (code == 0 && dataMap != null) {
                    val result = dataMap.toString()
                    val gson = Gson()
                    ConfigUtil.getValue("", "deviceType")
//            手表电池和版本号
                    val bandBaseInfo = Ref.ObjectRef<BandBaseInfo?>()
                    bandBaseInfo.element = gson.fromJson(result, BandBaseInfo::class.java)

                    val infoModel = ManagerHolder.getDeviceInfoStore().getDeviceInfo()
                    val batteryValue = bandBaseInfo.element?.data?.deviceBatteryValue
                    if (batteryValue != null && batteryValue.length > 0) {
                        RealmDatabase.realm.writeBlocking(DeviceInfoWriteFunction(infoModel, bandBaseInfo, 0))
                        val eventBus = app.callbacks.EventBus.getDefault()
                        val s = bandBaseInfo.element?.data?.deviceBatteryValue
                        eventBus.postSticky(
                            EventMessage(
                                "UPDATE_TYPE_BATTERY",
                                if (s != null) Integer.parseInt(s) else 0
                            )
                        )

                    }
                    val versionValue = bandBaseInfo.element?.data?.deviceVersion
                    if (versionValue != null && versionValue.length > 0) {
                        val model = ManagerHolder.getDeviceInfoStore().getDeviceInfo()
                        RealmDatabase.realm.writeBlocking(DeviceInfoWriteFunction(model, bandBaseInfo, 1))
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
        val settingItem = baseQuickAdapter.getItem(i) as SettingItem
        if (settingItem.function is Function<*>) {
            if (!settingItem.isShowSwitch) {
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

    override fun e(e: Exception) {

    }


    override fun c(keyProto: com.google.crypto.tink.internal.t_2): Any {
        when (taskId) {
            16 -> {
                return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }
            17 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }
            18 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }
            else -> {
                return i9.l_2.INSTANCE
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun d(keyProto: com.google.crypto.tink.internal.t_2): k8.b {
        when (taskId) {
            28 -> {
                val parameters: k8.o_2 = k8.o_2.a
                val expected = "type.googleapis.com/google.crypto.tink.AesEaxKey"
                if ((keyProto.a as String) != expected) {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try {
                    val protoKey = v8.x_2.D(
                        keyProto.c as com.google.crypto.tink.shaded.protobuf.h,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )
                    if (protoKey.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    var variant = l8.j_2.e
                    val keySize: Int = protoKey.z().size()
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        val format = "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported"
                        throw InvalidAlgorithmParameterException(String.format(format, java.lang.Integer.valueOf(keySize)))
                    }
                    val ivSize: Int = protoKey.A().y()
                    if (ivSize != 12 && ivSize != 16) {
                        throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", java.lang.Integer.valueOf(ivSize)))
                    }
                    val prefixType = keyProto.e_2 as v8.c2_2
                    when (prefixType.ordinal) {
                        1 -> variant = l8.j_2.c
                        2 -> variant = l8.j_2.d
                        3 -> {
                        }
                        4 -> variant = l8.j_2.d
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    val keyParameters = l8.k_2(keySize, ivSize, 16, variant)
                    val builder = j7.g('\u0000', 13)
                    builder.c = null
                    builder.d_3 = null
                    builder.b_3 = keyParameters
                    builder.c = ts.m_2.e(protoKey.z().g(), parameters)
                    builder.d_3 = keyProto.f_2 as Int?
                    return builder.e()

                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }

            else -> {
                val parameters: k8.o_2 = k8.o_2.a
                val expected = "type.googleapis.com/google.crypto.tink.AesGcmKey"
                if ((keyProto.a as String) != expected) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesGcmParameters.parseParameters"
                    )
                }

                try {
                    val protoKey = v8.j0_2.B(
                        keyProto.c as com.google.crypto.tink.shaded.protobuf.h,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )
                    if (protoKey.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    var variantE = l8.j_2.h
                    val keySize: Int = protoKey.y().size()

                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        val format = "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported"
                        throw InvalidAlgorithmParameterException(
                            String.format(format, java.lang.Integer.valueOf(keySize))
                        )
                    }
                    val prefixType = keyProto.e_2 as v8.c2_2
                    when (prefixType.ordinal) {
                        1 -> variantE = l8.j_2.f
                        2 -> variantE = l8.j_2.g
                        3 -> {
                        }
                        4 -> variantE = l8.j_2.g
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
                    }
                    val keyParameters = l8.n_2(keySize, 12, 16, variantE)
                    val builder = j7.g('\u0000', 14)
                    builder.c = null
                    builder.d_3 = null
                    builder.b_3 = keyParameters
                    builder.c = ts.m_2.e(protoKey.y().g(), parameters)
                    builder.d_3 = keyProto.f_2 as Int?
                    return builder.g()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
        }
    }

    override fun g(b2: ua.b) {

    }

    override fun log(i: Int, tag: String, s1: String) {
        val logger = n40.a_2.a
        logger.X(tag)
        ic.c_2.Q(i + 1)
    }

    override fun f(switchButton: SwitchButton?, isCheck: Boolean) {
        when (taskId) {
            11 -> {
                SharedPrefsUtils.putBoolean(isCheck, "is_request_log")
            }
            13 -> {
                SharedPrefsUtils.putBoolean(isCheck, "is_open_in_app_message")
                val inAppMessaging = a9.g.c().b(ga.e0_2::class.java) as ga.e0_2
                inAppMessaging.c = isCheck
            }
            24 -> {
                val switchState = !isCheck
                SharedPrefsUtils.putBoolean(switchState, "is_open_in_app_message")
                TelephonyUtils.getInstance().setEnabled(switchState)
            }
            25 -> {
                val watch = ManagerHolder.getBleConstants()
                watch.command(ManagerHolder.getCmdPack().packCommand(2.toByte(), (-82).toByte(), byteArrayOf()))
            }
            else -> {
                BleLogHelper.logFlag("isCheckedisChecked", isCheck)
                val watch = ManagerHolder.getBleConstants()
                watch.command(ManagerHolder.getCmdPack().packCommand(2.toByte(), (-86).toByte(), byteArrayOf()))
            }
        }
    }

}
