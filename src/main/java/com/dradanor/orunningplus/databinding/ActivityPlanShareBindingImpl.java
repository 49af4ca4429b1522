/*
 * Binds nineteen slotted views with no variables. Its one dependency is the included
 * ToolbarCommonBinding in includeToolbar, which receives every invalidate, rebind and lifecycle
 * call after this binding updates its own flag. invalidateAll sets the flag, dirties the toolbar
 * and calls requestRebind. The scheduled executeBindings then clears the flag and runs the
 * toolbar's bindings, and hasPendingBindings checks the flag and then the toolbar. The flag is
 * accessed only under the instance lock, while toolbar calls happen outside it.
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
public class ActivityPlanShareBindingImpl extends ActivityPlanShareBinding {

    /**
     * Only 1L and 0 are ever written, so any non-zero value means a full rebind.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 19 follow the constructor's parameter order, starting with i.
        viewIds.put(com.dradanor.orunningplus.R.id.i, 1);
        // Slot 2 is the included toolbar; its views are looked up by the toolbar's own binding,
        // not in this table.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_avatar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_data_color, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_share_bg, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.share_layout, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bg_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_label, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_data_color_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_label, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_duration, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_duration_label, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_plan_days, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_plan_days_label, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_plan_subtitle, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_user_name, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 19);
    }

    /**
     * Passes all nineteen arguments through in declared order. Reordering them would assign views
     * to the wrong fields.
     */
    public ActivityPlanShareBindingImpl(DataBindingComponent component, View root, ImageView i, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, RecyclerView rvDataColor, RecyclerView rvShareBg, LinearLayout shareLayout, TextView tvBgTitle, TextView tvCalories, TextView tvCaloriesLabel, TextView tvDataColorTitle, TextView tvDistance, TextView tvDistanceLabel, TextView tvDuration, TextView tvDurationLabel, TextView tvPlanDays, TextView tvPlanDaysLabel, TextView tvPlanSubtitle, TextView tvUserName, View viewBackground) {
        super(component, root, i, includeToolbar, ivAvatar, rvDataColor, rvShareBg, shareLayout, tvBgTitle, tvCalories, tvCaloriesLabel, tvDataColorTitle, tvDistance, tvDistanceLabel, tvDuration, tvDurationLabel, tvPlanDays, tvPlanDaysLabel, tvPlanSubtitle, tvUserName, viewBackground);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag before the toolbar runs means an invalidateAll arriving during the
        // toolbar pass leaves pending work for the next pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The null check skips an absent toolbar. Otherwise its pending bindings run now, inside
        // this pass.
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
        // A toolbar that is still dirty keeps the whole layout reported as pending.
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
        // The toolbar is dirtied before requestRebind, so the scheduled pass rebinds it too.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner as this binding.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observables are registered.
        return false;
    }

}
