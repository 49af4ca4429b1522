/*
 * Collects the views of a week layout so pages reach them through fields. Twenty-three views come
 * through the constructor in slots named a to w. Eighteen more views and two included bindings are
 * looked up in the root by id. Three aliases then expose slots a, b and c under the names the page
 * code uses, so the chart, the date selector and the mood row each have two field names for one
 * object.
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
 * Binding of layout fragment_sleep_deatail_week: one final field per view.
 */
public abstract class FragmentSleepDeatailWeekBinding extends ViewDataBinding {

    /**
     * Fixed positional slots: the constructor stores argument n into the nth letter, so callers
     * must keep the same order as the parameter list.
     */
    public final BarChart a;

    public final DateSelectView b;

    /**
     * An included row passed in already bound; layoutSleepStateMood below is this same object.
     */
    public final ItemSelectSleepStateMoodWeekBinding c;

    public final ItemSleepPresleepBinding d;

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

    /**
     * Typed as plain View, so any view type with this id is accepted without a cast failure.
     */
    public final View layoutSleepTip;

    /**
     * A second RecyclerView besides slot h; it is found by id rather than passed in, so the two
     * are independent fields even if a caller passes the same list.
     */
    public final RecyclerView rvWeekIcons;

    public final TextView tvAvgTitle;

    public final TextView tvAvgUnit;

    public final TextView tvChartSubtitle;

    public final TextView tvChartTitle;

    public final TextView tvChartUnit;

    public final TextView tvGoalTitle;

    /**
     * The hour and minute units sit with tvSleepHour and tvSleepMinute, which are split into
     * separate texts, so a duration such as 7 h 30 min is written as 7 and 30 into the two number
     * fields.
     */
    public final TextView tvHourUnit;

    public final TextView tvIconSubtitle;

    public final TextView tvIconTitle;

    public final TextView tvMinuteUnit;

    public final TextView tvSleepHour;

    public final TextView tvSleepMinute;

    public final TextView tvSleepPercent;

    public final TextView tvSleepTitle;

    public final TextView tvWeekTitle;

    public final View viewTopBg;

    /**
     * Two included layouts obtained from root by id, as opposed to c and d, which come in as
     * arguments.
     */
    public final LayoutSleepInfoBinding layoutSleepInfo;

    public final LayoutWeekIconsBinding layoutWeekIcons;

    /** The week bar chart a and date selector b, under the names the week page reads them by. */
    public final BarChart bcSleepDayLastSevenWeek;

    public final DateSelectView weekTimeView;

    /** The included mood row c, under the name SleepMoodWriter reads it by. */
    public final ItemSelectSleepStateMoodWeekBinding layoutSleepStateMood;

    /**
     * Each of the twenty-three arguments is stored as given, with no null checks, so a null
     * argument simply leaves that field null.
     */
    public FragmentSleepDeatailWeekBinding(DataBindingComponent bindingComponent, View root, BarChart a, DateSelectView b, ItemSelectSleepStateMoodWeekBinding c, ItemSleepPresleepBinding d, LinearLayout e, LinearLayout f, LinearLayout g, RecyclerView h, ThemeTextView i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v, ThemeTextView w) {
        // Zero observed local fields: the framework registers no listener for this binding.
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
        // Every lookup below searches root and its descendants; a missing id yields null, and a
        // view whose type does not match the field throws ClassCastException here.
        this.layoutSleepTip = root.findViewById(com.dradanor.orunningplus.R.id.layout_sleep_tip);
        this.rvWeekIcons = root.findViewById(com.dradanor.orunningplus.R.id.rv_week_icons);
        this.tvAvgTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_avg_title);
        this.tvAvgUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_avg_unit);
        this.tvChartSubtitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_chart_subtitle);
        this.tvChartTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_chart_title);
        this.tvChartUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_chart_unit);
        this.tvGoalTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_goal_title);
        this.tvHourUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_hour_unit);
        this.tvIconSubtitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_icon_subtitle);
        this.tvIconTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_icon_title);
        this.tvMinuteUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_minute_unit);
        // tvSleepHour and tvSleepMinute are separate TextViews, so callers must split a duration
        // into its hour and minute parts before writing to them.
        this.tvSleepHour = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep_hour);
        this.tvSleepMinute = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep_minute);
        this.tvSleepPercent = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep_percent);
        this.tvSleepTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep_title);
        this.tvWeekTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_week_title);
        this.viewTopBg = root.findViewById(com.dradanor.orunningplus.R.id.view_top_bg);
        // These run after all TextView lookups but read no field set earlier, so their position in
        // the body is free.
        this.layoutSleepInfo = LayoutSleepInfoBinding.of(root, com.dradanor.orunningplus.R.id.layout_sleep_info);
        this.layoutWeekIcons = LayoutWeekIconsBinding.of(root, com.dradanor.orunningplus.R.id.layout_week_icons);
        // Same chart as a, assigned by reference: styling through either name affects one view.
        this.bcSleepDayLastSevenWeek = a;
        // Same selector as b, under the name the week page reads it by.
        this.weekTimeView = b;
        // Same object as c; replacing c in the constructor call changes what SleepMoodWriter sees
        // through this name as well.
        this.layoutSleepStateMood = c;
    }

}
