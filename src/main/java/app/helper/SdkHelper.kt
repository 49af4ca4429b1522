/*
 * Holds one class that serves many unrelated roles: the integer kind plus four untyped slots named
 * first, second, third and fourth, whose meaning depends on the constructor or setter path used.
 * Some constructors start work at once, such as registering a Bluetooth bond receiver and profile
 * proxy, subscribing to watch connection states, or building memoized lookup functions. Later
 * calls read the slots back with hard casts, so a method only works on an instance prepared for
 * its role. Ordering matters: init must run before decryptSegment, all four HMAC settings must be
 * set before build, and initSdkDir sets the shared sdkDir that verifyFileMd5 uses. The companion
 * adds string-to-number helpers for version strings.
 */
package app.helper

import android.accounts.Account
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import binder.BinderProxy

import bond.BondAction

import bytes.ByteReader

import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.TokenData
import com.google.android.gms.internal.auth.k0_2
import com.google.android.gms.internal.auth.t0_2
import com.google.android.gms.internal.auth.u_2
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailWeekOslBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment
import com.topstep.wearkit.base.utils.`BondProfileHelper$receiver$1`
import com.veepoo.protocol.listener.oad.OnUpdateCheckListener
import com.veepoo.protocol.model.settings.OadSetting

import connector.WatchConnector

import consumer.StateConsumer

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.ClassLookupRequest
import descriptors.LookupFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

import device.DeviceDataSource

import dispose.RunnableDisposable

import files.FileChecks

import hex.HexChars

import com.github.mikephil.charting.highlight.Highlight

import com.google.crypto.tink.subtle.Hkdf

import hmac.HmacSetting
import hmac.MacParameters

import io.reactivex.rxjava3.core.Scheduler
import io.realm.DynamicRealmObject
import io.realm.RealmObject
import io.realm.RealmConfiguration
import io.realm.o0_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.internal.Ref

import mainthread.MainSchedulers

import memory.TrimMemoryCallbacks

import model.DataObject

import kotlin.reflect.jvm.internal.impl.name.ClassId

import parse.ParsedSettings

import profile.ProfileListener

import realmrx.ChangeForwarder
import realmrx.ObservableFactory
import realmrx.RefCounter

import regex.GroupValueList
import regex.MatchGroups

import rxschedulers.DefaultSchedulers

import io.reactivex.rxjava3.core.FlowableOnSubscribe

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

import com.google.crypto.tink.subtle.EngineFactory
import streaming.GcmHkdfStreaming
import com.google.crypto.tink.subtle.StreamSegmentDecrypter as SegmentDecrypter

import task.TaskRunnable

import typeinfo.TypeInspector

import viewparams.ParamsFactory

import wrapper.ObjectWrapper

/**
 * Implements a Flowable subscription for Realm object changes, a stream segment decrypter and a
 * chart selection listener; only the callbacks matching the slots filled for this instance can run
 * without a ClassCastException.
 */
class SdkHelper : FlowableOnSubscribe<Any>, SegmentDecrypter, OnChartValueSelectedListener {

    // Selects which of the roles below this instance serves.
    @JvmField
    val kind: Int

    /**
     * Untyped slot. Depending on role it holds, for example, the application, a Realm, the storage
     * manager, a regex matcher, the last parsed byte array, the HMAC key size, an Account, the
     * popup container or the derived AES key.
     */
    @JvmField
    var first: Any? = null

    /**
     * Untyped slot. Examples include the Bluetooth adapter, a Realm model, the first memoized
     * lookup, the collected setting bytes, the hash type, the options Bundle, the popup holder or
     * the 7-byte segment prefix.
     */
    @JvmField
    var third: Any? = null

    /**
     * Untyped slot. Examples include a data source, a Realm configuration, the module, the type-5
     * setting value, the tag size, a request string, the owning fragment or the Cipher.
     */
    @JvmField
    var second: Any? = null

    /**
     * Untyped slot. Examples include the ObservableFactory, the lookup used by resolveClass, the
     * cached group values, a Context, the HMAC variant, the BarChart or the streaming
     * configuration.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * All four slots start null, so any role built this way must have its slots filled before a
     * method reads them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 7 stores the application and adapter, registers a receiver for bond, pairing and ACL
     * connection broadcasts, and then asks for a profile proxy. With a null adapter, only the
     * receiver is registered.
     */
    constructor(context: Application, adapter: BluetoothAdapter?) {
        kind = 7
        first = context
        third = adapter
        second = "Fc#" + "BondProfileHelper"
        val receiver = `BondProfileHelper$receiver$1`(this)
        val mListener = ProfileListener(this, 2)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
        intentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST")
        intentFilter.addAction("android.bluetooth.device.action.PAIRING_CANCEL")
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED")
        context.registerReceiver(receiver, intentFilter)
        // getProfileProxy answers asynchronously, so the proxy reaches the ProfileListener later
        // and not before this constructor returns.
        adapter?.getProfileProxy(context, mListener, 1)
    }

    /**
     * Kind 10 keeps the application and data source, forwards each connection state to a
     * StateConsumer bound to this instance, and registers memory-trim callbacks.
     */
    constructor(application: OSportApplication, connector: WatchConnector, dataSource: DeviceDataSource) {
        kind = 10
        first = application
        second = dataSource
        val callbacks = TrimMemoryCallbacks(this)
        connector.stateHolder.connectionStates.subscribe(StateConsumer(this, 21))
        // The callbacks are registered on the application, so they keep arriving for as long as
        // they stay registered.
        application.registerComponentCallbacks(callbacks)
    }

    /**
     * Generic role: the caller sets kind and fills all four slots directly, for example kind 3
     * with the four arrays that toString reports on.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * In subscribe, a kind of 4 treats realm and model as a typed Realm and RealmObject; any other
     * kind treats them as a DynamicRealm and DynamicRealmObject.
     */
    constructor(factory: ObservableFactory, realm: Any, config: RealmConfiguration, model: o0_2, kind: Int) {
        this.kind = kind
        fourth = factory
        first = realm
        second = config
        third = model
    }

    /**
     * Kind 8 builds two memoized functions over the storage manager: LookupFactory(this, 0) into
     * third and LookupFactory(this, 1) into fourth. resolveClass goes through the second one.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        kind = 8
        first = storageManager
        second = module
        val lookup = LookupFactory(this, 0)
        // The cast requires the lock-based implementation; any other StorageManager throws
        // ClassCastException here.
        val storage = storageManager as LockBasedStorageManager
        third = storage.createMemoizedFunction(lookup)
        fourth = storage.createMemoizedFunction(LookupFactory(this, 1))
    }

    /**
     * Kind 9 stores an exception's message, class name and stack trace, and chains to another
     * instance as the cause, which lets a chain of causes be kept.
     */
    constructor(
        localizedMessage: String?,
        className: String?,
        stackTrace: Array<StackTraceElement>?,
        cause: SdkHelper?
    ) {
        kind = 9
        second = localizedMessage
        first = className
        third = stackTrace
        fourth = cause
    }

    /**
     * Kind 12 keeps only the streaming configuration; init fills the key, cipher and segment
     * prefix later.
     */
    constructor(streaming: GcmHkdfStreaming) {
        kind = 12
        fourth = streaming
    }

    /**
     * Kind 11 stores the matcher and the input it ran on, plus a MatchGroups view bound to this
     * instance; getGroupValues fills fourth lazily.
     */
    constructor(input: String, matcher: Matcher) {
        kind = 11
        first = matcher
        second = input
        third = MatchGroups(this)
    }

    /**
     * Kind 13 records the object's class in a one-element list, its inspection result, the output
     * builder and a wrapper around the object itself.
     */
    constructor(source: DataObject, builder: StringBuilder) {
        kind = 13
        val type = source.javaClass
        fourth = Arrays.asList<Type>(type)
        third = TypeInspector.inspect(type, true)
        second = builder
        first = ObjectWrapper(source)
    }

    /**
     * Emits the model once right away and then on each change through ChangeForwarder. When the
     * source realm is already closed, nothing is emitted and the emitter is neither completed nor
     * given a disposable.
     */
    override fun subscribe(emitter: io.reactivex.rxjava3.core.FlowableEmitter<Any>) {
        when (kind) {
            4 -> {
                if (!(first as io.realm.Realm).isClosed()) {
                    // Opens a separate instance from the stored configuration for this
                    // subscription; the cleanup runnable created below receives that instance and
                    // the listener.
                    val realm = io.realm.Realm.getInstance(second as RealmConfiguration)
                    val factory = fourth as ObservableFactory
                    val counter = factory.objectRefs.get() as RefCounter
                    val model = third as o0_2
                    counter.acquire(model)
                    val listener = ChangeForwarder(this, emitter, 0)
                    RealmObject.addChangeListener(model, listener)
                    val cleanup = com.blankj.utilcode.util.m_2(12, this, realm, listener, false)
                    // Disposal of the subscription runs the cleanup through RunnableDisposable, so
                    // it is tied to the subscriber's lifetime rather than to this method.
                    emitter.setDisposable(RunnableDisposable(cleanup))
                    // With returnFrozen set, an immutable frozen copy is emitted, which Realm lets
                    // code read on other threads; otherwise the live managed object is sent.
                    emitter.onNext(if (factory.returnFrozen) RealmObject.freeze(model) else model)
                }
            }
            else -> {
                // Mirrors the kind 4 branch for dynamic (schema-less) Realm objects, using a
                // different ChangeForwarder tag and cleanup code.
                if (!(first as io.realm.DynamicRealm).isClosed()) {
                    val realm = io.realm.DynamicRealm.getInstance(second as RealmConfiguration)
                    val factory = fourth as ObservableFactory
                    val counter = factory.objectRefs.get() as RefCounter
                    val model = third as DynamicRealmObject
                    counter.acquire(model)
                    val listener = ChangeForwarder(this, emitter, 1)
                    RealmObject.addChangeListener(model, listener)
                    val cleanup = com.blankj.utilcode.util.m_2(14, this, realm, listener, false)
                    emitter.setDisposable(RunnableDisposable(cleanup))
                    emitter.onNext(if (factory.returnFrozen) RealmObject.freeze(model) else model)
                }
            }
        }
    }

    /**
     * Builds a lazy chain: a 3-second timer on the shared scheduler, a switch to the main thread,
     * and then BondAction for the device. Nothing runs until the returned Completable is
     * subscribed.
     */
    fun bondDevice(device: BluetoothDevice): io.reactivex.rxjava3.internal.operators.completable.c_2 {
        val unit = TimeUnit.SECONDS
        val scheduler = DefaultSchedulers.SHARED
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val timer = io.reactivex.rxjava3.core.Completable.timer(3L, unit, scheduler)
        val mainThread: Scheduler = MainSchedulers.mainThread()
        val observed: io.reactivex.rxjava3.core.Completable =
            timer.observeOn(mainThread)
        val action = BondAction(3, device, this)
        val chained = observed.andThen(io.reactivex.rxjava3.core.Completable.fromAction(action))
        return io.reactivex.rxjava3.internal.operators.completable.c_2(chained, 7)
    }

    /**
     * Needs a Context in fourth and an OadSetting in third. It sets the shared sdkDir to the
     * external files directory plus vpsdk and a trailing separator, then builds the request
     * parameters.
     */
    fun initSdkDir() {
        val builder = StringBuilder().append((fourth as Context).getExternalFilesDir(null))
        val separator = File.separator
        sdkDir = builder.append(separator).append("vpsdk").append(separator).toString()
        val map = HashMap<String, String?>()
        map["type"] = "android"
        val oadSetting = third as OadSetting
        map["devicetype"] = oadSetting.deviceNumber.toString()
        map["testVersion"] = oadSetting.deviceTestVersion
        // The task runs on a new plain thread, so this method returns before the task has used the
        // map.
        Thread(TaskRunnable(7, this, map)).start()
    }

    // Reads 3-byte records: a type byte followed by a 2-byte value.
    fun parseSettings(bytes: ByteArray?) {
        // Arrays.equals makes a repeat of the same content, including null followed by null, a
        // no-op, so earlier results are kept.
        if (Arrays.equals(first as ByteArray?, bytes)) {
            return
        }
        // Each new array resets all parsed results before parsing; a null array leaves them
        // cleared, with a fresh empty ParsedSettings.
        first = bytes
        second = null
        third = null
        fourth = ParsedSettings(0)
        if (bytes != null) {
            // Trailing bytes beyond a multiple of 3 are ignored; for example, 10 bytes give 3
            // records and the last byte is skipped.
            val count = bytes.size / 3
            for (index in 0 until count) {
                var offset = index * 3
                val type = bytes[offset].toInt() and 0xff
                val valueOffset = offset + 1
                val value = ByteReader.readInt(bytes, valueOffset, 2, true)
                // Types 2 to 4 and 6 to 10 are read but discarded, type 5 stores the value in
                // second, types 11 to 26 collect raw bytes, type 27 sets the code, and any other
                // type is ignored.
                if (type != 2 && type != 3 && type != 4) {
                    if (type == 5) {
                        second = value
                    } else if (type != 6 && type != 7 && type != 8 && type != 9 && type != 10) {
                        if (11 <= type && type < 27) {
                            val list: MutableList<Any?>?
                            if (type == 11) {
                                list = ArrayList()
                                third = list
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                list = third as ArrayList<Any?>?
                            }
                            if (list != null) {
                                // The two raw value bytes are stored separately, not the combined
                                // number; for example, record 11, 0x01, 0x02 makes third the list
                                // of bytes 1 and 2.
                                list.add(bytes[valueOffset])
                                offset += 2
                                list.add(bytes[offset])
                            }
                        } else if (type == 27) {
                            val settings = fourth as ParsedSettings?
                            if (settings != null) {
                                settings.code = value
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 校验md5
     *
     * @param filepath
     * @param md5check
     * @return 是否正确
     */
    fun verifyFileMd5(filepath: String?, md5check: String): Boolean {
        // mkdir is not recursive, so the folder is only created when its parent already exists.
        val path = File(sdkDir)
        if (!path.exists()) {
            path.mkdir()
        }
        // The listener in first is optional; every notification below is skipped when it is null.
        val exist = FileChecks.exists(filepath)
        val mIOnUpdateCheckListener = first as OnUpdateCheckListener?
        val fallback = false
        val ret: Boolean
        if (exist) {
            val buffer = ByteArray(1024)
            var fileMd5: String? = null
            // Any failure while reading or hashing is swallowed and leaves fileMd5 null, which
            // makes the comparison below fail and reports code 16.
            try {
                val stream: InputStream = FileInputStream(filepath)
                val digest = MessageDigest.getInstance("MD5")
                while (true) {
                    // Reads in 1 KB chunks until read returns -1 at end of file; a zero-length
                    // read also ends the loop.
                    val read = stream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
                stream.close()
                val hash = digest.digest()
                val builder = StringBuilder(hash.size * 2)
                for (i in hash.indices) {
                    val digits = HexChars.DIGITS
                    // Each byte becomes two hex characters, high nibble first; for example, byte
                    // 0xA7 uses HexChars.DIGITS at index 10 and then index 7.
                    builder.append(digits[(hash[i].toInt() and 0xf0) ushr 4])
                    builder.append(digits[hash[i].toInt() and 0xf])
                }
                fileMd5 = builder.toString()
            } catch (e: Exception) {
            }
            // Comparison ignores case on both sides, so an uppercase expected digest still
            // matches.
            ret = fileMd5 != null &&
                fileMd5.lowercase(Locale.getDefault()) == md5check.lowercase(Locale.getDefault())
            if (ret) {
                // On a match, the listener hears of success before the follow-up built from the
                // context, the setting and the listener is started.
                mIOnUpdateCheckListener?.onCheckSuccess(filepath)
                com.huawei.location.lite.common.chain.e(
                    fourth as Context,
                    third as OadSetting,
                    mIOnUpdateCheckListener
                ).a()
            } else {
                mIOnUpdateCheckListener?.onCheckFail(16)
            }
        } else {
            // A missing file reports code 15, which keeps it apart from the mismatch code 16
            // above.
            mIOnUpdateCheckListener?.onCheckFail(15)
            ret = false
        }
        // fallback is never changed, so the result is true only when the file exists and its
        // digest matches.
        return if (exist && ret) true else fallback
    }

    /**
     * Checks that key size (first), tag size (second), hash (third) and variant (fourth) are all
     * set, in that order, before any range check, then validates the sizes.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): MacParameters {
        val mKeySize = first as Int?
        if (mKeySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((third as HmacSetting?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((fourth as HmacSetting?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // A key below 16 bytes fails with the more specific InvalidAlgorithmParameterException.
        if (mKeySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?)
            )
        }
        // Tags below 10 bytes are refused whatever the hash.
        val mTagSize = second as Int
        val mHkdfHash = third as HmacSetting?
        if (mTagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", mTagSize)
            )
        }
        // The largest tag is the hash's output length: 20, 28, 32, 48 or 64 bytes. For example,
        // SHA256 with a 33-byte tag fails and a 32-byte tag passes.
        if (mHkdfHash === HmacSetting.SHA1) {
            if (mTagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        mTagSize
                    )
                )
            }
        } else if (mHkdfHash === HmacSetting.SHA224) {
            if (mTagSize > 28) {
                throw GeneralSecurityException(
                    String
                        .format(
                            "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                            mTagSize
                        )
                )
            }
        } else if (mHkdfHash === HmacSetting.SHA256) {
            if (mTagSize > 32) {
                throw GeneralSecurityException(
                    String
                        .format(
                            "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                            mTagSize
                        )
                )
            }
        } else if (mHkdfHash === HmacSetting.SHA384) {
            if (mTagSize > 48) {
                throw GeneralSecurityException(
                    String
                        .format(
                            "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                            mTagSize
                        )
                )
            }
        } else {
            // Any hash other than the five listed throws here, before the SHA512 size check.
            if (mHkdfHash !== HmacSetting.SHA512) {
                throw GeneralSecurityException(
                    "unknown hash type; must be SHA256, SHA384 or SHA512"
                )
            }
            if (mTagSize > 64) {
                throw GeneralSecurityException(
                    String
                        .format(
                            "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                            mTagSize
                        )
                )
            }
        }
        // The constructor takes key size, tag size, variant and then hash, so variant and hash
        // come in the reverse of their slot order.
        return MacParameters(
            first as Int?,
            second as Int?,
            fourth as HmacSetting?,
            third as HmacSetting?
        )
    }

    /**
     * Wraps the class id and tail into a request and runs it through the memoized function stored
     * in fourth, which caches results per request. It is only valid on a kind 8 instance.
     */
    fun resolveClass(classId: ClassId, tail: List<*>?): ClassDescriptor {
        val request = ClassLookupRequest(classId, tail)
        return (fourth as MemoizedFunctionToNotNull<Any?, Any>).invoke(request) as ClassDescriptor
    }

    /**
     * Creates the group value list on first call and returns the same object afterwards.
     */
    fun getGroupValues(): List<*> {
        if ((fourth as GroupValueList?) == null) {
            fourth = GroupValueList(this)
        }
        val values = fourth as GroupValueList
        return values
    }

    /**
     * Calls the auth service binder by hand. It writes the interface token, the Account from
     * first, the string from second and the options Bundle from third, transacts, then turns the
     * reply Bundle into TokenData using the Context in fourth.
     */
    @Throws(RemoteException::class, GoogleAuthException::class, IOException::class)
    fun getAccountToken(binder: IBinder?): TokenData {
        @Suppress("UNUSED_VARIABLE")
        val serviceVersion = k0_2.b
        val parcelableAt7: Parcelable? = null
        val authManager: t0_2?
        if (binder == null) {
            authManager = null
        } else {
            // queryLocalInterface returns an implementation only when the service lives in this
            // process; otherwise the binder is wrapped for remote calls.
            val local: IInterface? = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService")
            authManager = if (local is t0_2) local
            else u_2(binder, "com.google.android.auth.IAuthManagerService", 2)
        }
        val authManagerService: BinderProxy = authManager as u_2
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(authManagerService.descriptor)
        val account = first as Account
        @Suppress("UNUSED_VARIABLE")
        val aVal = com.google.android.gms.internal.auth.e.a
        // The 1 written before each parcelable marks it non-null, matching the readInt check used
        // when the reply is read.
        obtain.writeInt(1)
        account.writeToParcel(obtain, 0)
        obtain.writeString(second as String?)
        val options = third as Bundle
        obtain.writeInt(1)
        options.writeToParcel(obtain, 0)
        val obtain2 = Parcel.obtain()
        try {
            // readException rethrows any exception the remote side wrote into the reply before the
            // payload is read.
            authManagerService.remote.transact(5, obtain, obtain2, 0)
            obtain2.readException()
        } catch (e: RuntimeException) {
            // On a runtime failure, the reply parcel is recycled before rethrowing; finally
            // recycles the request parcel in every case.
            obtain2.recycle()
            throw e
        } finally {
            obtain.recycle()
        }
        val creator = Bundle.CREATOR
        // A leading 0 in the reply means no Bundle was sent, which leads to the IOException below.
        val bundle = (if (obtain2.readInt() != 0) creator.createFromParcel(obtain2) else parcelableAt7) as Bundle?
        obtain2.recycle()
        if (bundle == null) {
            throw IOException("Service call returned null")
        }
        return AuthTokens.getTokenData(fourth as Context, bundle)
    }

    /**
     * Clears the popup container and resets both labels to --. For an entry whose x lies in 0 to
     * 6, it fills the week and date labels and places an inflated popup over the bar.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val content: ViewGroup = first as RelativeLayout
        content.removeAllViews()
        val fragment = second as SleepDetailWeekFragment
        (fragment.mBind as FragmentSleepDeatailWeekOslBinding).tvWeek.text = "--"
        (fragment.mBind as FragmentSleepDeatailWeekOslBinding).tvDate.text = "--"
        if (e != null) {
            val x = e.x
            // Only positions 0 to 6, the seven days, are handled. The float is truncated to pick
            // the label, so an x of 2.7 would use index 2.
            if (!(x < 0.0f) && !(x > 6.0f)) {
                val globalLabels = fragment.weekLabels
                if (!globalLabels.isEmpty()) {
                    val index = x.toInt()
                    // A -- week label marks a day without data, so the labels stay at -- and no
                    // popup is shown.
                    if (globalLabels[index] == "--") {
                        return
                    }
                    (fragment.mBind as FragmentSleepDeatailWeekOslBinding).tvWeek.text =
                        globalLabels[index]
                    val tvDate: TextView = (fragment.mBind as FragmentSleepDeatailWeekOslBinding).tvDate
                    val globalDates = fragment.dayLabels
                    tvDate.text = globalDates[index]
                    // h?.x is null only when no highlight was passed, and in that case the labels
                    // are set but no popup is shown.
                    if (h?.x == null) {
                        return
                    }
                    val view = LayoutInflater.from(fragment.activity)
                        .inflate(R.layout.layout_shouru_zhichu, null)
                    val parent = view as LinearLayout
                    @Suppress("UNCHECKED_CAST")
                    val holder = third as Ref.ObjectRef<LinearLayout?>
                    // The popup is kept in the shared ObjectRef in third, so any holder of that
                    // reference sees the latest popup.
                    holder.element = parent
                    val params: RelativeLayout.LayoutParams = ParamsFactory.create(parent, 0, 0, -2, -2)
                    val chartWidth = (fourth as BarChart).viewPortHandler.contentRect.width().toDouble()
                    val slots = globalDates.size - 0.5
                    val scale = 4.0
                    // The factor of 4 cancels, so the margin is width / (dates - 0.5) * (x + 1).
                    // For example, a width of 700 with 7 dates and x = 2 gives 700 / 6.5 * 3 =
                    // 323.
                    params.leftMargin = (chartWidth / (slots * scale) * (e.x + 1) * scale).toInt()
                    val element: View? = holder.element
                    if (element != null) {
                        element.layoutParams = params
                    }
                    content.addView(holder.element)
                }
            }
        }
    }

    /**
     * Parses the stream header and derives the segment key; it must run before any decryptSegment.
     * Both methods are synchronized because they share the key, cipher and prefix slots.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun init(ct: ByteBuffer, aad: ByteArray) {
        // The buffer must hold exactly the header, no more and no less.
        if (ct.remaining() != (fourth as GcmHkdfStreaming).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        // The first header byte must repeat the header length.
        if (ct.get().toInt() != (fourth as GcmHkdfStreaming).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        // The header is read as the length byte, then a salt of key size, then these 7 bytes,
        // which paramsForSegment combines with each segment number.
        third = ByteArray(7)
        val salt = ByteArray((fourth as GcmHkdfStreaming).keySizeInBytes)
        ct.get(salt)
        ct.get(third as ByteArray)
        val streaming = fourth as GcmHkdfStreaming
        val ikm = streaming.ikm
        val keySize = streaming.keySizeInBytes
        val derivedKey = Hkdf.computeHkdf(streaming.hkdfAlgorithm, ikm, salt, aad, keySize)
        first = SecretKeySpec(derivedKey, "AES")
        // HKDF over the stored input key material, the header salt and the caller's aad gives the
        // AES key. A fresh GCM cipher is created for each init.
        second = EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding") as Cipher
    }

    /**
     * Deselection is ignored, so the labels and popup from the last selection stay on screen.
     */
    override fun onNothingSelected() {}

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. doFinal also checks the GCM tag and throws
     * AEADBadTagException when a segment is altered or decrypted with the wrong number or
     * last-segment flag.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(ciphertext: ByteBuffer, segmentNr: Int, isLastSegment: Boolean, plaintext: ByteBuffer) {
        // Parameters differ per segment number and last-segment flag, so reordered or truncated
        // segments fail authentication.
        val spec = GcmHkdfStreaming.paramsForSegment(third as ByteArray, segmentNr, isLastSegment)
        (second as Cipher).init(2, first as SecretKeySpec, spec)
        (second as Cipher).doFinal(ciphertext, plaintext)
    }

    /**
     * Kind 3 reports the lengths of the four arrays in its slots; every other kind uses Object's
     * default text.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> StringBuilder("StreamMap with indices of ")
                    .append((first as IntArray).size).append(" folders, offsets of ").append((second as LongArray).size)
                    .append(" packed streams, first files of ").append((third as IntArray).size)
                    .append(" folders and folder indices for ").append((fourth as IntArray).size).append(" files").toString()
            else -> super.toString()
        }
    }

    companion object {
        // Directory that holds the firmware SDK files.
        @JvmField
        var sdkDir: String = ""

        /**
         * Parses through Float, so 3.9 gives 3, and values beyond the Int range clamp to
         * Int.MAX_VALUE or MIN_VALUE. Null, empty or unparsable input gives 0, with the stack
         * trace printed in the unparsable case.
         */
        @JvmStatic
        fun parseIntSafely(s: String?): Int {
            if (isNotEmpty(s)) {
                try {
                    return java.lang.Float.valueOf(s).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return 0
        }

        /**
         * Only null and the exact empty string count as empty; a string holding only spaces
         * passes.
         */
        @JvmStatic
        fun isNotEmpty(s: String?): Boolean {
            return s != null && s != ""
        }

        // Drops the dots of a version string and reads the digits as one number.
        @JvmStatic
        fun versionToInt(s: String): Int {
            // For example, 1.2.10 joins to 1210, and 12.1.0 also gives 1210. Any part containing
            // letters makes the whole parse fail and return 0.
            val parts = s.split("\\.".toRegex()).toTypedArray()
            var joined = ""
            for (index in parts.indices) {
                joined = StringBuilder(joined).append(parts[index]).toString()
            }
            return parseIntSafely(joined)
        }
    }
}
