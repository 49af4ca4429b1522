package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_motion_settings: one final field per view its users touch.
 */
public abstract class ActivityMotionSettingsBinding extends ViewDataBinding {

    public final ActivityMotionSettingsVoiceLayoutBinding voiceLayout;


    public ActivityMotionSettingsBinding(DataBindingComponent component, View root, ActivityMotionSettingsVoiceLayoutBinding voiceLayout) {
        super((Object) component, root, 0);
        this.voiceLayout = voiceLayout;
    }

}
