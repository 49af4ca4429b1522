/*
 * Keeps the binding contract for a layout with no variables and no included bindings, so the whole
 * state is one dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. No view is ever written.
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
public class ActivityFirstPointerBindingImpl extends ActivityFirstPointerBinding {

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; no other value is set.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Eight slots, 1 to 8, in constructor parameter order from arrowImage to titleText.
        viewIds.put(com.dradanor.orunningplus.R.id.arrow_image, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.detail_text, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.first_option_text, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.gradient_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.second_option_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.subtitle_text, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 8);
    }

    public ActivityFirstPointerBindingImpl(DataBindingComponent component, View root, ImageView arrowImage, TextView detailText, TextView firstOptionText, View gradientBackground, View headerBackground, TextView secondOptionText, TextView subtitleText, TextView titleText) {
        super(component, root, arrowImage, detailText, firstOptionText, gradientBackground, headerBackground, secondOptionText, subtitleText, titleText);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flag is the entire rebind; the lock pairs
        // with invalidateAll's write.
        synchronized (this) {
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
        // There is no included binding to ask, so the answer depends on the flag alone.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Sets the flag before asking for the rebind, so hasPendingBindings already reports true
        // when the request is queued.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // There is no included binding, so the owner goes only to the base class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
