/*
 * Holds final references to sixteen views of one inflated layout: five indicator views, five
 * numbered level pairs each made of a TextView and a plain View, and one title text. A concrete
 * subclass passes the views it already has into the constructor, which stores each one unchanged,
 * so callers reach every view through a field and never look it up by id themselves.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout fragment_sleep_deatail_day_sleep_state_mood_binding: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDaySleepStateMoodBindingBinding extends ViewDataBinding {

    /**
     * The five indicator fields are all plain Views, so the compiler cannot catch two of them
     * being passed in swapped order.
     */
    public final View fifthStateIndicator;

    public final View firstStateIndicator;

    public final View fourthStateIndicator;

    /**
     * Level n's TextView and View sit side by side as a pair. The constructor binds them by
     * argument position, not by id, so keep each pair matched by number when editing either side.
     */
    public final TextView moodLevel1Text;

    public final View moodLevel1View;

    public final TextView moodLevel2Text;

    public final View moodLevel2View;

    public final TextView moodLevel3Text;

    public final View moodLevel3View;

    public final TextView moodLevel4Text;

    public final View moodLevel4View;

    public final TextView moodLevel5Text;

    public final View moodLevel5View;

    public final TextView moodTitleText;

    public final View secondStateIndicator;

    public final View thirdStateIndicator;


    /**
     * The parameters follow the alphabetical order of the field names, not the on-screen order. A
     * caller that swaps two same-typed View arguments still compiles but crosses the references.
     */
    public FragmentSleepDeatailDaySleepStateMoodBindingBinding(DataBindingComponent component, View root, View fifthStateIndicator, View firstStateIndicator, View fourthStateIndicator, TextView moodLevel1Text, View moodLevel1View, TextView moodLevel2Text, View moodLevel2View, TextView moodLevel3Text, View moodLevel3View, TextView moodLevel4Text, View moodLevel4View, TextView moodLevel5Text, View moodLevel5View, TextView moodTitleText, View secondStateIndicator, View thirdStateIndicator) {
        // The third argument to ViewDataBinding is the count of locally observed fields. Zero
        // means this binding registers no observable listeners at all.
        super((Object) component, root, 0);
        this.fifthStateIndicator = fifthStateIndicator;
        this.firstStateIndicator = firstStateIndicator;
        this.fourthStateIndicator = fourthStateIndicator;
        this.moodLevel1Text = moodLevel1Text;
        this.moodLevel1View = moodLevel1View;
        this.moodLevel2Text = moodLevel2Text;
        this.moodLevel2View = moodLevel2View;
        this.moodLevel3Text = moodLevel3Text;
        this.moodLevel3View = moodLevel3View;
        this.moodLevel4Text = moodLevel4Text;
        this.moodLevel4View = moodLevel4View;
        this.moodLevel5Text = moodLevel5Text;
        this.moodLevel5View = moodLevel5View;
        this.moodTitleText = moodTitleText;
        this.secondStateIndicator = secondStateIndicator;
        this.thirdStateIndicator = thirdStateIndicator;
    }

}
