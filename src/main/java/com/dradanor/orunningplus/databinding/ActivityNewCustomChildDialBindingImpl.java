/*
 * Runs the binding cycle for the new custom child dial screen, which binds no variables and
 * watches no fields; its work is one dirty bit plus keeping the included toolbar binding in step.
 * invalidateAll sets the bit, invalidates the toolbar, then requests a rebind; executeBindings
 * clears the bit and runs the toolbar's bindings; hasPendingBindings checks the bit and then the
 * toolbar. setLifecycleOwner hands the owner to the base class first and then to the toolbar, so
 * both share one lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityNewCustomChildDialBindingImpl extends ActivityNewCustomChildDialBinding {

    /**
     * Either 0, with nothing due, or 1, set by invalidateAll; executeBindings resets it, and every
     * access holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 24 follow the constructor's parameter order, which is alphabetical by id; the
        // toolbar include sits in slot 5.
        viewIds.put(com.dradanor.orunningplus.R.id.background_image, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_push, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.custom_dial_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.custom_dial_view2, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.invalidate, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_arrange_horizontal, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_arrange_vertical, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_delete, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_scale_color, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_text_color, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_text_down, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_text_up, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_container, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_color_style, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_text, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_time, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.remove_child_view, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.set_background, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.set_time_views_state, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.show_default_background, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_user_name, 24);
    }

    public ActivityNewCustomChildDialBindingImpl(DataBindingComponent component, View root, ImageView backgroundImage, Button btnPush, com.dradanor.orunningplus.function.diaChildDesign.CustomDialView2 customDialView, View customDialView2, ToolbarCommonBinding includeToolbar, View invalidate, ImageView ivArrangeHorizontal, ImageView ivArrangeVertical, ImageView ivDelete, ImageView ivScaleColor, ImageView ivTextColor, ImageView ivTextDown, ImageView ivTextUp, LinearLayout layoutContainer, LinearLayout llBackground, LinearLayout llColorStyle, LinearLayout llText, LinearLayout llTime, View removeChildView, LinearLayout rootLayout, View setBackground, View setTimeViewsState, View showDefaultBackground, TextView tvUserName) {
        super(component, root, backgroundImage, btnPush, customDialView, customDialView2, includeToolbar, invalidate, ivArrangeHorizontal, ivArrangeVertical, ivDelete, ivScaleColor, ivTextColor, ivTextDown, ivTextUp, layoutContainer, llBackground, llColorStyle, llText, llTime, removeChildView, rootLayout, setBackground, setTimeViewsState, showDefaultBackground, tvUserName);
    }

    @Override
    public final void executeBindings() {
        // Clearing before the toolbar runs means a call to invalidateAll during that run leaves
        // the bit at 1 for the next pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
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
        // A toolbar with pending work makes the whole screen report pending, even with this
        // binding's own bit at 0.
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
            // Invalidating the toolbar too keeps hasPendingBindings true until the toolbar has
            // also rebound.
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, as this binding has no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were given to the base class, so there are no observed
        // objects whose changes could need a rebind.
        return false;
    }

}
