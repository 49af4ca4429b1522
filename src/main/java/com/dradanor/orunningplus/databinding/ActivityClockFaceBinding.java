package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_clock_face: one final field per view its users touch.
 */
public abstract class ActivityClockFaceBinding extends ViewDataBinding {


    public ActivityClockFaceBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
