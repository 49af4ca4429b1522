/*
 * Holds the two background views of the fragment_start_container layout as final fields, each set
 * once by the constructor, as the base that FragmentStartContainerBindingImpl extends.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_start_container: one final field per view its users touch.
 */
public abstract class FragmentStartContainerBinding extends ViewDataBinding {

    public final View viewBackground;

    public final View viewBackgroundBottom;


    /**
     * Passes 0 as the observed local field count, which matches the Impl's onFieldChange that
     * never asks for a rebind.
     */
    public FragmentStartContainerBinding(DataBindingComponent component, View root, View viewBackground, View viewBackgroundBottom) {
        super((Object) component, root, 0);
        this.viewBackground = viewBackground;
        this.viewBackgroundBottom = viewBackgroundBottom;
    }

}
