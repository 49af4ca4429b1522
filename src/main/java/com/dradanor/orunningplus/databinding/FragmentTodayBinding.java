package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_today (the classic today screen): one final field per view its users
 * touch.
 */
public abstract class FragmentTodayBinding extends ViewDataBinding {

    public final SuperBanner banner;

    public final CardView bannerLayout;

    public final DateSelectTodayView dateSelectView;

    public final LinearLayout indicatorLayout;

    public final ImageView ivShare;

    public final CardView pointerHint;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlWeekly;

    public final RecyclerView rvToday;

    public final ThemeTextView tvAuthor;

    public final ThemeTextView tvCatchphrase;

    public final ThemeTextView tvConn;

    public FragmentTodayBinding(DataBindingComponent bindingComponent, View root, SuperBanner banner,
            CardView bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivShare,
            CardView pointerHint, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, RecyclerView rvToday,
            ThemeTextView tvAuthor, ThemeTextView tvCatchphrase, ThemeTextView tvConn) {
        super((Object) bindingComponent, root, 0);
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
