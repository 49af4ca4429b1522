/*
 * Holds final references to twelve views of one layout, passed in by position and stored
 * unchanged. The views include two cards, a date selector, a refresh container, a banner and a
 * list. The base ViewDataBinding is told to observe no fields, so the binding only exposes views
 * and tracks no data.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_sort_today: one final field per view.
 */
public abstract class FragmentSortTodayBinding extends ViewDataBinding {

    /**
     * bannerLayout and pointerTip are both CardViews, so only argument position keeps them apart.
     */
    public final CardView bannerLayout;

    public final DateSelectTodayView dateSelectView;

    public final LinearLayout indicatorLayout;

    public final ImageView ivPermission;

    public final ImageView ivShare;

    public final LinearLayout loadingLayout;

    public final CardView pointerTip;

    public final RecyclerView recyclerView;

    /**
     * Typed as SmartRefreshLayout from that library, so callers can use its refresh API directly
     * without casting.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlWeekly;

    public final SuperBanner superBanner;

    public final ThemeTextView tvConn;

    /**
     * Arguments are stored as given with no null checks, in the order of the parameter list; two
     * CardViews, two ImageViews and two LinearLayouts share types and can be swapped silently.
     */
    public FragmentSortTodayBinding(DataBindingComponent bindingComponent, View root, CardView bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivPermission, ImageView ivShare, LinearLayout loadingLayout, CardView pointerTip, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, SuperBanner superBanner, ThemeTextView tvConn) {
        super((Object) bindingComponent, root, 0);
        this.bannerLayout = bannerLayout;
        this.dateSelectView = dateSelectView;
        this.indicatorLayout = indicatorLayout;
        this.ivPermission = ivPermission;
        this.ivShare = ivShare;
        this.loadingLayout = loadingLayout;
        this.pointerTip = pointerTip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlWeekly = rlWeekly;
        this.superBanner = superBanner;
        this.tvConn = tvConn;
    }

}
