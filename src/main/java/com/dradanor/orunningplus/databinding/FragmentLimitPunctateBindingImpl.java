/*
 * Supplies the punctate binding's rebind methods, none of which writes to a view. A dirty flag
 * under the instance lock is set by invalidateAll along with a rebind request, cleared by
 * executeBindings and read by hasPendingBindings. The static table gives each bound view's
 * resource id a slot matching the constructor's view order, including separate slots for the two
 * chart views.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitPunctateBindingImpl extends FragmentLimitPunctateBinding {

    /**
     * Takes only 0 or 1 in this class, and every access here is inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.action_button, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.day_button, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.desc_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.desc_title_text, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.fifth_value_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_value_text, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.measure_button, 8);
        // punctate_chart gets slot 9 and punctate_chart_view gets slot 10, matching the ninth and
        // tenth view arguments. Their distinct ids keep the two charts of the same type from
        // landing in one slot.
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart_view, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.range_text, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_value_details_title2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.second_label_text, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.second_unit_text, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.second_value_text, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.third_label_text, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.third_unit_text, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.third_value_text, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_value, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_value, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_date, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_value, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_text, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.value_label_text, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text, 26);
    }

    /**
     * Forwards all views in unchanged order, and the abstract constructor does the field
     * assignment.
     */
    public FragmentLimitPunctateBindingImpl(DataBindingComponent component, View root, Button actionButton, DateSelectView dateSelectView, Button dayButton, TextView descText, com.dradanor.orunningplus.view.them.ThemeTextView descTitleText, TextView fifthValueText, TextView fourthValueText, Button measureButton, PunctateChartView punctateChart, PunctateChartView punctateChartView, com.dradanor.orunningplus.view.them.ThemeTextView rangeText, RelativeLayout rlValueDetailsTitle2, TextView secondLabelText, com.dradanor.orunningplus.view.them.ThemeTextView secondUnitText, TextView secondValueText, TextView thirdLabelText, com.dradanor.orunningplus.view.them.ThemeTextView thirdUnitText, TextView thirdValueText, TextView tvAvgValue, TextView tvMaxValue, TextView tvMinValue, TextView tvSelectedDate, TextView tvSelectedValue, com.dradanor.orunningplus.view.them.ThemeTextView unitText, TextView valueLabelText, TextView valueText) {
        super(component, root, actionButton, dateSelectView, dayButton, descText, descTitleText, fifthValueText, fourthValueText, measureButton, punctateChart, punctateChartView, rangeText, rlValueDetailsTitle2, secondLabelText, secondUnitText, secondValueText, thirdLabelText, thirdUnitText, thirdValueText, tvAvgValue, tvMaxValue, tvMinValue, tvSelectedDate, tvSelectedValue, unitText, valueLabelText, valueText);
    }

    /**
     * Resets the flag and applies nothing to views, so hasPendingBindings turns false until the
     * next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads under the lock the writers in this class hold, and any nonzero value counts as
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the flag before requestRebind means a hasPendingBindings call right after this
     * returns true until executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduling is left to ViewDataBinding, so the rebind runs after this call returns rather
        // than inside it.
        requestRebind();
    }

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only passes the owner to ViewDataBinding, and nothing in this class reads it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change, since no fields were registered to observe.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
