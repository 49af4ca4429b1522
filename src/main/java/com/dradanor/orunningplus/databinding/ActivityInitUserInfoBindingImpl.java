/*
 * Binds a layout with a non-scrolling view pager and a toolbar text view and no data variables.
 * Rebinding only clears the dirty flag, which invalidateAll sets to 1 before it requests a rebind.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivityInitUserInfoBindingImpl extends ActivityInitUserInfoBinding  {

    public long dirtyFlags;

    
    /**
     * Two ids, given slots 1 and 2 in put order.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.toolbar_app_name, 1);
        viewIds.put(ViewIds.vp_welcome, 2);
    }

    /**
     * The root view comes before the binding component here, and the superclass call keeps that
     * same order.
     */
    public ActivityInitUserInfoBindingImpl(View root, DataBindingComponent component, NoScrollViewPager vpWelcome, ToolbarTextView toolbarAppName) {
        super(root, component, vpWelcome, toolbarAppName);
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
     * Accepts any variable id and keeps no value, so nothing changes on this path.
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
