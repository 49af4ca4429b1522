package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import com.suke.widget.SwitchButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_motion_settings: one final field per view its users touch.
 */
public abstract class ActivityMotionSettingsBinding extends ViewDataBinding {

    public final ImageView ivMotionBack;

    public final SwitchButton sbVoice;

    public final NavigationTabStrip ntsVoice;

    public final TextView tvVoiceFrequency;

    public final ActivityMotionSettingsVoiceLayoutBinding voiceLayout;

    /**
     * The screen's one included voice layout under the names its listeners read it by: the voice group, the picker
     * with its value text and the scroll area all sit in it.
     */
    public final ActivityMotionSettingsVoiceLayoutBinding voiceSection;

    public final ActivityMotionSettingsVoiceLayoutBinding pickerSection;

    public final ActivityMotionSettingsVoiceLayoutBinding content;


    public ActivityMotionSettingsBinding(DataBindingComponent component, View root, ImageView ivMotionBack, SwitchButton sbVoice,
            NavigationTabStrip ntsVoice, TextView tvVoiceFrequency, ActivityMotionSettingsVoiceLayoutBinding voiceLayout) {
        super((Object) component, root, 0);
        this.ivMotionBack = ivMotionBack;
        this.sbVoice = sbVoice;
        this.ntsVoice = ntsVoice;
        this.tvVoiceFrequency = tvVoiceFrequency;
        this.voiceLayout = voiceLayout;
        this.voiceSection = voiceLayout;
        this.pickerSection = voiceLayout;
        this.content = voiceLayout;
    }

}
