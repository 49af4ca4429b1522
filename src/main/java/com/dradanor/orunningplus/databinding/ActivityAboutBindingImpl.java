/*
 * Implements rebinding for the about screen. It has no variables or observed fields of its own, so
 * its own work comes down to a single dirty flag. invalidateAll raises the flag and asks for a
 * rebind; executeBindings clears it and then runs the included toolbar's pending bindings;
 * hasPendingBindings reports the flag or the toolbar's own pending state. Each of these calls, and
 * setLifecycleOwner, is passed on to includeToolbar when it is present, so the toolbar stays in
 * step with this binding.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * The shown methods write only 0 (nothing pending) and 1L (a full rebind requested), and each
     * of them touches it inside synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 15 follow the constructor's parameter order after root. A view added to the
        // layout therefore takes its slot here at the same position as its parameter in both
        // constructors.
        viewIds.put(com.dradanor.orunningplus.R.id.about_logo, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_background, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_about_label, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_beian, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fb_info, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_map_key, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_request_log, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_security_version, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_service_keys, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_version, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_version_code, 15);
    }

    public ActivityAboutBindingImpl(DataBindingComponent component, View root, View aboutLogo, View f, View g, ToolbarCommonBinding includeToolbar, View j, View layoutBackground, TextView tvAboutLabel, TextView tvBeian, TextView tvFbInfo, TextView tvMapKey, TextView tvRequestLog, TextView tvSecurityVersion, TextView tvServiceKeys, TextView tvVersion, TextView tvVersionCode) {
        super(component, root, aboutLogo, f, g, includeToolbar, j, layoutBackground, tvAboutLabel, tvBeian, tvFbInfo, tvMapKey, tvRequestLog, tvSecurityVersion, tvServiceKeys, tvVersion, tvVersionCode);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar is rebound, so an invalidateAll that arrives
            // during the toolbar pass sets the flag again and is not lost.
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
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
        return false;
    }

}
