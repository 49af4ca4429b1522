/*
 * Holds typed references to views of the week fatigue-details layout. It declares the same types,
 * order and letter names as the month binding, though the two are distinct classes and neither can
 * stand in for the other. The constructor passes the component and root to the base
 * ViewDataBinding and then copies each argument into its matching field. Nothing is looked up by
 * id, so a null argument leaves its field null.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout fragment_fatigue_details_week: one final field per view.
 */
public abstract class FragmentFatigueDetailsWeekBinding extends ViewDataBinding {

    /**
     * Field order, a to z then A to P, matches the parameter order one for one.
     */
    public final DateSelectView a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final LinearLayout f;

    public final ColumnarChatView g;

    public final PieChart h;

    public final RelativeLayout i;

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

    /**
     * ProgressBar here and at B, G and L. Every other field from j on is a ThemeTextView.
     */
    public final ProgressBar u;

    public final ThemeTextView v;

    public final ThemeTextView w;

    public final ThemeTextView x;

    public final ThemeTextView y;

    public final ThemeTextView z;

    public final ThemeTextView A;

    public final ProgressBar B;

    public final ThemeTextView C;

    public final ThemeTextView D;

    public final ThemeTextView E;

    public final ThemeTextView F;

    public final ProgressBar G;

    public final ThemeTextView H;

    public final ThemeTextView I;

    public final ThemeTextView J;

    public final ThemeTextView K;

    public final ProgressBar L;

    public final ThemeTextView M;

    public final ThemeTextView N;

    public final ThemeTextView O;

    public final ThemeTextView P;

    /**
     * A swapped pair of same-typed arguments compiles and is stored without complaint, so call
     * sites must follow this exact order.
     */
    public FragmentFatigueDetailsWeekBinding(DataBindingComponent bindingComponent, View root, DateSelectView a, View b, View c, View d, View e, LinearLayout f, ColumnarChatView g, PieChart h, RelativeLayout i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ProgressBar u, ThemeTextView v, ThemeTextView w, ThemeTextView x, ThemeTextView y, ThemeTextView z, ThemeTextView A, ProgressBar B, ThemeTextView C, ThemeTextView D, ThemeTextView E, ThemeTextView F, ProgressBar G, ThemeTextView H, ThemeTextView I, ThemeTextView J, ThemeTextView K, ProgressBar L, ThemeTextView M, ThemeTextView N, ThemeTextView O, ThemeTextView P) {
        // With 0 observable local fields, the base class keeps no change tracking for this
        // binding. The cast hands the component over as a plain Object.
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
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        // This is the last copy. Once the constructor ends here, every final field has been
        // assigned exactly once.
        this.P = P;
    }

}
