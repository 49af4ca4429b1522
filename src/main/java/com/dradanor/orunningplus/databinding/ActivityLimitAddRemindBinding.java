/*
 * Holds the views of one layout as final fields assigned once in the constructor from views the
 * caller located. It has no nested binding, so its Impl manages only its own flag.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout activity_limit_add_remind: one final field per view its users touch.
 */
public abstract class ActivityLimitAddRemindBinding extends ViewDataBinding {

    /**
     * back and topbar are typed only as View, so callers needing a subclass must cast them.
     */
    public final View back;

    public final ConstraintLayout clickMon;

    public final ConstraintLayout clickSun;

    public final TextView confirm;

    public final TextView hint1;

    public final TextView hint2;

    /**
     * A LinearLayout container; nothing in this binding adds children to it.
     */
    public final LinearLayout llRemind;

    public final TextView mealRings;

    public final TextView repeatTv;

    public final TextView textClick;

    public final TextView titleText;

    public final View topbar;


    public ActivityLimitAddRemindBinding(DataBindingComponent component, View root, View back, ConstraintLayout clickMon, ConstraintLayout clickSun, TextView confirm, TextView hint1, TextView hint2, LinearLayout llRemind, TextView mealRings, TextView repeatTv, TextView textClick, TextView titleText, View topbar) {
        // The 0 registers no observed fields; the argument order matches slots 1 to 12 in the
        // Impl's viewIds.
        super((Object) component, root, 0);
        this.back = back;
        this.clickMon = clickMon;
        this.clickSun = clickSun;
        this.confirm = confirm;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.llRemind = llRemind;
        this.mealRings = mealRings;
        this.repeatTv = repeatTv;
        this.textClick = textClick;
        this.titleText = titleText;
        this.topbar = topbar;
    }

}
