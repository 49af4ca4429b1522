/*
 * Keeps typed references to the views of the detailed-history layout. The constructor stores each
 * argument in its own final field, then stores c and d a second time under ivMapSetting and
 * ivMapZoomIcon. Those two pairs therefore name the same view objects. The component and root go
 * to ViewDataBinding with no observable field slots.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SeekBar;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout activity_automatic_planning_detailed_history: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningDetailedHistoryBinding extends ViewDataBinding {

    public final TextView A;

    public final View B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final View a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final ImageView f;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final View k;

    public final View l;

    public final View m;

    public final View n;

    public final SeekBar o;

    public final TextView p;

    /**
     * Typed as ProgressBar, so progress calls need no cast.
     */
    public final ProgressBar progressPanel;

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

    /** The midpoint-marker switches under the names the HMS screen reads: c and d. */
    public final View ivMapSetting;

    /**
     * No constructor parameter exists for this field; it is filled from d, so it can never refer
     * to a different view than d does.
     */
    public final View ivMapZoomIcon;

    public final TextView tvLatitude;

    public final TextView tvLongitude;


    /**
     * Thirty-four views follow root, in declaration order, and ivMapSetting and ivMapZoomIcon take
     * no argument. Swapping two View or TextView arguments still compiles but binds the wrong
     * view.
     */
    public ActivityAutomaticPlanningDetailedHistoryBinding(DataBindingComponent component, View root, TextView A, View B, TextView C, TextView D, TextView E, View a, View b, View c, View d, View e, ImageView f, View g, View h, View i, View j, View k, View l, View m, View n, SeekBar o, TextView p, ProgressBar progressPanel, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z, TextView tvLatitude, TextView tvLongitude) {
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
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
        this.progressPanel = progressPanel;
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
        // Both assignments reuse c and d, so a visibility change or listener set through either
        // name acts on the same view. viewIds in the subclass gives these two names no slot of
        // their own.
        this.ivMapSetting = c;
        this.ivMapZoomIcon = d;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }

}
