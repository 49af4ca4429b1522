package com.dradanor.orunningplus.view.pickerView.view;

import android.view.View;

import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

import java.util.List;

/** A picker of up to three independent lists, one wheel each; a null list gives no wheel. */
public class OptionsPickerView<T> extends BasePickerView {
    private MyWheelView wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** The lists of the wheels; each wheel picks on its own. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        wheelsLayout.removeAllViews();
        wheel1 = options1Items == null ? null : wheel(options1Items, options.label1, options.cyclic1, options.option1);
        wheel2 = options2Items == null ? null : wheel(options2Items, options.label2, options.cyclic2, options.option2);
        wheel3 = options3Items == null ? null : wheel(options3Items, options.label3, options.cyclic3, options.option3);
    }

    /**
     * Three wheels whose first two follow the unit picked on the third: with the third wheel's
     * first unit they show options1Items and options2Items, with any other unit the "b" lists.
     * The third wheel starts at unitIndex; the first two keep their rows when the unit changes
     * (clamped to the new lists).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setNBy3Picker(List<?> options1Items, List<?> options1ItemsB, List<?> options2Items,
                              List<?> options2ItemsB, List<?> options3Items, int unitIndex) {
        wheelsLayout.removeAllViews();
        int unit = options3Items == null || options3Items.isEmpty() ? 0 : Math.max(0, Math.min(unitIndex, options3Items.size() - 1));
        final List<?>[] firstLists = new List<?>[]{options1Items, options1ItemsB};
        final List<?>[] secondLists = new List<?>[]{options2Items, options2ItemsB};
        wheel1 = firstLists[unit == 0 ? 0 : 1] == null ? null : wheel(firstLists[unit == 0 ? 0 : 1], options.label1, options.cyclic1, options.option1);
        wheel2 = secondLists[unit == 0 ? 0 : 1] == null ? null : wheel(secondLists[unit == 0 ? 0 : 1], options.label2, options.cyclic2, options.option2);
        wheel3 = options3Items == null ? null : wheel(options3Items, options.label3, options.cyclic3, unit);
        if (wheel3 != null) {
            wheel3.setOnItemSelectedListener(index -> {
                int which = index == 0 ? 0 : 1;
                switchList(wheel1, firstLists[which]);
                switchList(wheel2, secondLists[which]);
            });
        }
    }

    /** The 5-list form: both units share the second wheel's list. */
    public void setNBy3Picker(List<?> options1Items, List<?> options1ItemsB, List<?> options2Items,
                              List<?> options3Items, int unitIndex) {
        setNBy3Picker(options1Items, options1ItemsB, options2Items, options2Items, options3Items, unitIndex);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void switchList(MyWheelView wheel, List<?> items) {
        if (wheel == null || items == null) return;
        int row = wheel.getCurrentItem();
        wheel.setAdapter(new ArrayWheelAdapter(items));
        wheel.setCurrentItem(Math.max(0, Math.min(row, items.size() - 1)));
    }

    public void setPicker(List<?> options1Items) {
        setNPicker(options1Items, null, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private MyWheelView wheel(List<?> items, String label, boolean cyclic, int selected) {
        MyWheelView wheel = addWheel(label, cyclic);
        wheel.setAdapter(new ArrayWheelAdapter(items));
        wheel.setCurrentItem(Math.max(0, Math.min(selected, items.size() - 1)));
        return wheel;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        if (wheel1 != null) wheel1.setCurrentItem(option1);
        if (wheel2 != null) wheel2.setCurrentItem(option2);
        if (wheel3 != null) wheel3.setCurrentItem(option3);
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(
                    wheel1 == null ? 0 : wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null ? 0 : wheel3.getCurrentItem(),
                    submit);
        }
    }
}
