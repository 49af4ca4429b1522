/*
 * Declares an abstract binding that holds the views of one layout: a bar chart, a
 * DateSelectTodayView, many text views, one LinearLayout and several plain View references. The
 * constructor stores each view in a final field and gives the root to ViewDataBinding with no
 * observed local fields. FragmentCaloriesDeatailMonthBindingImpl supplies the views in the same
 * parameter order.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_calories_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentCaloriesDeatailMonthBinding extends ViewDataBinding {

    public final BarChart a;

    public final View b;

    /**
     * bottomView, contentView, height and topView are typed as plain View, so callers must cast
     * for anything beyond View methods.
     */
    public final View bottomView;

    public final DateSelectTodayView c;

    public final View contentView;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final TextView h;

    public final View height;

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

    public final LinearLayout rootLayout;

    public final TextView s;

    public final TextView t;

    public final View topView;


    /**
     * Parameter order is alphabetical by field name, matching both the field list and the Impl's
     * viewIds slots 1 to 25; swapping two arguments of the same type compiles but binds the wrong
     * views.
     */
    public FragmentCaloriesDeatailMonthBinding(DataBindingComponent component, View root, BarChart a, View b, View bottomView, DateSelectTodayView c, View contentView, View d, View e, View f, View g, TextView h, View height, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, LinearLayout rootLayout, TextView s, TextView t, View topView) {
        // Casting to Object selects the ViewDataBinding overload that takes Object; the 0 is the
        // count of observed local fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.bottomView = bottomView;
        this.c = c;
        this.contentView = contentView;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.height = height;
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
        this.rootLayout = rootLayout;
        this.s = s;
        this.t = t;
        this.topView = topView;
    }

}
