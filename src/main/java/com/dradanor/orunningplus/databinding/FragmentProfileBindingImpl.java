package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.RulerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.ll_rule1, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_rule2, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_top, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_height, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_max_weight, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_target_weight, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_weight, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_height, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_weight, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_next, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_start, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_target_weight, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.uts_skin_rl_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.view_top, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.vw_start, 16);
    }

    public FragmentProfileBindingImpl(DataBindingComponent component, View root, LinearLayout llRule1, LinearLayout llRule2, TextView rlTop, RulerView rvHeight, RulerView rvMaxWeight, RulerView rvTargetWeight, RulerView rvWeight, TextView tvHeight, TextView tvMaxWeight, TextView tvNext, TextView tvStart, TextView tvTargetWeight, TextView tvWeight, TextView utsSkinRlTitle, View viewTop, View vwStart) {
        super(component, root, llRule1, llRule2, rlTop, rvHeight, rvMaxWeight, rvTargetWeight, rvWeight, tvHeight, tvMaxWeight, tvNext, tvStart, tvTargetWeight, tvWeight, utsSkinRlTitle, viewTop, vwStart);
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
