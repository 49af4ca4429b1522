/*
 * Implements this layout's binding with no variables, so a dirty flag is the only per-instance
 * state. invalidateAll sets the flag and executeBindings clears it without binding anything else.
 * The static viewIds map gives each of the 53 constructor views a slot from 1 to 53 in constructor
 * order. hasPendingBindings reads the flag under the same lock that guards both writes.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityHeadPortraitPatriarchBindingImpl extends ActivityHeadPortraitPatriarchBinding {

    /**
     * 0 means nothing is pending, and 1 means invalidateAll ran after the last executeBindings. No
     * other value is written in this class.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Entries run in the same lexicographic order as the constructor, so slot N holds the Nth
        // view parameter. For example, A is 1, C is 3 and z is 53.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 4);
        // The 24 avatar ids take slots 5 to 28 in name order rather than numeric order: avatar1 is
        // 7, avatar10 is 8 and avatar1_selected is 12.
        viewIds.put(com.dradanor.orunningplus.R.id.avatar0, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar0_selected, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar1, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar10, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar10_selected, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar11, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar11_selected, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar1_selected, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar2, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar2_selected, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar3, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar3_selected, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar4, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar4_selected, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar5, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar5_selected, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar6, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar6_selected, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar7, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar7_selected, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar8, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar8_selected, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar9, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar9_selected, 28);
        // The letters b to z fill slots 29 to 53, one each, which is 25 entries.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 53);
    }

    /**
     * Passes every view to the superclass constructor unchanged and in the same order, and keeps
     * nothing of its own.
     */
    public ActivityHeadPortraitPatriarchBindingImpl(DataBindingComponent component, View root, View A, View B, TextView C, View a, View avatar0, View avatar0Selected, View avatar1, View avatar10, View avatar10Selected, View avatar11, View avatar11Selected, View avatar1Selected, View avatar2, View avatar2Selected, View avatar3, View avatar3Selected, View avatar4, View avatar4Selected, View avatar5, View avatar5Selected, View avatar6, View avatar6Selected, View avatar7, View avatar7Selected, View avatar8, View avatar8Selected, View avatar9, View avatar9Selected, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o, View p, View q, View r, View s, View t, View u, View v, View w, View x, View y, View z) {
        super(component, root, A, B, C, a, avatar0, avatar0Selected, avatar1, avatar10, avatar10Selected, avatar11, avatar11Selected, avatar1Selected, avatar2, avatar2Selected, avatar3, avatar3Selected, avatar4, avatar4Selected, avatar5, avatar5Selected, avatar6, avatar6Selected, avatar7, avatar7Selected, avatar8, avatar8Selected, avatar9, avatar9Selected, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z);
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the lock. There are no variables or expressions, so no view is
        // written here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported only while the flag is nonzero. With no included bindings,
            // there is nothing else to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock, but requestRebind is called after the lock is
            // released, so scheduling does not happen while this object's monitor is held.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing either.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class, because no included binding needs the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, because the constructor registers no observable fields
        // that could report a change.
        return false;
    }

}
