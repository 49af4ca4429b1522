/*
 * Holds typed references to 38 views of one layout in public final fields. Each field is assigned
 * exactly once, in the constructor, from the argument of the same name. The class has no logic of
 * its own. It is abstract: FragmentBreathingDetailsDayBindingImpl supplies the rebinding methods
 * and forwards its constructor arguments here in the same order. The base ViewDataBinding is told
 * that no fields are observed, so nothing in this pair of classes reacts to data changes; callers
 * set view contents directly through these fields.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_breathing_details_day: one final field per view its users touch.
 */
public abstract class FragmentBreathingDetailsDayBinding extends ViewDataBinding {

    public final TextView A;

    public final CardView cardViewHeart;

    public final com.dradanor.orunningplus.view.progress.LevelProgressRoundBar h;

    public final TextView hr;

    /**
     * Declared as plain View, like the three fields after it, so only View methods are available
     * on them without a cast. Changing the declared type here also means changing the matching
     * parameter in this constructor and in the Impl constructor.
     */
    public final View hr1;

    public final View hr2;

    public final View hr3;

    public final View hr4;

    public final com.dradanor.orunningplus.view.PunctateChartView i;

    public final android.widget.RelativeLayout j;

    public final TextView measuredTime;

    /**
     * Typed DateSelectView, whereas the month binding declares its field of the same name as
     * DateSelectTodayView. Code shared between the two screens therefore cannot treat these fields
     * as one type.
     */
    public final DateSelectView mvBreath;

    public final TextView r;

    public final TextView rhr;

    public final TextView rhrUnit;

    public final TextView rhrValue;

    public final TextView s;

    public final TextView stats;

    public final com.dradanor.orunningplus.view.them.ThemeTextView t;

    public final TextView time;

    public final TextView tvAverage;

    public final TextView tvAverageTitle;

    public final TextView tvAverageUnit;

    public final TextView tvAverageValue;

    public final TextView tvBreathRateStatus;

    public final TextView tvBreathRateTime;

    public final TextView tvBreathRateValue;

    public final TextView tvHighest;

    public final TextView tvHistoricalData;

    public final TextView tvInfo;

    public final TextView tvLowest;

    public final TextView tvLowestUnit;

    public final TextView tvLowestValue;

    public final TextView tvMeasure;

    public final TextView u;

    public final TextView v;

    public final com.dradanor.orunningplus.view.them.ThemeTextView x;

    public final TextView y;


    /**
     * Takes the root first, then one argument per field in field declaration order. Most arguments
     * are TextView, so swapping two of them still compiles but leaves each field pointing at the
     * other's view.
     */
    public FragmentBreathingDetailsDayBinding(DataBindingComponent component, View root, TextView A, CardView cardViewHeart, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar h, TextView hr, View hr1, View hr2, View hr3, View hr4, com.dradanor.orunningplus.view.PunctateChartView i, android.widget.RelativeLayout j, TextView measuredTime, DateSelectView mvBreath, TextView r, TextView rhr, TextView rhrUnit, TextView rhrValue, TextView s, TextView stats, com.dradanor.orunningplus.view.them.ThemeTextView t, TextView time, TextView tvAverage, TextView tvAverageTitle, TextView tvAverageUnit, TextView tvAverageValue, TextView tvBreathRateStatus, TextView tvBreathRateTime, TextView tvBreathRateValue, TextView tvHighest, TextView tvHistoricalData, TextView tvInfo, TextView tvLowest, TextView tvLowestUnit, TextView tvLowestValue, TextView tvMeasure, TextView u, TextView v, com.dradanor.orunningplus.view.them.ThemeTextView x, TextView y) {
        // The third argument is the count of locally observed fields given to ViewDataBinding. The
        // value 0 matches the Impl, whose onFieldChange never reports a change.
        super((Object) component, root, 0);
        this.A = A;
        this.cardViewHeart = cardViewHeart;
        this.h = h;
        this.hr = hr;
        this.hr1 = hr1;
        this.hr2 = hr2;
        this.hr3 = hr3;
        this.hr4 = hr4;
        this.i = i;
        this.j = j;
        this.measuredTime = measuredTime;
        this.mvBreath = mvBreath;
        this.r = r;
        this.rhr = rhr;
        this.rhrUnit = rhrUnit;
        this.rhrValue = rhrValue;
        this.s = s;
        this.stats = stats;
        this.t = t;
        this.time = time;
        this.tvAverage = tvAverage;
        this.tvAverageTitle = tvAverageTitle;
        this.tvAverageUnit = tvAverageUnit;
        this.tvAverageValue = tvAverageValue;
        this.tvBreathRateStatus = tvBreathRateStatus;
        this.tvBreathRateTime = tvBreathRateTime;
        this.tvBreathRateValue = tvBreathRateValue;
        this.tvHighest = tvHighest;
        this.tvHistoricalData = tvHistoricalData;
        this.tvInfo = tvInfo;
        this.tvLowest = tvLowest;
        this.tvLowestUnit = tvLowestUnit;
        this.tvLowestValue = tvLowestValue;
        this.tvMeasure = tvMeasure;
        this.u = u;
        this.v = v;
        this.x = x;
        this.y = y;
    }

}
