/*
 * Collects the views of a month layout so callers reach them through fields. Twenty-three views
 * arrive through the constructor in fixed slots named a to w. Two TextViews are then looked up in
 * the root by id, and two included layouts are wrapped through their binding classes' of method.
 * The chart in slot a is also published as bcSleepDayLastSevenMonth, the same object under a
 * second name.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_sleep_deatail_month: one final field per view.
 */
public abstract class FragmentSleepDeatailMonthBinding extends ViewDataBinding {

    /**
     * Slots a to w are filled strictly by argument position. Same-typed neighbours, such as the
     * ThemeTextViews i to w, can therefore be swapped by a caller without any compile error.
     */
    public final BarChart a;

    public final DateSelectView b;

    /**
     * Two included layouts that arrive already bound as constructor arguments, unlike the two
     * included bindings that are fetched by id further down.
     */
    public final ItemSleepPresleepBinding c;

    public final ItemSleepPresleepStateWakingBinding d;

    public final LinearLayout e;

    public final LinearLayout f;

    public final LinearLayout g;

    public final RecyclerView h;

    public final ThemeTextView i;

    public final ThemeTextView j;

    public final ThemeTextView k;

    public final ThemeTextView l;

    public final ThemeTextView m;

    public final ThemeTextView n;

    public final ThemeTextView o;

    public final ThemeTextView p;

    public final ThemeTextView q;

    public final ThemeTextView r;

    public final ThemeTextView s;

    public final ThemeTextView t;

    public final ThemeTextView u;

    public final ThemeTextView v;

    public final ThemeTextView w;

    public final TextView tvAverageSleepTime;

    public final TextView tvAverageWakeTime;

    public final LayoutSleepStatesBinding layoutSleepStates;

    public final SleepStatisticsBinding sleepStatistics;

    /** The month bar chart a, under the name the month page reads it by. */
    public final BarChart bcSleepDayLastSevenMonth;

    public FragmentSleepDeatailMonthBinding(DataBindingComponent bindingComponent, View root, BarChart a, DateSelectView b, ItemSleepPresleepBinding c, ItemSleepPresleepStateWakingBinding d, LinearLayout e, LinearLayout f, LinearLayout g, RecyclerView h, ThemeTextView i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v, ThemeTextView w) {
        // Zero observed local fields, so this binding never listens for data changes.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        // findViewById searches root and its descendants and returns null when the id is absent.
        // The result is cast to TextView on assignment, so a view of another type under this id
        // throws ClassCastException during construction.
        this.tvAverageSleepTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_sleep_time);
        this.tvAverageWakeTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_wake_time);
        // These are fetched from root by id rather than passed in, so constructor callers need not
        // supply them, but the layout must carry both ids.
        this.layoutSleepStates = LayoutSleepStatesBinding.of(root, com.dradanor.orunningplus.R.id.layout_sleep_states);
        this.sleepStatistics = SleepStatisticsBinding.of(root, com.dradanor.orunningplus.R.id.sleep_statistics);
        // Points at the same BarChart as a, so settings made through either name change one chart;
        // configure it once, not once per name.
        this.bcSleepDayLastSevenMonth = a;
    }

}
