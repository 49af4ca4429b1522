/*
 * Handles a selection on the height screen's integer or decimal wheel by writing the chosen label
 * straight into a public field of HeightFragment. One class serves both wheels, and mode tells
 * them apart. It reads CURR_UNIT_HEIGHT on every selection, so the list it uses follows the unit
 * stored at that moment, not the unit at construction.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.HeightFragment;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener;

import java.util.ArrayList;

public final class HeightWheelListener implements OnItemSelectedListener {
    // 0 selects the integer wheel, any other value the decimal wheel
    public final int mode;
    public final HeightFragment fragment;
    /**
     * Labels used when CURR_UNIT_HEIGHT is 0, which is also the default when it is unset;
     * secondaryValues serves every other unit. Each entry is cast to String on read.
     */
    public final ArrayList primaryValues;
    public final ArrayList secondaryValues;

    public HeightWheelListener(HeightFragment heightFragment, ArrayList primaryList, ArrayList secondaryList, int i) {
        this.mode = i;
        this.fragment = heightFragment;
        this.primaryValues = primaryList;
        this.secondaryValues = secondaryList;
    }

    @Override
    public final void onItemSelected(int i) {
        switch (this.mode) {
            case 0:
                int heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                HeightFragment heightFragment = this.fragment;
                // Index i must fall within the chosen list or get throws. For example, unit 1 with
                // i = 3 stores secondaryValues.get(3) as heightValue.
                if (heightUnit == 0) {
                    heightFragment.heightValue = (String) this.primaryValues.get(i);
                    return;
                } else {
                    heightFragment.heightValue = (String) this.secondaryValues.get(i);
                    return;
                }
            default:
                int unit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0);
                HeightFragment targetFragment = this.fragment;
                if (unit == 0) {
                    targetFragment.decimalSuffix = (String) this.primaryValues.get(i);
                    return;
                } else {
                    targetFragment.decimalSuffix = (String) this.secondaryValues.get(i);
                    return;
                }
        }
    }
}
