/*
 * Gives typed access to ten views of the activity_contact layout, handed in by
 * ActivityContactBindingImpl and stored in final fields. One field, includeToolbar, is itself a
 * binding whose rebinds the Impl drives. The others are plain views with no data bound to them by
 * this type.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_contact: one final field per view its users touch.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {

    public final View addContactLayout;

    public final LinearLayout contactContainer;

    public final LinearLayout headerLayout;

    /**
     * May be null; every use in the Impl checks for null before calling it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View layoutSos;

    public final LinearLayout rootLayout;

    public final RecyclerView rvContacts;

    public final View sosLayout;

    public final View sosView;

    public final LinearLayout tipLayout;


    public ActivityContactBinding(DataBindingComponent component, View root, View addContactLayout, LinearLayout contactContainer, LinearLayout headerLayout, ToolbarCommonBinding includeToolbar, View layoutSos, LinearLayout rootLayout, RecyclerView rvContacts, View sosLayout, View sosView, LinearLayout tipLayout) {
        // A local field count of 0 means the base class sets up no field observers for this
        // binding.
        super((Object) component, root, 0);
        this.addContactLayout = addContactLayout;
        this.contactContainer = contactContainer;
        this.headerLayout = headerLayout;
        this.includeToolbar = includeToolbar;
        this.layoutSos = layoutSos;
        this.rootLayout = rootLayout;
        this.rvContacts = rvContacts;
        this.sosLayout = sosLayout;
        this.sosView = sosView;
        this.tipLayout = tipLayout;
    }

}
