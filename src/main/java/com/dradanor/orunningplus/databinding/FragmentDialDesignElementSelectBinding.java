/*
 * Holds the fragment_dial_design_element_select layout's root and its one RecyclerView,
 * itemRecycler, set once in the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_dial_design_element_select: one final field per view its users touch.
 */
public abstract class FragmentDialDesignElementSelectBinding extends ViewDataBinding {

    public final RecyclerView itemRecycler;


    public FragmentDialDesignElementSelectBinding(DataBindingComponent component, View root, RecyclerView itemRecycler) {
        // The 0 tells ViewDataBinding there are no observed fields.
        super((Object) component, root, 0);
        this.itemRecycler = itemRecycler;
    }

}
