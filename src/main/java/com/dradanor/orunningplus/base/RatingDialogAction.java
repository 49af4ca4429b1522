/*
 * A Kotlin lambda for the score dialog in a BaseActivity, with the branch chosen by the action
 * tag. Each branch stores a code under app_rating_dialog, reports the choice and the score value
 * to onRatingResult, then dismisses the dialog and returns Unit.
 */
package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.ScoreDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingDialogAction implements Function0 {
    public final int action;
    public final BaseActivity activity;
    public final int value;
    public final ScoreDialog dialog;

    /**
     * The value i is passed unchanged to onRatingResult, and action picks the branch in invoke.
     */
    public RatingDialogAction(BaseActivity activity, int i, ScoreDialog scoreDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.value = i;
        this.dialog = scoreDialog;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Action 0 stores 1 and opens the app store. Action 1 stores 2 and starts
        // GiveSuggestionActivity. Any other value stores 3 and only reports. For example, action 5
        // with value 4 stores 3 and calls onRatingResult(2, 4).
        switch (this.action) {
            case 0:
                SharedPrefsUtils.putValue(Integer.valueOf(1), "app_rating_dialog");
                CommonUtils.INSTANCE.openAppStore(AppContextHolder.getAppContext());
                AppLogger.logDebug("跳转google play好评分");
                // The first argument is the branch index, not the stored preference code, which is
                // always one higher.
                activity.onRatingResult(0, value);
                // Dismissal comes last in every branch, so navigation and the callback run while
                // the dialog is still showing.
                dialog.dismiss();
                obj = Unit.INSTANCE;
                break;
            case 1:
                SharedPrefsUtils.putValue(Integer.valueOf(2), "app_rating_dialog");
                activity.startTo(GiveSuggestionActivity.class);
                AppLogger.logDebug(" 评价1 跳转到用户反馈");
                activity.onRatingResult(1, value);
                dialog.dismiss();
                obj = Unit.INSTANCE;
                break;
            default:
                SharedPrefsUtils.putValue(Integer.valueOf(3), "app_rating_dialog");
                activity.onRatingResult(2, value);
                dialog.dismiss();
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
