/*
 * Binding that resolves its own views. The constructor looks up one title view and five views for
 * each of six rows by id inside the given root. The static of method first finds that root inside
 * a parent view by the include's id. Nothing is observed or tracked, so the ViewDataBinding hooks
 * are no-ops that report no pending work and accept no variables.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout analysis_layout, included by the screens that read it under a field of their own binding.
 * The six analysis rows of the osl sleep month page: icon, label, value, unit and tip each.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class AnalysisLayoutBinding extends ViewDataBinding {

    /**
     * Fields appear in alphabetical order, so the rows read fifth, first, fourth, second, sixth,
     * third, and each row has the same five parts.
     */
    public final android.widget.TextView analysisTitle;

    public final android.widget.ImageView fifthRowIcon;

    public final android.widget.TextView fifthRowLabel;

    public final android.widget.TextView fifthRowTip;

    public final android.widget.TextView fifthRowUnit;

    public final android.widget.TextView fifthRowValue;

    public final android.widget.ImageView firstRowIcon;

    public final android.widget.TextView firstRowLabel;

    public final android.widget.TextView firstRowTip;

    public final android.widget.TextView firstRowUnit;

    public final android.widget.TextView firstRowValue;

    public final android.widget.ImageView fourthRowIcon;

    public final android.widget.TextView fourthRowLabel;

    public final android.widget.TextView fourthRowTip;

    public final android.widget.TextView fourthRowUnit;

    public final android.widget.TextView fourthRowValue;

    public final android.widget.ImageView secondRowIcon;

    public final android.widget.TextView secondRowLabel;

    public final android.widget.TextView secondRowTip;

    public final android.widget.TextView secondRowUnit;

    public final android.widget.TextView secondRowValue;

    public final android.widget.ImageView sixthRowIcon;

    public final android.widget.TextView sixthRowLabel;

    public final android.widget.TextView sixthRowTip;

    public final android.widget.TextView sixthRowUnit;

    public final android.widget.TextView sixthRowValue;

    public final android.widget.ImageView thirdRowIcon;

    public final android.widget.TextView thirdRowLabel;

    public final android.widget.TextView thirdRowTip;

    public final android.widget.TextView thirdRowUnit;

    public final android.widget.TextView thirdRowValue;

    /**
     * Each findViewById searches root and its descendants and returns null for an absent id, so
     * any field can be null. The lookup is generic, so a view of another class under one of these
     * ids throws ClassCastException here, at construction. The 0 passed to super declares no
     * observed fields.
     */
    public AnalysisLayoutBinding(Object component, View root) {
        super(component, root, 0);
        this.analysisTitle = root.findViewById(R.id.analysis_title);
        this.fifthRowIcon = root.findViewById(R.id.fifth_row_icon);
        this.fifthRowLabel = root.findViewById(R.id.fifth_row_label);
        this.fifthRowTip = root.findViewById(R.id.fifth_row_tip);
        this.fifthRowUnit = root.findViewById(R.id.fifth_row_unit);
        this.fifthRowValue = root.findViewById(R.id.fifth_row_value);
        this.firstRowIcon = root.findViewById(R.id.first_row_icon);
        this.firstRowLabel = root.findViewById(R.id.first_row_label);
        this.firstRowTip = root.findViewById(R.id.first_row_tip);
        this.firstRowUnit = root.findViewById(R.id.first_row_unit);
        this.firstRowValue = root.findViewById(R.id.first_row_value);
        this.fourthRowIcon = root.findViewById(R.id.fourth_row_icon);
        this.fourthRowLabel = root.findViewById(R.id.fourth_row_label);
        this.fourthRowTip = root.findViewById(R.id.fourth_row_tip);
        this.fourthRowUnit = root.findViewById(R.id.fourth_row_unit);
        this.fourthRowValue = root.findViewById(R.id.fourth_row_value);
        this.secondRowIcon = root.findViewById(R.id.second_row_icon);
        this.secondRowLabel = root.findViewById(R.id.second_row_label);
        this.secondRowTip = root.findViewById(R.id.second_row_tip);
        this.secondRowUnit = root.findViewById(R.id.second_row_unit);
        this.secondRowValue = root.findViewById(R.id.second_row_value);
        this.sixthRowIcon = root.findViewById(R.id.sixth_row_icon);
        this.sixthRowLabel = root.findViewById(R.id.sixth_row_label);
        this.sixthRowTip = root.findViewById(R.id.sixth_row_tip);
        this.sixthRowUnit = root.findViewById(R.id.sixth_row_unit);
        this.sixthRowValue = root.findViewById(R.id.sixth_row_value);
        this.thirdRowIcon = root.findViewById(R.id.third_row_icon);
        this.thirdRowLabel = root.findViewById(R.id.third_row_label);
        this.thirdRowTip = root.findViewById(R.id.third_row_tip);
        this.thirdRowUnit = root.findViewById(R.id.third_row_unit);
        this.thirdRowValue = root.findViewById(R.id.third_row_value);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static AnalysisLayoutBinding of(View parentRoot, int includeId) {
        // findViewById also matches parentRoot itself, so passing the included view whose own id
        // is includeId works too.
        View root = parentRoot.findViewById(includeId);
        // null is passed as the component because this binding has nothing to bind.
        return root == null ? null : new AnalysisLayoutBinding(null, root);
    }

    /**
     * Empty because there are no expressions, so a pass over this binding changes no view.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, as there is no dirty state to report.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Does nothing and requests no rebind, since there is no state to mark dirty.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, telling callers the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
