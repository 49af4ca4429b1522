/*
 * Concrete main-screen binding with no data variables. It maps five view ids to slots 1 to 5 and
 * keeps one dirty flag that invalidateAll sets to 1, executeBindings clears, and
 * hasPendingBindings tests.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public long dirtyFlags;

    
    /**
     * Slot numbers follow put order, so bnv_main ends up in slot 5 and toolbar_app_name in slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.toolbar_app_name, 1);
        viewIds.put(ViewIds.cl_bgk, 2);
        viewIds.put(ViewIds.nsv_main, 3);
        viewIds.put(ViewIds.tv_main_tip, 4);
        viewIds.put(ViewIds.bnv_main, 5);
    }

    /**
     * The four views pass through unchanged and become the public final fields of
     * ActivityMainBinding.
     */
    public ActivityMainBindingImpl(DataBindingComponent component, View root, BottomNavigationView bnvMain, LinearLayout clBgk, NoScrollViewPager nsvMain, ToolbarTextView toolbarAppName) {
        super(component, root, bnvMain, clBgk, nsvMain, toolbarAppName);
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
        // Called after the flag is set, so the rebind it schedules sees pending work.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    /**
     * The base constructor registers zero local fields, so no observable can report a change here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
