/*
 * Runs the data-binding rebind cycle for a layout that declares no variables. invalidateAll sets a
 * dirty mark and requests a rebind. The rebind calls executeBindings, which only clears the mark,
 * and hasPendingBindings reports whether the mark is set.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityPointerBindingImpl extends ActivityPointerBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Resource ids map to slots 1 through 12, matching the order of the constructor's view
        // parameters. A new view needs the next free slot and a matching parameter in the same
        // position.
        viewIds.put(com.dradanor.orunningplus.R.id.button_a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.button_b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.clock_pointer_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.connect_desc_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.device_pointer_tip, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.faq_text_view, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.gradient_background, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.pointer_option_one, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.pointer_option_two, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.subtitle_text, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 12);
    }

    public ActivityPointerBindingImpl(DataBindingComponent component, View root, Button buttonA, Button buttonB, ConstraintLayout clockPointerView, TextView connectDescText, TextView devicePointerTip, TextView faqTextView, View gradientBackground, View headerBackground, View pointerOptionOne, View pointerOptionTwo, TextView subtitleText, TextView titleText) {
        super(component, root, buttonA, buttonB, clockPointerView, connectDescText, devicePointerTip, faqTextView, gradientBackground, headerBackground, pointerOptionOne, pointerOptionTwo, subtitleText, titleText);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps this write from interleaving with a concurrent
        // invalidateAll. With no variables, no view updates follow it.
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mark is set before requestRebind, so a hasPendingBindings call made after the
            // request already reports pending work.
            dirtyFlags = 1L;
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
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since the parent passes zero, so a change never
        // calls for a rebind and false is returned.
        return false;
    }

}
