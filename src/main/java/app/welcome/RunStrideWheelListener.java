/*
 * Handles a selection on the run stride screen's integer or decimal wheel by putting the chosen
 * label directly into mHeightCM or mHeightDecimal of RunStrideFragment. Each selection rereads
 * CURR_UNIT_HEIGHT, so a unit changed after construction takes effect at once without rebuilding
 * the listener.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.RunStrideFragment;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener;

import java.util.ArrayList;

public final class RunStrideWheelListener implements OnItemSelectedListener {
    // 0 selects the integer wheel, any other value the decimal wheel
    public final int mode;
    public final RunStrideFragment fragment;
    /**
     * Labels used when CURR_UNIT_HEIGHT is 0, its default when unset; secondaryValues covers every
     * other unit. Entries are cast to String on read.
     */
    public final ArrayList primaryValues;
    public final ArrayList secondaryValues;

    public RunStrideWheelListener(RunStrideFragment runStrideFragment, ArrayList primaryList, ArrayList secondaryList, int i) {
        this.mode = i;
        this.fragment = runStrideFragment;
        this.primaryValues = primaryList;
        this.secondaryValues = secondaryList;
    }

    @Override
    public final void onItemSelected(int i) {
        switch (this.mode) {
            case 0:
                int heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                RunStrideFragment runStrideFragment = this.fragment;
                // i must be a valid index into the chosen list or get throws. For example, unit 0
                // with i = 5 stores primaryValues.get(5) in mHeightCM.
                if (heightUnit == 0) {
                    runStrideFragment.mHeightCM = (String) this.primaryValues.get(i);
                    return;
                } else {
                    runStrideFragment.mHeightCM = (String) this.secondaryValues.get(i);
                    return;
                }
            default:
                int unit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                RunStrideFragment strideFragment = this.fragment;
                if (unit == 0) {
                    strideFragment.mHeightDecimal = (String) this.primaryValues.get(i);
                    return;
                } else {
                    strideFragment.mHeightDecimal = (String) this.secondaryValues.get(i);
                    return;
                }
        }
    }
}
