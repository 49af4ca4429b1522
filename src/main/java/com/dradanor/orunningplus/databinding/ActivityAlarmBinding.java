package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_alarm: one final field per view its users touch.
 */
public abstract class ActivityAlarmBinding extends ViewDataBinding {


    public ActivityAlarmBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
