/*
 * Bundles several unrelated helper roles in one class. The integer type given at construction
 * decides what read() returns, and no other method looks at it. The companion holds a lazily
 * created type-0 singleton, shared instances for types 9 and 14 to 29, a BLE readiness check and a
 * database query for stored dials. The instance methods decrypt bytes with a key store root key,
 * build a slide-up animator, create a SHA-256 backed callback, Base64-encode bytes and drop log
 * messages. keyStoreConfig is shared state that must be assigned before decrypt() runs, and lock
 * serializes every decrypt() call.
 */
package app.bluetooth2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import ble.BleManager
import cipher.CipherAlgorithm
import cipher.KeyCipher
import codec.TextEncoder
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.t7
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.z7_2
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import contracts.Creator
import contracts.Tester
import io.ktor.client.plugins.logging.Logger
import itemanim.AppearAnimation
import keybuilder.KeyCipherBuilder
import keyconfig.KeyStoreConfig
import keyconfig.KeyStoreProvider
import keystore.KeyStoreAccess
import com.dradanor.orunningplus.utils.LogUtil
import querying.TempQueryCallback
import settings.ClickListenerAdapter
import store.DbHolder
import ucslog.UcsLog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * type is fixed when the object is built and only read() branches on it, so every other method
 * behaves the same for every instance.
 */
class DeviceHelper(@JvmField val type: Int) : Tester, Creator, AppearAnimation, TextEncoder, KeyStoreAccess, Logger,
    ClickListenerAdapter {

    /**
     * Builds a type-5 helper without storing the activity; type 5 takes the else branch of read().
     */
    constructor(activity: DialCustomActivity) : this(5)

    companion object {
        // Holds the singleton created by provide(). It is a public var, so any assignment to it
        // changes what later provide() calls return.
        @JvmField
        var instance: DeviceHelper? = null

        // Must be non-null before decrypt() runs, or the !! there throws NullPointerException; its
        // provider is cast to KeyStoreProvider.
        @JvmField
        var keyStoreConfig: KeyStoreConfig? = null

        // Types 14 to 28 each have their own branch in read(), while 9 and 29 both fall through to
        // the else branch.
        @JvmField
        val provider9 = DeviceHelper(9)

        // Guards access to the root key in the key store
        @JvmField
        val lock = Any()

        @JvmField
        val provider14 = DeviceHelper(14)

        @JvmField
        val provider15 = DeviceHelper(15)

        @JvmField
        val provider16 = DeviceHelper(16)

        @JvmField
        val provider17 = DeviceHelper(17)

        @JvmField
        val provider18 = DeviceHelper(18)

        @JvmField
        val provider19 = DeviceHelper(19)

        @JvmField
        val provider20 = DeviceHelper(20)

        @JvmField
        val provider21 = DeviceHelper(21)

        @JvmField
        val provider22 = DeviceHelper(22)

        @JvmField
        val provider23 = DeviceHelper(23)

        @JvmField
        val provider24 = DeviceHelper(24)

        @JvmField
        val provider25 = DeviceHelper(25)

        @JvmField
        val provider26 = DeviceHelper(26)

        @JvmField
        val provider27 = DeviceHelper(27)

        @JvmField
        val provider28 = DeviceHelper(28)

        @JvmField
        val provider29 = DeviceHelper(29)

        // Dials stored for the currently connected device's MAC address
        @JvmStatic
        fun loadDialsForDevice(): List<*> {
            // The value from h() is bound to the $0 placeholder, and toList() copies the query
            // results into a plain list.
            val mac = ComponentUtilsAliases.h()
            val db = DbHolder.db
            return db.query(ZdDialModel::class, "mac == $0", mac).find().toList()
        }

        @JvmStatic
        @Synchronized
        fun provide(): DeviceHelper {
            // The check and the creation both run under the method's lock, so concurrent first
            // calls build only one type-0 instance.
            if (instance == null) {
                instance = DeviceHelper(0)
            }
            return instance!!
        }

        // Checks that Bluetooth, location (below Android 12) and the needed permissions are available
        @JvmStatic
        fun isBleAvailable(context: Context, adapter: BluetoothAdapter?): Boolean {
            var bluetoothAdapter = adapter
            // Uses the default adapter when the caller passes none; on a device without Bluetooth
            // that is still null, so the check returns false.
            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            }
            if (bluetoothAdapter == null) {
                LogUtil.log("\u624b\u673a\u4e0d\u652f\u6301Ble")
                return false
            }
            if (!bluetoothAdapter.isEnabled) {
                BleManager.getInstance()
                // Asks the user to turn Bluetooth on. FLAG_ACTIVITY_NEW_TASK lets the request
                // start from a non-Activity context. The check still returns false, so callers
                // must check again after the user answers.
                val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                LogUtil.log("\u6ca1\u6709\u5f00\u542f \u84dd\u7259 ")
                return false
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 31, BLE scanning needs location services, so either the GPS or the network
            // provider must be on; for example, API 30 with only network location enabled passes
            // this step.
            if (sdkInt < 31) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled = locationManager.isProviderEnabled("gps")
                val networkEnabled = locationManager.isProviderEnabled("network")
                if (!gpsEnabled && !networkEnabled) {
                    LogUtil.log("\u6ca1\u6709\u5f00\u542f GPS ")
                    return false
                }
            }
            // From API 31, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; below 31,
            // only ACCESS_FINE_LOCATION is checked.
            if (sdkInt >= 31) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED
                ) {
                    LogUtil.log("\u6ca1\u6709\u6743\u9650 BLUETOOTH_SCAN and BLUETOOTH_CONNECT")
                    return false
                }
            } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                LogUtil.log("\u6ca1\u6709\u6743\u9650 ACCESS_FINE_LOCATION")
                return false
            }
            return true
        }
    }

    override fun read(): Any {
        // Each branch first calls get() on one field and discards the result, then calls b() on
        // another field and casts the value. A value of another type throws ClassCastException.
        // Types outside 14 to 28, such as 0, 5, 9 and 29, take the else branch.
        return when (type) {
            14 -> {
                z7_2.b.a.get()
                b8_2.a.b() as Boolean
            }
            15 -> {
                e7_2.b.get()
                g7_2.l.b() as String
            }
            16 -> {
                e7_2.b.get()
                g7_2.u0.b() as String
            }
            17 -> {
                e7_2.b.get()
                g7_2.J.b() as Long
            }
            18 -> {
                e7_2.b.get()
                g7_2.Q.b() as Long
            }
            19 -> {
                e7_2.b.get()
                g7_2.i.b() as Long
            }
            20 -> {
                e7_2.b.get()
                g7_2.t0.b() as Long
            }
            21 -> {
                e7_2.b.get()
                g7_2.H.b() as Long
            }
            22 -> {
                o8_2.b.get()
                q8_2.c.b() as Double
            }
            // The Long is narrowed with toInt(), which keeps only its low 32 bits, so values above
            // Int.MAX_VALUE wrap around.
            23 -> {
                e7_2.b.get()
                (g7_2.j0.b() as Long).toInt()
            }
            24 -> {
                e7_2.b.get()
                g7_2.D.b() as String
            }
            // Same Long-to-Int narrowing as type 23.
            25 -> {
                e7_2.b.get()
                (g7_2.X.b() as Long).toInt()
            }
            26 -> {
                w7_2.b.a.get()
                y7_2.a.b() as Boolean
            }
            27 -> {
                t7.b.a.get()
                v7_2.a.b() as Boolean
            }
            28 -> {
                r8_2.b.get()
                t8_2.h.b() as Boolean
            }
            else -> {
                r8_2.b.get()
                t8_2.d.b() as Boolean
            }
        }
    }

    // Decrypts data with the RSA-OAEP root key from the key store
    @Throws(UcsKeyStoreException::class)
    fun decrypt(data: ByteArray): ByteArray {
        // Holding lock means only one thread builds and uses a root-key cipher at a time.
        return synchronized(lock) {
            try {
                // A new RSA-OAEP cipher is built on each call for the fixed alias, and the
                // plaintext is produced by getDecryptHandler().from(data).to().
                val builder = KeyCipherBuilder(keyStoreConfig!!.provider as KeyStoreProvider)
                builder.algorithm = CipherAlgorithm.RSA_OAEP
                builder.withAlias("ucs_alias_rootKey")
                (builder.build() as KeyCipher).getDecryptHandler().from(data).to()
            } catch (e: KfsException) {
                // Only KfsException is logged and turned into UcsKeyStoreException carrying its
                // message; any other exception passes through unchanged.
                UcsLog.error("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw UcsKeyStoreException("doDecrypt failed , exception " + e.message)
            }
        }
    }

    // Slides the view in from below
    override fun createAnimators(view: View): Array<Animator> {
        // The animation starts at measuredHeight and ends at 0, so a view measured at 200 px rises
        // 200 px into place, while an unmeasured view has height 0 and does not move.
        return arrayOf(ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0.0f))
    }

    override fun create(): Any {
        try {
            // Each call gets a new MessageDigest, so callbacks never share digest state; every
            // Java platform must support SHA-256, so the checked exception is only wrapped.
            return TempQueryCallback(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun encode(bytes: ByteArray): String {
        // URL_SAFE uses - and _ in place of + and /, NO_WRAP leaves out line breaks, and = padding
        // is kept; for example, bytes FB FF encode to -_8=.
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    // Discards all log output
    override fun log(message: String) {
    }

    override fun test(value: Any?): Boolean {
        throw NullPointerException()
    }
}
