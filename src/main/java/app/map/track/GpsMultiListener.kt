/*
 * Implements many callback interfaces in one class, so a single instance can serve as a component
 * registrar, switch listener, task listener, BLE error filter or encoder transform. Settings
 * switches write their checked state to shared preferences. Failures are logged, and one case also
 * sends a BLE command. A successful AAID result is stored, and apply encodes an account into
 * bytes.
 */
package app.map.track

import com.dradanor.orunningplus.manager.AccountManager
import com.google.crypto.tink.internal.t_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.huawei.hms.aaid.entity.AAIDResult
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.suke.widget.SwitchButton
import components.ComponentRegistrar
import encoders.ReportEncoder
import filters.ErrorFilter
import bleutils.ByteHexUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import app.debug.BleLogHelper
import command.CommandBuilder
import transport.Transformer
import java.nio.charset.Charset

// Shared callback object; `kind` selects which behaviour each callback performs
class GpsMultiListener(
    private val kind: Int
) : ComponentRegistrar, ActivityCallback, SwitchButton.OnCheckedChangeListener,
    OnFailureListener, OnSuccessListener<Any?>, OnCompleteListener<Any?>, Transformer, ErrorFilter {

    /**
     * Any kind other than 7, 19 or 20 falls through to the last registrar branch, so kind 0 and
     * kind 21 return the same thing.
     */
    override fun getComponents(t: t_2): Any? {
        return when (kind) {
            7 -> FirebaseInstallationsRegistrar.a(t)
            19 -> TransportRegistrar.c(t)
            20 -> TransportRegistrar.b(t)
            else -> TransportRegistrar.a(t)
        }
    }

    override fun onFailure(e1: Exception) {
        when (kind) {
            0 -> {
                val logTag = AppConstants.TAG
                BleLogHelper.logTwoStrings("fetchAndActivate  fail ", e1.message)
            }
            2 -> {
                val logTag = AppConstants.TAG
                // Kind 2 reacts to a GPS service connection failure by logging it and then sending
                // a command through the BLE manager.
                ChildTaskUtils.logError("GPS 服务连接失败 ", e1.message)
                val deviceManager = ManagerHolder.getBleManager()
                // The command is built from fixed header bytes plus a one-byte payload parsed from
                // the hex string "00".
                val bytes = CommandBuilder.getInstance()
                    .build(0xA8.toByte(), 0x02, ByteHexUtils.hexToBytes("00"))
                deviceManager.sendCommand(bytes)
            }
            3 -> {
                val logTag = AppConstants.TAG
                AppLogger.log("fetchAndActivate  fail")
            }
            else -> {
                val logTag = AppConstants.TAG
                com.veepoo.protocol.OneLineHelpers.t("getAAID failed, catch exception: ", e1)
            }
        }
    }

    override fun onComplete(e1: Task<Any?>) {
        val logTag = AppConstants.TAG
        // Ignores kind and only logs whether removing location updates succeeded.
        BleLogHelper.logString("GPS stopLocationListen removeLocationUpdates ", e1.isSuccessful())
    }

    override fun run() {
        // Both branches send the same sport state, so every kind behaves alike here.
        when (kind) {
            8 -> {
                ManagerHolder.getUserManager().sendSportState(2)
            }
            else -> {
                ManagerHolder.getUserManager().sendSportState(2)
            }
        }
    }

    override fun onCheckedChanged(button: SwitchButton, z: Boolean) {
        // Example: kind 12 toggled on stores true under IS_SHOW_HEART; any kind outside 10 to 16
        // writes the today_quote_notfication_is_author key instead.
        when (kind) {
            10 -> SharedPrefsUtils.putBoolean(z, "IS_SHOW_DISTANCE")
            11 -> SharedPrefsUtils.putBoolean(z, "IS_SHOW_TIME")
            12 -> SharedPrefsUtils.putBoolean(z, "IS_SHOW_HEART")
            13 -> SharedPrefsUtils.putBoolean(z, "IS_SHOW_CALORIES")
            14 -> SharedPrefsUtils.putBoolean(z, "is_gps_notification_open")
            15 -> SharedPrefsUtils.putBoolean(z, "gps_screen_always_on")
            16 -> SharedPrefsUtils.putBoolean(z, "today_quote_home_open")
            else -> SharedPrefsUtils.putBoolean(z, "today_quote_notfication_is_author")
        }
    }

    // Keeps retrying on every error except a BLE disconnect
    override fun test(o: Any): Boolean {
        // The cast assumes the filter is only given Throwables; any other object throws
        // ClassCastException.
        val e1 = o as Throwable
        return e1 !is BleDisconnectedException
    }

    override fun onSuccess(o: Any?) {
        val result = o as AAIDResult
        // The same id goes first to the server parameters and then to the firebase_fiid
        // preference, so both hold one value.
        OSportApplication.commonServerParameter.setFiId(result.id)
        val logTag = AppConstants.TAG
        AppLogger.log("getAAID success, the aaid is ${result.id}")
        val id = result.id
        SharedPrefsUtils.putString(id, "firebase_fiid")
    }

    override fun apply(o: Any?): Any {
        val account = o as AccountManager
        // The encoder's buffer is converted with UTF-8, so the returned bytes depend on that
        // charset.
        val byteBuf = ReportEncoder.INSTANCE.encode(account)
        return byteBuf.toByteArray(Charset.forName("UTF-8"))
    }
}
