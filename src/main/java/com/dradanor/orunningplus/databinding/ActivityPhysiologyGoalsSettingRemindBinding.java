/*
 * Gathers the views of layout activity_physiology_goals_setting_remind into twenty-six final
 * fields, each set once from the matching constructor argument. Field a is a nested
 * ToolbarCommonBinding rather than a View, and g is a SwitchButton. Field c is an ImageView, b, d,
 * e and f are plain Views, and the rest are TextViews. No observable fields are registered.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_physiology_goals_setting_remind: one final field per view its users touch.
 */
public abstract class ActivityPhysiologyGoalsSettingRemindBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final ImageView c;

    public final View d;

    public final View e;

    public final View f;

    public final SwitchButton g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    /**
     * Fields are sorted by name, so these three tv fields sit between t and u, and the constructor
     * parameters follow the same order.
     */
    public final TextView tvCycleLength;

    public final TextView tvMenstrualFirst;

    public final TextView tvPeriodDays;

    public final TextView u;

    public final TextView v;

    public final TextView w;


    /**
     * All 26 arguments are positional and most are TextView, so swapping two still compiles and
     * fills the wrong fields.
     */
    public ActivityPhysiologyGoalsSettingRemindBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ImageView c, View d, View e, View f, SwitchButton g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView tvCycleLength, TextView tvMenstrualFirst, TextView tvPeriodDays, TextView u, TextView v, TextView w) {
        // Zero observable local fields are registered.
        super((Object) component, root, 0);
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
        this.tvCycleLength = tvCycleLength;
        this.tvMenstrualFirst = tvMenstrualFirst;
        this.tvPeriodDays = tvPeriodDays;
        this.u = u;
        this.v = v;
        this.w = w;
    }

}
