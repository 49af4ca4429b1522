/*
 * Implements ServiceCallback by turning each callback into one synchronous Binder transaction to
 * the binder held in remote. Every method passes a transaction code and a writer lambda to call.
 * call then wraps the writer's values between the interface token and the reply check, and
 * recycles both parcels. Only onCheckResult and onBandCheck read a value back from the reply; the
 * others pass a reader that ignores it. Several methods write their values in a different order
 * from their parameter list, so that order, not the signature, is what the receiving side must
 * match.
 */
package keepfit

import android.os.IBinder
import android.os.Parcel

/**
 * ServiceCallback for a ring service in another process: each callback is sent to [remote] as the
 * transaction ServiceCallbackStub.onTransact reads (same code, same order of values in the parcel).
 */
class ServiceCallbackProxy : ServiceCallback {
    /**
     * The other process's callback binder. It stays null until someone sets it, and every callback
     * dereferences it with !!, so it must be set before the first callback or that callback throws
     * NullPointerException.
     */
    var remote: IBinder? = null

    /**
     * Hands back the remote binder itself, so this is null until remote is set.
     */
    override fun asBinder(): IBinder? = remote

    /** Sends one transaction and waits for the reply; [readResult] reads what the reply carries. */
    private fun <T> call(code: Int, write: (Parcel) -> Unit, readResult: (Parcel) -> T): T {
        // Both parcels come from Parcel's pool and must go back through recycle, which the finally
        // block does.
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The token goes first so the receiver can check DESCRIPTOR before it reads any field
            // the writer adds after it.
            data.writeInterfaceToken(DESCRIPTOR)
            write(data)
            // Flag 0 makes this a two-way call, so the calling thread blocks until the other
            // process has handled the callback and replied.
            remote!!.transact(code, data, reply, 0)
            // Rethrows here any exception the remote side wrote into the reply. It must run before
            // readResult because that status comes ahead of any result in the reply.
            reply.readException()
            return readResult(reply)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    override fun onSdkAuthResult(n: Int) {
        // The empty reader ignores the reply body, but call has already checked the reply for a
        // remote exception.
        call(1, { data -> data.writeInt(n) }, { })
    }

    override fun onDeviceAuthResult(n: Int) {
        call(4, { data -> data.writeInt(n) }, { })
    }

    override fun onNotifySet(n: Int) {
        call(17, { data -> data.writeInt(n) }, { })
    }

    override fun onAlarmSet(n: Int) {
        call(15, { data -> data.writeInt(n) }, { })
    }

    override fun onDeviceModeSet(deviceMode: Int) {
        call(16, { data -> data.writeInt(deviceMode) }, { })
    }

    override fun onAutoHeartMode(i: Int) {
        call(19, { data -> data.writeInt(i) }, { })
    }

    override fun onConnectStateChanged(connectState: Int) {
        call(3, { data -> data.writeInt(connectState) }, { })
    }

    override fun onOtaInfo(version: String, path: String, isUpdate: Boolean) {
        // The flag is sent as an int, 1 for true and 0 for false, and goes ahead of version and
        // path.
        call(38, { data -> data.writeInt(if (isUpdate) 1 else 0); data.writeString(version); data.writeString(path) }, { })
    }

    override fun onOtaUpdate(step: Int, progress: Int) {
        call(39, { data -> data.writeInt(step); data.writeInt(progress) }, { })
    }

    override fun onGoalStepSet(i: Int) {
        call(34, { data -> data.writeInt(i) }, { })
    }

    override fun onDeviceNameSet(result: Int) {
        call(49, { data -> data.writeInt(result) }, { })
    }

    override fun onUserInfoSet(i: Int) {
        call(7, { data -> data.writeInt(i) }, { })
    }

    override fun onPhoneModeSet(i: Int) {
        call(10, { data -> data.writeInt(i) }, { })
    }

    override fun onDeviceInfoSet(i: Int) {
        call(20, { data -> data.writeInt(i) }, { })
    }

    override fun onTemperatureModeSet(result: Int) {
        call(54, { data -> data.writeInt(result) }, { })
    }

    override fun onAntiLostSet(result: Int) {
        call(28, { data -> data.writeInt(result) }, { })
    }

    override fun onPhoneVolumeGet() {
        // With an empty writer, only the interface token is sent.
        call(67, { }, { })
    }

    override fun onDialInfo(productType: String, productId: String, value: Int, n1: Int, n2: Int, n3: Int, n4: Int, n5: Int, n6: Int, n7: Int, n8: Int) {
        // The two strings come first, then value and n1 to n8, eleven values in parameter order.
        call(57, { data -> data.writeString(productType); data.writeString(productId); data.writeInt(value); data.writeInt(n1); data.writeInt(n2); data.writeInt(n3); data.writeInt(n4); data.writeInt(n5); data.writeInt(n6); data.writeInt(n7); data.writeInt(n8) }, { })
    }

    override fun onReminderSet(n: Int) {
        call(51, { data -> data.writeInt(n) }, { })
    }

    override fun onReminderTextSet(n: Int) {
        call(52, { data -> data.writeInt(n) }, { })
    }

    override fun onFemaleReminderSet() {
        call(62, { }, { })
    }

    override fun onDialStateSet() {
        call(58, { }, { })
    }

    override fun onWallpaperState() {
        call(59, { }, { })
    }

    override fun onDialCustomEdit() {
        call(60, { }, { })
    }

    override fun onDialCustomInfo(n1: Int, n2: Int, n3: Int, n4: Int) {
        call(61, { data -> data.writeInt(n1); data.writeInt(n2); data.writeInt(n3); data.writeInt(n4) }, { })
    }

    override fun onBpAdjustSet(value: Int) {
        call(53, { data -> data.writeInt(value) }, { })
    }

    override fun onEcgModeSet(n1: Int, n2: Int) {
        call(44, { data -> data.writeInt(n1); data.writeInt(n2) }, { })
    }

    override fun onEcgHistory(number: Int, timestamp: Long) {
        // The timestamp is written before number, the reverse of the parameter order.
        call(46, { data -> data.writeLong(timestamp); data.writeInt(number) }, { })
    }

    override fun onEcgStartEnd(n1: Int, n2: Int, timestamp: Long) {
        call(47, { data -> data.writeInt(n1); data.writeInt(n2); data.writeLong(timestamp) }, { })
    }

    override fun onRssiGet(value: Int) {
        call(50, { data -> data.writeInt(value) }, { })
    }

    override fun onLanguageSet(value: Int) {
        call(26, { data -> data.writeInt(value) }, { })
    }

    override fun onDeviceCodeSet(result: Int) {
        call(40, { data -> data.writeInt(result) }, { })
    }

    override fun onCreateDeviceCode(i: Int) {
        call(84, { data -> data.writeInt(i) }, { })
    }

    override fun onDeviceCode(bytes: ByteArray?) {
        // Parcel.writeByteArray writes a length of -1 for a null array, so a null bytes still
        // sends one field.
        call(41, { data -> data.writeByteArray(bytes) }, { })
    }

    override fun onCharacteristicChanged(uuid: String, bytes: ByteArray?) {
        call(42, { data -> data.writeString(uuid); data.writeByteArray(bytes) }, { })
    }

    override fun onCharacteristicWrite(n: Int, uuid: String, bytes: ByteArray?) {
        // n is written last, after the uuid and the bytes, unlike its first place in the parameter
        // list.
        call(43, { data -> data.writeString(uuid); data.writeByteArray(bytes); data.writeInt(n) }, { })
    }

    override fun onBandFunctionSupport(result: Int, results: BooleanArray) {
        // The array goes with its length, so the receiver reads the same number of booleans back.
        call(25, { data -> data.writeInt(result); data.writeBooleanArray(results) }, { })
    }

    override fun onSportData(mode: Int, timestamp: Long, steps: Int, distance: Int, cal: Int, n6: Int, n7: Int, n8: Int) {
        call(8, { data -> data.writeInt(mode); data.writeLong(timestamp); data.writeInt(steps); data.writeInt(distance); data.writeInt(cal); data.writeInt(n6); data.writeInt(n7); data.writeInt(n8) }, { })
    }

    override fun onBatteryLevel(batteryLevel: Int, status: Int) {
        call(13, { data -> data.writeInt(batteryLevel); data.writeInt(status) }, { })
    }

    override fun onDeviceAction(type: Int) {
        call(24, { data -> data.writeInt(type) }, { })
    }

    override fun onDayData(type: Int, steps: Int, packedValue: Int, timestamp: Long) {
        // The order sent is type, timestamp, steps, packedValue. The timestamp moves from last to
        // second place.
        call(22, { data -> data.writeInt(type); data.writeLong(timestamp); data.writeInt(steps); data.writeInt(packedValue) }, { })
    }

    override fun onDayDataEnd(type: Int, timestamp: Long) {
        call(23, { data -> data.writeInt(type); data.writeLong(timestamp) }, { })
    }

    override fun onEcgValue(n1: Int, values: IntArray) {
        call(45, { data -> data.writeInt(n1); data.writeIntArray(values) }, { })
    }

    override fun onEcgHistoryData(id: Int, values: IntArray) {
        call(48, { data -> data.writeInt(id); data.writeIntArray(values) }, { })
    }

    override fun onTemperatureData(surfaceTemp: Int, bodyTemp: Int) {
        call(55, { data -> data.writeInt(surfaceTemp); data.writeInt(bodyTemp) }, { })
    }

    override fun onTemperatureModeChange(enable: Int) {
        call(56, { data -> data.writeInt(enable) }, { })
    }

    override fun onFactoryTestData(bytes: ByteArray) {
        call(74, { data -> data.writeByteArray(bytes) }, { })
    }

    override fun onSensorStateChange(type: Int, state: Int) {
        call(36, { data -> data.writeInt(type); data.writeInt(state) }, { })
    }

    override fun onMultipleSportData(flag: Int, mode: Int, value: Int, recordDate: String) {
        // recordDate is sent second, between flag and mode, not last as in the parameters.
        call(33, { data -> data.writeInt(flag); data.writeString(recordDate); data.writeInt(mode); data.writeInt(value) }, { })
    }

    override fun onCurrentSportData(mode: Int, step: Int, cal: Int, time: String) {
        // time is sent right after mode, ahead of step and cal.
        call(37, { data -> data.writeInt(mode); data.writeString(time); data.writeInt(step); data.writeInt(cal) }, { })
    }

    override fun onSensorData(result: Int, heartRate: Int, sleepStatus: Int, timestamp: Long) {
        // timestamp goes second, right after result, then heartRate and sleepStatus.
        call(18, { data -> data.writeInt(result); data.writeLong(timestamp); data.writeInt(heartRate); data.writeInt(sleepStatus) }, { })
    }

    override fun onSensorDataReceived(n1: Int, n2: Int, n3: Int, n4: Int, n5: Int) {
        call(30, { data -> data.writeInt(n1); data.writeInt(n2); data.writeInt(n3); data.writeInt(n4); data.writeInt(n5) }, { })
    }

    override fun onDeviceInfo(macaddress: String, vendorCode: String, version: Int, crcResult: Int, productCode: String) {
        // version comes first and crcResult last, after the three strings: version, macaddress,
        // vendorCode, productCode, crcResult.
        call(14, { data -> data.writeInt(version); data.writeString(macaddress); data.writeString(vendorCode); data.writeString(productCode); data.writeInt(crcResult) }, { })
    }

    override fun onFlagAck(i: Int) {
        call(29, { data -> data.writeInt(i) }, { })
    }

    override fun onModeAck(i: Int) {
        call(31, { data -> data.writeInt(i) }, { })
    }

    override fun onStateAck(i: Int) {
        call(32, { data -> data.writeInt(i) }, { })
    }

    override fun onResultAck(i: Int) {
        call(73, { data -> data.writeInt(i) }, { })
    }

    override fun onRecordAck(n1: Int, n2: Int, n3: Int, n4: Int, s: String?) {
        call(82, { data -> data.writeInt(n1); data.writeInt(n2); data.writeInt(n3); data.writeInt(n4); data.writeString(s) }, { })
    }

    override fun onLevelAck(i: Int) {
        call(76, { data -> data.writeInt(i) }, { })
    }

    override fun onValueAck(i: Int) {
        call(81, { data -> data.writeInt(i) }, { })
    }

    override fun onEventAck() {
        call(77, { }, { })
    }

    override fun onDeviceDetailsAck(text1: String?, text2: String?, value: Int, text3: String?, text4: String?, text5: String?, text6: String?, text7: String?, text8: String?) {
        // Eight strings and one int, in parameter order. Parcel.writeString accepts null, so any
        // of the texts may be null.
        call(2, { data -> data.writeString(text1); data.writeString(text2); data.writeInt(value); data.writeString(text3); data.writeString(text4); data.writeString(text5); data.writeString(text6); data.writeString(text7); data.writeString(text8) }, { })
    }

    override fun onStatusAck(i: Int) {
        call(83, { data -> data.writeInt(i) }, { })
    }

    override fun onAppIdNotify(appId: String?) {
        call(66, { data -> data.writeString(appId) }, { })
    }

    override fun onClassicBtInfo(state: Int, bondState: Int, deviceMac: String, phoneMac: String) {
        call(64, { data -> data.writeInt(state); data.writeInt(bondState); data.writeString(deviceMac); data.writeString(phoneMac) }, { })
    }

    override fun onClassicBtName(bluetoothName: String) {
        call(63, { data -> data.writeString(bluetoothName) }, { })
    }

    override fun onContactCrc(crc: String?) {
        call(65, { data -> data.writeString(crc) }, { })
    }

    override fun onDialJsonContent(content: String) {
        call(75, { data -> data.writeString(content) }, { })
    }

    override fun onBondedInfo(status: Int, progress: Int) {
        call(68, { data -> data.writeInt(status); data.writeInt(progress) }, { })
    }

    override fun onHeartRateAreaSet(n: Int) {
        call(35, { data -> data.writeInt(n) }, { })
    }

    override fun onQuestionSent(i: Int, phoneNum: String) {
        call(72, { data -> data.writeInt(i); data.writeString(phoneNum) }, { })
    }

    override fun onVibrationSignal(value: Int) {
        call(9, { data -> data.writeInt(value) }, { })
    }

    override fun onSleepTimeSet(value: Int) {
        call(12, { data -> data.writeInt(value) }, { })
    }

    override fun onHourFormatSet(i: Int) {
        call(21, { data -> data.writeInt(i) }, { })
    }

    override fun onCheckResult(type: Int, start: Int, count: Int, values: IntArray?): Int {
        // One of the two callbacks that return a value: the int the other process puts in its
        // reply after the exception status. A null values array goes as length -1.
        return call(78, { data -> data.writeInt(type); data.writeInt(start); data.writeInt(count); data.writeIntArray(values) }, { it.readInt() })
    }

    override fun onBandCheck(type: Int, start: Int, count: Int, values: IntArray?): Int {
        // This mirrors onCheckResult with code 79. The returned int is read from the reply after
        // readException has passed.
        return call(79, { data -> data.writeInt(type); data.writeInt(start); data.writeInt(count); data.writeIntArray(values) }, { it.readInt() })
    }

    override fun onEcardSend(bytes: ByteArray?) {
        call(70, { data -> data.writeByteArray(bytes) }, { })
    }

    override fun onSmsSend(bytes: ByteArray?) {
        call(71, { data -> data.writeByteArray(bytes) }, { })
    }

    override fun onWifiState(ipAddr: String?, username: String?, connectState: Int, port: Int, password: String?) {
        // connectState goes first and port last. The three strings in between keep the order
        // ipAddr, username, password.
        call(80, { data -> data.writeInt(connectState); data.writeString(ipAddr); data.writeString(username); data.writeString(password); data.writeInt(port) }, { })
    }

    override fun onDeviceTimeSet(n: Int) {
        call(6, { data -> data.writeInt(n) }, { })
    }

    override fun onIdleTimeSet(n: Int) {
        call(11, { data -> data.writeInt(n) }, { })
    }

    override fun onDeviceState(enable: Boolean, workout: Boolean, fota: Boolean) {
        // Each boolean goes as its own int, 1 or 0, in the order enable, workout, fota.
        call(69, { data -> data.writeInt(if (enable) 1 else 0); data.writeInt(if (workout) 1 else 0); data.writeInt(if (fota) 1 else 0) }, { })
    }

    companion object {
        /**
         * Written as the interface token of every transaction, so it has to equal the descriptor
         * the receiving stub checks.
         */
        const val DESCRIPTOR = "com.sxr.sdk.ble.keepfit.aidl.IServiceCallback"
    }
}
