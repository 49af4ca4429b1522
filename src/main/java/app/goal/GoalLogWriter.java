/*
 * Builds one LogModel inside a Realm write block to record a change to a user goal. The field
 * userInfo supplies the old value and the user id. The activity's own userInfo supplies the new
 * value. The kind picks the goal field and the event type name. The four branches run the same
 * steps in the same order: create the record, stamp its date, set the event type, set the new
 * value, set the old value, then return the result of SharedUtils.resolveErrorType on the write
 * scope.
 */
package app.goal;

import app.debug.BleLogHelper;
import app.support4.SharedUtils;
import com.dradanor.db.model.LogModel;
import com.dradanor.db.model.UserInfoModel;
import com.dradanor.orunningplus.function.goal.GoalActivity;

import kotlin.jvm.functions.Function1;

/**
 * Body of a Realm write block that records one goal change as a LogModel. The argument must be a
 * MutableRealm (the write scope), or the cast throws.
 */
public final class GoalLogWriter implements Function1 {
    // 0: distance, 1: calories, 2: sleep, otherwise: steps
    public final int kind;
    /**
     * The stored goal state from before the edit. It may be null; then the user id passed on is
     * null and the old value becomes the text "null".
     */
    public final UserInfoModel userInfo;
    /**
     * Its userInfo holds the goal just chosen and is read for the new value, so it must already be
     * updated when the write block runs.
     */
    public final GoalActivity activity;

    public GoalLogWriter(UserInfoModel userInfoModel, GoalActivity goalActivity, int kind) {
        this.kind = kind;
        this.userInfo = userInfoModel;
        this.activity = goalActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                io.realm.kotlin.MutableRealm realmWriteScope = (io.realm.kotlin.MutableRealm) obj;
                GoalActivity.Companion goalType = GoalActivity.Companion;
                UserInfoModel userInfoModel = this.userInfo;
                LogModel createLogModel = BleLogHelper.createLogModel(realmWriteScope, "$this$writeBlocking");
                // The time from saveLogAndGetTime is divided by 1000 before it is stored as the
                // date. A null userInfo passes a null user id.
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                createLogModel.setEventType("distanceGoal");
                GoalActivity goalActivity = this.activity;
                // This reads the activity's current goal, not the stored one. If the two objects
                // hold equal values, the log shows the same old and new value.
                createLogModel.setNewValue(String.valueOf(goalActivity.userInfo.getDistanceGoal()));
                // The boxed Float lets the null case reach String.valueOf(Object), which gives the
                // text "null" instead of throwing.
                createLogModel.setOldValue(String.valueOf(userInfoModel != null ? Float.valueOf(userInfoModel.getDistanceGoal()) : null));
                return (LogModel) SharedUtils.resolveErrorType(realmWriteScope, createLogModel);
            }
            case 1: {
                io.realm.kotlin.MutableRealm realmWriteScope = (io.realm.kotlin.MutableRealm) obj;
                GoalActivity.Companion goalType = GoalActivity.Companion;
                UserInfoModel userInfoModel = this.userInfo;
                LogModel createLogModel = BleLogHelper.createLogModel(realmWriteScope, "$this$writeBlocking");
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                createLogModel.setEventType("caloriesGoal");
                GoalActivity goalActivity = this.activity;
                createLogModel.setNewValue(String.valueOf(goalActivity.userInfo.getCaloriesGoal()));
                // Same null handling as the distance branch. The calories goal is boxed as a
                // Float.
                createLogModel.setOldValue(String.valueOf(userInfoModel != null ? Float.valueOf(userInfoModel.getCaloriesGoal()) : null));
                return (LogModel) SharedUtils.resolveErrorType(realmWriteScope, createLogModel);
            }
            case 2: {
                io.realm.kotlin.MutableRealm realmWriteScope = (io.realm.kotlin.MutableRealm) obj;
                GoalActivity.Companion goalType = GoalActivity.Companion;
                UserInfoModel userInfoModel = this.userInfo;
                LogModel createLogModel = BleLogHelper.createLogModel(realmWriteScope, "$this$writeBlocking");
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                createLogModel.setEventType("sleepGoal");
                GoalActivity goalActivity = this.activity;
                createLogModel.setNewValue(String.valueOf(goalActivity.userInfo.getSleepGoal()));
                // The sleep goal is boxed as an Integer, so a stored goal of 480 is logged as
                // "480".
                createLogModel.setOldValue(String.valueOf(userInfoModel != null ? Integer.valueOf(userInfoModel.getSleepGoal()) : null));
                return (LogModel) SharedUtils.resolveErrorType(realmWriteScope, createLogModel);
            }
            // A kind outside 0 to 2 is logged as a step goal change.
            default: {
                io.realm.kotlin.MutableRealm realmWriteScope = (io.realm.kotlin.MutableRealm) obj;
                GoalActivity.Companion goalType = GoalActivity.Companion;
                UserInfoModel userInfoModel = this.userInfo;
                LogModel createLogModel = BleLogHelper.createLogModel(realmWriteScope, "$this$writeBlocking");
                createLogModel.setDate(BleLogHelper.saveLogAndGetTime(createLogModel, userInfoModel != null ? userInfoModel.getUserId() : null) / 1000);
                createLogModel.setEventType("stepGoal");
                GoalActivity goalActivity = this.activity;
                createLogModel.setNewValue(String.valueOf(goalActivity.userInfo.getStepGoal()));
                // The step goal is an Integer, like the sleep goal.
                createLogModel.setOldValue(String.valueOf(userInfoModel != null ? Integer.valueOf(userInfoModel.getStepGoal()) : null));
                return (LogModel) SharedUtils.resolveErrorType(realmWriteScope, createLogModel);
            }
        }
    }
}
