/*
 * Click handler for the body composition week screen. The kind chosen at construction decides the
 * action: kind 0 launches BelriDexActivity with a fixed extra, and any other kind hands
 * BodyCompositionHistoryActivity to the fragment's startTo.
 */
package app.bodycomposition;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryActivity;
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment;
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;

public final class BodyCompositionClickListener implements View.OnClickListener {
    // 0: open manual detection, otherwise: open the body composition history
    public final int kind;
    /**
     * The fragment supplies both the Activity context for the intent and the startTo navigation.
     */
    public final BodyCompositionWeekFragment fragment;

    public BodyCompositionClickListener(BodyCompositionWeekFragment bodyCompositionWeekFragment, int kind) {
        this.kind = kind;
        this.fragment = bodyCompositionWeekFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BodyCompositionWeekFragment bodyCompositionWeekFragment = this.fragment;
                // The same getMActivity() result serves as the intent context and as the launcher,
                // so the fragment must be attached to an Activity when the click arrives.
                Intent intent = new Intent(bodyCompositionWeekFragment.getMActivity(), BelriDexActivity.class);
                // The receiving screen reads the extra "ManualType"; this listener always sends
                // 11.
                intent.putExtra("ManualType", 11);
                bodyCompositionWeekFragment.getMActivity().startActivity(intent);
                return;
            default:
                // Every kind other than 0 lands here.
                this.fragment.startTo(BodyCompositionHistoryActivity.class);
                return;
        }
    }
}
