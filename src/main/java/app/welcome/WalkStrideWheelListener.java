/*
 * Handles a selection on the walk stride screen's integer or decimal wheel by storing the chosen
 * label in strideIntegerPart or strideDecimalPart of WalkStrideFragment. The unit is looked up
 * again on each selection, so the list that is read always matches the CURR_UNIT_HEIGHT value
 * stored at that moment.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.WalkStrideFragment;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener;

import java.util.ArrayList;

public final class WalkStrideWheelListener implements OnItemSelectedListener {
    // 0 selects the integer wheel, any other value the decimal wheel
    public final int mode;
    public final WalkStrideFragment fragment;
    /**
     * Labels used when CURR_UNIT_HEIGHT is 0, the default when it is unset; secondaryValues covers
     * all other units. Each entry is cast to String when read.
     */
    public final ArrayList primaryValues;
    public final ArrayList secondaryValues;

    public WalkStrideWheelListener(WalkStrideFragment walkStrideFragment, ArrayList primaryList, ArrayList secondaryList, int i) {
        this.mode = i;
        this.fragment = walkStrideFragment;
        this.primaryValues = primaryList;
        this.secondaryValues = secondaryList;
    }

    @Override
    public final void onItemSelected(int i) {
        switch (this.mode) {
            case 0:
                int heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                WalkStrideFragment walkStrideFragment = this.fragment;
                // The index must be within the chosen list or get throws. For example, unit 1 with
                // i = 2 stores secondaryValues.get(2) in strideIntegerPart.
                if (heightUnit == 0) {
                    walkStrideFragment.strideIntegerPart = (String) this.primaryValues.get(i);
                    return;
                } else {
                    walkStrideFragment.strideIntegerPart = (String) this.secondaryValues.get(i);
                    return;
                }
            default:
                int unit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                WalkStrideFragment strideFragment = this.fragment;
                if (unit == 0) {
                    strideFragment.strideDecimalPart = (String) this.primaryValues.get(i);
                    return;
                } else {
                    strideFragment.strideDecimalPart = (String) this.secondaryValues.get(i);
                    return;
                }
        }
    }
}
