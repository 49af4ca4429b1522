/*
 * Holds typed references to the views of an inflated layout, each in a public final field set once
 * by the constructor. The fields mix Buttons, chart views, a DateSelectView, a RelativeLayout and
 * plain and themed text views. The binding component and root go to ViewDataBinding with no
 * observed local fields. FragmentLimitPunctateBindingImpl adds the rebind methods and forwards its
 * arguments here in the same order, and the declared field types decide which casts callers can
 * skip.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_limit_punctate: one final field per view its users touch.
 */
public abstract class FragmentLimitPunctateBinding extends ViewDataBinding {

    /**
     * One of three Button fields, each typed as Button, so callers get Button methods without a
     * cast.
     */
    public final Button actionButton;

    public final DateSelectView dateSelectView;

    public final Button dayButton;

    public final TextView descText;

    /**
     * Declared by its fully qualified ThemeTextView type, as are rangeText, secondUnitText,
     * thirdUnitText and unitText, so callers get that type directly rather than a more general
     * view type.
     */
    public final com.dradanor.orunningplus.view.them.ThemeTextView descTitleText;

    public final TextView fifthValueText;

    public final TextView fourthValueText;

    public final Button measureButton;

    /**
     * Bound to the punctate_chart id, while punctateChartView below is a separate
     * PunctateChartView bound to punctate_chart_view. Both share a type, so using the wrong one
     * still compiles.
     */
    public final PunctateChartView punctateChart;

    public final PunctateChartView punctateChartView;

    public final com.dradanor.orunningplus.view.them.ThemeTextView rangeText;

    public final RelativeLayout rlValueDetailsTitle2;

    public final TextView secondLabelText;

    public final com.dradanor.orunningplus.view.them.ThemeTextView secondUnitText;

    public final TextView secondValueText;

    public final TextView thirdLabelText;

    public final com.dradanor.orunningplus.view.them.ThemeTextView thirdUnitText;

    public final TextView thirdValueText;

    public final TextView tvAvgValue;

    public final TextView tvMaxValue;

    public final TextView tvMinValue;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedValue;

    public final com.dradanor.orunningplus.view.them.ThemeTextView unitText;

    public final TextView valueLabelText;

    public final TextView valueText;


    /**
     * Parameters match by position, and many share the TextView or ThemeTextView type while the
     * two chart parameters share PunctateChartView, so a swap within any of these groups compiles
     * but puts views in the wrong fields. The 0 passed to super means no local fields are
     * observed.
     */
    public FragmentLimitPunctateBinding(DataBindingComponent component, View root, Button actionButton, DateSelectView dateSelectView, Button dayButton, TextView descText, com.dradanor.orunningplus.view.them.ThemeTextView descTitleText, TextView fifthValueText, TextView fourthValueText, Button measureButton, PunctateChartView punctateChart, PunctateChartView punctateChartView, com.dradanor.orunningplus.view.them.ThemeTextView rangeText, RelativeLayout rlValueDetailsTitle2, TextView secondLabelText, com.dradanor.orunningplus.view.them.ThemeTextView secondUnitText, TextView secondValueText, TextView thirdLabelText, com.dradanor.orunningplus.view.them.ThemeTextView thirdUnitText, TextView thirdValueText, TextView tvAvgValue, TextView tvMaxValue, TextView tvMinValue, TextView tvSelectedDate, TextView tvSelectedValue, com.dradanor.orunningplus.view.them.ThemeTextView unitText, TextView valueLabelText, TextView valueText) {
        super((Object) component, root, 0);
        this.actionButton = actionButton;
        this.dateSelectView = dateSelectView;
        this.dayButton = dayButton;
        this.descText = descText;
        this.descTitleText = descTitleText;
        this.fifthValueText = fifthValueText;
        this.fourthValueText = fourthValueText;
        this.measureButton = measureButton;
        this.punctateChart = punctateChart;
        this.punctateChartView = punctateChartView;
        this.rangeText = rangeText;
        this.rlValueDetailsTitle2 = rlValueDetailsTitle2;
        this.secondLabelText = secondLabelText;
        this.secondUnitText = secondUnitText;
        this.secondValueText = secondValueText;
        this.thirdLabelText = thirdLabelText;
        this.thirdUnitText = thirdUnitText;
        this.thirdValueText = thirdValueText;
        this.tvAvgValue = tvAvgValue;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedValue = tvSelectedValue;
        this.unitText = unitText;
        this.valueLabelText = valueLabelText;
        this.valueText = valueText;
    }

}
