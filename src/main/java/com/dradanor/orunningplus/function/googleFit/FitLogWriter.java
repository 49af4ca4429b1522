/*
 * Writes one LogModel audit record inside a Realm write, and the integer given at construction
 * picks the kind of event. Each call sets the record's date to the value from
 * BleLogHelper.saveLogAndGetTime divided by 1000 and sets an event type. Some types also set old
 * and new values. The record then goes to SharedUtils.resolveErrorType with the realm, and that
 * result is returned. The user model supplies the user id and, for header-image events, the new
 * portrait. It may be null, and then those values are null.
 */
package com.dradanor.orunningplus.function.googleFit;

import com.dradanor.db.model.LogModel;
import com.dradanor.db.model.UserInfoModel;
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity;
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity;
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;

import kotlin.jvm.functions.Function1;

import app.debug.BleLogHelper;
import app.support4.SharedUtils;

public final class FitLogWriter implements Function1 {
    /**
     * Type 0 logs Google Fit authorization, 1 and 2 Health Connect authorization, 3 user creation,
     * 4 to 6 a header image, 7 and 8 distance unit changes, and 9 or any other value a temperature
     * unit change.
     */
    public final int type;
    /**
     * May be null; each read of it below is guarded by a null check.
     */
    public final UserInfoModel userInfoModel;

    public FitLogWriter(UserInfoModel userInfoModel, int i) {
        this.type = i;
        this.userInfoModel = userInfoModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfoModel userInfoModel = this.userInfoModel;
        // The argument must be a io.realm.kotlin.MutableRealm; anything else throws ClassCastException.
        io.realm.kotlin.MutableRealm realm = (io.realm.kotlin.MutableRealm) obj;
        switch (this.type) {
            case 0: {
                int marker = GoogleFitActivity.DEFAULT_FLAG;
                LogModel logModel = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                // The value from saveLogAndGetTime is divided by 1000 before it is stored; for
                // example, 1700000000000 is stored as 1700000000.
                logModel.setDate(BleLogHelper.saveLogAndGetTime(logModel, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel.setEventType("authorizeGoogleFit");
                // The cast requires resolveErrorType to return a LogModel or null; any other
                // object throws ClassCastException.
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel);
            }
            case 1: {
                int marker = HealthConnectCompleteActivity.initialValue;
                LogModel logModel2 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel2.setDate(BleLogHelper.saveLogAndGetTime(logModel2, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel2.setEventType("authorizeHealthConnect");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel2);
            }
            // Builds the same record as case 1; only the constant read before it differs.
            case 2: {
                LogModel logModel3 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel3.setDate(BleLogHelper.saveLogAndGetTime(logModel3, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel3.setEventType("authorizeHealthConnect");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel3);
            }
            case 3: {
                // Unlike every other case, this record is a new LogModel, not one from BleLogHelper.createLogModel.
                LogModel logModel4 = new LogModel();
                logModel4.setDate(BleLogHelper.saveLogAndGetTime(logModel4, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel4.setEventType("createUser");
                // Apart from the LogModel's origin, this record carries only a date and an event
                // type, like cases 0 to 2.
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel4);
            }
            case 4: {
                int marker = LimitUserInfoActivity.defaultCode;
                LogModel logModel5 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel5.setDate(BleLogHelper.saveLogAndGetTime(logModel5, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel5.setEventType("headerImage");
                // With a null user, the new value is null; header-image records never set an old
                // value.
                logModel5.setNewValue(userInfoModel != null ? userInfoModel.getHeadPortrait() : null);
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel5);
            }
            case 5: {
                int marker = UserInfoActivity.REQUEST_CODE;
                LogModel logModel6 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel6.setDate(BleLogHelper.saveLogAndGetTime(logModel6, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                // Cases 4, 5 and 6 produce identical records.
                logModel6.setEventType("headerImage");
                logModel6.setNewValue(userInfoModel != null ? userInfoModel.getHeadPortrait() : null);
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel6);
            }
            case 6: {
                int marker = PatriarchHeadPortraitActivity.defaultIndex;
                LogModel logModel7 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel7.setDate(BleLogHelper.saveLogAndGetTime(logModel7, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel7.setEventType("headerImage");
                logModel7.setNewValue(userInfoModel != null ? userInfoModel.getHeadPortrait() : null);
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel7);
            }
            case 7: {
                int marker = UnitSetActivity.unitMode;
                LogModel logModel8 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel8.setDate(BleLogHelper.saveLogAndGetTime(logModel8, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel8.setEventType("distanceUnit");
                // Case 7 records a change from ft to km, and case 8 records the reverse.
                logModel8.setOldValue("ft");
                logModel8.setNewValue("km");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel8);
            }
            case 8: {
                int marker = UnitSetActivity.unitMode;
                LogModel logModel9 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel9.setDate(BleLogHelper.saveLogAndGetTime(logModel9, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel9.setEventType("distanceUnit");
                logModel9.setOldValue("km");
                logModel9.setNewValue("ft");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel9);
            }
            case 9: {
                int marker = UnitSetActivity.unitMode;
                LogModel logModel10 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel10.setDate(BleLogHelper.saveLogAndGetTime(logModel10, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                // Case 9 records a change from fahrenheit to degreesCelsius; here the new value is
                // set before the old one, and that order does not change the record.
                logModel10.setEventType("temperatureUnit");
                logModel10.setNewValue("degreesCelsius");
                logModel10.setOldValue("fahrenheit");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel10);
            }
            // Every type not matched above, including negative values and values from 10 up,
            // records the change from degreesCelsius to fahrenheit.
            default: {
                int marker = UnitSetActivity.unitMode;
                LogModel logModel11 = BleLogHelper.createLogModel(realm, "$this$writeBlocking");
                logModel11.setDate(BleLogHelper.saveLogAndGetTime(logModel11, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                logModel11.setEventType("temperatureUnit");
                logModel11.setNewValue("fahrenheit");
                logModel11.setOldValue("degreesCelsius");
                return (LogModel) SharedUtils.resolveErrorType(realm, logModel11);
            }
        }
    }
}
