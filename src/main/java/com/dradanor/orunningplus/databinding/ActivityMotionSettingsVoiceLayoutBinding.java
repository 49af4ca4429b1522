/*
 * Holds the views of the voice section that the motion settings screen includes: the value picker,
 * its value text, the voice group and the scroll area.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import android.widget.LinearLayout;
import com.dradanor.orunningplus.view.pickerScrollView.PickerScrollView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout activity_motion_settings_voice_layout: one final field per view its users touch.
 */
public abstract class ActivityMotionSettingsVoiceLayoutBinding extends ViewDataBinding {

    public final PickerScrollView valuePicker;

    public final TextView valueText;

    public final LinearLayout voiceGroup;

    public final ScrollView scrollArea;


    public ActivityMotionSettingsVoiceLayoutBinding(DataBindingComponent component, View root, PickerScrollView valuePicker, TextView valueText, LinearLayout voiceGroup, ScrollView scrollArea) {
        // The 0 passed up is the count of observed local fields, so the base class tracks no
        // observables for this layout; the rest only stores the views it is given.
        super((Object) component, root, 0);
        this.valuePicker = valuePicker;
        this.valueText = valueText;
        this.voiceGroup = voiceGroup;
        this.scrollArea = scrollArea;
    }

}
