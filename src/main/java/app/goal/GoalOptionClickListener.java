/*
 * Opens a value picker for one user goal on the goal screen. Each branch builds the option list as
 * strings. It then finds the user's current goal in that list by exact string match and passes the
 * list, a title, a type and the starting index to GoalActivity.showOptionsPicker. When the current
 * goal is not among the options, indexOf gives -1 and that is passed on.
 */
package app.goal;

import android.view.View;

import app.debug.BleLogHelper;
import res.StringRes;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.goal.GoalActivity;

import java.util.ArrayList;

public final class GoalOptionClickListener implements View.OnClickListener {
    // 0: steps, 1: distance, 2: calories, otherwise: sleep
    public final int kind;
    public final GoalActivity activity;

    public GoalOptionClickListener(GoalActivity goalActivity, int kind) {
        this.kind = kind;
        this.activity = goalActivity;
    }

    @Override
    public final void onClick(View view) {
        GoalActivity goalActivity = this.activity;
        switch (this.kind) {
            // Step options: 2000 to 20000 in steps of 2000 (10 values), then 30000 to 100000 in
            // steps of 10000 (8 values), 18 in all. A goal of 25000 has no match.
            case 0: {
                int goalType = GoalActivity.TYPE_STEPS;
                ArrayList arrayList = new ArrayList();
                for (int i = 1; i < 11; i++) {
                    arrayList.add(String.valueOf(i * 2000));
                }
                for (int i = 3; i < 11; i++) {
                    arrayList.add(String.valueOf(i * 10000));
                }
                // This branch uses stepsUnit as the title and passes 0 as the type, where the
                // other branches call a type getter.
                goalActivity.showOptionsPicker(goalActivity.stepsUnit, arrayList, 0,
                        arrayList.indexOf(String.valueOf(goalActivity.userInfo.getStepGoal())));
                return;
            }
            case 1: {
                int goalType = GoalActivity.TYPE_STEPS;
                ArrayList arrayList = new ArrayList();
                // Sixty options from 0.5 to 30.0, in steps of 0.5 and written in double form, for
                // example "5.0". A stored distance of 5 then matches "5.0".
                for (int i = 1; i < 61; i++) {
                    arrayList.add(String.valueOf(i * 0.5d));
                }
                String stringResource = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.manage_distance, "getString(...)");
                goalActivity.showOptionsPicker(stringResource, arrayList, goalActivity.getTYPE_DISTANCE(),
                        arrayList.indexOf(String.valueOf(goalActivity.userInfo.getDistanceGoal())));
                return;
            }
            case 2: {
                int goalType = GoalActivity.TYPE_STEPS;
                ArrayList arrayList = new ArrayList();
                for (int i = 1; i < 101; i++) {
                    arrayList.add(String.valueOf(i * 50));
                }
                String stringResource = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.sport_detail_calories, "getString(...)");
                goalActivity.showOptionsPicker(stringResource, arrayList, goalActivity.getTYPE_CALORIES(),
                        arrayList.indexOf(String.valueOf((int) goalActivity.userInfo.getCaloriesGoal())));
                return;
            }
            default: {
                int goalType = GoalActivity.TYPE_STEPS;
                ArrayList arrayList = new ArrayList();
                // The loop has no body. Both filling the list and advancing i happen inside
                // BleLogHelper.addToListAndSum, and the loop stops once i reaches 13.
                for (int i = 1; i < 13; i = BleLogHelper.addToListAndSum(i, arrayList, i, 1)) {
                }
                String stringResource = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.manage_sleep, "getString(...)");
                // the sleep goal is stored in minutes, the picker shows hours
                goalActivity.showOptionsPicker(stringResource, arrayList, goalActivity.getTYPE_SLEEP(),
                        arrayList.indexOf(String.valueOf(goalActivity.userInfo.getSleepGoal() / 60)));
                return;
            }
        }
    }
}
