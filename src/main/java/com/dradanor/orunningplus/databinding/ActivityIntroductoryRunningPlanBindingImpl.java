/*
 * Gives this binding its rebind cycle, which carries no data. invalidateAll raises dirtyFlags to 1
 * and asks for a rebind, executeBindings clears it back to 0, and hasPendingBindings reports
 * whether it is still raised. No variable is stored and no field is observed, so views change only
 * through the inherited final fields.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityIntroductoryRunningPlanBindingImpl extends ActivityIntroductoryRunningPlanBinding {

    /**
     * Nonzero means a rebind is owed. It is read and written only inside synchronized (this), so
     * the thread calling invalidateAll and the one running executeBindings see one value.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.iv_plan_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_plan_share, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_plan_content, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_plan_title, 4);
    }

    public ActivityIntroductoryRunningPlanBindingImpl(DataBindingComponent component, View root, ImageView ivPlanBack, ImageView ivPlanShare, ThemeTextView tvPlanContent, ThemeTextView tvPlanTitle) {
        super(component, root, ivPlanBack, ivPlanShare, tvPlanContent, tvPlanTitle);
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is set here.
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
        // Accepts any id and value, keeps neither, and returns true.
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
