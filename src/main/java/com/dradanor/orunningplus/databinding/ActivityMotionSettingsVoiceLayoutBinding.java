package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout activity_motion_settings_voice_layout: one final field per view its users touch.
 */
public abstract class ActivityMotionSettingsVoiceLayoutBinding extends ViewDataBinding {

    public final LineChart valuePicker;

    public final TextView valueText;


    public ActivityMotionSettingsVoiceLayoutBinding(DataBindingComponent component, View root, LineChart valuePicker, TextView valueText) {
        super((Object) component, root, 0);
        this.valuePicker = valuePicker;
        this.valueText = valueText;
    }

}
