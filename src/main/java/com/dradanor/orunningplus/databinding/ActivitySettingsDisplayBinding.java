/*
 * Gives a screen typed access to layout activity_settings_display. The constructor takes the
 * inflated root plus eighteen arguments, one of them the included ToolbarCommonBinding, and stores
 * each one in the matching final field. Nothing is looked up by id, so every field holds exactly
 * what the caller supplied, including null.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

/**
 * Binding of layout activity_settings_display: one final field per view.
 */
public abstract class ActivitySettingsDisplayBinding extends ViewDataBinding {

    public final ToolbarCommonBinding toolbarCommon;

    public final View firstView;

    public final View secondView;

    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    public final RecyclerView recyclerView;

    public final SwitchButton firstSwitch;

    public final SwitchButton secondSwitch;

    public final SeekBar seekBar;

    public final ThemeTextView firstText;

    public final ThemeTextView secondText;

    public final ThemeTextView thirdText;

    public final ThemeTextView fourthText;

    public final ThemeTextView fifthText;

    public final ThemeTextView sixthText;

    public final ThemeTextView seventhText;

    public final ThemeTextView eighthText;

    public final LinearLayout linearLayout;

    /**
     * Parameters follow the declaration order of the fields. Runs of the same type can be swapped
     * without a compile error: firstView and secondView, the two RelativeLayouts, the two
     * SwitchButtons and the eight ThemeTextViews. Callers must keep this order.
     */
    public ActivitySettingsDisplayBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbarCommon, View firstView, View secondView, RelativeLayout firstRow, RelativeLayout secondRow, RecyclerView recyclerView, SwitchButton firstSwitch, SwitchButton secondSwitch, SeekBar seekBar, ThemeTextView firstText, ThemeTextView secondText, ThemeTextView thirdText, ThemeTextView fourthText, ThemeTextView fifthText, ThemeTextView sixthText, ThemeTextView seventhText, ThemeTextView eighthText, LinearLayout linearLayout) {
        // The 0 tells ViewDataBinding there are no observable fields to track, so data changes
        // trigger nothing here.
        super((Object) bindingComponent, root, 0);
        this.toolbarCommon = toolbarCommon;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.recyclerView = recyclerView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.seekBar = seekBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.linearLayout = linearLayout;
    }

}
