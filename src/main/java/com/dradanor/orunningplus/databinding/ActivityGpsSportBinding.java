/*
 * Holds the views of the GPS sport activity layout: one plain text view and nineteen nested layout
 * bindings, each set once by the constructor and never reassigned because every field is final.
 * The Impl subclass reads these fields to pass binding calls down to each nested binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport: one final field per view its users touch.
 */
public abstract class ActivityGpsSportBinding extends ViewDataBinding {

    /**
     * Nested binding of the compact panel layout; like every field here it may be null, and the
     * Impl subclass checks each one before use.
     */
    public final ActivityGpsSportCompactPanelBinding compactPanel;

    /**
     * Not the same type as layoutControl: this holds ActivityGpsSportControlLayoutBinding, that
     * one ActivityGpsSportLayoutControlBinding.
     */
    public final ActivityGpsSportControlLayoutBinding controlLayout;

    /**
     * Distinct from layoutCountdown, which has its own binding type.
     */
    public final ActivityGpsSportCountdownLayoutBinding countdownLayout;

    public final ActivityGpsSportIncludeBarBinding includeBar;

    /**
     * Distinct from layoutData; the include and layout pairs below each use separate binding
     * types.
     */
    public final ActivityGpsSportIncludeDataBinding includeData;

    public final ActivityGpsSportIncludeMapBinding includeMap;

    public final ActivityGpsSportIncludeSportBinding includeSport;

    public final ActivityGpsSportIncludeSportDataBinding includeSportData;

    public final ActivityGpsSportLayoutControlBinding layoutControl;

    public final ActivityGpsSportLayoutCountdownBinding layoutCountdown;

    public final ActivityGpsSportLayoutDataBinding layoutData;

    public final ActivityGpsSportLayoutMapBinding layoutMap;

    public final ActivityGpsSportLayoutSportBinding layoutSport;

    public final ActivityGpsSportLayoutSportDataBinding layoutSportData;

    /**
     * Distinct from topLayout, which holds ActivityGpsSportTopLayoutBinding.
     */
    public final ActivityGpsSportLayoutTopBinding layoutTop;

    public final ActivityGpsSportMainLayoutBinding mainLayout;

    public final ActivityGpsSportMiniLayoutBinding miniLayout;

    /**
     * This is the only field that is a plain view rather than a nested binding, so the Impl
     * subclass leaves it out of every forwarded binding call.
     */
    public final TextView setText;

    public final ActivityGpsSportSportPanelBinding sportPanel;

    public final ActivityGpsSportTopLayoutBinding topLayout;


    /**
     * Arguments are stored exactly as passed, nulls included.
     */
    public ActivityGpsSportBinding(DataBindingComponent component, View root, ActivityGpsSportCompactPanelBinding compactPanel, ActivityGpsSportControlLayoutBinding controlLayout, ActivityGpsSportCountdownLayoutBinding countdownLayout, ActivityGpsSportIncludeBarBinding includeBar, ActivityGpsSportIncludeDataBinding includeData, ActivityGpsSportIncludeMapBinding includeMap, ActivityGpsSportIncludeSportBinding includeSport, ActivityGpsSportIncludeSportDataBinding includeSportData, ActivityGpsSportLayoutControlBinding layoutControl, ActivityGpsSportLayoutCountdownBinding layoutCountdown, ActivityGpsSportLayoutDataBinding layoutData, ActivityGpsSportLayoutMapBinding layoutMap, ActivityGpsSportLayoutSportBinding layoutSport, ActivityGpsSportLayoutSportDataBinding layoutSportData, ActivityGpsSportLayoutTopBinding layoutTop, ActivityGpsSportMainLayoutBinding mainLayout, ActivityGpsSportMiniLayoutBinding miniLayout, TextView setText, ActivityGpsSportSportPanelBinding sportPanel, ActivityGpsSportTopLayoutBinding topLayout) {
        // The cast to Object selects the superclass constructor overload that takes Object, and
        // the 0 tells ViewDataBinding that this layout has no observable fields to track.
        super((Object) component, root, 0);
        this.compactPanel = compactPanel;
        this.controlLayout = controlLayout;
        this.countdownLayout = countdownLayout;
        this.includeBar = includeBar;
        this.includeData = includeData;
        this.includeMap = includeMap;
        this.includeSport = includeSport;
        this.includeSportData = includeSportData;
        this.layoutControl = layoutControl;
        this.layoutCountdown = layoutCountdown;
        this.layoutData = layoutData;
        this.layoutMap = layoutMap;
        this.layoutSport = layoutSport;
        this.layoutSportData = layoutSportData;
        this.layoutTop = layoutTop;
        this.mainLayout = mainLayout;
        this.miniLayout = miniLayout;
        this.setText = setText;
        this.sportPanel = sportPanel;
        this.topLayout = topLayout;
    }

}
