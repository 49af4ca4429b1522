/*
 * Tracks whether this binding's layout needs a rebind. It binds no variables, so a rebind does
 * nothing but clear that flag. invalidateAll raises the flag and asks ViewDataBinding to schedule
 * a pass, hasPendingBindings reports the flag, and executeBindings lowers it. All three touch
 * dirtyFlags inside synchronized (this), so a raise from another thread is not lost between a read
 * and a write. The nineteen child views go straight to the parent constructor, and viewIds records
 * their layout ids in the same order.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentClockFaceBindingImpl extends FragmentClockFaceBinding {

    /**
     * Zero means nothing is pending. invalidateAll writes 1L, the only non-zero value any method
     * here stores. The field is read and written only while this object's lock is held.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameter order. custom_dial_layout is slot 1 because
        // customDialLayout is the first view after root, and title_bar is slot 19 because titleBar
        // is the last.
        viewIds.put(com.dradanor.orunningplus.R.id.custom_dial_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_action_select, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_custom_dial, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_refresh_dial, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_top_bar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.recycler_view, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_header, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_down_la, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_rv_top, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_top_sub, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_dial, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar_layout, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_top_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_custom_background, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_dial_menu, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 19);
    }

    /**
     * Passes the root and every child view unchanged to the parent, in the order the slot numbers
     * above assume.
     */
    public FragmentClockFaceBindingImpl(DataBindingComponent component, View root, LinearLayout customDialLayout, ImageView ivBack, View layoutActionSelect, View layoutCustomDial, com.scwang.smart.refresh.layout.SmartRefreshLayout layoutRefreshDial, com.scwang.smart.refresh.header.ClassicsHeader layoutTopBar, RecyclerView recyclerView, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RelativeLayout rlDownLa, RelativeLayout rlRvTop, RelativeLayout rlTopSub, RecyclerView rvDial, LinearLayout toolbarLayout, TextView tvTitle, TextView tvTopTitle, View ivCustomBackground, View layoutDialMenu, View titleBar) {
        super(component, root, customDialLayout, ivBack, layoutActionSelect, layoutCustomDial, layoutRefreshDial, layoutTopBar, recyclerView, refreshHeader, refreshLayout, rlDownLa, rlRvTop, rlTopSub, rvDial, toolbarLayout, tvTitle, tvTopTitle, ivCustomBackground, layoutDialMenu, titleBar);
    }

    /**
     * With no expressions to evaluate, the whole pass is resetting the flag, so hasPendingBindings
     * returns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Only the read is locked, so the result can already be stale when returned if invalidateAll
     * runs on another thread.
     */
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
        // Called after the lock is released, so ViewDataBinding's scheduling work does not run
        // while this object is locked.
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

    /**
     * No fields are observed, so a change notification never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
