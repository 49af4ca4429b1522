/*
 * Concrete binding for the seven views above. It forwards them to the parent and tracks only a
 * dirty flag, since it has no variables or observed fields: invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentPhysiologicalCycleNoticeBindingImpl extends FragmentPhysiologicalCycleNoticeBinding {

    /**
     * 1 while a rebind is pending and 0 otherwise; it is guarded by this object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are keyed by descriptive ids, while slots 3 to 7 use single-letter ids.
        // Any id not listed reads back as 0, the root's slot.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_notice_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_previous_notice, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
    }

    /**
     * Passes the root and the seven views to the parent in declared order; nothing is looked up or
     * null-checked here.
     */
    public FragmentPhysiologicalCycleNoticeBindingImpl(DataBindingComponent component, View root, ImageView a, View b, View c, View d, TextView e, TextView f, TextView g) {
        super(component, root, a, b, c, d, e, f, g);
    }

    /**
     * Executing the bindings only resets the pending flag, under the same lock invalidateAll
     * takes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reports true from an invalidateAll until the next executeBindings, and false before the
     * first invalidation.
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
     * The flag is raised before requestRebind, which is called outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any id is accepted with true, but nothing is stored and the flag stays as it was.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Delegates entirely to the parent; final, so subclasses cannot override it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change, so no notification triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
