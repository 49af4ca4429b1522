/*
 * Holds typed references to the today-circle screen's views so callers can reach them through
 * fields instead of searching the view tree. The concrete subclass FragmentTodayCircleBindingImpl
 * resolves each child view and passes it to the constructor, which stores it in a final field
 * once. Three LinearLayouts are not passed in; the constructor finds them under the root at the
 * end. No bindable variables exist and the base is told of zero observed fields, so every field
 * stays fixed after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout fragment_today_circle: one final field per view its users touch.
 */
public abstract class FragmentTodayCircleBinding extends ViewDataBinding {

    /**
     * Every field from here to viewToolbar is set from the constructor parameter of the same name
     * and is final, so it keeps that reference for the binding's whole life. No argument is
     * checked, so a null passed in stays null.
     */
    public final com.dradanor.orunningplus.view.superbanner.SuperBanner bannerView;

    public final DateSelectView dateSelectView;

    /**
     * distanceCircle, pcDistance and stepCircle use the imported ProgressCircle name, while pc1 to
     * pc18 and pcSport spell out the full package. Both forms name the same class, so all these
     * circles share one type.
     */
    public final ProgressCircle distanceCircle;

    public final ImageView ivAlert;

    public final ImageView ivConnectState;

    public final ImageView ivDeviceIcon;

    public final ImageView ivSportIcon;

    public final ImageView ivToolbarIcon;

    /**
     * pc1 to pc18 are declared in string order of their names, which puts pc10 to pc18 between pc1
     * and pc2. The constructor parameters and the slot numbers in the Impl's viewIds follow the
     * same order: pc18 takes slot 18 and pc2 comes next at 19. An added circle has to go at its
     * sorted place in all of these.
     */
    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc1;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc10;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc11;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc12;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc13;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc14;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc15;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc16;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc17;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc18;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc2;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc3;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc4;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc5;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc6;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc7;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc8;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pc9;

    public final ProgressCircle pcDistance;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle pcSport;

    /**
     * refreshHeader and refreshLayout have types from the com.scwang smart-refresh library, not
     * the platform, so their methods are that library's.
     */
    public final com.scwang.smart.refresh.header.ClassicsHeader refreshHeader;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final ProgressCircle stepCircle;

    public final TextView tvBattery;

    public final TextView tvDeviceName;

    public final TextView tvTitle;

    /**
     * viewContent through viewToolbar are typed only as View, so callers must cast to the view's
     * actual class to use anything beyond View methods.
     */
    public final View viewContent;

    public final View viewHeaderBg;

    public final View viewNoSportData;

    public final View viewSportData;

    public final View viewSportEntry;

    public final View viewToolbar;

    /** The banner row, the banner's page indicator and the loading row (looked up by id). */
    public final LinearLayout bannerLayout;

    /**
     * Like bannerLayout, this field is filled in by a lookup at the end of the constructor, so it
     * is null if no view under root has this id.
     */
    public final LinearLayout indicatorLayout;

    public final LinearLayout loadingLayout;


    /**
     * Takes every child view already resolved, in the same order as the field declarations, and
     * only copies them. The last three LinearLayouts are not parameters; they are resolved from
     * root afterwards.
     */
    public FragmentTodayCircleBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.superbanner.SuperBanner bannerView, DateSelectView dateSelectView, ProgressCircle distanceCircle, ImageView ivAlert, ImageView ivConnectState, ImageView ivDeviceIcon, ImageView ivSportIcon, ImageView ivToolbarIcon, com.dradanor.orunningplus.view.progress.ProgressCircle pc1, com.dradanor.orunningplus.view.progress.ProgressCircle pc10, com.dradanor.orunningplus.view.progress.ProgressCircle pc11, com.dradanor.orunningplus.view.progress.ProgressCircle pc12, com.dradanor.orunningplus.view.progress.ProgressCircle pc13, com.dradanor.orunningplus.view.progress.ProgressCircle pc14, com.dradanor.orunningplus.view.progress.ProgressCircle pc15, com.dradanor.orunningplus.view.progress.ProgressCircle pc16, com.dradanor.orunningplus.view.progress.ProgressCircle pc17, com.dradanor.orunningplus.view.progress.ProgressCircle pc18, com.dradanor.orunningplus.view.progress.ProgressCircle pc2, com.dradanor.orunningplus.view.progress.ProgressCircle pc3, com.dradanor.orunningplus.view.progress.ProgressCircle pc4, com.dradanor.orunningplus.view.progress.ProgressCircle pc5, com.dradanor.orunningplus.view.progress.ProgressCircle pc6, com.dradanor.orunningplus.view.progress.ProgressCircle pc7, com.dradanor.orunningplus.view.progress.ProgressCircle pc8, com.dradanor.orunningplus.view.progress.ProgressCircle pc9, ProgressCircle pcDistance, com.dradanor.orunningplus.view.progress.ProgressCircle pcSport, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, ProgressCircle stepCircle, TextView tvBattery, TextView tvDeviceName, TextView tvTitle, View viewContent, View viewHeaderBg, View viewNoSportData, View viewSportData, View viewSportEntry, View viewToolbar) {
        // The cast selects the ViewDataBinding constructor that takes an Object component. The 0
        // tells the base that this binding observes no local fields, which is why the Impl's
        // onFieldChange has nothing to handle.
        super((Object) component, root, 0);
        this.bannerView = bannerView;
        this.dateSelectView = dateSelectView;
        this.distanceCircle = distanceCircle;
        this.ivAlert = ivAlert;
        this.ivConnectState = ivConnectState;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivSportIcon = ivSportIcon;
        this.ivToolbarIcon = ivToolbarIcon;
        this.pc1 = pc1;
        this.pc10 = pc10;
        this.pc11 = pc11;
        this.pc12 = pc12;
        this.pc13 = pc13;
        this.pc14 = pc14;
        this.pc15 = pc15;
        this.pc16 = pc16;
        this.pc17 = pc17;
        this.pc18 = pc18;
        this.pc2 = pc2;
        this.pc3 = pc3;
        this.pc4 = pc4;
        this.pc5 = pc5;
        this.pc6 = pc6;
        this.pc7 = pc7;
        this.pc8 = pc8;
        this.pc9 = pc9;
        this.pcDistance = pcDistance;
        this.pcSport = pcSport;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.stepCircle = stepCircle;
        this.tvBattery = tvBattery;
        this.tvDeviceName = tvDeviceName;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
        this.viewHeaderBg = viewHeaderBg;
        this.viewNoSportData = viewNoSportData;
        this.viewSportData = viewSportData;
        this.viewSportEntry = viewSportEntry;
        this.viewToolbar = viewToolbar;
        // These lookups run after all parameter fields are set and search the whole tree under
        // root. findViewById returns null when no descendant has the id, and returns the first
        // match in traversal order when several do.
        this.bannerLayout = root.findViewById(com.dradanor.orunningplus.R.id.banner_layout);
        this.indicatorLayout = root.findViewById(com.dradanor.orunningplus.R.id.indicator_layout);
        this.loadingLayout = root.findViewById(com.dradanor.orunningplus.R.id.loading_layout);
    }

}
