package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_include_pace: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsIncludePaceBinding extends ViewDataBinding {


    public ActivitySportDetailsIncludePaceBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
