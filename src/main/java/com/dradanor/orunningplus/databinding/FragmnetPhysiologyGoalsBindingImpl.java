/*
 * Forwards its six views to the abstract parent and keeps one pending flag, since there are no
 * variables or expressions to evaluate. A cycle runs like this: invalidateAll sets the flag to 1
 * and requests a rebind, hasPendingBindings then reports true, and executeBindings sets the flag
 * back to 0 without changing any view.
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
public class FragmnetPhysiologyGoalsBindingImpl extends FragmnetPhysiologyGoalsBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 6 follow the order of the constructor's view parameters, with btnNext
        // last.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_content, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.view_title_bar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_next, 6);
    }

    public FragmnetPhysiologyGoalsBindingImpl(DataBindingComponent component, View root, ImageView ivBack, TextView tvContent, TextView tvTitle, View viewBackground, View viewTitleBar, View btnNext) {
        super(component, root, ivBack, tvContent, tvTitle, viewBackground, viewTitleBar, btnNext);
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
        // Returns true for any variable id and value, yet stores nothing and schedules no rebind.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never leads to a rebind.
        return false;
    }

}
