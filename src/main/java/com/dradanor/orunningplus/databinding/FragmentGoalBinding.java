/*
 * Gives screens typed access to the views of layout fragment_goal in two ways. The first thirteen
 * fields arrive as constructor arguments, and the other thirteen are looked up by id in the root
 * view while the constructor runs. All fields are final, so each reference is fixed once
 * construction ends. An id that is absent from the inflated tree leaves its field null.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.RulerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_goal: one final field per view.
 */
public abstract class FragmentGoalBinding extends ViewDataBinding {

    public final CardView cardCalories;

    public final CardView cardDistance;

    public final CardView cardStep;

    public final FrameLayout mboundView0;

    public final FrameLayout ivNext;

    public final FrameLayout ivPrevious;

    public final RulerView rulerCalories;

    public final RulerView rulerDistance;

    public final RulerView rulerStep;

    public final ThemeTextView tvGoal;

    public final ThemeTextView tvWelcomeCaloriesTitle;

    public final ThemeTextView tvWelcomeDistanceTitle;

    public final ThemeTextView tvWelcomeStepTitle;

    // read by the screens under their own names: found in the root by id

    public final android.widget.FrameLayout frame;

    public final android.widget.LinearLayout ll;

    public final android.widget.LinearLayout llBottom;

    public final android.widget.LinearLayout llMiddle;

    /**
     * llSleep and llStep are typed as plain View, so a view of any class under those ids is
     * accepted without a cast failure.
     */
    public final android.view.View llSleep;

    public final android.view.View llStep;

    /**
     * This is a different field from rulerCalories: this one is found under the id ruler_calorie,
     * while the other comes in as a constructor argument.
     */
    public final com.dradanor.orunningplus.view.RulerView rulerCalorie;

    public final com.dradanor.orunningplus.view.RulerView rulerSleep;

    public final com.dradanor.orunningplus.view.RulerView rulerView;

    public final android.widget.TextView tvCalorieTip;

    public final android.widget.TextView tvSleep;

    public final android.widget.TextView tvSleepTip;

    public final android.widget.TextView tvStep;

    /**
     * The arguments must already be views from root's tree, in the order shown, and they are
     * stored without null checks. The lookups that follow only find views once root is fully
     * inflated.
     */
    public FragmentGoalBinding(DataBindingComponent bindingComponent, View root, CardView cardCalories, CardView cardDistance, CardView cardStep, FrameLayout mboundView0, FrameLayout ivNext, FrameLayout ivPrevious, RulerView rulerCalories, RulerView rulerDistance, RulerView rulerStep, ThemeTextView tvGoal, ThemeTextView tvWelcomeCaloriesTitle, ThemeTextView tvWelcomeDistanceTitle, ThemeTextView tvWelcomeStepTitle) {
        // The 0 is the number of observable local fields that ViewDataBinding should watch, and
        // this layout registers none.
        super((Object) bindingComponent, root, 0);
        this.cardCalories = cardCalories;
        this.cardDistance = cardDistance;
        this.cardStep = cardStep;
        this.mboundView0 = mboundView0;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.rulerCalories = rulerCalories;
        this.rulerDistance = rulerDistance;
        this.rulerStep = rulerStep;
        this.tvGoal = tvGoal;
        this.tvWelcomeCaloriesTitle = tvWelcomeCaloriesTitle;
        this.tvWelcomeDistanceTitle = tvWelcomeDistanceTitle;
        this.tvWelcomeStepTitle = tvWelcomeStepTitle;
        // Each lookup calls View.findViewById on root, which checks root itself and then its
        // descendants and returns the first match, or null when no view has that id. The result is
        // cast to the field's type on assignment, so a view of another class under that id throws
        // ClassCastException here.
        this.frame = root.findViewById(com.dradanor.orunningplus.R.id.frame);
        this.ll = root.findViewById(com.dradanor.orunningplus.R.id.ll);
        this.llBottom = root.findViewById(com.dradanor.orunningplus.R.id.ll_bottom);
        this.llMiddle = root.findViewById(com.dradanor.orunningplus.R.id.ll_middle);
        this.llSleep = root.findViewById(com.dradanor.orunningplus.R.id.ll_sleep);
        this.llStep = root.findViewById(com.dradanor.orunningplus.R.id.ll_step);
        this.rulerCalorie = root.findViewById(com.dradanor.orunningplus.R.id.ruler_calorie);
        this.rulerSleep = root.findViewById(com.dradanor.orunningplus.R.id.ruler_sleep);
        this.rulerView = root.findViewById(com.dradanor.orunningplus.R.id.ruler_view);
        this.tvCalorieTip = root.findViewById(com.dradanor.orunningplus.R.id.tv_calorie_tip);
        this.tvSleep = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep);
        this.tvSleepTip = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep_tip);
        this.tvStep = root.findViewById(com.dradanor.orunningplus.R.id.tv_step);
    }

}
