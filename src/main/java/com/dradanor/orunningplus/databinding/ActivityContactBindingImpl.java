/*
 * Drives rebinds for activity_contact by tracking one dirty flag and forwarding each step to the
 * nested toolbar binding. invalidateAll marks the flag, invalidates the toolbar and requests a
 * rebind. executeBindings then clears the flag and runs the toolbar, and hasPendingBindings stays
 * true while either level is dirty. The lifecycle owner given to this binding is passed on to the
 * toolbar as well.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityContactBindingImpl extends ActivityContactBinding {

    /**
     * Written only as 0 or 1, and only under the lock on this.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's view order. For example, include_toolbar is the fourth
        // argument after the root and gets 4.
        viewIds.put(com.dradanor.orunningplus.R.id.add_contact_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.contact_container, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.header_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_sos, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_contacts, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.sos_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.sos_view, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tip_layout, 10);
    }

    public ActivityContactBindingImpl(DataBindingComponent component, View root, View addContactLayout, LinearLayout contactContainer, LinearLayout headerLayout, ToolbarCommonBinding includeToolbar, View layoutSos, LinearLayout rootLayout, RecyclerView rvContacts, View sosLayout, View sosView, LinearLayout tipLayout) {
        super(component, root, addContactLayout, contactContainer, headerLayout, includeToolbar, layoutSos, rootLayout, rvContacts, sosLayout, sosView, tipLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // The toolbar runs after the flag is cleared and outside the synchronized block, so
            // this binding's lock is not held while the toolbar works.
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when the own flag is 0. A dirty toolbar alone is enough to report true.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            // Invalidated before requestRebind, so both levels are dirty when the pass runs.
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notice ever triggers a rebind.
        return false;
    }

}
