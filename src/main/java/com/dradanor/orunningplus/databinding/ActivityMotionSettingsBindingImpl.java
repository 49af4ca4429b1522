/*
 * Runs the binding cycle for the motion settings screen, which has no variables of its own.
 * invalidateAll sets the one dirty bit, invalidates the included voice layout and asks for a
 * rebind, and executeBindings clears the bit and then runs the include's bindings.
 * hasPendingBindings checks this bit first and then the include, and setLifecycleOwner passes the
 * owner down the same way.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityMotionSettingsBindingImpl extends ActivityMotionSettingsBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; any nonzero value means a rebind
     * is due, and every read and write holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the order the views are passed to the constructor; slot 5 is the
        // included voice layout.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_motion_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.sb_voice, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.nts_voice, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_voice_frequency, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.voice_layout, 5);
    }

    public ActivityMotionSettingsBindingImpl(DataBindingComponent component, View root, android.widget.ImageView ivMotionBack,
            com.suke.widget.SwitchButton sbVoice, com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip ntsVoice,
            android.widget.TextView tvVoiceFrequency, ActivityMotionSettingsVoiceLayoutBinding voiceLayout) {
        super(component, root, ivMotionBack, sbVoice, ntsVoice, tvVoiceFrequency, voiceLayout);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag before the include runs means an invalidateAll that lands during that
        // run sets it again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (voiceLayout != null) {
            executeBindingsOn(voiceLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (voiceLayout != null && voiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (voiceLayout != null) {
            voiceLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (voiceLayout != null) {
            voiceLayout.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
