package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout welcome_progress: one final field per view its users touch.
 */
public abstract class WelcomeProgressBinding extends ViewDataBinding {


    public WelcomeProgressBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
