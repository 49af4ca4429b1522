package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_l: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLBinding extends ViewDataBinding {


    public ActivitySportDetailsLBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
