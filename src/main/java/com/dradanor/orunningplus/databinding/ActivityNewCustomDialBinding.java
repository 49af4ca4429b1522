/*
 * Holds the views of the new custom dial screen for the code that drives it: two CustomDialView2
 * instances from the dialNewDesign package, a tab strip with a view pager and two tab layouts,
 * direction and landscape image toggles, a battery switch, a save button and text views. Two
 * includes come as whole bindings rather than views: the direction title and the common toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.suke.widget.SwitchButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

/**
 * Binding of layout activity_new_custom_dial: one final field per view its users touch.
 */
public abstract class ActivityNewCustomDialBinding extends ViewDataBinding {

    public final SwitchButton batteryPicViewSwitch;

    public final Button btnSave;

    public final ConstraintLayout clockLayout;

    /**
     * One of two CustomDialView2 fields; showCustomDialView is the other, under its own id.
     */
    public final com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 customDialView;

    public final TextView customText;

    public final LinearLayout designLayout;

    public final TextView directionCustom;

    public final LinearLayout firstTabLayout;

    public final ImageView imageLandscapeHorizontal;

    public final ImageView imageLandscapeVertical;

    public final ImageView imgAbreastImgHorizontal;

    public final ImageView imgAbreastImgVertical;

    /**
     * An included layout held as its own binding; ActivityNewCustomDialBindingImpl invalidates it,
     * runs it and passes it the lifecycle owner along with includeToolbar.
     */
    public final ActivityNewCustomDialIncludeDirectionTitleBinding includeDirectionTitle;

    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llText;

    public final LinearLayout secondTabLayout;

    public final com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 showCustomDialView;

    public final NavigationTabStrip tabStrip;

    /**
     * Held as a TextView, so anything a narrower widget type adds needs a cast.
     */
    public final TextView updateNumberEditText;

    /**
     * Held only as View, so callers cast it for anything View does not offer.
     */
    public final View viewBackground;

    public final ViewPager viewPager;


    public ActivityNewCustomDialBinding(DataBindingComponent component, View root, SwitchButton batteryPicViewSwitch, Button btnSave, ConstraintLayout clockLayout, com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 customDialView, TextView customText, LinearLayout designLayout, TextView directionCustom, LinearLayout firstTabLayout, ImageView imageLandscapeHorizontal, ImageView imageLandscapeVertical, ImageView imgAbreastImgHorizontal, ImageView imgAbreastImgVertical, ActivityNewCustomDialIncludeDirectionTitleBinding includeDirectionTitle, ToolbarCommonBinding includeToolbar, LinearLayout llText, LinearLayout secondTabLayout, com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2 showCustomDialView, NavigationTabStrip tabStrip, TextView updateNumberEditText, View viewBackground, ViewPager viewPager) {
        // Passes 0 observed local fields to the base class; the 21 view and binding arguments are
        // then stored in the order the constructor takes them.
        super((Object) component, root, 0);
        this.batteryPicViewSwitch = batteryPicViewSwitch;
        this.btnSave = btnSave;
        this.clockLayout = clockLayout;
        this.customDialView = customDialView;
        this.customText = customText;
        this.designLayout = designLayout;
        this.directionCustom = directionCustom;
        this.firstTabLayout = firstTabLayout;
        this.imageLandscapeHorizontal = imageLandscapeHorizontal;
        this.imageLandscapeVertical = imageLandscapeVertical;
        this.imgAbreastImgHorizontal = imgAbreastImgHorizontal;
        this.imgAbreastImgVertical = imgAbreastImgVertical;
        this.includeDirectionTitle = includeDirectionTitle;
        this.includeToolbar = includeToolbar;
        this.llText = llText;
        this.secondTabLayout = secondTabLayout;
        this.showCustomDialView = showCustomDialView;
        this.tabStrip = tabStrip;
        this.updateNumberEditText = updateNumberEditText;
        this.viewBackground = viewBackground;
        this.viewPager = viewPager;
    }

}
