package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentStepDeatailMonthBindingImpl extends FragmentStepDeatailMonthBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 5);
    }

    public FragmentStepDeatailMonthBindingImpl(DataBindingComponent component, View root, View bottomView, View contentView, View height, LinearLayout rootLayout, View topView) {
        super(component, root, bottomView, contentView, height, rootLayout, topView);
    }

    @Override
    public final void executeBindings() {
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
        return false;
    }

}
