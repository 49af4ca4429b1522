/*
 * Gives code that inflates the today layout a final field for each of its twelve bound views, set
 * once in the constructor. Besides platform widgets the fields hold a SmartRefreshLayout, a
 * SuperBanner, a DateSelectTodayView and a RecyclerView, so callers reach them without searching
 * the root.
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
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_today: one final field per view its users touch.
 */
public abstract class FragmentTodayBinding extends ViewDataBinding {

    public final SuperBanner banner;

    public final LinearLayout bannerLayout;

    public final DateSelectTodayView dateSelectView;

    public final LinearLayout indicatorLayout;

    public final ImageView ivShare;

    public final TextView pointerHint;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlWeekly;

    public final RecyclerView rvToday;

    public final TextView tvAuthor;

    public final TextView tvCatchphrase;

    public final TextView tvConn;


    /**
     * Passes 0 observed fields to ViewDataBinding. Four TextViews and two LinearLayouts share
     * types among the arguments, so their order must match the subclass's super call or views bind
     * to the wrong fields.
     */
    public FragmentTodayBinding(DataBindingComponent component, View root, SuperBanner banner, LinearLayout bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivShare, TextView pointerHint, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, RecyclerView rvToday, TextView tvAuthor, TextView tvCatchphrase, TextView tvConn) {
        super((Object) component, root, 0);
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.dateSelectView = dateSelectView;
        this.indicatorLayout = indicatorLayout;
        this.ivShare = ivShare;
        this.pointerHint = pointerHint;
        this.refreshLayout = refreshLayout;
        this.rlWeekly = rlWeekly;
        this.rvToday = rvToday;
        this.tvAuthor = tvAuthor;
        this.tvCatchphrase = tvCatchphrase;
        this.tvConn = tvConn;
    }

}
