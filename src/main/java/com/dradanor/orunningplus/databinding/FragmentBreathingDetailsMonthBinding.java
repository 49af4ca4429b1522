/*
 * Holds typed references to 20 views of one layout, each in a public final field assigned once in
 * the constructor from the argument of the same name. The class carries no logic.
 * FragmentBreathingDetailsMonthBindingImpl forwards its constructor arguments here in declaration
 * order and supplies the rebinding methods. Callers fill the views directly through these fields,
 * since the base class is told that nothing is observed.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_breathing_details_month: one final field per view its users touch.
 */
public abstract class FragmentBreathingDetailsMonthBinding extends ViewDataBinding {

    public final CardView cardViewHeart;

    public final TextView hr;

    public final View hr1;

    public final View hr2;

    public final View hr3;

    public final TextView measuredTime1;

    /**
     * Typed DateSelectTodayView, unlike the DateSelectView field of the same name in the daily
     * binding.
     */
    public final DateSelectTodayView mvBreath;

    public final TextView rhr;

    public final TextView rhrUnit;

    public final TextView rhrValue;

    public final TextView stats;

    public final TextView time;

    public final TextView tvAverage;

    public final TextView tvAverageTitle;

    public final TextView tvAverageValue;

    public final TextView tvHighest;

    public final TextView tvHistoricalData;

    public final TextView tvLowest;

    public final TextView tvLowestValue;

    public final TextView tvMeasure;


    /**
     * Arguments after the root follow field declaration order. Most are TextView, so a swap
     * compiles yet binds the wrong views. The 0 passed on tells ViewDataBinding that no fields are
     * observed.
     */
    public FragmentBreathingDetailsMonthBinding(DataBindingComponent component, View root, CardView cardViewHeart, TextView hr, View hr1, View hr2, View hr3, TextView measuredTime1, DateSelectTodayView mvBreath, TextView rhr, TextView rhrUnit, TextView rhrValue, TextView stats, TextView time, TextView tvAverage, TextView tvAverageTitle, TextView tvAverageValue, TextView tvHighest, TextView tvHistoricalData, TextView tvLowest, TextView tvLowestValue, TextView tvMeasure) {
        super((Object) component, root, 0);
        this.cardViewHeart = cardViewHeart;
        this.hr = hr;
        this.hr1 = hr1;
        this.hr2 = hr2;
        this.hr3 = hr3;
        this.measuredTime1 = measuredTime1;
        this.mvBreath = mvBreath;
        this.rhr = rhr;
        this.rhrUnit = rhrUnit;
        this.rhrValue = rhrValue;
        this.stats = stats;
        this.time = time;
        this.tvAverage = tvAverage;
        this.tvAverageTitle = tvAverageTitle;
        this.tvAverageValue = tvAverageValue;
        this.tvHighest = tvHighest;
        this.tvHistoricalData = tvHistoricalData;
        this.tvLowest = tvLowest;
        this.tvLowestValue = tvLowestValue;
        this.tvMeasure = tvMeasure;
    }

}
