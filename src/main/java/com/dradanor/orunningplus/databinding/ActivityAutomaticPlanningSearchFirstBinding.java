/*
 * Exposes 62 views of the search-first planning layout as final, typed fields, so callers reach
 * them without lookups or casts. Only the constructor writes them.
 * ActivityAutomaticPlanningSearchFirstBindingImpl extends the class to supply the lifecycle
 * methods ViewDataBinding leaves abstract. Besides plain View and TextView, the field types
 * include SeekBar, RecyclerView, ProgressBar, ConstraintLayout, LinearLayout, EditText and a
 * themed text view.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.EditText;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_automatic_planning_search_first: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningSearchFirstBinding extends ViewDataBinding {

    /**
     * The upper-case fields A to T take slots 1 to 20 and come before the lower-case ones in the
     * constructor, the same order the subclass's viewIds uses.
     */
    public final View A;

    public final View B;

    public final View C;

    public final View D;

    public final SeekBar E;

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

    public final TextView Q;

    public final TextView R;

    public final TextView S;

    public final View T;

    public final View a;

    public final View b;

    public final View c;

    /**
     * These are slots 24 to 26 in the subclass's viewIds and the three ConstraintLayout
     * containers, reachable without a cast.
     */
    public final ConstraintLayout clInput;

    public final ConstraintLayout clPathMenu;

    public final ConstraintLayout clResult;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final TextView i;

    public final TextView j;

    public final RecyclerView k;

    public final ImageView l;

    public final LinearLayout llBottomController;

    public final ImageView m;

    public final ImageView n;

    public final View o;

    public final View p;

    /**
     * Two ProgressBar fields at slots 40 and 41. Because they share a type, swapping their
     * constructor arguments would still compile but tie each field to the other view.
     */
    public final ProgressBar progressBar;

    public final ProgressBar progressPanel;

    public final View q;

    public final View r;

    public final TextView s;

    public final View t;

    /**
     * Five TextView fields at slots 46 to 50, passed to the constructor consecutively in this
     * order. Like the progress bars, these same-typed neighbours can be swapped without a compile
     * error.
     */
    public final TextView tvBtnAc;

    public final TextView tvBtnCollection;

    public final TextView tvBtnFastest;

    public final TextView tvBtnHighway;

    public final TextView tvBtnShortest;

    public final TextView tvCollection;

    public final TextView tvCompany;

    public final View u;

    public final View v;

    public final View w;

    public final View x;

    public final View y;

    public final View z;

    public final EditText etStartAddresss;


    /**
     * This field and the two below are the last three constructor arguments and slots 60 to 62,
     * yet the constructor assigns them first. The order of final-field assignments has no effect,
     * since all are set before the constructor returns.
     */
    public final com.dradanor.orunningplus.view.them.ThemeTextView tvDistance;

    public final android.widget.TextView tvLatitude;

    public final android.widget.TextView tvLongitude;

    /**
     * The cast to Object selects the matching base overload, and 0 declares no observed fields.
     * The 62 view arguments then follow slots 1 to 62, so inserting a view in the middle shifts
     * every later argument and slot.
     */
    public ActivityAutomaticPlanningSearchFirstBinding(DataBindingComponent component, View root, View A, View B, View C, View D, SeekBar E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, TextView Q, TextView R, TextView S, View T, View a, View b, View c, ConstraintLayout clInput, ConstraintLayout clPathMenu, ConstraintLayout clResult, View d, View e, View f, View g, TextView i, TextView j, RecyclerView k, ImageView l, LinearLayout llBottomController, ImageView m, ImageView n, View o, View p, ProgressBar progressBar, ProgressBar progressPanel, View q, View r, TextView s, View t, TextView tvBtnAc, TextView tvBtnCollection, TextView tvBtnFastest, TextView tvBtnHighway, TextView tvBtnShortest, TextView tvCollection, TextView tvCompany, View u, View v, View w, View x, View y, View z, EditText etStartAddresss, com.dradanor.orunningplus.view.them.ThemeTextView tvDistance, android.widget.TextView tvLatitude, android.widget.TextView tvLongitude) {
        super((Object) component, root, 0);
        this.tvDistance = tvDistance;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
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
        this.S = S;
        this.T = T;
        this.a = a;
        this.b = b;
        this.c = c;
        this.clInput = clInput;
        this.clPathMenu = clPathMenu;
        this.clResult = clResult;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.llBottomController = llBottomController;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.progressBar = progressBar;
        this.progressPanel = progressPanel;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.tvBtnAc = tvBtnAc;
        this.tvBtnCollection = tvBtnCollection;
        this.tvBtnFastest = tvBtnFastest;
        this.tvBtnHighway = tvBtnHighway;
        this.tvBtnShortest = tvBtnShortest;
        this.tvCollection = tvCollection;
        this.tvCompany = tvCompany;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.etStartAddresss = etStartAddresss;
    }

}
