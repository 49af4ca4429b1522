/*
 * Declares the operations a watch-connection component offers to the rest of the app. These cover
 * connecting and disconnecting, device queries, settings such as units, time format and language,
 * reminders and menstruation data, user info, weather, notifications, world clocks, AGPS and
 * firmware. Implementers also receive registration and teardown calls through registerListener,
 * unregisterListener and onDestroy.
 */
package com.dradanor.orunningplus.base;

import com.dradanor.db.model.MenstruationModel;
import com.dradanor.db.model.RemindModel;
import com.dradanor.db.model.UserInfoModel;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.bean.NotificationDate;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface WatchCommandInterface {
    /**
     * The forecasts parameter is a raw List, so its element type is not checked at compile time.
     */
    void SendWeather2Device(String name, double temperature, double minTemperature, double maxTemperature, int weatherCode, List forecasts);

    void bindBle(BluetoothDeviceInfo bluetoothDeviceInfo);

    void chageLanguage();

    void connDevice(String name, String address);

    void delReminds(RemindModel remindModel);

    void disConnectBle();

    void editDialActivity(boolean opened, boolean changed);

    void findDevice();

    /**
     * This and isConnected are the only boolean queries, letting callers check state before
     * sending a command.
     */
    boolean isCameraActivityTop();

    boolean isConnected();

    void isOpenCamera(boolean open);

    void onBTOff();

    void onDestroy();

    void onMetricUnitChange(boolean metric);

    void onTempChange(boolean celsius);

    void phoneIDLE();

    void queryPower();

    /**
     * Unlike the other commands, this and updateFirmware return Object and also take a
     * Continuation (they are suspend functions).
     */
    Object reConnDfuDevice(String address, Continuation<? super kotlin.Unit> continuation);

    void registerListener();

    void resetWatch();

    void saveDisturbRemidns(RemindModel remindModel);

    void saveDrinkRemidns(RemindModel remindModel);

    void saveHRRemidns(RemindModel remindModel);

    void saveMenstruation(MenstruationModel menstruationModel);

    /**
     * This is the batch form, taking a raw List, next to the single-model delete and save methods.
     */
    void saveReminds(List reminds);

    void saveSedentaryRemidns(RemindModel remindModel);

    void saveTempRemidns(RemindModel remindModel);

    void saveUserInfo(UserInfoModel userInfoModel);

    void sendNotification(NotificationDate notificationDate);

    void switchTimeType(boolean is24Hour);

    void syncAgps();

    void syncWorldClock(List clocks);

    void todayQuery(Date date);

    void unregisterListener();

    /**
     * Callers need a coroutine, or an explicit continuation, to invoke this.
     */
    Object updateFirmware(String filePath, Continuation<? super kotlin.Unit> continuation);
}
