package keepfit

import android.os.IBinder
import android.os.IInterface
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption
import com.sxr.sdk.ble.keepfit.aidl.ECardInfo
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfo

/**
 * The ring SDK's service interface (its AIDL IRemoteService): what the app asks of the ring
 * service. Results come back through the registered [ServiceCallback]. The ring service here is
 * SampleBleService, in the app's process.
 */
interface RemoteService : IInterface {
    fun registerCallback(callback: ServiceCallback?)

    // Connection to the ring (classic Bluetooth name and address).
    fun isConnectBt(): Boolean
    fun connectBt(name: String?, address: String?)
    fun disconnectBt(clear: Boolean)
    fun setConnected()
    fun setState(state: Int)

    // User, device and app settings.
    fun setClientOption(option: BleClientOption?)
    fun setUserInfo()
    fun setLanguage()
    fun sendAppId(appId: String?)
    fun setCameraMode(open: Boolean)
    fun findDevice(times: Int)
    fun resetDevice(mode: Int)
    fun getBatteryLevel()
    fun getDeviceInfo()
    fun setDrinkReminder(interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, repeat: Int, enable: Int)
    fun setIdleTime(interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int)
    fun setAutoHeartMode(enable: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int)

    // Data.
    fun startDataSync()
    fun syncHealthData()
    fun getDataByDay(type: Int, day: Int)
    fun sendCommand(command: Int, value: Int, flag: Int)
    fun sendEcardInfo(info: ECardInfo?)
    fun sendSmsInfo(info: SmsRspInfo?)
    fun requestDialJsonContent(json: String?)

    // Measurements.
    fun startMeasure(interval: Int, duration: Int, start: Boolean)
    fun measureBloodOxygenAndPressure(start: Boolean)
    fun measureTemperature(start: Boolean)
    fun switchEcg(mode: Int, open: Boolean)
    fun switchFactoryMode(open: Boolean)

    companion object {
        const val DESCRIPTOR = "com.sxr.sdk.ble.keepfit.aidl.IRemoteService"

        /** The service behind [binder] when it lives in this process; null otherwise. */
        @JvmStatic
        fun asInterface(binder: IBinder?): RemoteService? =
            binder?.queryLocalInterface(DESCRIPTOR) as? RemoteService
    }
}
