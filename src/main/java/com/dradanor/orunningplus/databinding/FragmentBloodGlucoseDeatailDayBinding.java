/*
 * Holds the views of the daily blood-glucose detail layout, all handed in by the caller. The
 * constructor takes a Button, a DateSelectView, a LineChart, a LinearLayout, a
 * LevelProgressRoundBar, a RecyclerView and sixteen ThemeTextView. It copies each argument into
 * the field of the same name and does nothing else. No view is looked up under root and none is
 * observed, so the fields never change after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout fragment_blood_glucose_deatail_day: one final field per view.
 */
public abstract class FragmentBloodGlucoseDeatailDayBinding extends ViewDataBinding {

    public final Button a;

    public final DateSelectView b;

    public final LineChart c;

    public final LinearLayout d;

    public final LevelProgressRoundBar e;

    public final RecyclerView f;

    public final ThemeTextView g;

    public final ThemeTextView h;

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

    /**
     * Arguments are matched by position. The sixteen ThemeTextView parameters g through v share
     * one type, so swapping two of them compiles and silently binds the wrong text view.
     */
    public FragmentBloodGlucoseDeatailDayBinding(DataBindingComponent bindingComponent, View root, Button a, DateSelectView b, LineChart c, LinearLayout d, LevelProgressRoundBar e, RecyclerView f, ThemeTextView g, ThemeTextView h, ThemeTextView i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v) {
        // Zero local fields means the base binding keeps no observer slots. The cast to Object
        // selects the super constructor whose component parameter is Object.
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
    }

}
