package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_limit_details_v: one final field per view its users touch.
 */
public abstract class ActivitySportLimitDetailsVBinding extends ViewDataBinding {


    public ActivitySportLimitDetailsVBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
