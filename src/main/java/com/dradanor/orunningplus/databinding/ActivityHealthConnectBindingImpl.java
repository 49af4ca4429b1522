/*
 * Implements the Health Connect layout binding with no variables. invalidateAll sets a dirty flag
 * and schedules a rebind, hasPendingBindings reports the flag, and executeBindings clears it
 * without writing to any view.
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
public class ActivityHealthConnectBindingImpl extends ActivityHealthConnectBinding {

    /**
     * Written only inside synchronized (this): 1 by invalidateAll and 0 by executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The map has a single entry, the text view at slot 1. None of the other 14 constructor
        // parameters has an id here.
        viewIds.put(com.dradanor.orunningplus.R.id.text, 1);
    }

    /**
     * Passes all 15 arguments after root through unchanged and in order.
     */
    public ActivityHealthConnectBindingImpl(DataBindingComponent component, View root, TextView text, android.widget.Button btnCancel, android.widget.Button btnConnect, ToolbarCommonBinding includeToolbar, android.widget.LinearLayout layoutBackground, android.widget.TextView tvDescription, android.widget.TextView tvHowWorksDescription, android.widget.TextView tvHowWorksDescription2, android.widget.TextView tvHowWorksTitle, android.widget.TextView tvManageDataDescription1, android.widget.TextView tvManageDataDescription2, android.widget.TextView tvManageDataDescription3, android.widget.TextView tvManageDataTitle, android.widget.TextView tvPrivacyPolicy, android.widget.TextView tvTitle) {
        super(component, root, text, btnCancel, btnConnect, includeToolbar, layoutBackground, tvDescription, tvHowWorksDescription, tvHowWorksDescription2, tvHowWorksTitle, tvManageDataDescription1, tvManageDataDescription2, tvManageDataDescription3, tvManageDataTitle, tvPrivacyPolicy, tvTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after the lock is released. hasPendingBindings keeps returning true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, which matches the zero observable fields declared by the base
        // constructor.
        return false;
    }

}
