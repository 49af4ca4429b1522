/*
 * Gives callers direct, typed references to the views of an inflated layout, so they need no
 * findViewById lookups. The constructor copies each view argument into the field of the same name
 * and passes the binding component and root view up to ViewDataBinding, declaring that no
 * observable local fields are tracked. FragmentLimitAccumulationDayBindingImpl provides the rebind
 * methods and forwards its arguments here unchanged. No field is reassigned after construction, so
 * every reference stays fixed for the binding's lifetime.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_limit_accumulation_day: one final field per view its users touch.
 */
public abstract class FragmentLimitAccumulationDayBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    /**
     * Declared as AccumulationView rather than View, so callers can call that class's own methods
     * without a cast.
     */
    public final AccumulationView bpChart;

    public final DateSelectView c;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final View p;

    public final TextView q;

    public final TextView r;

    public final RelativeLayout rlValueDetailsTitle2;

    public final TextView s;

    public final TextView textDes0;

    public final TextView textDes1;

    public final TextView textDes2;

    public final TextView textDes3;

    public final TextView textDes4;

    public final TextView textDes5;

    public final TextView textUnit2;

    public final TextView textUnit5;

    public final TextView tvBpTime;

    public final TextView tvBpValue;


    /**
     * Parameters are matched by position and most share the TextView type, so swapping two of them
     * here or in the subclass's super call still compiles but puts the wrong view into a field.
     * The 0 passed to super tells ViewDataBinding to observe no local fields.
     */
    public FragmentLimitAccumulationDayBinding(DataBindingComponent component, View root, View a, View b, AccumulationView bpChart, DateSelectView c, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, View p, TextView q, TextView r, RelativeLayout rlValueDetailsTitle2, TextView s, TextView textDes0, TextView textDes1, TextView textDes2, TextView textDes3, TextView textDes4, TextView textDes5, TextView textUnit2, TextView textUnit5, TextView tvBpTime, TextView tvBpValue) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.bpChart = bpChart;
        this.c = c;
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
        this.rlValueDetailsTitle2 = rlValueDetailsTitle2;
        this.s = s;
        this.textDes0 = textDes0;
        this.textDes1 = textDes1;
        this.textDes2 = textDes2;
        this.textDes3 = textDes3;
        this.textDes4 = textDes4;
        this.textDes5 = textDes5;
        this.textUnit2 = textUnit2;
        this.textUnit5 = textUnit5;
        this.tvBpTime = tvBpTime;
        this.tvBpValue = tvBpValue;
    }

}
