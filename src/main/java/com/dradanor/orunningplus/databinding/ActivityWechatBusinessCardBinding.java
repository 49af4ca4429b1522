/*
 * Holds final references to the business-card layout's views, among them a list, several images
 * and labels, and the included toolbar binding. Each reference is handed in once through the
 * constructor and never reassigned. The base class receives the root view and zero observed
 * fields, so no data is watched here. ActivityWechatBusinessCardBindingImpl adds the rebinding,
 * which touches only the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.ColumnarChatView;

/**
 * Binding of layout activity_wechat_business_card: one final field per view its users touch.
 */
public abstract class ActivityWechatBusinessCardBinding extends ViewDataBinding {

    public final LinearLayout customDialLayout;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivBack;

    public final ImageView ivCardImage;

    public final ImageView ivCustomBackground;

    /**
     * Typed as plain View, so layout-specific methods need a cast.
     */
    public final View layoutDialMenu;

    public final ColumnarChatView refreshLayout;

    public final LinearLayout rootLayout;

    public final RecyclerView rvDial;

    public final TextView titleBar;

    public final TextView tvConfirm;

    public final TextView tvDescription;

    public final TextView tvHelp;

    public final TextView tvHint;

    public final TextView tvLabel;

    public final TextView tvTitle;


    /**
     * Parameter order matches the Impl's viewIds slots, from customDialLayout at slot 1 to tvTitle
     * at slot 16.
     */
    public ActivityWechatBusinessCardBinding(DataBindingComponent component, View root, LinearLayout customDialLayout, ToolbarCommonBinding includeToolbar, ImageView ivBack, ImageView ivCardImage, ImageView ivCustomBackground, View layoutDialMenu, ColumnarChatView refreshLayout, LinearLayout rootLayout, RecyclerView rvDial, TextView titleBar, TextView tvConfirm, TextView tvDescription, TextView tvHelp, TextView tvHint, TextView tvLabel, TextView tvTitle) {
        // Zero observed fields means the base class registers no field listeners. The Object cast
        // chooses the untyped-component constructor overload.
        super((Object) component, root, 0);
        this.customDialLayout = customDialLayout;
        this.includeToolbar = includeToolbar;
        this.ivBack = ivBack;
        this.ivCardImage = ivCardImage;
        this.ivCustomBackground = ivCustomBackground;
        this.layoutDialMenu = layoutDialMenu;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.rvDial = rvDial;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
        this.tvHelp = tvHelp;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

}
