/*
 * Routes clicks from the day sleep detail screen to one of two actions, chosen by the index given
 * at construction. Index 0 starts WebViewActivity with the respiratory-rate URL, and the remaining
 * indexes pick one of five state indicators. For a pick, the handler makes the chosen indicator
 * the only visible one. It then records the chosen position with setStateId and calls
 * saveSleepState, all on the shared fragment instance.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day;

import android.content.Intent;
import android.view.View;

import constants.IntentKeys;
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayBinding;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

public final class SleepDetailDayClickListener implements View.OnClickListener {
    /**
     * Indexes 1 to 4 pick the first to fourth indicators with state ids 0 to 3, and 0 opens the
     * web page. Any other value, such as 5 or -3, picks the fifth indicator with id 4.
     */
    public final int index;
    /**
     * Every click reads this fragment's binding through getMBind and writes state back into the
     * same fragment.
     */
    public final SleepDetailDayFragment fragment;

    public SleepDetailDayClickListener(SleepDetailDayFragment sleepDetailDayFragment, int i) {
        this.index = i;
        this.fragment = sleepDetailDayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The URL comes from DateUtils.getWebUrl with the key "respiratoryrate" and
                // reaches the web activity as the IntentKeys.EXTRA_URL extra.
                String str = DateUtils.getWebUrl("respiratoryrate");
                SleepDetailDayFragment fragment = this.fragment;
                // Built with the fragment's context and then started with the fragment's
                // startActivity, so both calls depend on the same fragment.
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra(IntentKeys.EXTRA_URL, str);
                fragment.startActivity(intent);
                return;
            case 1:
                // All five indicators are set on every pick, not just the new one and the old one.
                // This keeps exactly one visible even if the layout started with several shown.
                SleepDetailDayFragment fragment2 = this.fragment;
                ((FragmentSleepDeatailDayBinding) fragment2.getMBind()).sleepStateMoodBinding.firstStateIndicator.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayBinding) fragment2.getMBind()).sleepStateMoodBinding.secondStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment2.getMBind()).sleepStateMoodBinding.thirdStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment2.getMBind()).sleepStateMoodBinding.fourthStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment2.getMBind()).sleepStateMoodBinding.fifthStateIndicator.setVisibility(View.GONE);
                // The stored id is the click index minus one. It is set before saveSleepState, so
                // the save call comes after the fragment already holds the new id.
                fragment2.setStateId(0);
                fragment2.saveSleepState();
                return;
            case 2:
                SleepDetailDayFragment fragment3 = this.fragment;
                ((FragmentSleepDeatailDayBinding) fragment3.getMBind()).sleepStateMoodBinding.firstStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment3.getMBind()).sleepStateMoodBinding.secondStateIndicator.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayBinding) fragment3.getMBind()).sleepStateMoodBinding.thirdStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment3.getMBind()).sleepStateMoodBinding.fourthStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment3.getMBind()).sleepStateMoodBinding.fifthStateIndicator.setVisibility(View.GONE);
                fragment3.setStateId(1);
                fragment3.saveSleepState();
                return;
            case 3:
                SleepDetailDayFragment fragment4 = this.fragment;
                ((FragmentSleepDeatailDayBinding) fragment4.getMBind()).sleepStateMoodBinding.firstStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment4.getMBind()).sleepStateMoodBinding.secondStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment4.getMBind()).sleepStateMoodBinding.thirdStateIndicator.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayBinding) fragment4.getMBind()).sleepStateMoodBinding.fourthStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment4.getMBind()).sleepStateMoodBinding.fifthStateIndicator.setVisibility(View.GONE);
                fragment4.setStateId(2);
                fragment4.saveSleepState();
                return;
            case 4:
                SleepDetailDayFragment fragment5 = this.fragment;
                ((FragmentSleepDeatailDayBinding) fragment5.getMBind()).sleepStateMoodBinding.firstStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment5.getMBind()).sleepStateMoodBinding.secondStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment5.getMBind()).sleepStateMoodBinding.thirdStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment5.getMBind()).sleepStateMoodBinding.fourthStateIndicator.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayBinding) fragment5.getMBind()).sleepStateMoodBinding.fifthStateIndicator.setVisibility(View.GONE);
                fragment5.setStateId(3);
                fragment5.saveSleepState();
                return;
            default:
                // The default covers index 4 as well as every unmatched value. An out-of-range
                // index therefore still ends with the fifth indicator visible and id 4 saved.
                SleepDetailDayFragment fragment6 = this.fragment;
                ((FragmentSleepDeatailDayBinding) fragment6.getMBind()).sleepStateMoodBinding.firstStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment6.getMBind()).sleepStateMoodBinding.secondStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment6.getMBind()).sleepStateMoodBinding.thirdStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment6.getMBind()).sleepStateMoodBinding.fourthStateIndicator.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayBinding) fragment6.getMBind()).sleepStateMoodBinding.fifthStateIndicator.setVisibility(View.VISIBLE);
                fragment6.setStateId(4);
                fragment6.saveSleepState();
                return;
        }
    }
}
