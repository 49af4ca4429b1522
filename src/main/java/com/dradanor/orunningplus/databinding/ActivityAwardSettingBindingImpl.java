/*
 * Implements the award setting binding with no bound variables, so a rebind only clears a dirty
 * flag. invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings reports whether
 * it is nonzero, and executeBindings resets it to 0. All three touch the flag under the instance
 * lock, so an invalidation on one thread and a rebind on another see one consistent value.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityAwardSettingBindingImpl extends ActivityAwardSettingBinding {

    /**
     * Zero means nothing is pending; this class writes only 0 and 1, so the value works as a
     * single bit.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.btn_award_delete, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_award_save, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.et_award_description, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_award_back, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_award_icon, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_award_coins, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_award_icon, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_award_name, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_award_coins, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_award_name, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_description_count, 11);
    }

    /**
     * Passes every view unchanged to the abstract binding, which stores them in its final fields.
     */
    public ActivityAwardSettingBindingImpl(DataBindingComponent component, View root, Button btnAwardDelete, Button btnAwardSave, EditText etAwardDescription, ImageView ivAwardBack, ImageView ivAwardIcon, LinearLayout llAwardCoins, LinearLayout llAwardIcon, LinearLayout llAwardName, TextView tvAwardCoins, TextView tvAwardName, TextView tvDescriptionCount) {
        super(component, root, btnAwardDelete, btnAwardSave, etAwardDescription, ivAwardBack, ivAwardIcon, llAwardCoins, llAwardIcon, llAwardName, tvAwardCoins, tvAwardName, tvDescriptionCount);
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
        // Called after the flag is set and outside the lock; for example, after invalidateAll,
        // hasPendingBindings returns true until executeBindings runs and resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value while storing nothing, as the class has no variables
        // to set.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base binding that no observed field changed, so no rebind is
        // requested.
        return false;
    }

}
