/*
 * Holds direct references to the views of a layout so callers can use them without looking them
 * up: a DateSelectView, a PieChart, a PunctateChartView, a RelativeLayout and eleven TextViews.
 * The constructor stores each view it receives in a final field.
 * FragmentHeartDetailsWeekBindingImpl adds the rebind bookkeeping on top.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.PunctateChartView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout fragment_heart_details_week: one final field per view its users touch.
 */
public abstract class FragmentHeartDetailsWeekBinding extends ViewDataBinding {

    public final DateSelectView dateSelectView;

    public final PieChart pieChart;

    public final PunctateChartView punctateChartView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvAvgHeart;

    public final TextView tvHighPercent;

    public final TextView tvLowPercent;

    public final TextView tvLowerPercent;

    public final TextView tvMaxHeart;

    public final TextView tvMediumPercent;

    public final TextView tvMinHeart;

    public final TextView tvOtherPercent;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedHeart;

    public final TextView tvUpperPercent;


    /**
     * The fields are final, so each view is assigned exactly once, here. A null argument is stored
     * as null, with no check.
     */
    public FragmentHeartDetailsWeekBinding(DataBindingComponent component, View root, DateSelectView dateSelectView, PieChart pieChart, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgHeart, TextView tvHighPercent, TextView tvLowPercent, TextView tvLowerPercent, TextView tvMaxHeart, TextView tvMediumPercent, TextView tvMinHeart, TextView tvOtherPercent, TextView tvSelectedDate, TextView tvSelectedHeart, TextView tvUpperPercent) {
        // The trailing 0 is the count of observable local fields that ViewDataBinding must track,
        // so this binding watches none. The component is cast to Object to match that
        // constructor's parameter type.
        super((Object) component, root, 0);
        this.dateSelectView = dateSelectView;
        this.pieChart = pieChart;
        this.punctateChartView = punctateChartView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvAvgHeart = tvAvgHeart;
        this.tvHighPercent = tvHighPercent;
        this.tvLowPercent = tvLowPercent;
        this.tvLowerPercent = tvLowerPercent;
        this.tvMaxHeart = tvMaxHeart;
        this.tvMediumPercent = tvMediumPercent;
        this.tvMinHeart = tvMinHeart;
        this.tvOtherPercent = tvOtherPercent;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedHeart = tvSelectedHeart;
        this.tvUpperPercent = tvUpperPercent;
    }

}
