/*
 * Supplies the runtime behaviour for the height binding. It keeps its own pending-rebind flag and
 * relays each lifecycle step to the nested llProgressTip binding. invalidateAll marks both
 * bindings dirty, executeBindings clears its own flag and then runs the nested binding's pending
 * work, and hasPendingBindings is true if either has work. Every relay checks llProgressTip for
 * null first.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentHeightBindingImpl extends FragmentHeightBinding {

    /**
     * Set to 1 by invalidateAll and cleared by executeBindings, always under the instance lock. It
     * does not reflect the nested binding's state, which hasPendingBindings checks separately.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // ll_progress_tip takes slot 2 even though its field holds a binding rather than a view.
        viewIds.put(com.dradanor.orunningplus.R.id.ll, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_progress_tip, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_next, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit_weight, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_view_height, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_view_height_decimal, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_view_height_unit, 8);
    }

    public FragmentHeightBindingImpl(DataBindingComponent component, View root, LinearLayout ll, FragmentHeightLlProgressTipBinding llProgressTip, TextView tvNext, TextView tvUnit, TextView tvUnitWeight, MyWheelView wheelViewHeight, MyWheelView wheelViewHeightDecimal, MyWheelView wheelViewHeightUnit) {
        super(component, root, ll, llProgressTip, tvNext, tvUnit, tvUnitWeight, wheelViewHeight, wheelViewHeightDecimal, wheelViewHeightUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings in the same pass as this one.
        if (llProgressTip != null) {
            executeBindingsOn(llProgressTip);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding counts too. For example, if the own flag is 0 but llProgressTip has
        // been invalidated, this returns true.
        if (llProgressTip != null && llProgressTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates the nested binding before this one's rebind is scheduled, so the coming
        // executeBindings finds it dirty and runs it.
        if (llProgressTip != null) {
            llProgressTip.invalidateAll();
        }
        requestRebind();
    }

    /**
     * Accepts any id and value, keeps nothing and reports true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        if (llProgressTip != null) {
            llProgressTip.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Nothing is observed here or relayed, so every change returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
