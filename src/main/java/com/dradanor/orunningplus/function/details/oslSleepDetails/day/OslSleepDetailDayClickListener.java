/*
 * Handles clicks on the OSL day sleep detail screen, with one listener per view and the
 * constructor index choosing what a click does. Index 0 opens the respiratory-rate web page in
 * WebViewActivity, while indexes 1 to 4 and any other value act as a five-way mood picker. Each
 * picker click leaves exactly one of the five mood icons visible. It then stores the chosen
 * position on the fragment through setSelectedIndex and calls saveSleepState on the same fragment.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day;

import android.content.Intent;
import android.view.View;

import constants.IntentKeys;
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayOslBinding;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

public final class OslSleepDetailDayClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 1 to 4 select icons 0 to 3. Every other value except 0,
     * including 5 or a negative number, falls to the default branch and selects icon 4.
     */
    public final int index;
    /**
     * Every click acts on this fragment's binding, selected index and save method, and the
     * listener holds it for its whole lifetime.
     */
    public final SleepDetailDayFragment fragment;

    public OslSleepDetailDayClickListener(SleepDetailDayFragment sleepDetailDayFragment, int i) {
        this.index = i;
        this.fragment = sleepDetailDayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Builds the target address from the fixed key "respiratoryrate" through
                // DateUtils.getWebUrl and passes it to WebViewActivity under IntentKeys.EXTRA_URL.
                String str = DateUtils.getWebUrl("respiratoryrate");
                SleepDetailDayFragment fragment = this.fragment;
                // The intent is built with the fragment's context and started from the fragment
                // itself, so both steps rely on the same fragment instance.
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra(IntentKeys.EXTRA_URL, str);
                fragment.startActivity(intent);
                return;
            case 1:
                // Click index n selects mood n - 1, so index 1 shows moodIcon0 and hides the other
                // four. Only one icon is left visible after the click, whatever was shown before.
                SleepDetailDayFragment fragment2 = this.fragment;
                ((FragmentSleepDeatailDayOslBinding) fragment2.getMBind()).sleepStateMoodBinding.moodIcon0.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayOslBinding) fragment2.getMBind()).sleepStateMoodBinding.moodIcon1.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment2.getMBind()).sleepStateMoodBinding.moodIcon2.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment2.getMBind()).sleepStateMoodBinding.moodIcon3.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment2.getMBind()).sleepStateMoodBinding.moodIcon4.setVisibility(View.GONE);
                // The selection is written before saveSleepState runs, so the save is called with
                // the new position already set. The stored value runs from 0 to 4, one below the
                // click index.
                fragment2.setSelectedIndex(0);
                fragment2.saveSleepState();
                return;
            case 2:
                SleepDetailDayFragment fragment3 = this.fragment;
                ((FragmentSleepDeatailDayOslBinding) fragment3.getMBind()).sleepStateMoodBinding.moodIcon0.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment3.getMBind()).sleepStateMoodBinding.moodIcon1.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayOslBinding) fragment3.getMBind()).sleepStateMoodBinding.moodIcon2.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment3.getMBind()).sleepStateMoodBinding.moodIcon3.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment3.getMBind()).sleepStateMoodBinding.moodIcon4.setVisibility(View.GONE);
                fragment3.setSelectedIndex(1);
                fragment3.saveSleepState();
                return;
            case 3:
                SleepDetailDayFragment fragment4 = this.fragment;
                ((FragmentSleepDeatailDayOslBinding) fragment4.getMBind()).sleepStateMoodBinding.moodIcon0.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment4.getMBind()).sleepStateMoodBinding.moodIcon1.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment4.getMBind()).sleepStateMoodBinding.moodIcon2.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayOslBinding) fragment4.getMBind()).sleepStateMoodBinding.moodIcon3.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment4.getMBind()).sleepStateMoodBinding.moodIcon4.setVisibility(View.GONE);
                fragment4.setSelectedIndex(2);
                fragment4.saveSleepState();
                return;
            case 4:
                SleepDetailDayFragment fragment5 = this.fragment;
                ((FragmentSleepDeatailDayOslBinding) fragment5.getMBind()).sleepStateMoodBinding.moodIcon0.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment5.getMBind()).sleepStateMoodBinding.moodIcon1.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment5.getMBind()).sleepStateMoodBinding.moodIcon2.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment5.getMBind()).sleepStateMoodBinding.moodIcon3.setVisibility(View.VISIBLE);
                ((FragmentSleepDeatailDayOslBinding) fragment5.getMBind()).sleepStateMoodBinding.moodIcon4.setVisibility(View.GONE);
                fragment5.setSelectedIndex(3);
                fragment5.saveSleepState();
                return;
            default:
                // Reached for index 4 and for any index not matched above, such as 7 or -1. All of
                // these show moodIcon4 and store 4.
                SleepDetailDayFragment fragment6 = this.fragment;
                ((FragmentSleepDeatailDayOslBinding) fragment6.getMBind()).sleepStateMoodBinding.moodIcon0.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment6.getMBind()).sleepStateMoodBinding.moodIcon1.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment6.getMBind()).sleepStateMoodBinding.moodIcon2.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment6.getMBind()).sleepStateMoodBinding.moodIcon3.setVisibility(View.GONE);
                ((FragmentSleepDeatailDayOslBinding) fragment6.getMBind()).sleepStateMoodBinding.moodIcon4.setVisibility(View.VISIBLE);
                fragment6.setSelectedIndex(4);
                fragment6.saveSleepState();
                return;
        }
    }
}
