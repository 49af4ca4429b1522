/*
 * Gives the business-card binding its rebinding behaviour without writing to any of its own views.
 * A dirty flag, guarded by the instance lock, records invalidation. invalidateAll marks it and the
 * toolbar and schedules a pass; executeBindings clears it and runs the toolbar; hasPendingBindings
 * reports either one. The lifecycle owner is shared with the toolbar too, and each toolbar step is
 * skipped when includeToolbar is null.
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
import com.dradanor.orunningplus.view.ColumnarChatView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityWechatBusinessCardBindingImpl extends ActivityWechatBusinessCardBinding {

    /**
     * Only 0 and 1 are ever written, always under the instance lock; any new access should take
     * that lock as well.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // View ids map to slots 1 to 16 in constructor parameter order; a repeated id would
        // replace its earlier slot.
        viewIds.put(com.dradanor.orunningplus.R.id.custom_dial_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_card_image, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_custom_background, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_dial_menu, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_dial, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_confirm, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_description, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_help, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hint, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 16);
    }

    public ActivityWechatBusinessCardBindingImpl(DataBindingComponent component, View root, LinearLayout customDialLayout, ToolbarCommonBinding includeToolbar, ImageView ivBack, ImageView ivCardImage, ImageView ivCustomBackground, View layoutDialMenu, ColumnarChatView refreshLayout, LinearLayout rootLayout, RecyclerView rvDial, TextView titleBar, TextView tvConfirm, TextView tvDescription, TextView tvHelp, TextView tvHint, TextView tvLabel, TextView tvTitle) {
        super(component, root, customDialLayout, includeToolbar, ivBack, ivCardImage, ivCustomBackground, layoutDialMenu, refreshLayout, rootLayout, rvDial, titleBar, tvConfirm, tvDescription, tvHelp, tvHint, tvLabel, tvTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset before the toolbar's pass, so an invalidateAll from another thread during that
            // pass leaves the flag set.
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the lock; without a toolbar the flag alone decides.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // Scheduled last, so the coming pass sees both invalidations.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is stored here, then handed to the toolbar so both use it.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change ever requires a rebind.
        return false;
    }

}
