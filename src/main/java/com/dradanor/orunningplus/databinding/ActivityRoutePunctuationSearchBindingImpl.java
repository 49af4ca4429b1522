/*
 * Builds a data binding for a layout of 27 view slots, none of them tied to variables or observed
 * fields. The public constructor has mapBindings place each view ID from sViewsWithIds into its
 * slot, and the private constructor casts selected slots into the base class. mDirtyFlags is the
 * only state: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.ViewIds;

public class ActivityRoutePunctuationSearchBindingImpl extends ActivityRoutePunctuationSearchBinding  {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so these
     * IDs fill slots 1 to 26.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cv_icon_ditu_automatic_planning_route, 1);
        sViewsWithIds.put(ViewIds.ll_automatic_pianning_toolbar_common, 2);
        sViewsWithIds.put(ViewIds.iv_back_automatic_pianning_toolbar_common, 3);
        sViewsWithIds.put(ViewIds.cv_icon_ditu_automatic_planning_route_qidian, 4);
        sViewsWithIds.put(ViewIds.iv_route_qidian, 5);
        sViewsWithIds.put(ViewIds.sv_city_automatic_pianning_toolbar_common, 6);
        sViewsWithIds.put(ViewIds.iv_route_zhongdian, 7);
        sViewsWithIds.put(ViewIds.sv_city_automatic_pianning_zhongdian, 8);
        sViewsWithIds.put(ViewIds.iv_route_search, 9);
        sViewsWithIds.put(ViewIds.ll_automatic_pianning_convert, 10);
        sViewsWithIds.put(ViewIds.iv_back_automatic_pianning_toolba, 11);
        sViewsWithIds.put(ViewIds.cv_icon_ditu_automatic_planning_routes, 12);
        sViewsWithIds.put(ViewIds.ll_ditu_automatic_planning_routes, 13);
        sViewsWithIds.put(ViewIds.tv_map_my_location, 14);
        sViewsWithIds.put(ViewIds.tv_map_measurement_back, 15);
        sViewsWithIds.put(ViewIds.tv_map_measurement_home, 16);
        sViewsWithIds.put(ViewIds.tv_map_measurement_corporation, 17);
        sViewsWithIds.put(ViewIds.rl_icon_ditu_automatic_planning_search, 18);
        sViewsWithIds.put(ViewIds.rl_icon_ditu_automatic_planning_routes, 19);
        sViewsWithIds.put(ViewIds.tv_automatic_planning_routes2, 20);
        sViewsWithIds.put(ViewIds.tv_automatic_planning_routes, 21);
        sViewsWithIds.put(ViewIds.iv_automatic_planning_routes, 22);
        sViewsWithIds.put(ViewIds.rv_icon_ditu_automatic_planning_routes, 23);
        sViewsWithIds.put(ViewIds.cv_lanlng_automatic_planning_measurement_bottom, 24);
        sViewsWithIds.put(ViewIds.tv_map_measurement_value, 25);
        sViewsWithIds.put(ViewIds.rl_favorite_city, 26);
    }

    /**
     * Any nonzero value means a pass is pending. Starting at -1L sets all 64 bits, so
     * hasPendingBindings reports true even before the constructor's invalidateAll narrows the
     * value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityRoutePunctuationSearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 27 is one more than the highest slot in sViewsWithIds, which is 26, so every mapped view
        // fits. The null means the layout has no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 27,
        null, sViewsWithIds));
    }

    // Hands the mapped views to the base binding
    private ActivityRoutePunctuationSearchBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
        (androidx.cardview.widget.CardView) bindings[24]
        ,(android.widget.ImageView) bindings[22]
        ,(android.widget.ImageView) bindings[11]
        ,(android.widget.ImageView) bindings[3]
        ,(android.widget.ImageView) bindings[5]
        ,(android.widget.ImageView) bindings[7]
        ,(android.widget.LinearLayout) bindings[10]
        ,(android.widget.LinearLayout) bindings[2]
        ,(android.widget.LinearLayout) bindings[13]
        ,(android.widget.RelativeLayout) bindings[0]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[26]
        ,(android.widget.RelativeLayout) bindings[19]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[18]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[23]
        ,(android.widget.SearchView) bindings[6]
        ,(android.widget.SearchView) bindings[8]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[20]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[15]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[17]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[16]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[25]
        ,(com.dradanor.orunningplus.view.them.ThemeTextView) bindings[14]
        );
        // Clears the root's tag, which mapBindings read to place the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass once the fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1L and the 0x1 set by invalidateAll count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and ignores the value, so every call reports success and changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
