/*
 * Implements the rebind hooks for the user-photo layout around one dirty bit and passes each hook
 * on to the nested FragmentUserphotoStepViewBinding in stepView. Invalidating, executing, checking
 * for pending work and setting a lifecycle owner therefore all reach both levels. The bit is read
 * and written only while holding this object's monitor, and the nested calls are made after that
 * lock is released.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentUserphotoBindingImpl extends FragmentUserphotoBinding {

    /**
     * Holds 1L from invalidateAll until executeBindings resets it to 0. No other value is written
     * to it in this class.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slots 1 to 17, in the order of the constructor
        // parameters. step_view, at slot 16, is the view whose binding arrives as stepView.
        viewIds.put(com.dradanor.orunningplus.R.id.female_icon, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.item_bg1, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.item_bg2, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.item_bg3, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.item_bg4, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_edit, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_photo, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.male_icon, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.name_input, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.next, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.rl1, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rl3, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.rl4, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_bg, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.step_view, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 17);
    }

    public FragmentUserphotoBindingImpl(DataBindingComponent component, View root, ImageView femaleIcon, View itemBg1, View itemBg2, View itemBg3, View itemBg4, View ivEdit, ImageView ivPhoto, ImageView maleIcon, EditText nameInput, View next, View rl1, View rl2, View rl3, View rl4, RelativeLayout rlBg, FragmentUserphotoStepViewBinding stepView, TextView tvTitle) {
        super(component, root, femaleIcon, itemBg1, itemBg2, itemBg3, itemBg4, ivEdit, ivPhoto, maleIcon, nameInput, next, rl1, rl2, rl3, rl4, rlBg, stepView, tvTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Executes the step-view binding's pending work after this binding's flag is cleared. A
        // null stepView skips this step.
        if (stepView != null) {
            executeBindingsOn(stepView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty step-view binding makes this one report pending work, even when its own flag is
        // 0.
        if (stepView != null && stepView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The step view is invalidated first, so both levels are marked before the rebind request.
        if (stepView != null) {
            stepView.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (stepView != null) {
            stepView.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
