/*
 * Holds final references to seven views of the activity_task_name_edit layout: two Buttons, an
 * EditText, two RecyclerViews and two plain Views. The constructor that
 * ActivityTaskNameEditBindingImpl calls assigns each of them once.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_task_name_edit: one final field per view its users touch.
 */
public abstract class ActivityTaskNameEditBinding extends ViewDataBinding {

    public final Button btnBack;

    public final Button btnConfirm;

    public final EditText nameEdit;

    public final View navBackground;

    /**
     * rvTaskName and rvTaskNames are separate RecyclerViews with their own ids, which take slots 5
     * and 6 in the subclass's table.
     */
    public final RecyclerView rvTaskName;

    public final RecyclerView rvTaskNames;

    public final View viewTitleBar;


    /**
     * The argument order must match the subclass's super call. Zero observable local fields are
     * registered.
     */
    public ActivityTaskNameEditBinding(DataBindingComponent component, View root, Button btnBack, Button btnConfirm, EditText nameEdit, View navBackground, RecyclerView rvTaskName, RecyclerView rvTaskNames, View viewTitleBar) {
        super((Object) component, root, 0);
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.nameEdit = nameEdit;
        this.navBackground = navBackground;
        this.rvTaskName = rvTaskName;
        this.rvTaskNames = rvTaskNames;
        this.viewTitleBar = viewTitleBar;
    }

}
