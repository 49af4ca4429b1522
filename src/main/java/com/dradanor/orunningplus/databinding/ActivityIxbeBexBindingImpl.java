/*
 * Binds a layout whose only mapped view is a non-scrolling view pager and which has no data
 * variables. executeBindings just clears the dirty flag that invalidateAll sets to 1, and
 * hasPendingBindings tests that flag for nonzero.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.NoScrollViewPager;

public class ActivityIxbeBexBindingImpl extends ActivityIxbeBexBinding  {

    public long dirtyFlags;
    
    /**
     * A single entry: the pager id gets slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.nsv_main, 1);
    }

    public ActivityIxbeBexBindingImpl(DataBindingComponent component, View root, NoScrollViewPager nsvMain) {
        super(component, root, nsvMain);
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

    /**
     * Returns true for every id and stores nothing, so setting a variable never marks this binding
     * dirty.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
