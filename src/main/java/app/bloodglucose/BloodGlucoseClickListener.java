/*
 * Handles taps on the weekly blood glucose detail screen, with one class serving two buttons told
 * apart by the kind fixed at construction. Kind 0 opens BelriDexActivity with a ManualType extra,
 * and every other kind opens WebViewActivity on a URL built by DateUtils.getWebUrl.
 */
package app.bloodglucose;

import android.content.Intent;
import android.view.View;

import constants.IntentKeys;

import com.dradanor.orunningplus.function.details.bloodGlucose.week.BloodGlucoseDetailWeekFragment;
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

public final class BloodGlucoseClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final BloodGlucoseDetailWeekFragment listener;

    public BloodGlucoseClickListener(BloodGlucoseDetailWeekFragment fragment, int kind) {
        this.kind = kind;
        this.listener = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Builds the intent from the host activity returned by getMActivity and starts it from
            // that activity rather than from the fragment.
            case 0:
                BloodGlucoseDetailWeekFragment bloodGlucoseDetailWeekFragment = this.listener;
                Intent intent = new Intent(bloodGlucoseDetailWeekFragment.getMActivity(), BelriDexActivity.class);
                intent.putExtra("ManualType", 10);
                bloodGlucoseDetailWeekFragment.getMActivity().startActivity(intent);
                return;
            default:
                // Any kind other than 0, such as 1, lands here; the URL string travels under
                // IntentKeys.WEB_URL and the fragment itself starts the activity.
                String s0 = DateUtils.getWebUrl("bloodglucose");
                BloodGlucoseDetailWeekFragment bloodGlucoseDetailWeekFragment2 = this.listener;
                Intent intent2 = new Intent(bloodGlucoseDetailWeekFragment2.getContext(), WebViewActivity.class);
                intent2.putExtra(IntentKeys.WEB_URL, s0);
                bloodGlucoseDetailWeekFragment2.startActivity(intent2);
                return;
        }
    }
}
