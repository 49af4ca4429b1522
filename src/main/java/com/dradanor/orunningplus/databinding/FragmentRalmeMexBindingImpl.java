/*
 * Adds the rebind bookkeeping that androidx data binding expects on top of the view references.
 * dirtyFlags is the only mutable state. invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings sets it back to 0.
 * executeBindings never touches a view, because no variables or expressions are bound here. The
 * static viewIds table maps each child view's resource id to a slot number in constructor order.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentRalmeMexBindingImpl extends FragmentRalmeMexBinding {

    /**
     * 0 means nothing is pending, and 1L means the whole binding must be rebound. No other bit is
     * ever set in this class, and every access here happens under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slot numbers. appbar_layout gets slot 1, matching
        // appbarLayout as the first view parameter, and the list runs up to update_text at slot
        // 32. SparseIntArray keeps one value per key, so if two ids were equal, the later put
        // would replace the earlier slot.
        viewIds.put(com.dradanor.orunningplus.R.id.appbar_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ble_connect_status_text, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ble_connect_tip_box, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.data_sync_layout, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.dubble_text_iv, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.limit_ble_status_indicator, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.limit_loadling_image, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.limit_slot, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.m_refresh_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.nav_back_iv, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.nav_back_iv2, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.nav_title_tv, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.pointer_tip, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.recycle, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ring_progress, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ring_progress_bar, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.ring_relyout, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.ringtodaytext, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_toolbar, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.screen_iv, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.settingl_image_iv, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_pai, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.today_battery, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.today_select_date, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_unit, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_unit, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_manual, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.update_text, 32);
    }

    /**
     * Hands every view to the abstract parent unchanged and in the same order. Reordering the
     * arguments here would store views in the wrong fields.
     */
    public FragmentRalmeMexBindingImpl(DataBindingComponent component, View root, LinearLayout appbarLayout, TextView bleConnectStatusText, ImageView bleConnectTipBox, LinearLayout dataSyncLayout, ImageView dubbleTextIv, ImageView limitBleStatusIndicator, ImageView limitLoadlingImage, View limitSlot, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout, ImageView navBackIv, ImageView navBackIv2, TextView navTitleTv, TextView pointerTip, RecyclerView recycle, LinearLayout refreshLayout, View ringProgress, com.dradanor.orunningplus.function.main.ralmeMex.ldoublem.ringPregressLibrary.RingProgress ringProgressBar, View ringRelyout, TextView ringtodaytext, RecyclerView rvToolbar, ImageView screenIv, ImageView settinglImageIv, View tagPai, TextView todayBattery, DateSelectTodayView todaySelectDate, TextView tvCalorie, TextView tvCalorieUnit, TextView tvDistance, TextView tvDistanceUnit, TextView tvManual, TextView tvStep, com.scwang.smart.refresh.header.ClassicsHeader updateText) {
        super(component, root, appbarLayout, bleConnectStatusText, bleConnectTipBox, dataSyncLayout, dubbleTextIv, limitBleStatusIndicator, limitLoadlingImage, limitSlot, mRefreshLayout, navBackIv, navBackIv2, navTitleTv, pointerTip, recycle, refreshLayout, ringProgress, ringProgressBar, ringRelyout, ringtodaytext, rvToolbar, screenIv, settinglImageIv, tagPai, todayBattery, todaySelectDate, tvCalorie, tvCalorieUnit, tvDistance, tvDistanceUnit, tvManual, tvStep, updateText);
    }

    /**
     * Runs during a rebind pass. Because nothing is bound, its only job is to mark the binding
     * clean. For example, after invalidateAll the flag is 1, this sets it to 0, and
     * hasPendingBindings then returns false.
     */
    @Override
    public final void executeBindings() {
        // This lock is shared with hasPendingBindings and invalidateAll, so a reset here cannot
        // interleave with a set made on another thread.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from a call to invalidateAll until the next executeBindings clears the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This line is reached only when the flag read inside the lock was 0.
        return false;
    }

    /**
     * Marks the whole binding dirty and schedules a pass. Calling it twice before the pass still
     * leaves the flag at 1, the same state as a single call.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the flag is set, so that the scheduled pass finds the binding dirty.
        // ViewDataBinding's requestRebind decides when executeBindings actually runs.
        requestRebind();
    }

    /**
     * Ignores both the id and the value, stores nothing, and returns true for any variableId.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only forwards the owner to ViewDataBinding, which keeps it. This layout has no included
     * bindings to pass it on to.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The constructor registered zero observed fields, so no localFieldId can match. Returning
     * false requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
