/*
 * Runs the binding lifecycle for the share layout, which has no expressions: all state is one
 * dirty flag plus the included toolbar binding it forwards to. invalidateAll sets the flag,
 * invalidates the toolbar and schedules a rebind. executeBindings clears the flag and runs the
 * toolbar's work. hasPendingBindings is true if either still has pending work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySportShareBindingImpl extends ActivitySportShareBinding {

    /**
     * Only 0 and 1 are written, and each access in this class is guarded by synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 16 follow the first sixteen view parameters of the constructor. The six views
        // after viewBackground have no entry in this table.
        viewIds.put(com.dradanor.orunningplus.R.id.fl_map, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_avatar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_background_image, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_bg_default, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_bg_map, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_sport_type, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background_album, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background_default, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background_map, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_map_legend, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_sport_items, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_nickname, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 16);
    }

    public ActivitySportShareBindingImpl(DataBindingComponent component, View root, FrameLayout flMap, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, ImageView ivBackgroundImage, de.hdodenhof.circleimageview.CircleImageView ivBgDefault, de.hdodenhof.circleimageview.CircleImageView ivBgMap, ImageView ivShare, ImageView ivSportType, LinearLayout llBackgroundAlbum, LinearLayout llBackgroundDefault, LinearLayout llBackgroundMap, LinearLayout llMapLegend, RecyclerView rvSportItems, TextView tvDate, TextView tvNickname, View viewBackground, android.widget.LinearLayout llShareContent, android.widget.LinearLayout llBgOptions, android.widget.LinearLayout llMoreOptions, android.widget.LinearLayout llBottomBar, de.hdodenhof.circleimageview.CircleImageView bgWhiteView, de.hdodenhof.circleimageview.CircleImageView bgBlackView) {
        // Hands every view to the base constructor unchanged and in the same order.
        super(component, root, flMap, includeToolbar, ivAvatar, ivBackgroundImage, ivBgDefault, ivBgMap, ivShare, ivSportType, llBackgroundAlbum, llBackgroundDefault, llBackgroundMap, llMapLegend, rvSportItems, tvDate, tvNickname, viewBackground, llShareContent, llBgOptions, llMoreOptions, llBottomBar, bgWhiteView, bgBlackView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // Runs the toolbar binding's pending work inside this pass, so the included toolbar
            // refreshes with the share screen.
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
        // Pending work in the child counts as pending for this binding too.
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
        // Schedules a rebind pass rather than running one now, so several invalidations before the
        // next pass cost one execution.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, because no variable exists to set.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            // The included toolbar gets the same owner, so its lifecycle-aware work follows this
            // screen's lifecycle.
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field. With a local field count of 0 no observable is registered,
        // so no field change marks this binding dirty.
        return false;
    }

}
