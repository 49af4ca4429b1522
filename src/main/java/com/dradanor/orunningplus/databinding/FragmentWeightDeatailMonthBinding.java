/*
 * Abstract binding for the monthly weight detail layout that exposes a line chart, a month
 * selector, two buttons, two CardViews, a header View and text views as public final fields. The
 * concrete subclass sets them once through the constructor and adds rebind bookkeeping. The class
 * itself never reads or writes view content.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_weight_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailMonthBinding extends ViewDataBinding {

    /**
     * Typed as a CardView, not a Button, despite its name.
     */
    public final CardView cardButton;

    public final View headerBackground;

    /**
     * A LineChart from the charting library. Data and styling are applied from outside this class.
     */
    public final LineChart lcWeightMonth;

    /**
     * A DateSelectTodayView, unlike the day layout's DateSelectView.
     */
    public final DateSelectTodayView monthTimeView;

    public final Button nextButton;

    public final Button previousButton;

    public final TextView tvLatestTitle;

    public final TextView tvLatestUnit;

    public final TextView tvLatestWeight;

    public final TextView tvUnit;

    public final TextView tvWeightTitle;

    public final CardView weightCard;


    public FragmentWeightDeatailMonthBinding(DataBindingComponent component, View root, CardView cardButton, View headerBackground, LineChart lcWeightMonth, DateSelectTodayView monthTimeView, Button nextButton, Button previousButton, TextView tvLatestTitle, TextView tvLatestUnit, TextView tvLatestWeight, TextView tvUnit, TextView tvWeightTitle, CardView weightCard) {
        // The 0 tells the framework there are no locally observed fields, so no listeners are set
        // up.
        super((Object) component, root, 0);
        this.cardButton = cardButton;
        this.headerBackground = headerBackground;
        this.lcWeightMonth = lcWeightMonth;
        this.monthTimeView = monthTimeView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.tvLatestTitle = tvLatestTitle;
        this.tvLatestUnit = tvLatestUnit;
        this.tvLatestWeight = tvLatestWeight;
        this.tvUnit = tvUnit;
        this.tvWeightTitle = tvWeightTitle;
        this.weightCard = weightCard;
    }

}
