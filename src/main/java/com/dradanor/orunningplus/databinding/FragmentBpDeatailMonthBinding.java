/*
 * Declares the abstract binding for the bp month detail screen, holding one public final reference
 * per exposed view. These are a chart, two navigation buttons, a card, a date switcher, a header
 * background and a set of text views. Its single constructor passes the component and root to the
 * superclass with no observed fields. It then copies each view argument into the field of the same
 * name, and the behaviour lives in a subclass.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_bp_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentBpDeatailMonthBinding extends ViewDataBinding {

    /**
     * Each field is assigned once, from the constructor argument of the same name, and is never
     * reassigned; no argument is checked for null.
     */
    public final AccumulationView bpChart;

    public final Button btnNavLeft;

    public final Button btnNavRight;

    public final CardView cardBpMonth;

    public final DateSelectTodayView dateSwitchView;

    /**
     * rlHrDetailsTitle2 is the only RelativeLayout among these fields.
     */
    public final RelativeLayout rlHrDetailsTitle2;

    /**
     * The summary text views come in threes per value, for example tvAvgDbp, tvAvgDbpTitle and
     * tvAvgDbpUnit. All three are TextView, so swapping them in the constructor still compiles.
     */
    public final TextView tvAvgDbp;

    public final TextView tvAvgDbpTitle;

    public final TextView tvAvgDbpUnit;

    public final TextView tvAvgSbp;

    public final TextView tvAvgSbpTitle;

    public final TextView tvAvgSbpUnit;

    public final TextView tvHighDbp;

    public final TextView tvHighDbpTitle;

    public final TextView tvHighDbpUnit;

    public final TextView tvHighSbp;

    public final TextView tvHighSbpTitle;

    public final TextView tvHighSbpUnit;

    public final TextView tvLowDbp;

    public final TextView tvLowDbpTitle;

    public final TextView tvLowDbpUnit;

    public final TextView tvLowSbp;

    public final TextView tvLowSbpTitle;

    public final TextView tvLowSbpUnit;

    public final TextView tvSelectedTime;

    public final TextView tvSelectedUnit;

    public final TextView tvSelectedValue;

    public final TextView tvSummaryHint;

    public final TextView tvSummaryTitle;

    public final View viewHeaderBg;


    /**
     * The parameter order is fixed and mirrors the field order, so callers must pass views of the
     * declared types in exactly this sequence.
     */
    public FragmentBpDeatailMonthBinding(DataBindingComponent component, View root, AccumulationView bpChart, Button btnNavLeft, Button btnNavRight, CardView cardBpMonth, DateSelectTodayView dateSwitchView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgDbp, TextView tvAvgDbpTitle, TextView tvAvgDbpUnit, TextView tvAvgSbp, TextView tvAvgSbpTitle, TextView tvAvgSbpUnit, TextView tvHighDbp, TextView tvHighDbpTitle, TextView tvHighDbpUnit, TextView tvHighSbp, TextView tvHighSbpTitle, TextView tvHighSbpUnit, TextView tvLowDbp, TextView tvLowDbpTitle, TextView tvLowDbpUnit, TextView tvLowSbp, TextView tvLowSbpTitle, TextView tvLowSbpUnit, TextView tvSelectedTime, TextView tvSelectedUnit, TextView tvSelectedValue, TextView tvSummaryHint, TextView tvSummaryTitle, View viewHeaderBg) {
        // Casting to Object picks the superclass constructor overload that takes the component as
        // Object. 0 is the count of locally observed fields, which matches onFieldChange in the
        // subclass always returning false.
        super((Object) component, root, 0);
        this.bpChart = bpChart;
        this.btnNavLeft = btnNavLeft;
        this.btnNavRight = btnNavRight;
        this.cardBpMonth = cardBpMonth;
        this.dateSwitchView = dateSwitchView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvAvgDbp = tvAvgDbp;
        this.tvAvgDbpTitle = tvAvgDbpTitle;
        this.tvAvgDbpUnit = tvAvgDbpUnit;
        this.tvAvgSbp = tvAvgSbp;
        this.tvAvgSbpTitle = tvAvgSbpTitle;
        this.tvAvgSbpUnit = tvAvgSbpUnit;
        this.tvHighDbp = tvHighDbp;
        this.tvHighDbpTitle = tvHighDbpTitle;
        this.tvHighDbpUnit = tvHighDbpUnit;
        this.tvHighSbp = tvHighSbp;
        this.tvHighSbpTitle = tvHighSbpTitle;
        this.tvHighSbpUnit = tvHighSbpUnit;
        this.tvLowDbp = tvLowDbp;
        this.tvLowDbpTitle = tvLowDbpTitle;
        this.tvLowDbpUnit = tvLowDbpUnit;
        this.tvLowSbp = tvLowSbp;
        this.tvLowSbpTitle = tvLowSbpTitle;
        this.tvLowSbpUnit = tvLowSbpUnit;
        this.tvSelectedTime = tvSelectedTime;
        this.tvSelectedUnit = tvSelectedUnit;
        this.tvSelectedValue = tvSelectedValue;
        this.tvSummaryHint = tvSummaryHint;
        this.tvSummaryTitle = tvSummaryTitle;
        this.viewHeaderBg = viewHeaderBg;
    }

}
