/*
 * Exposes the views of an inflated layout as public final fields with the same names, types and
 * order as FragmentLimitAccumulationMonthBinding, though the two are unrelated classes and one
 * cannot stand in for the other. The constructor stores each view argument in its matching field
 * and passes the binding component and root to ViewDataBinding with no observed local fields.
 * FragmentLimitAccumulationWeekBindingImpl adds the rebind methods on top.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.AccumulationView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_limit_accumulation_week: one final field per view its users touch.
 */
public abstract class FragmentLimitAccumulationWeekBinding extends ViewDataBinding {

    public final DateSelectView a;

    /**
     * Declared as AccumulationView, so callers use its own methods without casting.
     */
    public final AccumulationView accumulationView;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final View n;

    public final TextView o;

    public final TextView p;

    public final RelativeLayout rlValueDetailsTitle2;

    public final TextView tvBpTime;

    public final TextView tvBpValue;

    public final TextView tvDbpAverage;

    public final TextView tvDbpMax;

    public final TextView tvDbpMin;

    public final TextView tvSbpAverage;

    public final TextView tvSbpMax;

    public final TextView tvSbpMin;


    /**
     * Matching is purely by position and most parameters are TextView, so a swap between two of
     * them compiles but puts views in the wrong fields. The 0 sent to super declares no observed
     * local fields.
     */
    public FragmentLimitAccumulationWeekBinding(DataBindingComponent component, View root, DateSelectView a, AccumulationView accumulationView, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View n, TextView o, TextView p, RelativeLayout rlValueDetailsTitle2, TextView tvBpTime, TextView tvBpValue, TextView tvDbpAverage, TextView tvDbpMax, TextView tvDbpMin, TextView tvSbpAverage, TextView tvSbpMax, TextView tvSbpMin) {
        super((Object) component, root, 0);
        this.a = a;
        this.accumulationView = accumulationView;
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
        this.rlValueDetailsTitle2 = rlValueDetailsTitle2;
        this.tvBpTime = tvBpTime;
        this.tvBpValue = tvBpValue;
        this.tvDbpAverage = tvDbpAverage;
        this.tvDbpMax = tvDbpMax;
        this.tvDbpMin = tvDbpMin;
        this.tvSbpAverage = tvSbpAverage;
        this.tvSbpMax = tvSbpMax;
        this.tvSbpMin = tvSbpMin;
    }

}
