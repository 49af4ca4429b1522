/*
 * Gives code that inflates the day detail layout a final field for each of its 27 bound views, set
 * once through the constructor that FragmentTempDeatailDayBindingImpl calls. Besides plain Views
 * and TextViews the fields include a DateSelectTodayView, an MPAndroidChart LineChart, a
 * LevelProgressRoundBar, a RecyclerView and a ThemeTextView. These are reached directly instead of
 * by lookup in the root.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * Binding of layout fragment_temp_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentTempDeatailDayBinding extends ViewDataBinding {

    public final View a;

    public final DateSelectTodayView b;

    public final TextView betweens;

    public final LineChart c;

    public final View d;

    public final LevelProgressRoundBar e;

    public final RecyclerView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView left;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final ThemeTextView v;

    public final TextView w;

    public final View x;

    public final TextView y;


    /**
     * Passes 0 observed fields to ViewDataBinding. Parameters run alphabetically, with betweens
     * after b and left after l; 19 of them are TextViews, so a misplaced argument still compiles
     * and binds the wrong view.
     */
    public FragmentTempDeatailDayBinding(DataBindingComponent component, View root, View a, DateSelectTodayView b, TextView betweens, LineChart c, View d, LevelProgressRoundBar e, RecyclerView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView left, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, ThemeTextView v, TextView w, View x, TextView y) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.betweens = betweens;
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
        this.left = left;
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
        this.x = x;
        this.y = y;
    }

}
