/*
 * Drives rebinding for the firmware-update binding, which has no variables, so its own state is
 * only a dirty flag plus the included toolbar binding b. invalidateAll marks the flag, cascades to
 * b and requests a rebind. executeBindings later clears the flag and runs b, and
 * hasPendingBindings reports whether either is dirty. The flag is read and written under the
 * instance lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityFirmwareUpdateBindingImpl extends ActivityFirmwareUpdateBinding {

    /**
     * Only 0 and 1 occur: invalidateAll sets 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow constructor parameter order, a at 1 through o at 16.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_upgrade, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 16);
    }

    public ActivityFirmwareUpdateBindingImpl(DataBindingComponent component, View root, View a, ToolbarCommonBinding b, Button btnUpgrade, View c, View d, ProgressCircle e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, View o) {
        super(component, root, a, b, btnUpgrade, c, d, e, f, g, h, i, j, k, l, m, n, o);
    }

    @Override
    public final void executeBindings() {
        // Clearing before running b means an invalidateAll arriving meanwhile sets the flag to 1
        // again, and that stays pending instead of being wiped.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the toolbar binding has its own unapplied changes, even when this flag is 0.
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: the flag goes from 0 to 1, so hasPendingBindings returns true until the
            // scheduled executeBindings resets it.
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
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
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * No observed fields exist, so no change ever asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
