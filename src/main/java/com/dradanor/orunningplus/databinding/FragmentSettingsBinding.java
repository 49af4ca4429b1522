/*
 * Holds typed references to the views of the fragment_settings layout so callers reach them
 * through fields instead of lookups by id. The abstract class only stores what its constructor
 * receives, while a subclass supplies the views and the DataBindingComponent and decides how
 * pending bindings run. No variables or observable fields are declared, so the base is told there
 * are zero local field observers. Every reference is final and fixed for the life of the binding.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

/**
 * Binding of layout fragment_settings: one final field per view its users touch.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Typed only as View, as are many of the letter-named fields, so reaching any subclass API
     * needs a cast that can fail only at run time.
     */
    public final View A;

    public final TextView A1;

    public final View B;

    public final TextView B1;

    public final View C;

    public final TextView C1;

    public final View D;

    public final TextView D1;

    public final View E;

    public final TextView E1;

    public final View F;

    public final TextView F1;

    public final View G;

    public final View G0;

    public final TextView G1;

    public final View H;

    public final View H0;

    public final TextView H1;

    public final View I;

    public final View I0;

    public final TextView I1;

    public final View J;

    public final View J0;

    public final TextView J1;

    public final View K;

    public final View K0;

    public final TextView K1;

    public final View L;

    public final View L0;

    public final View M;

    public final View M0;

    public final View N;

    public final View N0;

    public final View O;

    public final View O0;

    public final View P;

    public final View P0;

    public final View Q;

    public final View Q0;

    public final View R;

    /**
     * The one RecyclerView here; this class sets neither an adapter nor a layout manager on it.
     */
    public final RecyclerView R0;

    public final View S;

    public final View S0;

    public final View T;

    /**
     * T0 shares the SuperBanner type with banner; the qualified name here and the import used for
     * banner refer to the same class.
     */
    public final com.dradanor.orunningplus.view.superbanner.SuperBanner T0;

    public final View U;

    /**
     * U0 and V0 are SwitchButton from the com.suke.widget library, so their checked state and
     * listeners go through that library's API.
     */
    public final SwitchButton U0;

    public final View V;

    public final SwitchButton V0;

    public final View W;

    public final View W0;

    public final View X0;

    public final TextView Y0;

    public final TextView Z0;

    public final TextView a1;

    public final View b;

    public final TextView b1;

    /**
     * banner, bannerLayout and indicatorLayout are camel-case forms of the layout ids banner,
     * banner_layout and indicator_layout, which are the keys used for them in the subclass id map.
     */
    public final SuperBanner banner;

    public final LinearLayout bannerLayout;

    public final View c;

    public final TextView c1;

    public final View d;

    public final TextView d1;

    public final View e;

    public final TextView e1;

    public final View errorView;

    public final View f;

    public final View f1;

    public final View g;

    public final TextView g1;

    public final View h;

    public final TextView h1;

    public final View i;

    public final TextView i1;

    public final LinearLayout indicatorLayout;

    /**
     * j is the only CardView, and s and u are the only two ImageViews among these fields.
     */
    public final CardView j;

    public final TextView j1;

    public final View k;

    public final TextView k1;

    public final View l;

    public final TextView l1;

    /**
     * The only field typed as a binding rather than a view; it must be a ViewDataBinding subclass
     * because the subclass passes it to executeBindingsOn, and the subclass also relays pending
     * checks, invalidation and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding m;

    public final TextView m1;

    public final TextView n1;

    public final View o;

    public final TextView o1;

    public final View p;

    public final TextView p1;

    public final View q;

    public final TextView q1;

    public final View r;

    public final TextView r1;

    /**
     * Matches the layout id rl_jaldelor_novel and is the only RelativeLayout among these fields.
     */
    public final RelativeLayout rlJaldelorNovel;

    public final ImageView s;

    public final TextView s1;

    public final View t;

    public final TextView t1;

    public final ImageView u;

    public final TextView u1;

    public final View v;

    public final TextView v1;

    public final View w;

    public final TextView w1;

    public final View x;

    public final TextView x1;

    public final View y;

    public final TextView y1;

    public final View z;

    public final TextView z1;


    /**
     * Parameters come in the same order as the fields, and the subclass relays them in that order.
     * Many share the type View or TextView, so swapping two adjacent arguments still compiles but
     * silently binds the wrong view. Each argument is stored as given, with no null check.
     */
    public FragmentSettingsBinding(DataBindingComponent component, View root, View A, TextView A1, View B, TextView B1, View C, TextView C1, View D, TextView D1, View E, TextView E1, View F, TextView F1, View G, View G0, TextView G1, View H, View H0, TextView H1, View I, View I0, TextView I1, View J, View J0, TextView J1, View K, View K0, TextView K1, View L, View L0, View M, View M0, View N, View N0, View O, View O0, View P, View P0, View Q, View Q0, View R, RecyclerView R0, View S, View S0, View T, com.dradanor.orunningplus.view.superbanner.SuperBanner T0, View U, SwitchButton U0, View V, SwitchButton V0, View W, View W0, View X0, TextView Y0, TextView Z0, TextView a1, View b, TextView b1, SuperBanner banner, LinearLayout bannerLayout, View c, TextView c1, View d, TextView d1, View e, TextView e1, View errorView, View f, View f1, View g, TextView g1, View h, TextView h1, View i, TextView i1, LinearLayout indicatorLayout, CardView j, TextView j1, View k, TextView k1, View l, TextView l1, ToolbarCommonBinding m, TextView m1, TextView n1, View o, TextView o1, View p, TextView p1, View q, TextView q1, View r, TextView r1, RelativeLayout rlJaldelorNovel, ImageView s, TextView s1, View t, TextView t1, ImageView u, TextView u1, View v, TextView v1, View w, TextView w1, View x, TextView x1, View y, TextView y1, View z, TextView z1) {
        // The cast selects the ViewDataBinding constructor that takes the component as Object. The
        // trailing 0 is the number of local observable fields, which fits the subclass's
        // onFieldChange always answering false.
        super((Object) component, root, 0);
        // Each final field must be assigned exactly once here. Adding a view therefore means a new
        // field, a new parameter, an assignment here and a matching argument in the subclass.
        this.A = A;
        this.A1 = A1;
        this.B = B;
        this.B1 = B1;
        this.C = C;
        this.C1 = C1;
        this.D = D;
        this.D1 = D1;
        this.E = E;
        this.E1 = E1;
        this.F = F;
        this.F1 = F1;
        this.G = G;
        this.G0 = G0;
        this.G1 = G1;
        this.H = H;
        this.H0 = H0;
        this.H1 = H1;
        this.I = I;
        this.I0 = I0;
        this.I1 = I1;
        this.J = J;
        this.J0 = J0;
        this.J1 = J1;
        this.K = K;
        this.K0 = K0;
        this.K1 = K1;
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
        this.X0 = X0;
        this.Y0 = Y0;
        this.Z0 = Z0;
        this.a1 = a1;
        this.b = b;
        this.b1 = b1;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.c = c;
        this.c1 = c1;
        this.d = d;
        this.d1 = d1;
        this.e = e;
        this.e1 = e1;
        this.errorView = errorView;
        this.f = f;
        this.f1 = f1;
        this.g = g;
        this.g1 = g1;
        this.h = h;
        this.h1 = h1;
        this.i = i;
        this.i1 = i1;
        this.indicatorLayout = indicatorLayout;
        this.j = j;
        this.j1 = j1;
        this.k = k;
        this.k1 = k1;
        this.l = l;
        this.l1 = l1;
        // Stored even when null; the subclass checks m for null before every use.
        this.m = m;
        this.m1 = m1;
        this.n1 = n1;
        this.o = o;
        this.o1 = o1;
        this.p = p;
        this.p1 = p1;
        this.q = q;
        this.q1 = q1;
        this.r = r;
        this.r1 = r1;
        this.rlJaldelorNovel = rlJaldelorNovel;
        this.s = s;
        this.s1 = s1;
        this.t = t;
        this.t1 = t1;
        this.u = u;
        this.u1 = u1;
        this.v = v;
        this.v1 = v1;
        this.w = w;
        this.w1 = w1;
        this.x = x;
        this.x1 = x1;
        this.y = y;
        this.y1 = y1;
        this.z = z;
        this.z1 = z1;
    }

}
