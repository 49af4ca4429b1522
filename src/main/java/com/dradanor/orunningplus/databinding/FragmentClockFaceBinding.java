/*
 * Declares an abstract binding for a layout built around two RecyclerViews and two
 * SmartRefreshLayout containers with ClassicsHeader headers from the SmartRefreshLayout library,
 * plus relative and linear layouts, an image view, text views and a few plain View references. The
 * constructor keeps each view in a final field and hands the root to ViewDataBinding with no
 * observed local fields. The class has no logic of its own, so a subclass only has to supply the
 * views in parameter order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_clock_face: one final field per view its users touch.
 */
public abstract class FragmentClockFaceBinding extends ViewDataBinding {

    public final LinearLayout customDialLayout;

    public final ImageView ivBack;

    public final View layoutActionSelect;

    public final View layoutCustomDial;

    /**
     * layoutRefreshDial and refreshLayout share the SmartRefreshLayout type, as layoutTopBar and
     * refreshHeader share ClassicsHeader and recyclerView and rvDial share RecyclerView, so the
     * compiler cannot catch a swapped pair.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout layoutRefreshDial;

    /**
     * Typed as a ClassicsHeader, not a layout or bar type, whatever the name suggests.
     */
    public final com.scwang.smart.refresh.header.ClassicsHeader layoutTopBar;

    public final RecyclerView recyclerView;

    public final com.scwang.smart.refresh.header.ClassicsHeader refreshHeader;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlDownLa;

    public final RelativeLayout rlRvTop;

    public final RelativeLayout rlTopSub;

    public final RecyclerView rvDial;

    public final LinearLayout toolbarLayout;

    public final TextView tvTitle;

    public final TextView tvTopTitle;

    /**
     * ivCustomBackground, layoutDialMenu and titleBar are typed as plain View and sit after the
     * alphabetically sorted fields, both in the field list and in the constructor.
     */
    public final View ivCustomBackground;

    public final View layoutDialMenu;

    public final View titleBar;


    /**
     * Parameters follow the field order exactly: the first sixteen are alphabetical by name and
     * the last three are appended after them.
     */
    public FragmentClockFaceBinding(DataBindingComponent component, View root, LinearLayout customDialLayout, ImageView ivBack, View layoutActionSelect, View layoutCustomDial, com.scwang.smart.refresh.layout.SmartRefreshLayout layoutRefreshDial, com.scwang.smart.refresh.header.ClassicsHeader layoutTopBar, RecyclerView recyclerView, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RelativeLayout rlDownLa, RelativeLayout rlRvTop, RelativeLayout rlTopSub, RecyclerView rvDial, LinearLayout toolbarLayout, TextView tvTitle, TextView tvTopTitle, View ivCustomBackground, View layoutDialMenu, View titleBar) {
        // The Object cast selects the ViewDataBinding overload that takes Object; the 0 means this
        // binding observes no local fields.
        super((Object) component, root, 0);
        this.customDialLayout = customDialLayout;
        this.ivBack = ivBack;
        this.layoutActionSelect = layoutActionSelect;
        this.layoutCustomDial = layoutCustomDial;
        this.layoutRefreshDial = layoutRefreshDial;
        this.layoutTopBar = layoutTopBar;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rlDownLa = rlDownLa;
        this.rlRvTop = rlRvTop;
        this.rlTopSub = rlTopSub;
        this.rvDial = rvDial;
        this.toolbarLayout = toolbarLayout;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.ivCustomBackground = ivCustomBackground;
        this.layoutDialMenu = layoutDialMenu;
        this.titleBar = titleBar;
    }

}
