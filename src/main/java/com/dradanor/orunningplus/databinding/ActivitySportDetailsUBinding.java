package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_u: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsUBinding extends ViewDataBinding {


    public ActivitySportDetailsUBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
