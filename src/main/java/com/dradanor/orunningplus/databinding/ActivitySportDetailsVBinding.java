package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_v: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsVBinding extends ViewDataBinding {


    public ActivitySportDetailsVBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
