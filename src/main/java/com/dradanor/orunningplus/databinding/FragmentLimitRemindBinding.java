/*
 * Holds typed references to the thirteen views of the limit-remind layout, so callers reach each
 * view through a field instead of a lookup by id. The constructor receives every view already
 * resolved, stores each in a final field and hands the root to ViewDataBinding.
 * FragmentLimitRemindBindingImpl supplies the binding lifecycle, so this class only carries
 * references, and each field keeps its value for the life of the binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_limit_remind: one final field per view its users touch.
 */
public abstract class FragmentLimitRemindBinding extends ViewDataBinding {

    public final ImageView back;

    public final ConstraintLayout clAddReminder;

    /**
     * Typed as plain View, as are topbar, emptyView, footerView and listView, so only View methods
     * are available without a cast.
     */
    public final View layoutEmpty;

    public final TextView listTitle;

    public final TextView mAdd;

    public final TextView remindAddText;

    public final RecyclerView reminderRecyclerview;

    public final RecyclerView rvRemind;

    public final TextView topRemindText;

    public final View topbar;

    public final View emptyView;

    public final View footerView;

    public final View listView;


    public FragmentLimitRemindBinding(DataBindingComponent component, View root, ImageView back, ConstraintLayout clAddReminder, View layoutEmpty, TextView listTitle, TextView mAdd, TextView remindAddText, RecyclerView reminderRecyclerview, RecyclerView rvRemind, TextView topRemindText, View topbar, View emptyView, View footerView, View listView) {
        // The zero tells ViewDataBinding that no observable local fields are tracked. The cast to
        // Object selects that constructor's parameter type.
        super((Object) component, root, 0);
        this.back = back;
        this.clAddReminder = clAddReminder;
        this.layoutEmpty = layoutEmpty;
        this.listTitle = listTitle;
        this.mAdd = mAdd;
        this.remindAddText = remindAddText;
        this.reminderRecyclerview = reminderRecyclerview;
        this.rvRemind = rvRemind;
        this.topRemindText = topRemindText;
        this.topbar = topbar;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.listView = listView;
    }

}
