/*
 * Builds one change record inside a Realm write. invoke receives the MutableRealm, fills a new
 * LogModel and returns what SharedUtils.resolveErrorType gives back for it. $r8$classId values 0
 * and 1 record a username event from $username and the stored name. Any other value records a
 * gpsGoal event instead, and that includes the 2 set by the two-argument constructor.
 */
package com.dradanor.orunningplus.function.main.profile.activity;

import com.dradanor.db.model.LogModel;
import com.dradanor.db.model.UserInfoModel;
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import kotlin.jvm.functions.Function1;
import app.debug.BleLogHelper;
import io.realm.kotlin.MutableRealm;
import app.support4.SharedUtils;

public final class UserInfoLogWriter implements Function1 {
    public final int $r8$classId;
    public final UserInfoModel $userInfo;
    /**
     * Holds the username for branches 0 and 1, but the new goal text for the gpsGoal branch;
     * calling toString on it there throws NullPointerException if it is null.
     */
    public final String $username;

    public UserInfoLogWriter(UserInfoModel userInfoModel, String str) {
        this.$r8$classId = 2;
        this.$userInfo = userInfoModel;
        this.$username = str;
    }

    public UserInfoLogWriter(String str, UserInfoModel userInfoModel, int i) {
        this.$r8$classId = i;
        this.$username = str;
        this.$userInfo = userInfoModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                LogModel createLogModel = BleLogHelper.createLogModel((MutableRealm) obj, "$this$writeBlocking");
                String str = this.$username;
                // The date comes from saveLogAndGetTime called with the new username, divided by
                // 1000.
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, str) / 1000);
                createLogModel.setEventType("username");
                createLogModel.setNewValue(str);
                UserInfoModel userInfoModel = this.$userInfo;
                // With no stored model the old value is a Java null, unlike the text "null" that
                // String.valueOf would produce.
                createLogModel.setOldValue(userInfoModel != null ? userInfoModel.getName() : null);
                return (LogModel) SharedUtils.resolveErrorType((MutableRealm) obj, createLogModel);
            // Same record as branch 0.
            case 1:
                LogModel createLogModel2 = BleLogHelper.createLogModel((MutableRealm) obj, "$this$writeBlocking");
                String str2 = this.$username;
                createLogModel2.setDate(BleLogHelper.saveLogAndGetTime(createLogModel2, str2) / 1000);
                createLogModel2.setEventType("username");
                createLogModel2.setNewValue(str2);
                UserInfoModel userInfoModel2 = this.$userInfo;
                createLogModel2.setOldValue(userInfoModel2 != null ? userInfoModel2.getName() : null);
                return (LogModel) SharedUtils.resolveErrorType((MutableRealm) obj, createLogModel2);
            default:
                int defaultValue = MotionSettingsActivity.DEFAULT_VALUE;
                LogModel createLogModel3 = BleLogHelper.createLogModel((MutableRealm) obj, "$this$writeBlocking");
                UserInfoModel userInfoModel3 = this.$userInfo;
                // This branch passes the stored name, not $username, to saveLogAndGetTime, and
                // null when $userInfo is null.
                createLogModel3.setDate(BleLogHelper.saveLogAndGetTime(createLogModel3, userInfoModel3 != null ? userInfoModel3.getName() : null) / 1000);
                createLogModel3.setEventType("gpsGoal");
                createLogModel3.setNewValue(this.$username.toString());
                // The old value is read from shared preferences under VOICE_DISTANCE with 6.0f as
                // the default passed in; String.valueOf(6.0f) gives "6.0".
                createLogModel3.setOldValue(String.valueOf(SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6.0f)));
                return (LogModel) SharedUtils.resolveErrorType((MutableRealm) obj, createLogModel3);
        }
    }
}
