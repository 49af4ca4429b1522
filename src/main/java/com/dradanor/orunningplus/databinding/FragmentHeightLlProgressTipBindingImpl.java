/*
 * Supplies minimal binding behaviour for the included layout. Four views are mapped to slots 1 to
 * 4, and a flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings. The enclosing FragmentHeightBindingImpl calls these methods on it whenever
 * it is invalidated, executed or given a lifecycle owner.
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
public class FragmentHeightLlProgressTipBindingImpl extends FragmentHeightLlProgressTipBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.iv_p1, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_page_info, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_page_set, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_page_tip, 4);
    }

    public FragmentHeightLlProgressTipBindingImpl(DataBindingComponent component, View root, ImageView ivP1, TextView tvPageInfo, TextView tvPageSet, TextView tvPageTip) {
        super(component, root, ivP1, tvPageInfo, tvPageSet, tvPageTip);
    }

    /**
     * Only clears the flag, so a pass started through the enclosing binding leaves the views as
     * they were.
     */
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

    /**
     * The enclosing binding's invalidateAll also calls this, so both bindings become dirty
     * together.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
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
