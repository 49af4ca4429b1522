package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_plan_setting: one final field per view its users touch.
 */
public abstract class ActivityPlanSettingBinding extends ViewDataBinding {


    public ActivityPlanSettingBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
