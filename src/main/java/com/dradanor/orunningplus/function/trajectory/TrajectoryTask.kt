/*
 * Five constructors each fix an integer kind and fill the same six Any? slots with different
 * roles, and invoke dispatches on that kind to run one of several unrelated deferred actions.
 * Kinds 0 and 1 take an API key string. Each parses a stored URL, builds an ApiService from the
 * URL's scheme and authority, and enqueues a reverse-geocode or a route request, using a signed
 * variant for trusted hosts. Kinds 2 and 3 take a MutableRealm: one pushes a world clock entry to
 * the watch, and the other saves dial information into the realm. The remaining kind takes an
 * AnyValue, inserts a realm object under a key, and returns a ValuePair.
 */
package com.dradanor.orunningplus.function.trajectory

import com.crrepa.ble.conn.bean.CRPWorldClockInfo
import com.google.android.gms.maps.model.LatLng
import com.dradanor.db.model.WorldClockModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import http.HttpMethodUtils
import app.dispatch3.Dispatcher
import app.core.TaskHolder
import io.realm.kotlin.internal.interop.realm_value_t
import mapapi.ApiService
import realmdb.CopyPolicy
import io.realm.kotlin.MutableRealm
import realmembedded.EmbeddedObject
import realmext.RealmListFactory
import realmmem.ValueAllocator
import realmtypes.AnyValue
import realmtypes.BaseObject
import realmtypes.StandardObject
import tuples.ValuePair
import watchbean.DialInfo
import watchbean.WorldClockEntry
import kotlin.jvm.internal.Ref
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The single argument's type depends on kind: a String key for 0 and 1, a MutableRealm for 2 and
 * 3, and an AnyValue for 4. An argument of the wrong type fails at the first cast in its branch.
 */
class TrajectoryTask : Function1<Any?, Any?> {

    /**
     * Set once by each constructor to a value from 0 to 4, and used to choose the branch in
     * invoke. Any value other than 0 to 3 falls to the else branch.
     */
    private val kind: Int
    /**
     * holder, context, callback, extra and payload are untyped slots whose meaning changes per
     * kind, so each branch casts them back to what its constructor stored. Changing a
     * constructor's assignments means changing the matching casts in invoke.
     */
    private val holder: Any?
    private val context: Any?

    private val callback: Any?
    private val extra: Any?
    private val payload: Any?

    constructor(context: MapServiceHelper, geocodeKey: Ref.ObjectRef<*>, callback: () -> Unit, callbackUrl: Ref.ObjectRef<*>, trajectoryKey: Ref.ObjectRef<*>, result1: (Any?) -> Unit) {
        // Kind 1 (route): holder is the ref holding the URL, and callback is the no-argument
        // failure handler. extra and context hold the refs to the start and end LatLng, and
        // payload is the success handler given to TaskHolder.
        kind = 1
        holder = geocodeKey
        this.callback = callback
        extra = callbackUrl
        this.context = trajectoryKey
        payload = result1
    }

    constructor(context: MapServiceHelper, geocodeKey: Ref.ObjectRef<*>, result1: (Any?) -> Unit, lat: String, lng: String, trajectoryKey: (Any?) -> Unit) {
        // Kind 0 (reverse geocode): lat and lng go into extra and context as query values, and
        // result1 becomes the failure handler. The function passed as trajectoryKey becomes the
        // success handler handed to Dispatcher.
        kind = 0
        holder = geocodeKey
        payload = result1
        extra = lat
        this.context = lng
        callback = trajectoryKey
    }

    /**
     * Kind 3 stores the dial info and both id lists. owner is kept in holder, and invoke casts it
     * to BleCommandManager.
     */
    constructor(owner: BleConstants, mac: String, data: DialInfo, customizeList: io.realm.RealmList<Long>, prefabList: io.realm.RealmList<Long>) {
        kind = 3
        holder = owner
        extra = mac
        payload = data
        this.callback = customizeList
        this.context = prefabList
    }

    /**
     * Kind 2: entryRef must hold a WorldClockEntry, clockList only supplies its size, and countRef
     * is read only for logging.
     */
    constructor(
        bean: WorldClockModel,
        entryRef: Ref.ObjectRef<*>,
        clockList: List<*>,
        countRef: Ref.IntRef,
        watchManager: CrpWatchManager,
    ) {
        kind = 2
        payload = bean
        holder = entryRef
        callback = clockList
        extra = countRef
        context = watchManager
    }

    /**
     * Kind 4 keeps everything needed to insert one object under key. The allocator is used both to
     * convert the object and in the insert call.
     */
    constructor(
        operator: io.realm.kotlin.internal.t0_2,
        copyPolicy: CopyPolicy,
        cache: Map<*, *>,
        allocator: ValueAllocator,
        key: realm_value_t,
    ) {
        kind = 4
        holder = operator
        payload = copyPolicy
        callback = cache
        extra = allocator
        context = key
    }

    /**
     * Every branch returns Unit except the last, which returns the ValuePair built from the
     * insert.
     */
    override fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> {
                (result as String).let { apiKey ->
                    val urlRef = holder as Ref.ObjectRef<*>
                    GeoLogUtils.d("地理编码Api Key：***=${urlRef.element}")
                    val onFailure = payload as (Any?) -> Unit
                    // An empty key skips the request and reports the String Error instead of an
                    // exception. GeocodeKeyCallback passes an empty key on every failure path.
                    if (apiKey.isNotEmpty()) {
                        // runCatching turns a malformed URL, or a non-String element, into a
                        // failure. The let block is then skipped and the exception is handed to
                        // onFailure below, so the request is built only for a URL that parsed.
                        val result1 = runCatching { URL(urlRef.element as String) }
                        (result1.getOrNull())?.let { uRL ->
                            uRL.apply {
                                // Only scheme, host and port go into the Retrofit base; the path
                                // and query of the stored URL are dropped here.
                                val baseUrl = "${protocol}://${authority}"
                                ChildTaskUtils.projectUtilsLog2(
                                    StringBuilder("地理编码Api Key=：").append(this).append(" \$").append(protocol).append("=\$"),
                                    host
                                )
                                val myApi =
                                    RetrofitManager.instance.createRetrofit(baseUrl).create(ApiService::class.java)
                                // Untrusted hosts pick the plain or the V2 query by
                                // HttpMethodUtils.methodOf on the full URL, with extra and context
                                // supplying the lat and lng strings. Trusted hosts send the signed
                                // variant, which carries the shared common server parameters and
                                // their CRC map.
                                val call = if (!CommonUtils.isTrustedHost(toString())) {
                                        if (HttpMethodUtils.methodOf(toString()) == 0) {
                                            myApi.reverseGeocode("reverse", extra as String, context as String, apiKey)
                                        } else {
                                            myApi.reverseGeocodeV2("reverse", extra as String, context as String, apiKey)
                                        }
                                    } else {
                                    val trustWatchRequestParameter =  OSportApplication.commonServerParameter
                                    myApi.reverseGeocodeSigned("reverse",
                                        trustWatchRequestParameter.getValueMap(),
                                        trustWatchRequestParameter.crcValueMap, extra as String,
                                        context as String, apiKey)
                                }
                                // Dispatcher gets the success handler from callback and the
                                // failure handler from payload. The 7 is passed through unchanged.
                                call.enqueue(Dispatcher(7, callback as (Any?) -> Unit, onFailure))  // 设置请求的回调方法
                            }
                        }
                        result1.exceptionOrNull()?.let { it1 ->
                            GeoLogUtils.d("异常：${it1}")
                            onFailure(it1)
                        }
                    } else {
                        // This handler receives the String Error here but a Throwable on the
                        // URL-parse path, so it must accept both.
                        onFailure("Error")
                    }
                }
                Unit
            }

            1 -> {
                (result as String).let { apiKey ->
                    val urlRef = holder as Ref.ObjectRef<*>
                    GeoLogUtils.d("轨迹Api Key：***=${urlRef.element}")
                    // Unlike kind 0, this failure handler takes no argument, so a parse error and
                    // an empty key are reported the same way.
                    val onFailure = callback as () -> Unit
                    if (apiKey.isNotEmpty()) {
                        val result1 = runCatching { URL(urlRef.element as String) }
                        (result1.getOrNull())?.let { uRL ->
                            uRL.apply {
                                GeoLogUtils.d("轨迹Api Key=：\$${protocol}=\$${host}")
                                val baseUrl = "${protocol}://${authority}"
                                val myApi =
                                    RetrofitManager.instance.createRetrofit(baseUrl).create(ApiService::class.java)
                                val start = extra as Ref.ObjectRef<*>
                                val end = context as Ref.ObjectRef<*>
                                val call = if (!CommonUtils.isTrustedHost(toString())) {
                                    // Both methodOf outcomes build the same JSON body and call
                                    // route, listing the two points as [longitude, latitude]. For
                                    // example, start LatLng(22.5, 114.1) and end LatLng(22.6,
                                    // 114.2) give {"coordinates":[[114.1,22.5],[114.2,22.6]]}.
                                    val routeCall =
                                        if (HttpMethodUtils.methodOf(toString()) == 0) {
                                            // 创建要发送的JSON对象
                                            val jsonObject = JSONObject().apply {
                                                // 添加 coordinates 数组，每个点为 [经度, 纬度]
                                                put("coordinates", JSONArray(listOf(
                                                    (start.element as LatLng).let { it1 -> listOf(it1.longitude, it1.latitude) },
                                                    (end.element as LatLng).let { it1 -> listOf(it1.longitude, it1.latitude) })))
                                            }

                                            // 设置请求体
                                            val mediaType = "application/json; charset=UTF-8".toMediaType()
                                            GeoLogUtils.d("输出json.toString()=$jsonObject")
                                            val body = RequestBody.create(mediaType, jsonObject.toString())
                                            // path is the stored URL's path, passed separately
                                            // because baseUrl keeps only scheme, host and port.
                                            myApi.route(path, apiKey, body)
                                        } else {

                                            // 创建要发送的JSON对象
                                            val jsonObject = JSONObject().apply {
                                                // 添加 coordinates 数组，每个点为 [经度, 纬度]
                                                put("coordinates", JSONArray(listOf(
                                                    (start.element as LatLng).let { it1 -> listOf(it1.longitude, it1.latitude) },
                                                    (end.element as LatLng).let { it1 -> listOf(it1.longitude, it1.latitude) })))
                                            }

                                            // 设置请求体
                                            val mediaType = "application/json; charset=UTF-8".toMediaType()
                                            GeoLogUtils.d("输出json.toString()=$jsonObject")
                                            val body = RequestBody.create(mediaType, jsonObject.toString())
                                            myApi.route(path, apiKey, body)
                                        }
                                        routeCall
                                } else {
                                    val trustWatchRequestParameter =  OSportApplication.commonServerParameter
                                    // The signed route sends the points as the text of each
                                    // LatLng's toString rather than as JSON, alongside the shared
                                    // parameter maps.
                                    val routeCall = myApi.routeSigned(path,
                                        trustWatchRequestParameter.getValueMap(),
                                        trustWatchRequestParameter.crcValueMap,"${start.element}",
                                        "${end.element}", apiKey)
                                    routeCall
                                }
                                // TaskHolder receives the success handler from payload and the
                                // no-argument failure handler. The 7 and false are passed through
                                // as given.
                                call.enqueue(TaskHolder(7, payload as (Any?) -> Unit, onFailure, false))  // 设置请求的回调方法
                            }

                        }
                        result1.exceptionOrNull()?.let { it ->
                            GeoLogUtils.d("异常：${it}")
                            onFailure()
                        }
                    } else {
                        onFailure()
                    }
                }
                Unit
            }

            2 -> {
                // The realm argument is only checked by this cast and is not otherwise used in
                // this branch.
                result as MutableRealm

                val bean = payload as WorldClockModel
                // When cityName is null, the raw timeZone string is used instead, and it becomes
                // the entry's city that is later sent to the watch.
                val inputTime = bean.cityName ?: bean.timeZone
                GeoLogUtils.d("输出dateFormat.parse(inputTime${bean}")

                // The shared entry is changed in place. Its total becomes the size of clockList,
                // and its city and timeZone are overwritten for this bean.
                val entryRef = holder as Ref.ObjectRef<*>
                (entryRef.element as WorldClockEntry).total = (callback as List<*>).size
                val entry = entryRef.element as WorldClockEntry
                entry.city = inputTime
                entry.timeZone = DateUtils.parseTimeZone(bean.timeZone).toString()

                val element = entryRef.element
                val label = bean.label
                val zone = DateUtils.parseTimeZone(bean.timeZone)
                val count = (extra as Ref.IntRef).element
                val builder = StringBuilder("输出dateFormat.parse(inputTime)")
                builder.append(element)
                builder.append("+")
                builder.append(label)
                builder.append("=")
                builder.append(zone).append("+").append(inputTime).append("+")
                GeoLogUtils.d(builder.append(count).toString())

                val crpWorldClockInfo = CRPWorldClockInfo()
                // toByte keeps only the low eight bits, so an id of 200 would be sent as -56.
                crpWorldClockInfo.id = bean.id.toByte() // 设置ID

                // The parsed zone is divided by 10 and truncated to an Int, so a parsed 55 gives 5
                // and a parsed 80 gives 8.
                crpWorldClockInfo.timeZone =
                    (DateUtils.parseTimeZone(
                        bean.timeZone
                    ) / 10).toInt()  // 设置时区

                crpWorldClockInfo.city = (entryRef.element as WorldClockEntry).city        // 设置城市
                // jetLag is that hour value times 3600, minus 28800. So 8 gives 28800 - 28800 = 0,
                // and 5 gives 18000 - 28800 = -10800. If bleConnection is null, nothing is sent
                // and the branch still returns Unit.
                crpWorldClockInfo.jetLag =
                    ((DateUtils.parseTimeZone(
                        bean.timeZone
                    ) / 10).toInt() * 3600 - 28800)        // 设置时差（秒）
                (context as CrpWatchManager).bleConnection?.sendWorldClock(
                    crpWorldClockInfo
                )
                Unit
            }

            3 -> {
                val realm = result as MutableRealm
                // TRUEPREDICATE matches every row, so this branch reuses the first stored row
                // whatever its mac. A new row is created only when none is found.
                val dialInfo =
                    ChildTaskUtils.queryFirst(
                        realm,
                        ZdDialInfoModel::class,
                        "TRUEPREDICATE",
                        arrayOf<Any?>()
                    ) as ZdDialInfoModel?

                var customizeList = (callback as io.realm.RealmList<Long>);
                var prefabList = (context as io.realm.RealmList<Long>);
                var owner = holder as com.dradanor.orunningplus.manager.BleCommandManager
                var mac = extra as String
                var bean = payload as DialInfo
                if (dialInfo != null) {
                    dialInfo.apply {
                            this.mac = mac
                            dialCount = bean.count
                            dialCustomizeCount = bean.customizeCount
                        dialPrefabCount = bean.prefabCount
                            dialId = bean.dialId
                        // Each list is built with RealmListFactory.newList and filled by addAll
                        // from the passed list, instead of assigning the passed list itself.
                        dialCustomizeList = RealmListFactory.newList<Long>().apply { addAll(customizeList) }
                        dialPrefabList = RealmListFactory.newList<Long>().apply { addAll(prefabList) }
                        // On this path, owner.dialInfo is set to the row that was found and
                        // updated in the realm.
                        owner.dialInfo = this
                    }
                } else {
                    // With no stored row, the new object is copied into the realm and the
                    // managed copy is assigned to owner.dialInfo here.
                    owner.dialInfo = realm.copyToRealm(ZdDialInfoModel().apply {
                            this.mac = mac
                            dialCount = bean.count
                            dialCustomizeCount = bean.customizeCount
                            dialPrefabCount = bean.prefabCount
                            dialId = bean.dialId
                            dialCustomizeList= RealmListFactory.newList<Long>().apply { addAll(customizeList) }
                            dialPrefabList= RealmListFactory.newList<Long>().apply { addAll(prefabList) }
                    })
                }
                GeoLogUtils.d("保存表盘信息到本地！！！${owner.dialInfo}")
                Unit
            }
            else -> {
                val value = result as AnyValue
                val operator = holder as io.realm.kotlin.internal.t0_2
                // Unwraps the value as an embedded or a standard object, depending on the operator
                var obj: BaseObject = when (operator.e_2) {
                    true -> value.k(EmbeddedObject::class)
                    false -> value.k(StandardObject::class)
                }
                val reference = org.slf4j.helpers.g.j(obj)
                val realmReference = operator.b
                // A non-null reference is accepted only when its c equals operator.b. Otherwise,
                // the IllegalArgumentException asks for findLatest first, and nothing is inserted.
                if (reference != null) {
                    if (reference.c != realmReference) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // Unmanaged objects are copied into the realm first
                    obj = io.realm.kotlin.internal.y1_2.a(
                        operator.a,
                        realmReference.k(),
                        obj,
                        payload as CopyPolicy,
                        callback as Map<*, *>
                    ) as BaseObject
                }
                // The reference is fetched again because obj may now be the copy returned by the
                // else branch above.
                val objectInterop =
                    org.slf4j.helpers.g.j(obj) as io.realm.kotlin.internal.interop.RealmObjectInterop
                val allocator = extra as ValueAllocator
                // The converted object is passed with operator.d_3 and the key to the insert. The
                // result pairs operator.k, applied to the first element's a and the key, with the
                // insert's second element.
                val transport = allocator.toObjectValue(objectInterop)
                val key = context as realm_value_t
                val inserted = io.realm.kotlin.internal.interop.j_2.h(allocator, operator.d_3, key, transport)
                ValuePair(
                    operator.k((inserted.first() as io.realm.kotlin.internal.interop.x_2).a, key),
                    inserted.second()
                )
            }
        }
    }
}
