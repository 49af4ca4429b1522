/*
 * Gives the sport statistics screen typed access to its views: a background view, back, setting
 * and share images, a toolbar list, two view pagers, a selection bar from this app's own view
 * package, and three labels. Unlike the other bindings here it has no toolbar include, so every
 * field is a plain view stored once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.SelectBar;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_sport_statistics: one final field per view its users touch.
 */
public abstract class ActivitySportStatisticsBinding extends ViewDataBinding {

    public final View bgPageStyle;

    public final ImageView ivBack;

    public final ImageView ivSetting;

    public final ImageView ivShare;

    public final RecyclerView rvToolbar;

    /**
     * statisticsViewpager and viewPager are two separate pagers, each resolved from its own id.
     */
    public final ViewPager statisticsViewpager;

    public final SelectBar timeFrameCondition;

    public final TextView tvSportMode;

    public final TextView tvSportType;

    public final TextView tvTitle;

    public final ViewPager viewPager;


    public ActivitySportStatisticsBinding(DataBindingComponent component, View root, View bgPageStyle, ImageView ivBack, ImageView ivSetting, ImageView ivShare, RecyclerView rvToolbar, ViewPager statisticsViewpager, SelectBar timeFrameCondition, TextView tvSportMode, TextView tvSportType, TextView tvTitle, ViewPager viewPager) {
        // A local field count of 0 means no observable is tracked.
        super((Object) component, root, 0);
        this.bgPageStyle = bgPageStyle;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.ivShare = ivShare;
        this.rvToolbar = rvToolbar;
        this.statisticsViewpager = statisticsViewpager;
        this.timeFrameCondition = timeFrameCondition;
        this.tvSportMode = tvSportMode;
        this.tvSportType = tvSportType;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

}
