// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the operate manager as a
// plain simulated watch (stubs.SimulatedWatch). Connecting to the simulated watch's address succeeds;
// each read is answered with data built from the request (the requested day, the settings sent) and the
// simulated watch's values; each setting the app sends is recorded in SimulatedWatch.received and
// acknowledged. With no watch connected every call reports failure through the write response (code -1)
// and no data listener is called, so the app's own not-connected path runs. Only the members the app calls.
package com.veepoo.protocol;

import android.content.Context;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.*;
import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;
import com.veepoo.protocol.shareprence.VpSpGetUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import stubs.SimulatedWatch;

public class VPOperateManager {
    /** Connection states reported to IABleConnectStatusListener. */
    public static final int STATUS_CONNECTED = 16;
    public static final int STATUS_DISCONNECTED = 32;

    private static final VPOperateManager INSTANCE = new VPOperateManager();
    /** The app context the SDK was given (its classic-Bluetooth manager reads it). */
    public static Context mContext;
    private Context context;
    private final List<IABleConnectStatusListener> statusListeners = new ArrayList<>();
    private String connectedMac;

    public static VPOperateManager getInstance() { return INSTANCE; }

    /** The one manager, given the caller's context when it has none yet (the SDK's own spelling). */
    public static VPOperateManager getMangerInstance(Context context) {
        if (INSTANCE.context == null && context != null) INSTANCE.init(context);
        return INSTANCE;
    }

    public void init(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; mContext = this.context; }

    public Context getContext() { return context; }

    // ---- connection ----

    public void registerConnectStatusListener(String mac, IABleConnectStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    public void connectDevice(String mac, String name, IConnectResponse connectResponse, INotifyResponse notifyResponse) {
        // Only the simulated watch's address connects, compared ignoring case; any other address
        // fails at once with code -1 and no status-listener call, where the SDK would try a
        // Bluetooth link.
        if (mac == null || !mac.equalsIgnoreCase(SimulatedWatch.macAddress)) {
            if (connectResponse != null) connectResponse.connectState(-1, null, false);
            return;
        }
        SimulatedWatch.connected = true;
        connectedMac = mac;
        if (connectResponse != null) connectResponse.connectState(0, new BleGattProfile(Collections.emptyList()), false);
        for (IABleConnectStatusListener l : new ArrayList<>(statusListeners)) l.onConnectStatusChanged(mac, STATUS_CONNECTED);
        if (notifyResponse != null) notifyResponse.notifyState(0);
    }

    public void disconnectWatch(IBleWriteResponse response) {
        boolean was = SimulatedWatch.connected;
        SimulatedWatch.connected = false;
        if (response != null) response.onResponse(0);
        if (was) for (IABleConnectStatusListener l : new ArrayList<>(statusListeners)) l.onConnectStatusChanged(connectedMac, STATUS_DISCONNECTED);
    }

    public void disconnectBT(String mac, IDeviceBTConnectionListener listener) {
        // No classic-Bluetooth link is dropped here; the listener hears of the disconnect at once,
        // for any mac.
        if (listener != null) listener.onDeviceBTDisconnected();
    }

    public void changeMTU(int mtu, IMtuChangeListener listener) {
        // The requested MTU comes back as granted with no negotiation; without a watch the answer
        // is 20, the payload of the default 23-byte BLE ATT MTU.
        if (listener != null) listener.onChangeMtuLength(connected() ? mtu : 20);
    }

    private boolean connected() { return SimulatedWatch.connected; }

    /** Acknowledges a command; false (and code -1) when no watch is connected. */
    private boolean send(IBleWriteResponse response, Object command) {
        boolean ok = connected();
        if (ok && command != null) SimulatedWatch.received.add(command);
        if (response != null) response.onResponse(ok ? 0 : -1);
        return ok;
    }

    // ---- password check and settings ----

    public void confirmDevicePwd(IBleWriteResponse response, IPwdDataListener pwdListener, IDeviceFuctionDataListener functionListener,
                                 ISocialMsgDataListener socialListener, ICustomSettingDataListener customListener, String pwd, boolean is24Hour) {
        // Any pwd passes. The answer is a check-and-time success with a device number from the low
        // 16 bits of the address's hash, where a real watch checks the password.
        if (!send(response, "pwd:" + pwd)) return;
        PwdData pwdData = new PwdData();
        pwdData.setmStatus(EPwdStatus.CHECK_AND_TIME_SUCCESS);
        pwdData.setDeviceNumber(SimulatedWatch.macAddress.hashCode() & 0xffff);
        pwdData.setDeviceVersion(SimulatedWatch.firmwareVersion);
        pwdData.setDeviceTestVersion(SimulatedWatch.firmwareVersion);
        if (pwdListener != null) pwdListener.onPwdDataChange(pwdData);
        FunctionDeviceSupportData support = new FunctionDeviceSupportData();
        support.setWathcDay(3);
        support.setNewCalcSport(EFunctionStatus.SUPPORT);
        support.setAlarm2(EFunctionStatus.SUPPORT);
        support.setContactFunction(EFunctionStatus.SUPPORT);
        if (functionListener != null) functionListener.onFunctionSupportDataChange(support);
        FunctionSocailMsgData social = new FunctionSocailMsgData();
        social.setPhone(EFunctionStatus.SUPPORT_OPEN);
        social.setMsg(EFunctionStatus.SUPPORT_OPEN);
        if (socialListener != null) socialListener.onSocialMsgSupportDataChange(social);
        CustomSettingData custom = new CustomSettingData();
        custom.setIs24Hour(is24Hour);
        if (customListener != null) customListener.OnSettingDataChange(custom);
    }

    public void syncPersonInfo(IBleWriteResponse response, IPersonInfoDataListener listener, PersonInfoData info) {
        if (send(response, info) && listener != null) listener.OnPersoninfoDataChange(EOprateStauts.OPRATE_SUCCESS);
    }

    public void settingTime(IBleWriteResponse response, IResponseListener listener, DeviceTimeSetting setting) {
        if (send(response, setting) && listener != null) listener.response(1);
    }

    public void changeCustomSetting(IBleWriteResponse response, ICustomSettingDataListener listener, CustomSetting setting) {
        if (!send(response, setting) || listener == null) return;
        CustomSettingData data = new CustomSettingData();
        data.setIs24Hour(setting.getIs24Hour());
        data.setStatus(1);
        listener.OnSettingDataChange(data);
    }

    public void settingDeviceLanguage(IBleWriteResponse response, ILanguageDataListener listener, ELanguage language) {
        if (!send(response, language) || listener == null) return;
        LanguageData data = new LanguageData();
        data.setLanguage(language);
        data.setStauts(1);
        listener.onLanguageDataChange(data);
    }

    public void settingLongSeat(IBleWriteResponse response, LongSeatSetting setting, ILongSeatDataListener listener) {
        if (!send(response, setting) || listener == null) return;
        LongSeatData data = new LongSeatData();
        data.setStartHour(setting.getStartHour()); data.setStartMinute(setting.getStartMinute());
        data.setEndHour(setting.getEndHour()); data.setEndMinute(setting.getEndMinute());
        data.setThreshold(setting.getThreshold()); data.setOpen(setting.isOpen());
        listener.onLongSeatDataChange(data);
    }

    public void settingNightTurnWriste(IBleWriteResponse response, INightTurnWristeDataListener listener, boolean open) {
        if (!send(response, "nightTurnWrist:" + open) || listener == null) return;
        NightTurnWristeData data = new NightTurnWristeData();
        data.setNightTureWirsteStatusOpen(open);
        listener.onNightTurnWristeDataChange(data);
    }

    public void settingSocialMsg(IBleWriteResponse response, ISocialMsgDataListener listener, FunctionSocailMsgData data) {
        if (send(response, data) && listener != null) listener.onSocialMsgSupportDataChange(data);
    }

    public void sendSocialMsgContent(IBleWriteResponse response, ContentSocailSetting setting) { send(response, setting); }

    public void settingDetectBP(IBleWriteResponse response, IBPSettingDataListener listener, BpSetting setting) {
        if (!send(response, setting) || listener == null) return;
        BpSettingData data = new BpSettingData();
        data.setHighPressure(setting.getHigh()); data.setLowPressure(setting.getLow()); data.setOpen(setting.getOpen());
        listener.onDataChange(data);
    }

    public void settingSpo2hAutoDetect(IBleWriteResponse response, IAllSetDataListener listener, AllSetSetting setting) {
        if (!send(response, setting) || listener == null) return;
        AllSetData data = new AllSetData();
        data.setIsOpen(setting.getIsOpen());
        data.setOprate(1);
        listener.onAllSetDataChangeListener(data);
    }

    public void settingWomenState(IBleWriteResponse response, IWomenDataListener listener, WomenSetting setting) {
        if (!send(response, setting) || listener == null) return;
        WomenData data = new WomenData();
        data.setWomenStatus(setting.getWomenStatus());
        data.setOprate(EOprateStauts.OPRATE_SUCCESS);
        listener.onWomenDataChange(data);
    }

    public void settingWeatherData(IBleWriteResponse response, com.veepoo.protocol.model.datas.weather.WeatherData data) { send(response, data); }

    public void settingWeatherStatusInfo(IBleWriteResponse response, WeatherStatusSetting setting) { send(response, setting); }

    /** As above; a connected watch reports back the unit setting it now holds. */
    public void settingWeatherStatusInfo(IBleWriteResponse response, WeatherStatusSetting setting, IWeatherStatusDataListener listener) {
        if (send(response, setting) && listener != null && setting != null) {
            WeatherStatusData data = new WeatherStatusData();
            data.setCrc(setting.getCrc());
            data.setOpen(setting.isOpen());
            data.setWeatherType(setting.getWeatherType());
            listener.onWeatherDataChange(data);
        }
    }

    /** As settingWeatherData; a connected watch reports back the unit it keeps the forecast in (Celsius here). */
    public void settingWeatherData(IBleWriteResponse response, com.veepoo.protocol.model.datas.weather.WeatherData data, IWeatherStatusDataListener listener) {
        if (send(response, data) && listener != null && data != null) {
            WeatherStatusData status = new WeatherStatusData();
            status.setOpen(true);
            status.setWeatherType(EWeatherType.C);
            listener.onWeatherDataChange(status);
        }
    }

    public void settingMusicData(IBleWriteResponse response, MusicData data, IMusicControlListener listener) {
        if (send(response, data) && listener != null) listener.oprateMusicSuccess();
    }

    public void settingVolume(int volume, IBleWriteResponse response, IMusicControlListener listener) {
        if (send(response, "volume:" + volume) && listener != null) listener.oprateMusicSuccess();
    }

    public void addTextAlarm(IBleWriteResponse response, ITextAlarmDataListener listener, TextAlarm2Setting setting) {
        if (!send(response, setting) || listener == null) return;
        TextAlarmData data = new TextAlarmData();
        List<TextAlarm2Setting> list = new ArrayList<>();
        list.add(setting);
        data.setTextAlarm2SettingList(list);
        data.setOprate(EOprateStauts.OPRATE_SUCCESS);
        listener.onAlarmDataChangeListListener(data);
    }

    public void readAlarm(IBleWriteResponse response, IAlarmDataListener listener) {
        if (!send(response, null) || listener == null) return;
        AlarmData data = new AlarmData();
        List<Object> alarms = new ArrayList<>();
        // The list holds every TextAlarm2Setting sent while connected, in send order and with
        // repeats, since the simulated watch keeps no alarm store of its own.
        for (Object o : SimulatedWatch.received) if (o instanceof TextAlarm2Setting) alarms.add(o);
        data.setAlarmList(alarms);
        data.setOprate(EOprateStauts.OPRATE_SUCCESS);
        listener.onAlarmDataChangeListener(data);
    }

    public void clearDeviceData(IBleWriteResponse response) { send(response, "clearDeviceData"); }

    // ---- contacts ----

    private final List<Contact> contacts = new ArrayList<>();

    public void addContact(Contact contact, IContactOptListener listener, IBleWriteResponse response) {
        if (!send(response, contact)) { if (listener != null) listener.onContactOptFailed(EContactOpt.ADD); return; }
        contact.setContactID(contacts.size() + 1);
        contacts.add(contact);
        if (listener != null) listener.onContactOptSuccess(EContactOpt.ADD, contacts.hashCode());
    }

    public void deleteContact(Contact contact, IContactOptListener listener, IBleWriteResponse response) {
        if (!send(response, contact)) { if (listener != null) listener.onContactOptFailed(EContactOpt.DELETE); return; }
        for (int i = contacts.size() - 1; i >= 0; i--) if (contacts.get(i).getContactID() == contact.getContactID()) contacts.remove(i);
        if (listener != null) listener.onContactOptSuccess(EContactOpt.DELETE, contacts.hashCode());
    }

    public void readContact(int crc, IContactOptListener listener, IBleWriteResponse response) {
        if (!send(response, null)) { if (listener != null) listener.onContactReadFailed(); return; }
        if (listener == null) return;
        // A crc equal to the list's hashCode, which add and delete report, gives the same-CRC
        // callback; any other value gives a copy of the list.
        if (crc == contacts.hashCode()) listener.onContactReadASSameCRC();
        else listener.onContactReadSuccess(new ArrayList<>(contacts));
    }

    // ---- reads ----

    public void readBattery(IBleWriteResponse response, IBatteryDataListener listener) {
        if (!send(response, null) || listener == null) return;
        BatteryData data = new BatteryData();
        data.setBatteryPercent(SimulatedWatch.batteryLevel);
        // The level is the percent in quarters, capped at 4: 80 gives 3, 100 gives 4, 24 gives 0.
        data.setBatteryLevel(Math.min(4, SimulatedWatch.batteryLevel / 25));
        listener.onDataChange(data);
    }

    public void readSportStep(IBleWriteResponse response, ISportDataListener listener) {
        if (!send(response, null) || listener == null) return;
        SportData data = new SportData();
        data.setStep(SimulatedWatch.steps);
        // Distance and calories come from steps alone, where a real watch reports its own: 10000
        // steps give 7.0 (7000 rounded, over 1000) and 400.0 (4000 rounded, in tenths).
        data.setDis(Math.round(SimulatedWatch.steps * 0.7) / 1000.0);
        data.setKcal(Math.round(SimulatedWatch.steps * 0.04 * 10) / 10.0);
        listener.onSportDataChange(data);
    }

    private static TimeData dayAgo(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -day);
        return new TimeData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
    }

    /**
     * The night before the requested day (0 = today): asleep at 23:00, up after the deep and light minutes. A watch
     * with precise sleep (as the simulated one) reports each sleep of the day as its own precise record, one line
     * character a minute ('0' deep, '1' light): a half-hour doze at 21:00, then the night.
     */
    public void readSleepDataSingleDay(IBleWriteResponse response, ISleepDataListener listener, int day, int watchDay) {
        if (!send(response, null) || listener == null) return;
        SleepData night;
        if (VpSpGetUtil.getVpSpVariInstance(null).isSupportPreciseSleep()) {
            SleepData doze = sleepRecord(new SleepPrecisionData(), day, 21, 0, 30, repeat('1', 30));
            listener.onSleepDataChange(doze.getDate(), doze);
            night = sleepRecord(new SleepPrecisionData(), day, 23, SimulatedWatch.deepSleepMinutes, SimulatedWatch.lightSleepMinutes,
                    repeat('0', SimulatedWatch.deepSleepMinutes) + repeat('1', SimulatedWatch.lightSleepMinutes));
        } else {
            // Without precise sleep, each line character stands for five minutes, with '1' for
            // deep and '0' for light: 90 deep and 300 light minutes give 18 ones, then 60 zeros.
            night = sleepRecord(new SleepData(), day, 23, SimulatedWatch.deepSleepMinutes, SimulatedWatch.lightSleepMinutes,
                    repeat('1', SimulatedWatch.deepSleepMinutes / 5) + repeat('0', SimulatedWatch.lightSleepMinutes / 5));
        }
        listener.onSleepDataChange(night.getDate(), night);
        listener.onSleepProgress(1f);
        listener.onReadSleepComplete();
    }

    private static String repeat(char c, int count) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < count; i++) line.append(c);
        return line.toString();
    }

    /** One sleep from [hour]:00 the evening before the day: [deep] minutes of deep sleep, then [light] of light. */
    private static SleepData sleepRecord(SleepData sleep, int day, int hour, int deep, int light, String line) {
        Calendar up = Calendar.getInstance();
        // Sleep starts at [hour]:00 on the day before the requested one and ends deep + light
        // minutes later: day 0, hour 23, 120 deep and 300 light give 23:00 yesterday to 06:00
        // today.
        up.add(Calendar.DAY_OF_MONTH, -day - 1);
        up.set(Calendar.HOUR_OF_DAY, hour);
        up.set(Calendar.MINUTE, 0);
        up.add(Calendar.MINUTE, deep + light);
        sleep.setDate(dayAgo(day, 0, 0).getDateForDb());
        sleep.setSleepDown(dayAgo(day + 1, hour, 0));
        sleep.setSleepUp(new TimeData(up.get(Calendar.YEAR), up.get(Calendar.MONTH) + 1, up.get(Calendar.DAY_OF_MONTH), up.get(Calendar.HOUR_OF_DAY), up.get(Calendar.MINUTE), 0));
        sleep.setDeepSleepTime(deep);
        sleep.setLowSleepTime(light);
        sleep.setAllSleepTime(deep + light);
        sleep.setSleepLine(line);
        return sleep;
    }

    /** Half-hour heart-rate and blood-pressure records for the requested day, from midnight to now. */
    public void readOriginDataSingleDay(IBleWriteResponse response, IOriginData3Listener listener, int day, int position, int watchDay) {
        if (!send(response, null) || listener == null) return;
        Calendar now = Calendar.getInstance();
        // Today gets one slot per finished half hour, so at 14:45 there are 14*2+1 = 29 slots
        // (00:00 to 14:00); any earlier day gets all 48.
        int slots = day == 0 ? now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30 : 48;
        List<HalfHourRateData> rates = new ArrayList<>();
        List<HalfHourBP> bps = new ArrayList<>();
        for (int i = 0; i < slots; i++) {
            TimeData t = dayAgo(day, i / 2, (i % 2) * 30);
            rates.add(new HalfHourRateData(t, SimulatedWatch.heartRate + (i % 5)));
            bps.add(new HalfHourBP(t, 120, 80));
        }
        OriginHalfHourData half = new OriginHalfHourData(rates, new ArrayList<>(), new ArrayList<>(), 0);
        half.setHalfHourBps(bps);
        half.setDate(dayAgo(day, 0, 0).getDateForDb());
        half.setAllStep(SimulatedWatch.steps);
        listener.onOriginFiveMinuteListDataChange(new ArrayList<>());
        listener.onOriginHalfHourDataChange(half);
        listener.onReadOriginProgress(1f);
        listener.onReadOriginComplete();
    }

    public void readAllHealthData(IAllHealthDataListener listener, int watchDay) {
        if (!connected() || listener == null) return;
        listener.onReadOriginComplete();
        listener.onReadSleepComplete();
    }

    public void readTemptureDataBySetting(IBleWriteResponse response, ITemptureDataListener listener, ReadOriginSetting setting) {
        if (!send(response, null) || listener == null) return;
        List<TemptureData> list = new ArrayList<>();
        TemptureData t = new TemptureData();
        t.setTime(dayAgo(setting.getDay(), 8, 0));
        t.setTempture(36.5f);
        t.setBaseTempture(36.5f);
        list.add(t);
        listener.onTemptureDataListDataChange(list);
        listener.onReadOriginComplete();
    }

    public void readSportModelOrigin(IBleWriteResponse response, ISportModelOriginListener listener) {
        if (!send(response, null) || listener == null) return;
        listener.onReadOriginComplete();
    }

    public void readBodyComponentData(IBleWriteResponse response, IBodyComponentReadDataListener listener) {
        if (!send(response, null) || listener == null) return;
        listener.readBodyComponentDataFinish(new ArrayList<BodyComponent>());
    }

    public void readECGData(IBleWriteResponse response, TimeData day, EEcgDataType type, IECGReadDataListener listener) {
        if (!send(response, null) || listener == null) return;
        listener.readDataFinish(new ArrayList<>());
    }

    // ---- measurements ----

    public void startDetectHeart(IBleWriteResponse response, IHeartDataListener listener) {
        if (!send(response, "startDetectHeart") || listener == null) return;
        HeartData data = new HeartData();
        data.setData(SimulatedWatch.heartRate);
        data.setHeartStatus(EHeartStatus.STATE_HEART_NORMAL);
        listener.onDataChange(data);
    }

    public void stopDetectHeart(IBleWriteResponse response) { send(response, "stopDetectHeart"); }

    public void startDetectBP(IBleWriteResponse response, IBPDetectDataListener listener, EBPDetectModel model) {
        if (!send(response, model) || listener == null) return;
        BpData data = new BpData();
        data.setHighPressure(120); data.setLowPressure(80); data.setProgress(100); data.setDetectModel(model);
        listener.onDataChange(data);
    }

    public void stopDetectBP(IBleWriteResponse response, EBPDetectModel model) { send(response, "stopDetectBP"); }

    public void startDetectSPO2H(IBleWriteResponse response, ISpo2hDataListener listener, ILightDataCallBack light) {
        if (!send(response, "startDetectSPO2H") || listener == null) return;
        Spo2hData data = new Spo2hData();
        data.setValue(98); data.setCheckingProgress(100); data.setDeviceState(EDeviceStatus.FREE);
        listener.onSpO2HADataChange(data);
    }

    public void stopDetectSPO2H(IBleWriteResponse response, ISpo2hDataListener listener) { send(response, "stopDetectSPO2H"); }

    public void startDetectTempture(IBleWriteResponse response, ITemptureDetectDataListener listener) {
        if (!send(response, "startDetectTempture") || listener == null) return;
        TemptureDetectData data = new TemptureDetectData();
        data.setTempture(36.5f); data.setProgress(100);
        listener.onDataChange(data);
    }

    public void stopDetectTempture(IBleWriteResponse response, ITemptureDetectDataListener listener) { send(response, "stopDetectTempture"); }

    public void startBloodGlucoseDetect(IBleWriteResponse response, AbsBloodGlucoseChangeListener listener) {
        if (!send(response, "startBloodGlucoseDetect") || listener == null) return;
        listener.onBloodGlucoseDetect(100, 5.2f, EBloodGlucoseRiskLevel.LOW);
        listener.onBloodGlucoseStopDetect();
    }

    public void stopBloodGlucoseDetect(IBleWriteResponse response, AbsBloodGlucoseChangeListener listener) { send(response, "stopBloodGlucoseDetect"); }

    /**
     * The simulated watch's lead: two seconds of samples at 250 Hz, an R peak at its heart rate, then, a second
     * later on the main thread, the measurement's end state (heart rate, progress 100).
     */
    public void startDetectECG(IBleWriteResponse response, boolean withDisease, IECGDetectListener listener) {
        if (!send(response, "startDetectECG") || listener == null) return;
        // This gives the samples per beat at 250 Hz. A heart rate of 75 gives 15000/75 = 200, so
        // the 500 samples peak at 900 at indexes 0, 200 and 400, with a baseline of 20 to 26
        // between.
        int beat = 250 * 60 / SimulatedWatch.heartRate;
        int[] samples = new int[500];
        for (int i = 0; i < samples.length; i++) samples[i] = i % beat == 0 ? 900 : 20 + i % 7;
        listener.onEcgADCChange(samples, null);
        // The end state reaches the listener a second after this method returns, even if
        // stopDetectECG is called in the meantime.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            EcgDetectState state = new EcgDetectState();
            state.setHr2(SimulatedWatch.heartRate); state.setProgress(100); state.setDeviceState(EDeviceStatus.FREE);
            listener.onEcgDetectStateChange(state);
        }, 1000);
    }

    public void stopDetectECG(IBleWriteResponse response, boolean withDisease, IECGDetectListener listener) { send(response, "stopDetectECG"); }

    public void startDetectBodyComponent(IBleWriteResponse response, IBodyComponentDetectListener listener) {
        if (!send(response, "startDetectBodyComponent") || listener == null) return;
        listener.onDetecting(100, 0);
        listener.onDetectSuccess(new BodyComponent(0f, 55f, 20f, 40f, 16f, 3f, 12f, 8f, 1500f, 22f, 0f));
    }

    public void stopDetectBodyComponent(IBleWriteResponse response) { send(response, "stopDetectBodyComponent"); }

    public void setBodyComponentReportListener(INewBodyComponentReportListener listener) {}

    public void startCamera(IBleWriteResponse response, ICameraDataListener listener) {
        if (send(response, "startCamera") && listener != null) listener.OnCameraDataChange(ECameraStatus.OPEN_SUCCESS);
    }

    public void stopCamera(IBleWriteResponse response, ICameraDataListener listener) {
        if (send(response, "stopCamera") && listener != null) listener.OnCameraDataChange(ECameraStatus.CLOSE_SUCCESS);
    }

    public void startFindDeviceByPhone(IBleWriteResponse response, IFindDevicelistener listener) {
        if (!send(response, "startFindDeviceByPhone")) { if (listener != null) listener.unFindDevice(); return; }
        if (listener != null) listener.findedDevice();
    }

    // ---- firmware and watch faces (the simulated watch has no JieLi chip) ----

    public boolean isJLNotifyOpened() { return connected(); }

    public void openJLDataNotify(Object listener) {}

    /** The simulated watch accepts any app: authentication passes once connected. */
    public void startJLDeviceAuth(com.inuker.bluetooth.library.jieli.response.RcspAuthResponse listener) {
        if (listener == null) return;
        listener.onRcspAuthStart();
        if (connected()) listener.onRcspAuthSuccess(); else listener.onRcspAuthFailed();
    }

    /** The watch's faces: the simulated watch reports none stored. */
    public void listJLWatchList(com.inuker.bluetooth.library.jieli.dial.JLWatchFaceManager.OnWatchDialInfoGetListener listener) {
        if (listener == null) return;
        listener.onWatchDialInfoGetStart();
        if (!connected()) {
            listener.onWatchDialInfoGetFailed(new com.jieli.jl_rcsp.model.base.BaseError(-1, 0, "device not connected"));
            return;
        }
        listener.onGettingWatchDialInfo();
        listener.onWatchDialInfoGetSuccess(new ArrayList<>(), new ArrayList<>(), null);
        listener.onWatchDialInfoGetComplete();
    }

    /** Sends a watch-face file; the simulated watch stores its bytes. */
    public void setJLWatchDial(String path, com.inuker.bluetooth.library.jieli.dial.JLWatchHolder.OnSetJLWatchDialListener listener) {
        transferFile(path, listener);
    }

    public void setJLWatchPhotoDial(String path, com.inuker.bluetooth.library.jieli.dial.JLWatchHolder.OnSetJLWatchDialListener listener) {
        transferFile(path, listener);
    }

    private void transferFile(String path, com.inuker.bluetooth.library.jieli.dial.JLWatchHolder.OnSetJLWatchDialListener listener) {
        java.io.File file = path == null ? null : new java.io.File(path);
        if (!connected() || file == null || !file.isFile()) {
            if (listener != null) listener.onFiled(-1, connected() ? "file not found" : "device not connected");
            return;
        }
        if (listener != null) listener.onStart();
        try {
            SimulatedWatch.written.add(java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            if (listener != null) listener.onFiled(-2, e.toString());
            return;
        }
        if (listener != null) {
            // Progress runs 0, 25, 50, 75, 100 in one synchronous burst before onComplete. The
            // failure codes are -1 for no watch or no file and -2 for a read error.
            for (int p = 0; p <= 100; p += 25) listener.onProgress(p);
            listener.onComplete(path);
        }
    }

    /** Firmware update: runs to its end on the simulated watch, which then reports the file's name as its version. */
    public void startJLDeviceOTAUpgrade(String path, com.inuker.bluetooth.library.jieli.ota.JLOTAHolder.OnJLDeviceOTAListener listener) {
        java.io.File file = path == null ? null : new java.io.File(path);
        if (!connected() || file == null || !file.isFile()) {
            if (listener != null) listener.onOTAFailed(new com.jieli.jl_bt_ota.model.base.BaseError(-1, 0, connected() ? "file not found" : "device not connected"));
            return;
        }
        if (listener != null) listener.onOTAStart();
        for (int p = 0; p <= 100; p += 20) if (listener != null) listener.onProgress(p);
        String name = file.getName();
        // The new version is the file name without its last extension: "fw_1.2.bin" gives
        // "fw_1.2", and a name with no dot is kept whole. Later password checks report this
        // version.
        SimulatedWatch.firmwareVersion = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (listener != null) listener.onOTASuccess();
    }

    public void findOadModelDevice(OadSetting setting, com.veepoo.protocol.listener.oad.OnFindOadDeviceListener listener) {}

    /** Scans for watches: the simulated watch is found, as inuker's BluetoothClient.search finds it. */
    public void startScanDevice(com.inuker.bluetooth.library.search.response.SearchResponse response) {
        // The search starts, finds only the simulated watch and stops, all within this call and
        // with no timeout; the response must not be null.
        response.onSearchStarted();
        response.onDeviceFounded(new com.inuker.bluetooth.library.search.SearchResult(SimulatedWatch.macAddress, SimulatedWatch.name, SimulatedWatch.rssi));
        response.onSearchStopped();
    }

    /** The simulated watch names no chip, so its CPU type is unknown. */
    public ECpuType getCpuType() { return ECpuType.UNKNOWN; }

    /** The simulated watch names no chip, so its CPU platform is unknown. */
    public ECPUPlatform getCPUPlatform() { return ECPUPlatform.UNKNOWN; }
}
