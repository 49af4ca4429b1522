/*
 * Implements the binding cycle for the child award layout, which binds no data and includes no
 * other binding. invalidateAll sets the lone dirty flag and then requests a rebind, and
 * executeBindings clears it. hasPendingBindings reads the flag, while the variable and
 * field-change hooks have nothing to act on.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityChildAwardBindingImpl extends ActivityChildAwardBinding {

    /**
     * 1 after invalidateAll and 0 after executeBindings; each access in this class takes the
     * object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Nine ids map to slots 1 to 9 in constructor order, with btn_back first and
        // view_title_bar last.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_history, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_custom_avatar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_default_avatar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_reward, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_introduction, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.view_title_bar, 9);
    }

    public ActivityChildAwardBindingImpl(DataBindingComponent component, View root, Button btnBack, Button btnHistory, ImageView ivCustomAvatar, ImageView ivDefaultAvatar, RecyclerView rvReward, TextView tvIntroduction, TextView tvTitle, View viewBackground, View viewTitleBar) {
        super(component, root, btnBack, btnHistory, ivCustomAvatar, ivDefaultAvatar, rvReward, tvIntroduction, tvTitle, viewBackground, viewTitleBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included binding, this flag is the whole answer.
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
        // Returns true for every id, yet the value is dropped, because this class has no field to
        // hold it.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is never a change to handle.
        return false;
    }

}
