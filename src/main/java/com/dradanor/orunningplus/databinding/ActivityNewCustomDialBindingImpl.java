/*
 * Runs the binding cycle for the new custom dial screen, which has no variables and watches no
 * fields, so its job is a dirty bit and two included bindings, the direction title and the common
 * toolbar. invalidateAll sets the bit, invalidates both includes in that order and then requests a
 * rebind; executeBindings clears the bit and runs the direction title before the toolbar.
 * hasPendingBindings checks the bit, then each include, stopping at the first that has work, and
 * setLifecycleOwner gives the same owner to the base class and both includes.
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
import com.suke.widget.SwitchButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityNewCustomDialBindingImpl extends ActivityNewCustomDialBinding {

    /**
     * 0 means nothing is due and 1 means invalidateAll has run since the last executeBindings;
     * every access holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 21 in constructor order, alphabetical by id; the two includes take slots 13
        // and 14.
        viewIds.put(com.dradanor.orunningplus.R.id.battery_pic_view_switch, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_save, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.clock_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.custom_dial_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.custom_text, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.design_layout, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.direction_custom, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.first_tab_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.image_landscape_horizontal, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.image_landscape_vertical, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.img_abreast_img_horizontal, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.img_abreast_img_vertical, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.include_direction_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_text, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.second_tab_layout, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.show_custom_dial_view, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tab_strip, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.update_number_edit_text, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.view_pager, 21);
    }

    public ActivityNewCustomDialBindingImpl(DataBindingComponent component, View root, SwitchButton batteryPicViewSwitch, Button btnSave, ConstraintLayout clockLayout, com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 customDialView, TextView customText, LinearLayout designLayout, TextView directionCustom, LinearLayout firstTabLayout, ImageView imageLandscapeHorizontal, ImageView imageLandscapeVertical, ImageView imgAbreastImgHorizontal, ImageView imgAbreastImgVertical, ActivityNewCustomDialIncludeDirectionTitleBinding includeDirectionTitle, ToolbarCommonBinding includeToolbar, LinearLayout llText, LinearLayout secondTabLayout, com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 showCustomDialView, NavigationTabStrip tabStrip, TextView updateNumberEditText, View viewBackground, ViewPager viewPager) {
        super(component, root, batteryPicViewSwitch, btnSave, clockLayout, customDialView, customText, designLayout, directionCustom, firstTabLayout, imageLandscapeHorizontal, imageLandscapeVertical, imgAbreastImgHorizontal, imgAbreastImgVertical, includeDirectionTitle, includeToolbar, llText, secondTabLayout, showCustomDialView, tabStrip, updateNumberEditText, viewBackground, viewPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared first, so an invalidateAll arriving while the includes run sets the bit
            // again and the next pass still happens.
            dirtyFlags = 0;
        }
        // Each include is null-checked on its own, so a null direction title does not stop the
        // toolbar from binding.
        if (includeDirectionTitle != null) {
            executeBindingsOn(includeDirectionTitle);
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
        // Example: own bit 0, direction title idle and toolbar pending gives true at the second
        // include check; all three idle falls through to false.
        if (includeDirectionTitle != null && includeDirectionTitle.hasPendingBindings()) {
            return true;
        }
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
        // Both includes are marked dirty before requestRebind, so hasPendingBindings reports true
        // from any of the three until each has rebound.
        if (includeDirectionTitle != null) {
            includeDirectionTitle.invalidateAll();
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; this binding has no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Base class first, then each non-null include, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeDirectionTitle != null) {
            includeDirectionTitle.setLifecycleOwner(lifecycleOwner);
        }
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local-field count given to the base class.
        return false;
    }

}
