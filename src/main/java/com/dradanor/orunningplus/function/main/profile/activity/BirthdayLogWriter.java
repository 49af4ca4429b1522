/*
 * Builds one birthday change record inside a Realm write. invoke receives the MutableRealm, fills
 * a new LogModel with the user's name, the new date and the old birthday, and returns what
 * SharedUtils.resolveErrorType gives back for that model. $r8$classId picks a branch, but both
 * branches write the same fields in the same way and differ only in which activity constant they
 * read first.
 */
package com.dradanor.orunningplus.function.main.profile.activity;

import com.dradanor.db.model.LogModel;
import com.dradanor.db.model.UserInfoModel;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import app.debug.BleLogHelper;
import io.realm.kotlin.MutableRealm;
import app.support4.SharedUtils;

public final class BirthdayLogWriter implements Function1 {
    public final int $r8$classId;
    public final Date $date;
    public final UserInfoModel $model;

    public BirthdayLogWriter(UserInfoModel userInfoModel, Date date, int i) {
        this.$r8$classId = i;
        this.$model = userInfoModel;
        this.$date = date;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                int defaultcode = LimitUserInfoActivity.defaultCode;
                LogModel createLogModel = BleLogHelper.createLogModel((MutableRealm) obj, "$this$writeBlocking");
                UserInfoModel userInfoModel = this.$model;
                // saveLogAndGetTime receives the model's name, or null when $model is null, and
                // its result is divided by 1000 before it goes to setDate.
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, userInfoModel != null ? userInfoModel.getName() : null) / 1000);
                createLogModel.setEventType("birthday");
                // The new value is Date.toString text, while the old value below is the stored
                // birthday written as a decimal long.
                createLogModel.setNewValue(this.$date.toString());
                // With a null $model, String.valueOf receives a null Long and stores the
                // four-letter text "null", not a Java null.
                createLogModel.setOldValue(String.valueOf(userInfoModel != null ? Long.valueOf(userInfoModel.getBirthday()) : null));
                // The cast throws ClassCastException if resolveErrorType returns anything other
                // than a LogModel.
                return (LogModel) SharedUtils.resolveErrorType((MutableRealm) obj, createLogModel);
            default:
                int zerovalue = UserInfoActivity.REQUEST_CODE;
                LogModel createLogModel2 = BleLogHelper.createLogModel((MutableRealm) obj, "$this$writeBlocking");
                UserInfoModel userInfoModel2 = this.$model;
                createLogModel2.setDate(BleLogHelper.saveLogAndGetTime(createLogModel2, userInfoModel2 != null ? userInfoModel2.getName() : null) / 1000);
                createLogModel2.setEventType("birthday");
                createLogModel2.setNewValue(this.$date.toString());
                createLogModel2.setOldValue(String.valueOf(userInfoModel2 != null ? Long.valueOf(userInfoModel2.getBirthday()) : null));
                return (LogModel) SharedUtils.resolveErrorType((MutableRealm) obj, createLogModel2);
        }
    }
}
