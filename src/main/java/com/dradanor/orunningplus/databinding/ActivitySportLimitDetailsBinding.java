/*
 * Holds final references to the views of activity_sport_limit_details and to eight bindings of
 * included layouts. All of them are handed in once through the single constructor and are never
 * reassigned. The concrete subclass supplies the rebinding logic. This class keeps no data and
 * gives the superclass zero observed fields. The order of the constructor's parameters is the
 * contract that both the subclass constructor and its viewIds slot table follow.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

/**
 * Binding of layout activity_sport_limit_details: one final field per view its users touch.
 */
public abstract class ActivitySportLimitDetailsBinding extends ViewDataBinding {

    public final View A;

    /**
     * One of eight fields (B, C, lyChartPace, t, u, v, x, y) whose declared type is a binding of
     * an included layout rather than a view. The subclass forwards executeBindings,
     * hasPendingBindings, invalidateAll and setLifecycleOwner to each of them and skips any that
     * is null, so a new include must be added to all four there.
     */
    public final ActivitySportLimitDetailsBBinding B;

    public final ActivitySportLimitDetailsCBinding C;

    public final NavigationTabStrip D;

    public final View E;

    public final View F;

    public final View G;

    /**
     * Each field with a 0 suffix sits right after the single-letter field of the same letter in
     * constructor order, so the subclass numbers them consecutively: G is slot 7, G0 is 8, H is 9
     * and H0 is 10.
     */
    public final TextView G0;

    public final View H;

    public final TextView H0;

    public final View I;

    public final TextView I0;

    public final View J;

    public final TextView J0;

    public final View K;

    public final TextView K0;

    public final View L;

    public final TextView L0;

    public final View M;

    public final TextView M0;

    public final TextView N;

    public final TextView N0;

    public final View O;

    public final TextView O0;

    public final View P;

    public final TextView P0;

    public final View Q;

    public final TextView Q0;

    /**
     * Declared as android.widget.ScrollView, the same type as scrollView, but the two are separate
     * views in separate slots (29 and 68 in the subclass's table).
     */
    public final android.widget.ScrollView R;

    public final TextView R0;

    public final android.widget.ImageView S;

    public final TextView S0;

    public final View T;

    public final TextView T0;

    public final TextView U;

    public final TextView U0;

    public final TextView V;

    public final TextView V0;

    public final TextView W;

    public final TextView W0;

    public final TextView X;

    public final TextView X0;

    public final TextView Y;

    public final TextView Y0;

    public final TextView Z;

    public final TextView Z0;

    public final View a;

    public final com.dradanor.orunningplus.view.MapContainer b;

    public final ImageView c;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final ImageView h;

    public final View i;

    public final View j;

    public final TextView k;

    public final View l;

    /**
     * A binding of an included layout, not a view, and its pieChart field is declared as a
     * LineChart. Distinct from lyPace, which is a plain View.
     */
    public final ActivitySportLimitDetailsLyChartPaceBinding lyChartPace;

    public final View lyPace;

    public final View m;

    public final View n;

    public final View o;

    public final View p;

    public final View q;

    public final ImageView r;

    public final View s;

    public final ScrollView scrollView;

    public final View secondSection;

    public final LinearLayout shareLayout;

    public final ActivitySportLimitDetailsTBinding t;

    public final View thirdSection;

    public final TextView tvAvgPace;

    public final ActivitySportLimitDetailsUBinding u;

    public final ActivitySportLimitDetailsVBinding v;

    public final ActivitySportLimitDetailsXBinding x;

    public final ActivitySportLimitDetailsYBinding y;


    /**
     * Taken as the last constructor argument but assigned first. Unlike the other fields, it has
     * no entry in the subclass's viewIds table.
     */
    public final android.view.View trackContainer;

    /**
     * Takes the binding component, the root view, then one argument per field in the order the
     * fields are declared, ending with trackContainer. Many neighbouring parameters share the type
     * View or TextView, so swapping two of them still compiles but binds the wrong view. The
     * subclass passes its arguments straight through in this same order.
     */
    public ActivitySportLimitDetailsBinding(DataBindingComponent component, View root, View A, ActivitySportLimitDetailsBBinding B, ActivitySportLimitDetailsCBinding C, NavigationTabStrip D, View E, View F, View G, TextView G0, View H, TextView H0, View I, TextView I0, View J, TextView J0, View K, TextView K0, View L, TextView L0, View M, TextView M0, TextView N, TextView N0, View O, TextView O0, View P, TextView P0, View Q, TextView Q0, android.widget.ScrollView R, TextView R0, android.widget.ImageView S, TextView S0, View T, TextView T0, TextView U, TextView U0, TextView V, TextView V0, TextView W, TextView W0, TextView X, TextView X0, TextView Y, TextView Y0, TextView Z, TextView Z0, View a, com.dradanor.orunningplus.view.MapContainer b, ImageView c, View d, View e, View f, View g, ImageView h, View i, View j, TextView k, View l, ActivitySportLimitDetailsLyChartPaceBinding lyChartPace, View lyPace, View m, View n, View o, View p, View q, ImageView r, View s, ScrollView scrollView, View secondSection, LinearLayout shareLayout, ActivitySportLimitDetailsTBinding t, View thirdSection, TextView tvAvgPace, ActivitySportLimitDetailsUBinding u, ActivitySportLimitDetailsVBinding v, ActivitySportLimitDetailsXBinding x, ActivitySportLimitDetailsYBinding y, android.view.View trackContainer) {
        // The cast selects the Object-typed ViewDataBinding constructor. The final 0 is the count
        // of locally observed fields, which is why the subclass's onFieldChange never reports a
        // change.
        super((Object) component, root, 0);
        // Each final field must be assigned exactly once here. The order of these assignments has
        // no effect because none of them reads another.
        this.trackContainer = trackContainer;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.G0 = G0;
        this.H = H;
        this.H0 = H0;
        this.I = I;
        this.I0 = I0;
        this.J = J;
        this.J0 = J0;
        this.K = K;
        this.K0 = K0;
        this.L = L;
        this.L0 = L0;
        this.M = M;
        this.M0 = M0;
        this.N = N;
        this.N0 = N0;
        this.O = O;
        this.O0 = O0;
        this.P = P;
        this.P0 = P0;
        this.Q = Q;
        this.Q0 = Q0;
        this.R = R;
        this.R0 = R0;
        this.S = S;
        this.S0 = S0;
        this.T = T;
        this.T0 = T0;
        this.U = U;
        this.U0 = U0;
        this.V = V;
        this.V0 = V0;
        this.W = W;
        this.W0 = W0;
        this.X = X;
        this.X0 = X0;
        this.Y = Y;
        this.Y0 = Y0;
        this.Z = Z;
        this.Z0 = Z0;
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
        this.lyChartPace = lyChartPace;
        this.lyPace = lyPace;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.scrollView = scrollView;
        this.secondSection = secondSection;
        this.shareLayout = shareLayout;
        this.t = t;
        this.thirdSection = thirdSection;
        this.tvAvgPace = tvAvgPace;
        this.u = u;
        this.v = v;
        this.x = x;
        this.y = y;
    }

}
