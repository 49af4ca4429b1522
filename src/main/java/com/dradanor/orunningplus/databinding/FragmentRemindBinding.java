/*
 * Holds typed references to the children of one layout, three of which are bindings for included
 * sub-layouts rather than views. The constructor stores each argument in a final field.
 * FragmentRemindBindingImpl passes the same list and uses the three nested bindings to spread
 * rebinds and lifecycle owners through the tree.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_remind: one final field per view its users touch.
 */
public abstract class FragmentRemindBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    /**
     * emptyView, includeNoData and includeTip are bindings, not views. Their child views are
     * reached through them, for example emptyView.tvEmptyAdd.
     */
    public final FragmentRemindEmptyViewBinding emptyView;

    public final FragmentRemindIncludeNoDataBinding includeNoData;

    public final FragmentRemindIncludeTipBinding includeTip;

    public final ImageView ivEdit;

    public final ImageView ivToolbarIcon;

    /**
     * layoutEmpty, footerView and listView are declared as plain View, so only View methods are
     * available on them without a cast.
     */
    public final View layoutEmpty;

    public final RecyclerView rvRemind;

    public final RecyclerView rvReminder;

    public final RecyclerView rvTextRemind;

    public final LinearLayout toolbarLayout;

    public final TextView tvAdd;

    public final TextView tvAddReminder;

    public final TextView tvBack;

    public final TextView tvTitle;

    public final View footerView;

    public final View listView;


    /**
     * Three RecyclerView parameters sit next to each other (rvRemind, rvReminder and
     * rvTextRemind). If the caller's order differs, the code still compiles but adapters end up on
     * the wrong list.
     */
    public FragmentRemindBinding(DataBindingComponent component, View root, LinearLayout contentLayout, FragmentRemindEmptyViewBinding emptyView, FragmentRemindIncludeNoDataBinding includeNoData, FragmentRemindIncludeTipBinding includeTip, ImageView ivEdit, ImageView ivToolbarIcon, View layoutEmpty, RecyclerView rvRemind, RecyclerView rvReminder, RecyclerView rvTextRemind, LinearLayout toolbarLayout, TextView tvAdd, TextView tvAddReminder, TextView tvBack, TextView tvTitle, View footerView, View listView) {
        // The trailing 0 registers no observed fields. That is why onFieldChange in the subclass
        // always returns false.
        super((Object) component, root, 0);
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.includeNoData = includeNoData;
        this.includeTip = includeTip;
        this.ivEdit = ivEdit;
        this.ivToolbarIcon = ivToolbarIcon;
        this.layoutEmpty = layoutEmpty;
        this.rvRemind = rvRemind;
        this.rvReminder = rvReminder;
        this.rvTextRemind = rvTextRemind;
        this.toolbarLayout = toolbarLayout;
        this.tvAdd = tvAdd;
        this.tvAddReminder = tvAddReminder;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.footerView = footerView;
        this.listView = listView;
    }

}
