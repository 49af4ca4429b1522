/*
 * The fragment counterpart of RatingDialogAction. It has the same three score-dialog outcomes, but
 * navigation and the result callback go to a BaseFragment instead of an activity. Each branch
 * writes a preference code, reports to the fragment, then dismisses the dialog and returns Unit.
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

public final class RatingFragmentAction implements Function0 {
    public final int action;
    public final BaseFragment fragment;
    public final int value;
    public final ScoreDialog dialog;

    public RatingFragmentAction(BaseFragment baseFragment, int i, ScoreDialog scoreDialog, int action) {
        this.action = action;
        this.fragment = baseFragment;
        this.value = i;
        this.dialog = scoreDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // The preference code is the branch index plus 1. Action 0 writes 1 and opens the app
        // store, action 1 writes 2 and starts GiveSuggestionActivity, and any other action writes
        // 3 with no navigation.
        switch (this.action) {
            case 0:
                SharedPrefsUtils.putValue(Integer.valueOf(1), "app_rating_dialog");
                // The store is opened with the application context, not the fragment's host.
                CommonUtils.INSTANCE.openAppStore(AppContextHolder.getAppContext());
                AppLogger.logDebug("跳转google play好评分");
                fragment.onRatingResult(0, value);
                dialog.dismiss();
                unit = Unit.INSTANCE;
                break;
            case 1:
                SharedPrefsUtils.putValue(Integer.valueOf(2), "app_rating_dialog");
                // The fragment launches the feedback screen before the result is reported.
                fragment.startTo(GiveSuggestionActivity.class);
                AppLogger.logDebug(" 评价1 跳转到用户反馈");
                fragment.onRatingResult(1, value);
                dialog.dismiss();
                unit = Unit.INSTANCE;
                break;
            default:
                SharedPrefsUtils.putValue(Integer.valueOf(3), "app_rating_dialog");
                // This is the fallback for every action other than 0 and 1. For example, action 2
                // with value 3 gives onRatingResult(2, 3).
                fragment.onRatingResult(2, value);
                dialog.dismiss();
                unit = Unit.INSTANCE;
                break;
        }
        // The return is always Unit, since the function runs only for its side effects.
        return unit;
    }
}
