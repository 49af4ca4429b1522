package com.dradanor.orunningplus.databinding;

import android.view.View;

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

    public FragmentGoalBinding(DataBindingComponent bindingComponent, View root, CardView cardCalories, CardView cardDistance, CardView cardStep, FrameLayout mboundView0, FrameLayout ivNext, FrameLayout ivPrevious, RulerView rulerCalories, RulerView rulerDistance, RulerView rulerStep, ThemeTextView tvGoal, ThemeTextView tvWelcomeCaloriesTitle, ThemeTextView tvWelcomeDistanceTitle, ThemeTextView tvWelcomeStepTitle) {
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
    }

}
