package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout summary_layout, included by the screens that read it under a field of their own binding.
 * The four summary items of the osl sleep month page (label, value, unit) and two hints.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class SummaryLayoutBinding extends ViewDataBinding {

    public final android.widget.TextView firstHint;

    public final android.widget.TextView firstItemLabel;

    public final android.widget.TextView firstItemUnit;

    public final android.widget.TextView firstItemValue;

    public final android.widget.TextView fourthItemLabel;

    public final android.widget.TextView fourthItemUnit;

    public final android.widget.TextView fourthItemValue;

    public final android.widget.TextView secondHint;

    public final android.widget.TextView secondItemLabel;

    public final android.widget.TextView secondItemUnit;

    public final android.widget.TextView secondItemValue;

    public final android.widget.TextView thirdItemLabel;

    public final android.widget.TextView thirdItemUnit;

    public final android.widget.TextView thirdItemValue;

    public SummaryLayoutBinding(Object component, View root) {
        super(component, root, 0);
        this.firstHint = root.findViewById(R.id.first_hint);
        this.firstItemLabel = root.findViewById(R.id.first_item_label);
        this.firstItemUnit = root.findViewById(R.id.first_item_unit);
        this.firstItemValue = root.findViewById(R.id.first_item_value);
        this.fourthItemLabel = root.findViewById(R.id.fourth_item_label);
        this.fourthItemUnit = root.findViewById(R.id.fourth_item_unit);
        this.fourthItemValue = root.findViewById(R.id.fourth_item_value);
        this.secondHint = root.findViewById(R.id.second_hint);
        this.secondItemLabel = root.findViewById(R.id.second_item_label);
        this.secondItemUnit = root.findViewById(R.id.second_item_unit);
        this.secondItemValue = root.findViewById(R.id.second_item_value);
        this.thirdItemLabel = root.findViewById(R.id.third_item_label);
        this.thirdItemUnit = root.findViewById(R.id.third_item_unit);
        this.thirdItemValue = root.findViewById(R.id.third_item_value);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static SummaryLayoutBinding of(View parentRoot, int includeId) {
        View root = parentRoot.findViewById(includeId);
        return root == null ? null : new SummaryLayoutBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
