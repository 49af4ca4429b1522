/*
 * Concrete binding for activity_sport_limit_details that binds no data of its own. Its work is to
 * keep a one-bit dirty flag and to fan each lifecycle call out to the eight inherited include
 * bindings. invalidateAll marks itself and every include dirty and asks for a rebind.
 * executeBindings clears the flag and then runs each include. hasPendingBindings reports true if
 * the flag or any include is dirty. Every read and write of dirtyFlags in this class happens under
 * synchronized(this), while the includes are called outside that lock.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySportLimitDetailsBindingImpl extends ActivitySportLimitDetailsBinding {

    /**
     * 0 means nothing is pending for this binding itself. 1L, set in this class only by
     * invalidateAll, means a full rebind is due, and executeBindings resets it to 0. Only one bit
     * is used because there are no variables or fields to track separately.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are resource ids and values are slots 1 to 77, numbered in constructor parameter
        // order. For example, R.id.G0 is 8 because it comes right after G at 7, and R.id.y, the
        // last, is 77. trackContainer gets no slot.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.G0, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.H0, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.I0, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.J0, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.K0, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.L0, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.M, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.M0, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.N, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.N0, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.O, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.O0, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.P, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.P0, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.Q, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.Q0, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.R, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.R0, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.S, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.S0, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.T, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.T0, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.U, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.U0, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.V, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.V0, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.W, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.W0, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.X, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.X0, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.Y, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.Y0, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.Z, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.Z0, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 54);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 55);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 56);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 57);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 58);
        viewIds.put(com.dradanor.orunningplus.R.id.ly_chart_pace, 59);
        viewIds.put(com.dradanor.orunningplus.R.id.ly_pace, 60);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 61);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 62);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 63);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 64);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 65);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 66);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 67);
        viewIds.put(com.dradanor.orunningplus.R.id.scroll_view, 68);
        viewIds.put(com.dradanor.orunningplus.R.id.second_section, 69);
        viewIds.put(com.dradanor.orunningplus.R.id.share_layout, 70);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 71);
        viewIds.put(com.dradanor.orunningplus.R.id.third_section, 72);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_pace, 73);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 74);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 75);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 76);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 77);
    }

    /**
     * Passes every argument through unchanged and in the same positions. The only field this class
     * adds is dirtyFlags, which starts at 0, so the binding's own flag reports nothing pending
     * until invalidateAll runs.
     */
    public ActivitySportLimitDetailsBindingImpl(DataBindingComponent component, View root, View A, ActivitySportLimitDetailsBBinding B, ActivitySportLimitDetailsCBinding C, NavigationTabStrip D, View E, View F, View G, TextView G0, View H, TextView H0, View I, TextView I0, View J, TextView J0, View K, TextView K0, View L, TextView L0, View M, TextView M0, TextView N, TextView N0, View O, TextView O0, View P, TextView P0, View Q, TextView Q0, android.widget.ScrollView R, TextView R0, android.widget.ImageView S, TextView S0, View T, TextView T0, TextView U, TextView U0, TextView V, TextView V0, TextView W, TextView W0, TextView X, TextView X0, TextView Y, TextView Y0, TextView Z, TextView Z0, View a, com.dradanor.orunningplus.view.MapContainer b, ImageView c, View d, View e, View f, View g, ImageView h, View i, View j, TextView k, View l, ActivitySportLimitDetailsLyChartPaceBinding lyChartPace, View lyPace, View m, View n, View o, View p, View q, ImageView r, View s, ScrollView scrollView, View secondSection, LinearLayout shareLayout, ActivitySportLimitDetailsTBinding t, View thirdSection, TextView tvAvgPace, ActivitySportLimitDetailsUBinding u, ActivitySportLimitDetailsVBinding v, ActivitySportLimitDetailsXBinding x, ActivitySportLimitDetailsYBinding y, android.view.View trackContainer) {
        super(component, root, A, B, C, D, E, F, G, G0, H, H0, I, I0, J, J0, K, K0, L, L0, M, M0, N, N0, O, O0, P, P0, Q, Q0, R, R0, S, S0, T, T0, U, U0, V, V0, W, W0, X, X0, Y, Y0, Z, Z0, a, b, c, d, e, f, g, h, i, j, k, l, lyChartPace, lyPace, m, n, o, p, q, r, s, scrollView, secondSection, shareLayout, t, thirdSection, tvAvgPace, u, v, x, y, trackContainer);
    }

    /**
     * Clears the flag first, under the lock, and only then runs the includes, so an invalidateAll
     * that lands while the includes are running sets the flag back to 1 and is not lost. Each
     * non-null include is handed to executeBindingsOn in the fixed order B, C, lyChartPace, t, u,
     * v, x, y. This binding has nothing of its own to bind.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (B != null) {
            executeBindingsOn(B);
        }
        if (C != null) {
            executeBindingsOn(C);
        }
        if (lyChartPace != null) {
            executeBindingsOn(lyChartPace);
        }
        if (t != null) {
            executeBindingsOn(t);
        }
        if (u != null) {
            executeBindingsOn(u);
        }
        if (v != null) {
            executeBindingsOn(v);
        }
        if (x != null) {
            executeBindingsOn(x);
        }
        if (y != null) {
            executeBindingsOn(y);
        }
    }

    /**
     * Returns true at the first dirty source and stops there. For example, with dirtyFlags 0, B
     * null and C pending, it returns true after asking only C. The lock covers just the read of
     * dirtyFlags. It returns false only when the flag is 0 and every non-null include reports
     * nothing pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (B != null && B.hasPendingBindings()) {
            return true;
        }
        if (C != null && C.hasPendingBindings()) {
            return true;
        }
        if (lyChartPace != null && lyChartPace.hasPendingBindings()) {
            return true;
        }
        if (t != null && t.hasPendingBindings()) {
            return true;
        }
        if (u != null && u.hasPendingBindings()) {
            return true;
        }
        if (v != null && v.hasPendingBindings()) {
            return true;
        }
        if (x != null && x.hasPendingBindings()) {
            return true;
        }
        if (y != null && y.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding dirty, invalidates every non-null include, and only after all of them
     * calls requestRebind once. As a result, hasPendingBindings already returns true for the whole
     * tree when the rebind is requested. The C, lyChartPace, t and u implementations also call
     * requestRebind in their own invalidateAll.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (B != null) {
            B.invalidateAll();
        }
        if (C != null) {
            C.invalidateAll();
        }
        if (lyChartPace != null) {
            lyChartPace.invalidateAll();
        }
        if (t != null) {
            t.invalidateAll();
        }
        if (u != null) {
            u.invalidateAll();
        }
        if (v != null) {
            v.invalidateAll();
        }
        if (x != null) {
            x.invalidateAll();
        }
        if (y != null) {
            y.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Sets the owner on this binding through the superclass first. It then passes the same value,
     * null included, to each non-null include so that the whole tree shares one owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (B != null) {
            B.setLifecycleOwner(lifecycleOwner);
        }
        if (C != null) {
            C.setLifecycleOwner(lifecycleOwner);
        }
        if (lyChartPace != null) {
            lyChartPace.setLifecycleOwner(lifecycleOwner);
        }
        if (t != null) {
            t.setLifecycleOwner(lifecycleOwner);
        }
        if (u != null) {
            u.setLifecycleOwner(lifecycleOwner);
        }
        if (v != null) {
            v.setLifecycleOwner(lifecycleOwner);
        }
        if (x != null) {
            x.setLifecycleOwner(lifecycleOwner);
        }
        if (y != null) {
            y.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * The superclass was given 0 local fields, so no field is observed and a change callback
     * always answers false without marking anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
