/*
 * Holds the views of the Bo monthly detail layout in twenty-two final fields. All of them are
 * passed to the constructor and copied in order, with no lookup under root. Twenty fields are
 * named by single letters, and the last two, tvBoDate and tvBoValue, have descriptive names.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_bo_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentBoDeatailMonthBinding extends ViewDataBinding {

    public final View a;

    public final CardView b;

    public final DateSelectView c;

    public final View d;

    public final com.dradanor.orunningplus.view.PunctateChartView e;

    public final RelativeLayout f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final View o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView tvBoDate;

    public final TextView tvBoValue;


    /**
     * Arguments bind by position. Parameters g through n, p through t and the two named ones are
     * all TextView, so swapping any two of them compiles and fills the wrong field. The component
     * is cast to Object to reach the matching super constructor, which gets 0 local fields.
     */
    public FragmentBoDeatailMonthBinding(DataBindingComponent component, View root, View a, CardView b, DateSelectView c, View d, com.dradanor.orunningplus.view.PunctateChartView e, RelativeLayout f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, View o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView tvBoDate, TextView tvBoValue) {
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
        this.tvBoDate = tvBoDate;
        this.tvBoValue = tvBoValue;
    }

}
