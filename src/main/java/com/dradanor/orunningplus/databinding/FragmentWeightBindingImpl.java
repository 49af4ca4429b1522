/*
 * Concrete binding for the weight-entry layout: it binds no variables itself, but it owns the
 * included binding progressLayout and keeps that binding in step with its own state. invalidateAll
 * marks both bindings dirty. executeBindings clears this binding's flag and then runs the child's
 * pending work, hasPendingBindings is true if either binding has work, and setLifecycleOwner
 * passes the owner down. Every call to the child is guarded by a null check, so these methods
 * still work when progressLayout is absent.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentWeightBindingImpl extends FragmentWeightBinding {

    /**
     * 1 after invalidateAll and 0 after executeBindings, always read and written under this
     * object's lock. The child's state is tracked separately, by the child.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 9 follow the constructor's parameter order. progress_layout takes slot 3 like
        // the plain views, even though it is held as a nested binding.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_next, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.weight_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.weight_wheel_view, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_decimal, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_integer, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.wheel_unit, 9);
    }

    public FragmentWeightBindingImpl(DataBindingComponent component, View root, Button btnBack, Button btnNext, FragmentWeightProgressLayoutBinding progressLayout, TextView tvTitle, LinearLayout weightLayout, RecyclerView weightWheelView, MyWheelView wheelDecimal, MyWheelView wheelInteger, MyWheelView wheelUnit) {
        super(component, root, btnBack, btnNext, progressLayout, tvTitle, weightLayout, weightWheelView, wheelDecimal, wheelInteger, wheelUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings in this same pass. Without it, a
        // child dirtied by invalidateAll would not be refreshed when this binding executes.
        if (progressLayout != null) {
            executeBindingsOn(progressLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the child is dirty. For example,
        // dirtyFlags 0 with a pending progressLayout gives true.
        if (progressLayout != null && progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the child before requestRebind means the scheduled pass finds both bindings
        // dirty.
        if (progressLayout != null) {
            progressLayout.invalidateAll();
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
        if (progressLayout != null) {
            // The child gets the same owner, so both bindings share one lifecycle.
            progressLayout.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
