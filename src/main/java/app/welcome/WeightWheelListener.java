/*
 * Serves the three wheels of the weight screen. The integer and decimal wheels pass the chosen
 * entry, turned to text, to the fragment's setters. The unit wheel refills the integer list in
 * kilograms or pounds, records the unit in two preferences, and gives wheelInteger a new adapter
 * over the refilled list. The unit listener changes the very list it was given, so it must share
 * that list with whatever built the integer wheel.
 */
package app.welcome;

import com.dradanor.orunningplus.databinding.FragmentWeightBinding;
import com.dradanor.orunningplus.function.welcome.WeightFragment;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener;

import app.debug.BleLogHelper;

import java.util.ArrayList;

public final class WeightWheelListener implements OnItemSelectedListener {
    // 0: integer wheel, 1: decimal wheel, otherwise the unit wheel
    public final int mode;
    public final WeightFragment fragment;
    public final ArrayList values;

    public WeightWheelListener(ArrayList arrayList, WeightFragment weightFragment) {
        // The two-argument constructor always builds a unit-wheel listener, with mode 2.
        this.mode = 2;
        this.values = arrayList;
        this.fragment = weightFragment;
    }

    @Override
    public final void onItemSelected(int i) {
        WeightFragment weightFragment = this.fragment;
        ArrayList arrayList = this.values;
        switch (this.mode) {
            case 0:
                // String.valueOf copes with non-String entries such as the Integers the unit wheel
                // writes into the list.
                weightFragment.setIntegerPart(String.valueOf(arrayList.get(i)));
                return;
            case 1:
                weightFragment.setDecimalPart(String.valueOf(arrayList.get(i)));
                return;
            default:
                // clear() empties the caller's list object itself, not a copy.
                arrayList.clear();
                int kg = 15;
                if (i == 0) {
                    // kilograms from 15 to 200
                    while (kg < 201) {
                        // The loop ends only because addToListAndSum returns a larger kg each
                        // time; a result that did not grow would never reach 201.
                        kg = BleLogHelper.addToListAndSum(kg, arrayList, kg, 1);
                    }
                    SharedPrefsUtils.putValue(0, "CURR_UNIT");
                    SharedPrefsUtils.putValue(0, "CURR_UNIT_WEIGHT");
                } else {
                    // the same range converted to pounds
                    while (kg < 201) {
                        // The cast truncates. kg 15 gives 15 / 0.45359236 ≈ 33.07, stored as 33,
                        // and kg 200 gives ≈ 440.92, stored as 440.
                        kg = BleLogHelper.addToListAndSum((int) (kg / 0.45359236f), arrayList, kg, 1);
                    }
                    // CURR_UNIT and CURR_UNIT_WEIGHT both get 0 for kilograms and 1 for pounds.
                    SharedPrefsUtils.putValue(1, "CURR_UNIT");
                    SharedPrefsUtils.putValue(1, "CURR_UNIT_WEIGHT");
                }
                ((FragmentWeightBinding) weightFragment.getMBind()).wheelInteger.setAdapter(new ArrayWheelAdapter(arrayList));
                return;
        }
    }

    public WeightWheelListener(WeightFragment weightFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.fragment = weightFragment;
        this.values = arrayList;
    }
}
