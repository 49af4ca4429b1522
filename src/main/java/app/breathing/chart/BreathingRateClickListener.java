/*
 * Routes a click for a BreathingRateDetailsDayFragment to one of three activities, chosen by the
 * int stored at construction. Type 0 opens BelriDexActivity from the fragment's host activity with
 * ManualType 18. Type 1 opens WebViewActivity on the URL DateUtils.getWebUrl builds for
 * "respiratoryrate". Every other value opens ShowMoreDataActivity with type 18.
 */
package app.breathing.chart;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.details.breathDetails.day.BreathingRateDetailsDayFragment;
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity;
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

import constants.IntentKeys;

public final class BreathingRateClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0 and 1 takes the default branch.
     */
    public final int type;
    public final BreathingRateDetailsDayFragment fragment;

    public BreathingRateClickListener(BreathingRateDetailsDayFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BreathingRateDetailsDayFragment breathingRateDetailsDayFragment = this.fragment;
                Intent intent = new Intent(breathingRateDetailsDayFragment.getMActivity(), BelriDexActivity.class);
                intent.putExtra("ManualType", 18);
                breathingRateDetailsDayFragment.getMActivity().startActivity(intent);
                return;
            case 1:
                BreathingRateDetailsDayFragment breathingRateDetailsDayFragment22 = this.fragment;
                String s0 = DateUtils.getWebUrl("respiratoryrate");
                Intent intent2 = new Intent(breathingRateDetailsDayFragment22.getContext(), WebViewActivity.class);
                intent2.putExtra(IntentKeys.WEB_URL, s0);
                breathingRateDetailsDayFragment22.startActivity(intent2);
                return;
            default:
                BreathingRateDetailsDayFragment breathingRateDetailsDayFragment3 = this.fragment;
                // Dereferencing contextHolder makes a null holder fail here with
                // NullPointerException; the Intent itself is built from the static
                // AppContextHolder.getAppContext().
                OSportApplication.contextHolder.getClass();
                Intent intent3 = new Intent(AppContextHolder.getAppContext(), ShowMoreDataActivity.class);
                intent3.putExtra("type", 18);
                // The Intent uses the application context, but it is started through the fragment,
                // so it launches from the fragment's host activity.
                breathingRateDetailsDayFragment3.startActivity(intent3);
                return;
        }
    }
}
