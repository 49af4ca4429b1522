/*
 * Abstract holder for a block of fifteen views: one title TextView and three rows named top,
 * middle and bottom. Each row has a detail View and title, unit and value TextViews, and only top
 * and middle also carry a hint TextView. All views are public final fields set once in the
 * constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout fragment_sleep_deatail_day_sleep_presleep_osl_binding: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDaySleepPresleepOslBindingBinding extends ViewDataBinding {

    /**
     * The three detail fields are declared as plain View rather than TextView, so callers can use
     * only View methods on them without a cast.
     */
    public final View bottomDetailView;

    public final TextView bottomTitleText;

    public final TextView bottomUnitText;

    public final TextView bottomValueText;

    public final View middleDetailView;

    public final TextView middleHintText;

    public final TextView middleTitleText;

    public final TextView middleUnitText;

    public final TextView middleValueText;

    public final TextView presleepTitleText;

    public final View topDetailView;

    public final TextView topHintText;

    public final TextView topTitleText;

    public final TextView topUnitText;

    public final TextView topValueText;


    /**
     * Passes 0 local fields to the superclass, so nothing is observed. The arguments run bottom
     * row, middle row, presleepTitleText, then top row, which is alphabetical by name. A caller
     * that passed views in top-to-bottom order would swap the top and bottom fields.
     */
    public FragmentSleepDeatailDaySleepPresleepOslBindingBinding(DataBindingComponent component, View root, View bottomDetailView, TextView bottomTitleText, TextView bottomUnitText, TextView bottomValueText, View middleDetailView, TextView middleHintText, TextView middleTitleText, TextView middleUnitText, TextView middleValueText, TextView presleepTitleText, View topDetailView, TextView topHintText, TextView topTitleText, TextView topUnitText, TextView topValueText) {
        super((Object) component, root, 0);
        this.bottomDetailView = bottomDetailView;
        this.bottomTitleText = bottomTitleText;
        this.bottomUnitText = bottomUnitText;
        this.bottomValueText = bottomValueText;
        this.middleDetailView = middleDetailView;
        this.middleHintText = middleHintText;
        this.middleTitleText = middleTitleText;
        this.middleUnitText = middleUnitText;
        this.middleValueText = middleValueText;
        this.presleepTitleText = presleepTitleText;
        this.topDetailView = topDetailView;
        this.topHintText = topHintText;
        this.topTitleText = topTitleText;
        this.topUnitText = topUnitText;
        this.topValueText = topValueText;
    }

}
