package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout layout_week_days, included by the screens that read it under a field of their own binding.
 * The seven day cells of the osl sleep week page and the week label.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class LayoutWeekDaysBinding extends ViewDataBinding {

    public final android.view.View layoutDay1;

    public final android.view.View layoutDay2;

    public final android.view.View layoutDay3;

    public final android.view.View layoutDay4;

    public final android.view.View layoutDay5;

    public final android.view.View layoutDay6;

    public final android.view.View layoutDay7;

    public final android.widget.TextView tvDay1;

    public final android.widget.TextView tvDay2;

    public final android.widget.TextView tvDay3;

    public final android.widget.TextView tvDay4;

    public final android.widget.TextView tvDay5;

    public final android.widget.TextView tvDay6;

    public final android.widget.TextView tvDay7;

    public final android.widget.TextView tvWeek;

    public LayoutWeekDaysBinding(Object component, View root) {
        super(component, root, 0);
        this.layoutDay1 = root.findViewById(R.id.layout_day1);
        this.layoutDay2 = root.findViewById(R.id.layout_day2);
        this.layoutDay3 = root.findViewById(R.id.layout_day3);
        this.layoutDay4 = root.findViewById(R.id.layout_day4);
        this.layoutDay5 = root.findViewById(R.id.layout_day5);
        this.layoutDay6 = root.findViewById(R.id.layout_day6);
        this.layoutDay7 = root.findViewById(R.id.layout_day7);
        this.tvDay1 = root.findViewById(R.id.tv_day1);
        this.tvDay2 = root.findViewById(R.id.tv_day2);
        this.tvDay3 = root.findViewById(R.id.tv_day3);
        this.tvDay4 = root.findViewById(R.id.tv_day4);
        this.tvDay5 = root.findViewById(R.id.tv_day5);
        this.tvDay6 = root.findViewById(R.id.tv_day6);
        this.tvDay7 = root.findViewById(R.id.tv_day7);
        this.tvWeek = root.findViewById(R.id.tv_week);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static LayoutWeekDaysBinding of(View parentRoot, int includeId) {
        View root = parentRoot.findViewById(includeId);
        return root == null ? null : new LayoutWeekDaysBinding(null, root);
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
