/*
 * Gives a screen typed access to layout activity_show_more_data under two sets of names. The four
 * constructor arguments are stored once under positional names and again under the names the
 * screen reads. No id lookups occur, so each pair of fields always refers to the same object.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_show_more_data: one final field per view.
 */
public abstract class ActivityShowMoreDataBinding extends ViewDataBinding {

    public final ToolbarCommonBinding toolbarCommon;

    public final RelativeLayout contentLayout;

    public final RecyclerView heartDataList;

    public final ThemeTextView noDataView;

    // read by the screen under its own names: the same views

    public final ToolbarCommonBinding includeToolbar;

    public final android.view.View layoutBackground;

    public final androidx.recyclerview.widget.RecyclerView rvHeartData;

    public final android.widget.TextView tvEmptyData;

    public ActivityShowMoreDataBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbarCommon, RelativeLayout contentLayout, RecyclerView heartDataList, ThemeTextView noDataView) {
        super((Object) bindingComponent, root, 0);
        this.toolbarCommon = toolbarCommon;
        this.contentLayout = contentLayout;
        this.heartDataList = heartDataList;
        this.noDataView = noDataView;
        // The aliases keep or widen the argument type. layoutBackground is declared View but holds
        // the RelativeLayout. tvEmptyData is typed TextView, so ThemeTextView must be a TextView
        // subclass, or this would not compile.
        this.includeToolbar = toolbarCommon;
        this.layoutBackground = contentLayout;
        this.rvHeartData = heartDataList;
        this.tvEmptyData = noDataView;
    }

}
