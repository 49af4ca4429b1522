/*
 * Concrete settings binding with no bound expressions of its own: it keeps one dirty flag and
 * relays each binding lifecycle call to the ToolbarCommonBinding held in m. invalidateAll marks
 * the flag, invalidates m and asks for a rebind. executeBindings later clears the flag and runs
 * m's pending bindings, and hasPendingBindings reports true while either the flag or m still has
 * work. Within these methods the flag is touched only inside synchronized(this), while calls into
 * m happen outside the lock and are guarded for null.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * 0 means nothing is pending. invalidateAll sets it to 1 and executeBindings resets it to 0,
     * and no other bit is used, so any nonzero value counts as pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slot numbers 1 through 109, assigned in the same
        // order as the constructor parameters. For example, viewIds.get(R.id.banner) gives 58.
        // Each key is a distinct resource id, so no later put replaces an earlier one.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.A1, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.B1, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.C1, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.D1, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.E1, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.F1, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.G0, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.G1, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.H0, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.H1, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.I0, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.I1, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.J0, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.J1, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.K0, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.K1, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.L0, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.M, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.M0, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.N, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.N0, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.O, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.O0, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.P, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.P0, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.Q, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.Q0, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.R, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.R0, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.S, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.S0, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.T, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.T0, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.U, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.U0, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.V, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.V0, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.W, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.W0, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.X0, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.Y0, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.Z0, 54);
        viewIds.put(com.dradanor.orunningplus.R.id.a1, 55);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 56);
        viewIds.put(com.dradanor.orunningplus.R.id.b1, 57);
        viewIds.put(com.dradanor.orunningplus.R.id.banner, 58);
        // Keys follow the layout ids, so underscore ids such as banner_layout, error_view,
        // indicator_layout and rl_jaldelor_novel sit here, while the fields use camel case.
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 59);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 60);
        viewIds.put(com.dradanor.orunningplus.R.id.c1, 61);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 62);
        viewIds.put(com.dradanor.orunningplus.R.id.d1, 63);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 64);
        viewIds.put(com.dradanor.orunningplus.R.id.e1, 65);
        viewIds.put(com.dradanor.orunningplus.R.id.error_view, 66);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 67);
        viewIds.put(com.dradanor.orunningplus.R.id.f1, 68);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 69);
        viewIds.put(com.dradanor.orunningplus.R.id.g1, 70);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 71);
        viewIds.put(com.dradanor.orunningplus.R.id.h1, 72);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 73);
        viewIds.put(com.dradanor.orunningplus.R.id.i1, 74);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 75);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 76);
        viewIds.put(com.dradanor.orunningplus.R.id.j1, 77);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 78);
        viewIds.put(com.dradanor.orunningplus.R.id.k1, 79);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 80);
        viewIds.put(com.dradanor.orunningplus.R.id.l1, 81);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 82);
        viewIds.put(com.dradanor.orunningplus.R.id.m1, 83);
        viewIds.put(com.dradanor.orunningplus.R.id.n1, 84);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 85);
        viewIds.put(com.dradanor.orunningplus.R.id.o1, 86);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 87);
        viewIds.put(com.dradanor.orunningplus.R.id.p1, 88);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 89);
        viewIds.put(com.dradanor.orunningplus.R.id.q1, 90);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 91);
        viewIds.put(com.dradanor.orunningplus.R.id.r1, 92);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_jaldelor_novel, 93);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 94);
        viewIds.put(com.dradanor.orunningplus.R.id.s1, 95);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 96);
        viewIds.put(com.dradanor.orunningplus.R.id.t1, 97);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 98);
        viewIds.put(com.dradanor.orunningplus.R.id.u1, 99);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 100);
        viewIds.put(com.dradanor.orunningplus.R.id.v1, 101);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 102);
        viewIds.put(com.dradanor.orunningplus.R.id.w1, 103);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 104);
        viewIds.put(com.dradanor.orunningplus.R.id.x1, 105);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 106);
        viewIds.put(com.dradanor.orunningplus.R.id.y1, 107);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 108);
        // 109 is the highest slot, one for each of the 109 view parameters that follow root in the
        // constructor.
        viewIds.put(com.dradanor.orunningplus.R.id.z1, 109);
    }

    /**
     * Takes the same views in the same order as the base constructor and passes them straight
     * through; no view is looked up by id here.
     */
    public FragmentSettingsBindingImpl(DataBindingComponent component, View root, View A, TextView A1, View B, TextView B1, View C, TextView C1, View D, TextView D1, View E, TextView E1, View F, TextView F1, View G, View G0, TextView G1, View H, View H0, TextView H1, View I, View I0, TextView I1, View J, View J0, TextView J1, View K, View K0, TextView K1, View L, View L0, View M, View M0, View N, View N0, View O, View O0, View P, View P0, View Q, View Q0, View R, RecyclerView R0, View S, View S0, View T, com.dradanor.orunningplus.view.superbanner.SuperBanner T0, View U, SwitchButton U0, View V, SwitchButton V0, View W, View W0, View X0, TextView Y0, TextView Z0, TextView a1, View b, TextView b1, SuperBanner banner, LinearLayout bannerLayout, View c, TextView c1, View d, TextView d1, View e, TextView e1, View errorView, View f, View f1, View g, TextView g1, View h, TextView h1, View i, TextView i1, LinearLayout indicatorLayout, CardView j, TextView j1, View k, TextView k1, View l, TextView l1, ToolbarCommonBinding m, TextView m1, TextView n1, View o, TextView o1, View p, TextView p1, View q, TextView q1, View r, TextView r1, RelativeLayout rlJaldelorNovel, ImageView s, TextView s1, View t, TextView t1, ImageView u, TextView u1, View v, TextView v1, View w, TextView w1, View x, TextView x1, View y, TextView y1, View z, TextView z1) {
        super(component, root, A, A1, B, B1, C, C1, D, D1, E, E1, F, F1, G, G0, G1, H, H0, H1, I, I0, I1, J, J0, J1, K, K0, K1, L, L0, M, M0, N, N0, O, O0, P, P0, Q, Q0, R, R0, S, S0, T, T0, U, U0, V, V0, W, W0, X0, Y0, Z0, a1, b, b1, banner, bannerLayout, c, c1, d, d1, e, e1, errorView, f, f1, g, g1, h, h1, i, i1, indicatorLayout, j, j1, k, k1, l, l1, m, m1, n1, o, o1, p, p1, q, q1, r, r1, rlJaldelorNovel, s, s1, t, t1, u, u1, v, v1, w, w1, x, x1, y, y1, z, z1);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the lock before m runs. An invalidateAll that arrives while m
        // is running sets the flag to 1 again, so that request is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // When m is null, clearing the flag is all this pass does.
        if (m != null) {
            // executeBindingsOn is the ViewDataBinding helper that makes m run its own pending
            // bindings, so m is brought up to date in the same pass as this binding.
            executeBindingsOn(m);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding's own flag is checked under the lock. m is asked only when the flag is 0,
        // and outside the lock, so a true result from either source is enough.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With dirtyFlags 0 and m reporting pending work, the result is true. With dirtyFlags 0
        // and m null, it is false.
        if (m != null && m.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing 1 before requestRebind ensures the scheduled pass finds pending work when it
            // checks.
            dirtyFlags = 1L;
        }
        // Invalidating m as well keeps the two in step, so the next executeBindings re-runs m's
        // bindings even if m had nothing pending.
        if (m != null) {
            m.invalidateAll();
        }
        // Asks the ViewDataBinding base to schedule a rebind pass instead of running the bindings
        // at once.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so the id and value are ignored and nothing is stored; every
        // call returns true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super records the owner for this binding first, and the same owner is then handed to m
        // when m is present.
        super.setLifecycleOwner(lifecycleOwner);
        if (m != null) {
            m.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base was given a count of 0. No change
        // callback can mark this binding dirty, and false tells the base that nothing changed.
        return false;
    }

}
