package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_p: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsPBinding extends ViewDataBinding {


    public ActivitySportDetailsPBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
