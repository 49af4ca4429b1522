/*
 * Holds final view references in two groups: 22 views handed to the constructor, and four more
 * that the constructor looks up by id inside root. The caller fixes the first group. The second
 * group depends on which ids the inflated tree actually contains.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_distance_deatail_month: one final field per view.
 */
public abstract class FragmentDistanceDeatailMonthBinding extends ViewDataBinding {

    public final BarChart a;

    public final CardView b;

    public final DateSelectView c;

    public final View d;

    public final LinearLayout e;

    public final LinearLayout f;

    public final RelativeLayout g;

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

    // read by the screens under their own names: found in the root by id

    public final android.view.View bottomView;

    /**
     * Like the other three looked-up fields, it holds null when root's tree has no view with this
     * id.
     */
    public final android.view.View contentView;

    /**
     * Assigned from the generic findViewById, so a view with the root_layout id that is not a
     * LinearLayout makes the constructor throw ClassCastException.
     */
    public final android.widget.LinearLayout rootLayout;

    public final android.view.View topView;

    /**
     * root must not be null, because the lookups at the end call findViewById on it and would
     * throw NullPointerException.
     */
    public FragmentDistanceDeatailMonthBinding(DataBindingComponent bindingComponent, View root, BarChart a, CardView b, DateSelectView c, View d, LinearLayout e, LinearLayout f, RelativeLayout g, ThemeTextView h, ThemeTextView i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v) {
        // Zero observed local fields are registered, so no field-change listeners are set up.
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
        // These lookups run after the handed-in views are stored; each one searches root and all
        // its descendants for a view with the id.
        this.bottomView = root.findViewById(com.dradanor.orunningplus.R.id.bottom_view);
        this.contentView = root.findViewById(com.dradanor.orunningplus.R.id.content_view);
        this.rootLayout = root.findViewById(com.dradanor.orunningplus.R.id.root_layout);
        this.topView = root.findViewById(com.dradanor.orunningplus.R.id.top_view);
    }

}
