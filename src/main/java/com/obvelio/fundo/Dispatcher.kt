/*
 * Serves as a single callback object for several libraries, with the constructor's integer
 * `method` choosing behaviour only inside A(). The companion builds one instance per kind up front
 * and lazily creates `cachedInstance` under a lock. Most overrides delegate directly, to
 * android.util.Log, Base64, chart values or a location binder call. The OkHttp callback parses the
 * response JSON, strips markers from its "data" string and writes it to the database with a
 * blocking write. It then posts an event.
 */
package com.obvelio.fundo

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.util.Base64
import android.util.Log
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.location.LastLocationRequest
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import com.dradanor.orunningplus.manager.AiAnalyticsWriter
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import event.EventMessage
import app.reminder.ViewHelper
import io.reactivex.rxjava3.internal.operators.observable.d5_2
import io.reactivex.rxjava3.internal.operators.observable.g5_2
import io.reactivex.rxjava3.internal.operators.observable.m5_2
import io.realm.internal.objectstore.OsObjectBuilder
import app.parcel.z_2
import java.io.IOException
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import storage.DatabaseProvider

/**
 * `method` is read only by A(). Values outside 15–28 fall to its else branch.
 */
class Dispatcher(@JvmField val method: Int) : a4.c_2, yu.o_2<Any?>, bw.a_2, z5.k_2<Any?, Any?>, dh.TextDecoder, h9.d<Any?>,
    HACapability, ig.a_2, Callback, d5_2<Any?>, j7.d, j7.q_2<Any?>
{

    /**
     * Both arguments are ignored and `method` is fixed to 6, so A() on such an instance takes its
     * else branch.
     */
    constructor(
        pb: com.permissionx.guolindev.request.PermissionBuilder,
        chainTask: com.permissionx.guolindev.request.ChainTask
    ) : this(6)

    override fun a(constraints: com.github.mikephil.charting.data.LineDataSet, converter: c4.g): Float {

        val rangeBottom = converter.yChartMax
        val rangeTop = converter.yChartMin
        val data = converter.lineData
        // A positive yMax together with a negative yMin gives 0 regardless of the data. Otherwise
        // the sign of yMin picks a side. For example, yMin = 3 with data.yMin = -2 returns 0, and
        // with data.yMin = 4 it returns yChartMin.
        return if (constraints.yMax > 0f && constraints.yMin < 0f) 0f
        else {
            // Example: if constraints.yMax = -1, constraints.yMin = -5 and data.yMax = -1, the
            // first test fails. The negative yMin then selects chartMax, which is rangeBottom, the
            // converter's yChartMax.
            val chartMax = if (data.yMax > 0f) 0f else rangeBottom
            val chartMin = if (data.yMin < 0f) 0f else rangeTop
            if (constraints.yMin >= 0f) chartMin else chartMax
        }

    }

    companion object {

        /**
         * The first call creates `cachedInstance` with method 0. Every call, first or not, returns
         * a new RequestBuilder wrapping `eventOverride`.
         */
        @JvmStatic
        fun newRequestBuilder(
            eventOverride: Any?
        ): RequestBuilder {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the outer check from each creating one.
            if (cachedInstance == null) {
                synchronized(Dispatcher::class.java) {
                    if (cachedInstance == null) {
                        cachedInstance = Dispatcher(0)
                    }
                }
            }
            return RequestBuilder(eventOverride)
        }

        @Volatile
        @JvmField
        var cachedInstance: Dispatcher? = null

        /**
         * These instances are built when the companion initialises. Kinds 15–28 each select a
         * branch of A(), while 5, 8 and 29 reach its else branch.
         */
        @JvmField
        val KIND_5 = Dispatcher(5)
        @JvmField
        val KIND_8 = Dispatcher(8)
        @JvmField
        val KIND_14 = Dispatcher(14)
        @JvmField
        val KIND_15 = Dispatcher(15)
        @JvmField
        val KIND_16 = Dispatcher(16)
        @JvmField
        val KIND_17 = Dispatcher(17)
        @JvmField
        val KIND_18 = Dispatcher(18)
        @JvmField
        val KIND_19 = Dispatcher(19)
        @JvmField
        val KIND_20 = Dispatcher(20)
        @JvmField
        val KIND_21 = Dispatcher(21)
        @JvmField
        val KIND_22 = Dispatcher(22)
        @JvmField
        val KIND_23 = Dispatcher(23)
        @JvmField
        val KIND_24 = Dispatcher(24)
        @JvmField
        val KIND_25 = Dispatcher(25)
        @JvmField
        val KIND_26 = Dispatcher(26)
        @JvmField
        val KIND_27 = Dispatcher(27)
        @JvmField
        val KIND_28 = Dispatcher(28)
        @JvmField
        val KIND_29 = Dispatcher(29)
    }

    /**
     * Each call returns a new m5_2 built with 16.
     */
    override fun call(): g5_2<Any?> = m5_2(16)
    override fun d(tag: String, text: String) {
        Log.d(tag, text)
    }

    /**
     * Returns null for every input.
     */
    override fun l0(countryCode: String, minimum: String): String? = null

    /**
     * Fetches the last known location, using the newest service call the client supports.
     */
    override fun accept(t: Any?, u: Any?) {

        // Both casts throw ClassCastException if the caller passes other types.
        val task = u as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        val client = t as com.google.android.gms.internal.location.i
        // With the maximum allowed age set to Long.MAX_VALUE, a cached location of any age is
        // acceptable.
        val request = LastLocationRequest.Builder().setMaxUpdateAgeMillis(Long.MAX_VALUE).build()

        // The checks run in this order, so when more than one passes, the first branch wins.
        if (client.y(d7.a_2.b)) {
            val service: a7.a_2 = client.p() as com.google.android.gms.internal.location.s_2
            // In the first two branches the task goes to a listener and is not completed here.
            val listener = com.google.android.gms.internal.location.e(1, task)
            val callbackRequest = zzee(4, null, listener, null, null)
            val data = service.e2()
            com.google.android.gms.internal.location.b.b(data, request)
            com.google.android.gms.internal.location.b.b(data, callbackRequest)
            service.f2(90, data)
        } else if (client.y(d7.a_2.a)) {
            val service: a7.a_2 = client.p() as com.google.android.gms.internal.location.s_2
            val listener = com.google.android.gms.internal.location.e(1, task)
            val data = service.e2()
            com.google.android.gms.internal.location.b.b(data, request)
            // This branch writes the listener straight into the parcel as a binder instead of
            // wrapping it in zzee first.
            data.writeStrongBinder(listener)
            service.f2(82, data)
        } else {
            val service: a7.a_2 = client.p() as com.google.android.gms.internal.location.s_2
            val data = service.e2()
            // The fallback is a synchronous transaction, so the location is read from the reply
            // and the task is completed on this thread.
            val reply = Parcel.obtain()
            try {
                service.b.transact(7, data, reply, 0)
                reply.readException()
            } catch (e: RuntimeException) {
                reply.recycle()
                throw e
            } finally {
                data.recycle()
            }
            // The location may be null, and the task is then completed with null.
            val location = com.google.android.gms.internal.location.b.a(reply, Location.CREATOR) as Location?
            reply.recycle()
            task.setResult(location)
        }
    }


    override fun e(tag: String, text: String) {
        Log.e(tag, text)
    }

    override fun onEvent(context: Context?, logTag: String?, x: og.b?) {
        // `context` is unused. The cast throws if `x` is null or of another type.
        com.huawei.location.lite.common.report.b.c().d(1, logTag, (x as og.a_2).b)
    }

    /**
     * Reads the measurement flag selected by [method].
     */
    override fun A(): Any? {

        // Loaded for its initialisation before any flag is read.
        val flagList = z_2.a

        // Each branch calls get() on a holder and casts the result without keeping it, so a wrong
        // type throws before the flag is read.
        return when (method) {
            15 -> {
                r8_2.b.get() as t8_2
                t8_2.c.b() as Boolean
            }

            16 -> {
                // toInt keeps only the low 32 bits, so a stored 4294967301 (2^32 + 5) becomes 5.
                // The same applies to kinds 18 and 23.
                e7_2.b.get() as g7_2
                (g7_2.o0.b() as Long).toInt()
            }

            17 -> {
                e7_2.b.get() as g7_2
                g7_2.N.b() as String?
            }

            18 -> {
                e7_2.b.get() as g7_2
                (g7_2.P.b() as Long).toInt()
            }

            19 -> {
                e7_2.b.get() as g7_2
                g7_2.f0.b() as Long
            }

            20 -> {
                e7_2.b.get() as g7_2
                g7_2.V.b() as Long
            }

            21 -> {
                e7_2.b.get() as g7_2
                g7_2.m.b() as Long
            }

            22 -> {
                e7_2.b.get() as g7_2
                g7_2.g.b() as String?
            }

            23 -> {
                e7_2.b.get() as g7_2
                (g7_2.q.b() as Long).toInt()
            }

            24 -> {
                e7_2.b.get() as g7_2
                g7_2.c0.b() as String?
            }

            25 -> {
                e7_2.b.get() as g7_2
                g7_2.b0.b() as String?
            }

            26 -> {
                e7_2.b.get() as g7_2
                g7_2.c.b() as Boolean
            }

            27 -> {
                l8_2.b.a.get() as m8_2
                n8_2.a.b() as Boolean
            }

            28 -> {
                j9_2.b.a.get() as k9_2
                l9_2.a.b() as Boolean
            }

            else -> {
                r8_2.b.get() as t8_2
                t8_2.e.b() as Boolean
            }
        }
    }

    override fun g(b_2: Long, c: Any?) {
        // A null `c` passes through the Long? cast, but any non-Long value throws.
        OsObjectBuilder.a(b_2, c as Long?)
    }

    override fun w(tag: String, text: String) {
        Log.w(tag, text)
    }

    override fun i(tag: String, text: String) {
        Log.i(tag, text)
    }

    override fun test(t: Any?): Boolean {
        // Rejects every input.
        return false

    }

    override fun c(value: com.google.crypto.tink.internal.t_2): Any? = AnalyticsConnectorRegistrar.zza(value)

    @Throws(CodecException::class)
    override fun decode(input: String?): ByteArray {
        return try {
            Base64.decode(
                input,
                Base64.DEFAULT
            )
        } catch (e: Exception) {
            throw CodecException("Base64 decode fail : " + e.message)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        val LOG_TAG = LogTags.TAG
        // The failure is only logged, so no retry or caller notification happens here.
        GeoLogUtils.logError("请求失败：$e")
    }

    override fun onResponse(call: Call, response: Response) {
        // A null body ends the callback without logging.
        val responseBody: ResponseBody? = response.body
        if (responseBody != null) {
            // string() reads the entire body into memory.
            val responseText: String = responseBody.string()
            val LOG_TAG = LogTags.TAG
            GeoLogUtils.logDebug("请求成功！！ AI分析数据: $responseText")

            if (responseText != "") {
                try {
                    // Non-JSON text, or a missing "data" key, throws here and lands in the catch
                    // below without writing anything.
                    val jsonObject = JSONObject(responseText)
                    val dataJson = jsonObject.getString("data")
                    // Every '#' and '*' is removed, for example "**12#" becomes "12".
                    val getDate: String = Regex("[#*]").replace(dataJson, "")

                    // If only markers were present, such as "##", nothing is written.
                    if (!getDate.equals("")) {
                        GeoLogUtils.logDebug("日期: ${getDate}")

                        // The record is stamped with the time of this response, not a time taken
                        // from the payload.
                        val iDate = Date()
                        val userId = ManagerHolder.settingsManager.currentUser().userId
                        val dataBase = DatabaseProvider.db
                        // The write blocks whichever thread OkHttp runs this callback on.
                        dataBase.writeBlocking(
                            AiAnalyticsWriter(
                                userId,
                                iDate,
                                true,
                                getDate
                            )
                        )

                        // The event is posted only after writeBlocking has been called, so listeners react
                        // once the write has been issued.
                        app.callbacks.EventBus.getDefault().postSticky(
                            EventMessage().apply {
                                action = "event_change_menstrual_cycle"
                            }
                        )
                    } else {
                        GeoLogUtils.logDebug("未找到 JSON 结构的数据")
                    }

                } catch (dataJson: Exception) {
                    val LOG_TAG = LogTags.TAG
                    ViewHelper.logException("解析错误：", dataJson)
                }
            }

        }
    }

}
