/*
 * Keeps the stride binding and its two included bindings, h and inStep, moving through the same
 * rebind cycle. invalidateAll marks this binding dirty, invalidates both includes and asks the
 * base class for a rebind. executeBindings later clears the mark and runs each include through
 * executeBindingsOn, and hasPendingBindings stays true while any of the three has work.
 * setLifecycleOwner sends one owner to all three, so they share a lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentStrideBindingImpl extends FragmentStrideBinding {

    /**
     * Only 0 and 1 are written; 1 means invalidateAll ran after the last executeBindings. Every
     * access is under synchronized(this), which also matters because Java may split a plain long
     * write into two 32-bit halves.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run 1 to 22 in constructor parameter order, from a at 1 to unitWheel at 22. put
        // overwrites an existing key, so two equal ids would leave only the later slot.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.in_step, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_welcome_walk_icon, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.minus_stride, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.plus_stride, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_bg, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_bottom, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_top, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.stride_decimal_wheel, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.stride_integer_wheel, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.stride_title, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_wheel, 22);
    }

    public FragmentStrideBindingImpl(DataBindingComponent component, View root, View a, View b, View c, View d, View e, View f, TextView g, WelcomeProgressBinding h, MyWheelView i, FragmentStrideInStepBinding inStep, ImageView ivWelcomeWalkIcon, MyWheelView j, MyWheelView k, View minusStride, View plusStride, RelativeLayout rlBg, RelativeLayout rlBottom, RelativeLayout rlTop, MyWheelView strideDecimalWheel, MyWheelView strideIntegerWheel, TextView strideTitle, MyWheelView unitWheel) {
        super(component, root, a, b, c, d, e, f, g, h, i, inStep, ivWelcomeWalkIcon, j, k, minusStride, plusStride, rlBg, rlBottom, rlTop, strideDecimalWheel, strideIntegerWheel, strideTitle, unitWheel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so an invalidateAll arriving meanwhile sets 1 again
            // and its rebind is not lost.
            dirtyFlags = 0;
        }
        // Each include is skipped when its field is null; executeBindingsOn makes the base class
        // run that include's pending bindings.
        if (h != null) {
            executeBindingsOn(h);
        }
        if (inStep != null) {
            executeBindingsOn(inStep);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flag is read under the lock, which is released before the includes are asked, so
        // this monitor is not held while inStep takes its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (h != null && h.hasPendingBindings()) {
            return true;
        }
        // Example: executeBindings left dirtyFlags at 0, then inStep alone was invalidated; this
        // check returns true.
        if (inStep != null && inStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag set before requestRebind, and the includes are invalidated too, so the
            // scheduled rebind sees pending work here and in both includes.
            dirtyFlags = 1L;
        }
        if (h != null) {
            h.invalidateAll();
        }
        if (inStep != null) {
            inStep.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for every id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // After the base class stores the owner, each non-null include gets the same one.
        if (h != null) {
            h.setLifecycleOwner(lifecycleOwner);
        }
        if (inStep != null) {
            inStep.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered there is no change to react to, so this returns false
        // for every call.
        return false;
    }

}
