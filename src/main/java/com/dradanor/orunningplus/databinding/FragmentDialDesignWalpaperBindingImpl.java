/*
 * Keeps the fragment_dial_design_walpaper layout's rebind state: one flag for this level plus the
 * nested ToolbarCommonBinding in titleBar. invalidateAll sets the flag, marks titleBar dirty and
 * schedules a pass. executeBindings clears the flag and runs titleBar, and hasPendingBindings is
 * true if either one is dirty. The lifecycle owner is passed on to titleBar, and every step on
 * titleBar is skipped when it is null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentDialDesignWalpaperBindingImpl extends FragmentDialDesignWalpaperBinding {

    /**
     * 0 when this level is current and 1L after invalidateAll; titleBar keeps its own state.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameters: album_layout is 1, bg_view 2,
        // net_wallpaper_layout 3 and title_bar 4.
        viewIds.put(com.dradanor.orunningplus.R.id.album_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bg_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.net_wallpaper_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 4);
    }

    public FragmentDialDesignWalpaperBindingImpl(DataBindingComponent component, View root, LinearLayout albumLayout, View bgView, LinearLayout netWallpaperLayout, ToolbarCommonBinding titleBar) {
        super(component, root, albumLayout, bgView, netWallpaperLayout, titleBar);
    }

    /**
     * Clearing before titleBar's pass keeps any invalidation made during that pass for the next
     * one.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (titleBar != null) {
            executeBindingsOn(titleBar);
        }
    }

    /**
     * Only the flag read is locked; titleBar answers from its own state.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar != null && titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks titleBar dirty too, then schedules the pass that rebinds both.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (titleBar != null) {
            titleBar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Gives titleBar the same lifecycle owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (titleBar != null) {
            titleBar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
