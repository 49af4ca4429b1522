/*
 * Adds rebind bookkeeping to the layout binding and fans each operation out to the three included
 * bindings. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each handle
 * this binding's own flag or owner first. They then visit emptyView, includeNoData and includeTip
 * in that order, skipping any that is null. The parent counts as pending while any child is
 * pending, and a pass on the parent also runs the children's pending work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentRemindBindingImpl extends FragmentRemindBinding {

    /**
     * This flag covers only this binding. Each include keeps its own flag, which
     * hasPendingBindings also checks.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 content_layout matches contentLayout. Slots 2 to 4 hold the include ids
        // empty_view, include_no_data and include_tip, matching the three nested binding
        // parameters. The slots run to 17, one for each constructor argument after root.
        viewIds.put(com.dradanor.orunningplus.R.id.content_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.empty_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_no_data, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_tip, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_edit, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_toolbar_icon, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_remind, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_reminder, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_text_remind, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_add, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_add_reminder, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_back, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.footer_view, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.list_view, 17);
    }

    /**
     * Forwards all seventeen view and binding arguments in the parent's order.
     */
    public FragmentRemindBindingImpl(DataBindingComponent component, View root, LinearLayout contentLayout, FragmentRemindEmptyViewBinding emptyView, FragmentRemindIncludeNoDataBinding includeNoData, FragmentRemindIncludeTipBinding includeTip, ImageView ivEdit, ImageView ivToolbarIcon, View layoutEmpty, RecyclerView rvRemind, RecyclerView rvReminder, RecyclerView rvTextRemind, LinearLayout toolbarLayout, TextView tvAdd, TextView tvAddReminder, TextView tvBack, TextView tvTitle, View footerView, View listView) {
        super(component, root, contentLayout, emptyView, includeNoData, includeTip, ivEdit, ivToolbarIcon, layoutEmpty, rvRemind, rvReminder, rvTextRemind, toolbarLayout, tvAdd, tvAddReminder, tvBack, tvTitle, footerView, listView);
    }

    /**
     * Clears its own flag first, then runs each include's pending work through executeBindingsOn.
     * One pass on this binding therefore refreshes the whole tree.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // An included binding field may be null, so every call on one is guarded and a missing
        // include is skipped instead of throwing.
        if (emptyView != null) {
            executeBindingsOn(emptyView);
        }
        if (includeNoData != null) {
            executeBindingsOn(includeNoData);
        }
        if (includeTip != null) {
            executeBindingsOn(includeTip);
        }
    }

    /**
     * Checks its own flag first, then the includes in order, and stops at the first hit. For
     * example, if its own flag is 0, emptyView is clean and includeNoData is dirty, it returns
     * true without asking includeTip.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView != null && emptyView.hasPendingBindings()) {
            return true;
        }
        if (includeNoData != null && includeNoData.hasPendingBindings()) {
            return true;
        }
        if (includeTip != null && includeTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and every non-null include dirty before making a single requestRebind at
     * the end.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (emptyView != null) {
            emptyView.invalidateAll();
        }
        if (includeNoData != null) {
            includeNoData.invalidateAll();
        }
        if (includeTip != null) {
            includeTip.invalidateAll();
        }
        // Scheduled after the children are flagged, so the pass finds all of them dirty and
        // reaches each one through executeBindingsOn.
        requestRebind();
    }

    /**
     * Accepts any id and value without storing them, and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the same owner to each non-null include, so the whole tree follows one lifecycle. A
     * null owner is forwarded as it is.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (emptyView != null) {
            emptyView.setLifecycleOwner(lifecycleOwner);
        }
        if (includeNoData != null) {
            includeNoData.setLifecycleOwner(lifecycleOwner);
        }
        if (includeTip != null) {
            includeTip.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * No fields were registered for observation, so there is nothing to react to, and false
     * requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
