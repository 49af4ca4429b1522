/*
 * Declares the views of layout fragment_heart_details_month, forty-two in all, passed into the
 * constructor and kept in final fields. Thirty-two are TextView; the rest are seven plain View
 * fields, a CardView, a DateSelectTodayView and a PunctateChartView, and there are no nested
 * bindings. The fields are named uppercase A to R, then lowercase a to i and l to z, and each
 * constructor argument is stored under the same name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.PunctateChartView;

/**
 * Binding of layout fragment_heart_details_month: one final field per view its users touch.
 */
public abstract class FragmentHeartDetailsMonthBinding extends ViewDataBinding {

    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final TextView F;

    public final TextView G;

    public final TextView H;

    public final TextView I;

    public final TextView J;

    public final TextView K;

    public final TextView L;

    public final TextView M;

    public final TextView N;

    public final TextView O;

    public final TextView P;

    public final View Q;

    /**
     * Inside this class the simple name R refers to this field, because Java lets a variable
     * obscure a type of the same name, so resource ids here must be written with the fully
     * qualified com.dradanor.orunningplus.R.
     */
    public final TextView R;

    public final View a;

    public final CardView b;

    public final DateSelectTodayView c;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final View h;

    public final PunctateChartView i;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView z;


    /**
     * The forty-two view arguments come in field order, A to R and then a to z. Because thirty-two
     * of them share the TextView type, reordering among those still compiles but attaches the
     * wrong views.
     */
    public FragmentHeartDetailsMonthBinding(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, View Q, TextView R, View a, CardView b, DateSelectTodayView c, View d, View e, View f, View g, View h, PunctateChartView i, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z) {
        // No observable local fields are registered.
        super((Object) component, root, 0);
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
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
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
    }

}
