/*
 * Keeps the business card binding in step with the binding framework even though it binds no data.
 * A single dirty flag records whether a rebind is owed, and the rebind, pending-check, invalidate
 * and lifecycle-owner calls also reach the included toolbar binding. The usual sequence starts
 * with invalidateAll, which marks both bindings and schedules a rebind. executeBindings follows,
 * clearing the flag and running the toolbar's own pass.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBusinessCardBindingImpl extends ActivityBusinessCardBinding {

    /**
     * Nonzero means a rebind is owed; 1 is the only nonzero value this class writes.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Twenty ids map to slots 1 to 20 in the constructor's argument order after root, so slot
        // 1 is the included toolbar.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_facebook, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_instagram, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_line, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_other, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_qq, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_skype, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_wechat, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_whatsapp, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_x, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_facebook, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_instagram, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_line, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_other, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_qq, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_skype, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wechat, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_whatsapp, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_x, 20);
    }

    public ActivityBusinessCardBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout llFacebook, LinearLayout llInstagram, LinearLayout llLine, LinearLayout llOther, LinearLayout llQq, LinearLayout llSkype, LinearLayout llWechat, LinearLayout llWhatsapp, LinearLayout llX, LinearLayout rootLayout, TextView tvFacebook, TextView tvInstagram, TextView tvLine, TextView tvOther, TextView tvQq, TextView tvSkype, TextView tvWechat, TextView tvWhatsapp, TextView tvX) {
        super(component, root, includeToolbar, llFacebook, llInstagram, llLine, llOther, llQq, llSkype, llWechat, llWhatsapp, llX, rootLayout, tvFacebook, tvInstagram, tvLine, tvOther, tvQq, tvSkype, tvWechat, tvWhatsapp, tvX);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // includeToolbar is final but may have been passed in as null, so each use of it is
        // guarded.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flag under the lock first; the toolbar is queried only after the lock is
        // released, so no call into the child happens while this binding's lock is held.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
        // requestRebind is the ViewDataBinding call that schedules executePendingBindings rather
        // than running it now, so the flag stays 1 until that pass reaches executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base call records the owner for this binding; passing the same owner down keeps the
        // toolbar binding on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
