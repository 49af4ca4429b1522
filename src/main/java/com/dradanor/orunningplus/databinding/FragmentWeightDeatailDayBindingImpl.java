/*
 * Concrete binding for the daily weight detail layout. It has no variables, no observed fields and
 * no included bindings, so its whole state is the dirtyFlags bit. invalidateAll sets that bit and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports it. The remaining overrides accept or ignore their input, and the constructor only hands
 * the 22 views to the parent.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentWeightDeatailDayBindingImpl extends FragmentWeightDeatailDayBinding {

    /**
     * Pending-work mask guarded by this object's monitor. This class writes only 1, in
     * invalidateAll, and 0, in executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each of the 22 ids maps to its slot, from 1 for bmi_indicator to 22 for
        // vs_every10_minute, matching the constructor's parameter order. For example, a lookup of
        // R.id.tv_bmi gives 8.
        viewIds.put(com.dradanor.orunningplus.R.id.bmi_indicator, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.et_lc_label, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_weight, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_bmi_pop, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_weight_pop, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_backgroud_date, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bmi, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bmi_tag, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bmi_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pop1, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pop2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_weight_tag, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_target_weight_tag, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_tag, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_target, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_value, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.txt_date, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.txt_value_tag, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.txt_weightsubject, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.view_line, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.vs_every10_minute, 22);
    }

    /**
     * Passes all 22 views to the parent unchanged, in the same order.
     */
    public FragmentWeightDeatailDayBindingImpl(DataBindingComponent component, View root, LevelProgressRoundBar bmiIndicator, EditText etLcLabel, TextView llWeight, TextView p, RelativeLayout rlBmiPop, RelativeLayout rlWeightPop, TextView tvBackgroudDate, ThemeTextView tvBmi, TextView tvBmiTag, TextView tvBmiUnit, TextView tvPop1, TextView tvPop2, TextView tvSummaryWeightTag, TextView tvTargetWeightTag, TextView tvWeightTag, TextView tvWeightTarget, TextView tvWeightValue, TextView txtDate, TextView txtValueTag, TextView txtWeightsubject, View viewLine, DateSelectView vsEvery10Minute) {
        super(component, root, bmiIndicator, etLcLabel, llWeight, p, rlBmiPop, rlWeightPop, tvBackgroudDate, tvBmi, tvBmiTag, tvBmiUnit, tvPop1, tvPop2, tvSummaryWeightTag, tvTargetWeightTag, tvWeightTag, tvWeightTarget, tvWeightValue, txtDate, txtValueTag, txtWeightsubject, viewLine, vsEvery10Minute);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting under the lock consumes any earlier invalidateAll. A later one sets the
            // flag again and stays pending.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, because 1 is the only
            // nonzero value this class writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the pending state is visible as soon as a rebind is
            // scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing the value, because there is nowhere to
        // store it.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the parent records the owner. There are no LiveData fields or included bindings to
        // pass it on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never makes this binding dirty.
        return false;
    }

}
