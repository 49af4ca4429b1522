/*
 * Concrete binding for the today-circle layout. It forwards the resolved views to its abstract
 * parent and implements ViewDataBinding's rebind hooks around a single dirty bit. invalidateAll
 * sets the bit and asks the framework to schedule a pass. That pass calls executeBindings, which
 * clears the bit, and hasPendingBindings reports the bit in between. Each of the three touches
 * dirtyFlags only while holding this object's monitor, and since nothing is bound, executeBindings
 * writes to no view.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentTodayCircleBindingImpl extends FragmentTodayCircleBinding {

    /**
     * This class only ever stores 1L here (from invalidateAll) or 0 (from executeBindings). Every
     * read and write in this class happens inside synchronized (this), so other code must lock the
     * same monitor to see the current value.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slots 1 to 40, in the same order as the
        // constructor's view parameters. The three LinearLayouts found with findViewById in the
        // parent have no slot.
        viewIds.put(com.dradanor.orunningplus.R.id.banner_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.distance_circle, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_alert, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_connect_state, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_device_icon, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_sport_icon, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_toolbar_icon, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.pc1, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.pc10, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.pc11, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.pc12, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.pc13, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.pc14, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.pc15, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.pc16, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.pc17, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.pc18, 18);
        // pc2 gets slot 19 rather than 2 because the entries follow string order of the names: pc1
        // at 9, then pc10 to pc18 at 10 to 18.
        viewIds.put(com.dradanor.orunningplus.R.id.pc2, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.pc3, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.pc4, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.pc5, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.pc6, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.pc7, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.pc8, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.pc9, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.pc_distance, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.pc_sport, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_header, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.step_circle, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_battery, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_name, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.view_content, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.view_header_bg, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.view_no_sport_data, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.view_sport_data, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.view_sport_entry, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.view_toolbar, 40);
    }

    /**
     * Only forwards the views to the parent and adds no state, so dirtyFlags starts at Java's
     * default 0. hasPendingBindings therefore reports false until invalidateAll is first called.
     */
    public FragmentTodayCircleBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.superbanner.SuperBanner bannerView, DateSelectView dateSelectView, ProgressCircle distanceCircle, ImageView ivAlert, ImageView ivConnectState, ImageView ivDeviceIcon, ImageView ivSportIcon, ImageView ivToolbarIcon, com.dradanor.orunningplus.view.progress.ProgressCircle pc1, com.dradanor.orunningplus.view.progress.ProgressCircle pc10, com.dradanor.orunningplus.view.progress.ProgressCircle pc11, com.dradanor.orunningplus.view.progress.ProgressCircle pc12, com.dradanor.orunningplus.view.progress.ProgressCircle pc13, com.dradanor.orunningplus.view.progress.ProgressCircle pc14, com.dradanor.orunningplus.view.progress.ProgressCircle pc15, com.dradanor.orunningplus.view.progress.ProgressCircle pc16, com.dradanor.orunningplus.view.progress.ProgressCircle pc17, com.dradanor.orunningplus.view.progress.ProgressCircle pc18, com.dradanor.orunningplus.view.progress.ProgressCircle pc2, com.dradanor.orunningplus.view.progress.ProgressCircle pc3, com.dradanor.orunningplus.view.progress.ProgressCircle pc4, com.dradanor.orunningplus.view.progress.ProgressCircle pc5, com.dradanor.orunningplus.view.progress.ProgressCircle pc6, com.dradanor.orunningplus.view.progress.ProgressCircle pc7, com.dradanor.orunningplus.view.progress.ProgressCircle pc8, com.dradanor.orunningplus.view.progress.ProgressCircle pc9, ProgressCircle pcDistance, com.dradanor.orunningplus.view.progress.ProgressCircle pcSport, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, ProgressCircle stepCircle, TextView tvBattery, TextView tvDeviceName, TextView tvTitle, View viewContent, View viewHeaderBg, View viewNoSportData, View viewSportData, View viewSportEntry, View viewToolbar) {
        super(component, root, bannerView, dateSelectView, distanceCircle, ivAlert, ivConnectState, ivDeviceIcon, ivSportIcon, ivToolbarIcon, pc1, pc10, pc11, pc12, pc13, pc14, pc15, pc16, pc17, pc18, pc2, pc3, pc4, pc5, pc6, pc7, pc8, pc9, pcDistance, pcSport, refreshHeader, refreshLayout, stepCircle, tvBattery, tvDeviceName, tvTitle, viewContent, viewHeaderBg, viewNoSportData, viewSportData, viewSportEntry, viewToolbar);
    }

    /**
     * Runs when the framework executes pending bindings. With no expressions to evaluate, its
     * whole effect is to reset the bit so hasPendingBindings turns false again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Uses the same lock as invalidateAll and executeBindings. It returns true only between an
     * invalidateAll and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached whenever the bit is 0, such as after construction or after executeBindings.
        return false;
    }

    /**
     * Sets the bit first, so hasPendingBindings is already true before the pass is requested.
     * requestRebind is called only after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and returns true for every id and value, so the result does not show whether
     * the layout declares that variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only defers to the base, because this binding holds no nested bindings that would also need
     * the owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any field: the base was registered with zero observed fields, so no change
     * notification here leads to a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
