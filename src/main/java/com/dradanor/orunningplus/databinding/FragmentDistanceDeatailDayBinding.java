/*
 * Stores final references to 35 views, all passed in by the constructor and never reassigned;
 * FragmentDistanceDeatailDayBindingImpl extends it. Most are TextViews, alongside one BarChart,
 * one DateSelectView, one LinearLayout and several plain Views. The constructor's parameter order
 * follows the id names alphabetically and matches slots 1 to 35 in the subclass's viewIds table,
 * so the two must change together.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_distance_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentDistanceDeatailDayBinding extends ViewDataBinding {

    public final View b;

    /**
     * Typed as the MPAndroidChart BarChart, so callers reach chart methods without a cast; it
     * fills slot 2.
     */
    public final BarChart bcDistanceDetail;

    public final View bottomView;

    public final DateSelectView c;

    public final View contentView;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final View height;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView r;

    /**
     * The only LinearLayout-typed field, matched to the root_layout id in slot 20.
     */
    public final LinearLayout rootLayout;

    public final TextView s;

    public final TextView t;

    public final View topView;

    /**
     * From here down to tvTotalUnit, the tv-prefixed TextViews take slots 24 through 35 in
     * declaration order.
     */
    public final TextView tvDistance;

    public final TextView tvGoalDistance;

    public final TextView tvGoalPercent;

    public final TextView tvGoalUnit;

    public final TextView tvSelectedDistance;

    public final TextView tvSelectedTime;

    public final TextView tvSelectedUnit;

    public final TextView tvSummaryDistance;

    public final TextView tvSummaryUnit;

    public final TextView tvTimeRange;

    public final TextView tvTotalDistance;

    public final TextView tvTotalUnit;


    /**
     * Each argument is copied into the field of the same name; swapping two parameters of the same
     * type, such as two TextViews, would still compile but bind each view to the wrong field.
     */
    public FragmentDistanceDeatailDayBinding(DataBindingComponent component, View root, View b, BarChart bcDistanceDetail, View bottomView, DateSelectView c, View contentView, View d, View e, View f, View g, View height, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView r, LinearLayout rootLayout, TextView s, TextView t, View topView, TextView tvDistance, TextView tvGoalDistance, TextView tvGoalPercent, TextView tvGoalUnit, TextView tvSelectedDistance, TextView tvSelectedTime, TextView tvSelectedUnit, TextView tvSummaryDistance, TextView tvSummaryUnit, TextView tvTimeRange, TextView tvTotalDistance, TextView tvTotalUnit) {
        // Zero observed local fields are registered with ViewDataBinding, which is why the
        // subclass's onFieldChange has nothing to handle.
        super((Object) component, root, 0);
        this.b = b;
        this.bcDistanceDetail = bcDistanceDetail;
        this.bottomView = bottomView;
        this.c = c;
        this.contentView = contentView;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.height = height;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.r = r;
        this.rootLayout = rootLayout;
        this.s = s;
        this.t = t;
        this.topView = topView;
        this.tvDistance = tvDistance;
        this.tvGoalDistance = tvGoalDistance;
        this.tvGoalPercent = tvGoalPercent;
        this.tvGoalUnit = tvGoalUnit;
        this.tvSelectedDistance = tvSelectedDistance;
        this.tvSelectedTime = tvSelectedTime;
        this.tvSelectedUnit = tvSelectedUnit;
        this.tvSummaryDistance = tvSummaryDistance;
        this.tvSummaryUnit = tvSummaryUnit;
        this.tvTimeRange = tvTimeRange;
        this.tvTotalDistance = tvTotalDistance;
        this.tvTotalUnit = tvTotalUnit;
    }

}
