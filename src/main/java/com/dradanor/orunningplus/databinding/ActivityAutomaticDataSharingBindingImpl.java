/*
 * Gives the automatic data sharing binding the same one-bit rebind cycle as the other screens,
 * forwarding each step to the nested toolbar binding. The abstract parent declares the variables
 * flag, healthPermission, stravaAuthorized, googleFitState, googleFitOpen and permissionsGranted,
 * each with its own getter and setter. Here, setVariable accepts every id without storing the
 * value, and executeBindings writes nothing to the views. So those variables change only through
 * their direct setters and reach no view through this class. The only per-instance state this
 * class reads or writes is dirtyFlags and the toolbar binding.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAutomaticDataSharingBindingImpl extends ActivityAutomaticDataSharingBinding {

    /**
     * Holds 1L after invalidateAll and 0 after executeBindings. Every access in this class holds
     * the lock on this.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The slot numbers are not consecutive here (2, 4, 6, 7, then 11 to 20). Each entry still
        // pairs one view id with one slot; for example, R.id.strava_switch maps to 12.
        viewIds.put(com.dradanor.orunningplus.R.id.google_fit_frame_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.health_connect_frame_layout, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.main_layout, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.strava_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.strava_switch, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_automatic_share_tip1, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_automatic_share_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_share_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_share1, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_share2, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_share3, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_share4, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tip1, 20);
    }

    public ActivityAutomaticDataSharingBindingImpl(DataBindingComponent component, View root, LinearLayout googleFitFrameLayout, LinearLayout healthConnectFrameLayout, ToolbarCommonBinding includeToolbar, LinearLayout mainLayout, LinearLayout stravaLayout, SwitchButton stravaSwitch, TextView tvAutomaticShareTip1, TextView tvAutomaticShareTitle, TextView tvShareTitle, TextView tvSportShare1, TextView tvSportShare2, TextView tvSportShare3, TextView tvSportShare4, TextView tvTip1) {
        super(component, root, googleFitFrameLayout, healthConnectFrameLayout, includeToolbar, mainLayout, stravaLayout, stravaSwitch, tvAutomaticShareTip1, tvAutomaticShareTitle, tvShareTitle, tvSportShare1, tvSportShare2, tvSportShare3, tvSportShare4, tvTip1);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before the toolbar pass, so an invalidateAll made during that pass
        // leaves it at 1 for the next pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the flag test, and the toolbar is queried after it is released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: with the flag at 0 and the toolbar invalidated on its own, this still returns
        // true.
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
            // The toolbar is invalidated too, so one call refreshes both bindings.
            includeToolbar.invalidateAll();
        }
        // Runs after both are marked, so the scheduled pass finds pending work.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, including those of the parent's variables, and stores nothing.
        // The parent's fields keep whatever their own setters last wrote.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this one.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no field change ever marks this binding dirty.
        return false;
    }

}
