package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_m: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsMBinding extends ViewDataBinding {


    public ActivitySportDetailsMBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
