package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_motion_settings_voice_layout: one final field per view its users touch.
 */
public abstract class ActivityMotionSettingsVoiceLayoutBinding extends ViewDataBinding {


    public ActivityMotionSettingsVoiceLayoutBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
