/*
 * Implements the binding lifecycle for the search-first planning layout. It has 62 bound views,
 * yet none of them is written: the only state that moves is dirtyFlags. invalidateAll raises it
 * and requests a rebind, executeBindings lowers it, and hasPendingBindings reports it. Each step
 * holds the lock on this binding, so calls on different threads still agree on the flag.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.EditText;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityAutomaticPlanningSearchFirstBindingImpl extends ActivityAutomaticPlanningSearchFirstBinding {

    /**
     * Raised to 1 by invalidateAll and cleared to 0 by executeBindings; this class reads or writes
     * it only under synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are layout view ids and values are slots numbered 1 to 62 in constructor-argument
        // order: A gets 1, T gets 20, a gets 21, and tv_longitude ends at 62. SparseIntArray.put
        // replaces the value on a repeated key, so if two ids were equal only the later slot would
        // remain.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.M, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.N, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.O, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.P, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.Q, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.R, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.S, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.T, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_input, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_path_menu, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_result, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_bottom_controller, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_bar, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_panel, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_ac, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_collection, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_fastest, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_highway, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_shortest, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_collection, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_company, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 54);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 55);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 56);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 57);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 58);
        viewIds.put(com.dradanor.orunningplus.R.id.et_start_addresss, 59);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 60);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latitude, 61);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_longitude, 62);
    }

    /**
     * Passes all 62 views straight to the abstract base, which keeps them in its final fields. The
     * parameter list must match the base constructor's order exactly, since arguments are
     * forwarded by position.
     */
    public ActivityAutomaticPlanningSearchFirstBindingImpl(DataBindingComponent component, View root, View A, View B, View C, View D, SeekBar E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, TextView Q, TextView R, TextView S, View T, View a, View b, View c, ConstraintLayout clInput, ConstraintLayout clPathMenu, ConstraintLayout clResult, View d, View e, View f, View g, TextView i, TextView j, RecyclerView k, ImageView l, LinearLayout llBottomController, ImageView m, ImageView n, View o, View p, ProgressBar progressBar, ProgressBar progressPanel, View q, View r, TextView s, View t, TextView tvBtnAc, TextView tvBtnCollection, TextView tvBtnFastest, TextView tvBtnHighway, TextView tvBtnShortest, TextView tvCollection, TextView tvCompany, View u, View v, View w, View x, View y, View z, EditText etStartAddresss, com.dradanor.orunningplus.view.them.ThemeTextView tvDistance, android.widget.TextView tvLatitude, android.widget.TextView tvLongitude) {
        super(component, root, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, a, b, c, clInput, clPathMenu, clResult, d, e, f, g, i, j, k, l, llBottomController, m, n, o, p, progressBar, progressPanel, q, r, s, t, tvBtnAc, tvBtnCollection, tvBtnFastest, tvBtnHighway, tvBtnShortest, tvCollection, tvCompany, u, v, w, x, y, z, etStartAddresss, tvDistance, tvLatitude, tvLongitude);
    }

    /**
     * Nothing is copied into the views; clearing the flag is the whole binding pass. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The lock is held only for the read. For example, a call right after invalidateAll sees 1 and
     * returns true, and a call after executeBindings sees 0 and returns false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the flag before requestRebind means a hasPendingBindings check made while the rebind
     * is still scheduled already reports true.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and value without storing anything, so no call here triggers a
     * rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only delegates to ViewDataBinding; this class keeps no observers of its own that would use
     * the owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base was built with 0 observed fields, so nothing is registered to report a change and
     * this always answers false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
