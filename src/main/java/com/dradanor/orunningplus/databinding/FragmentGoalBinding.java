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
 * Binding of layout fragment_goal (fields named as GoalFragment reads them; the Impl passes the views in this order): one final field per view.
 */
public abstract class FragmentGoalBinding extends ViewDataBinding {

    public final CardView llBottom;

    public final CardView llMiddle;

    public final CardView ll;

    public final FrameLayout frame;

    public final FrameLayout llSleep;

    public final FrameLayout llStep;

    public final RulerView rulerCalorie;

    public final RulerView rulerSleep;

    public final RulerView rulerView;

    public final ThemeTextView tvSleep;

    public final ThemeTextView tvCalorieTip;

    public final ThemeTextView tvSleepTip;

    public final ThemeTextView tvStep;

    public FragmentGoalBinding(DataBindingComponent bindingComponent, View root, CardView llBottom, CardView llMiddle, CardView ll, FrameLayout frame, FrameLayout llSleep, FrameLayout llStep, RulerView rulerCalorie, RulerView rulerSleep, RulerView rulerView, ThemeTextView tvSleep, ThemeTextView tvCalorieTip, ThemeTextView tvSleepTip, ThemeTextView tvStep) {
        super((Object) bindingComponent, root, 0);
        this.llBottom = llBottom;
        this.llMiddle = llMiddle;
        this.ll = ll;
        this.frame = frame;
        this.llSleep = llSleep;
        this.llStep = llStep;
        this.rulerCalorie = rulerCalorie;
        this.rulerSleep = rulerSleep;
        this.rulerView = rulerView;
        this.tvSleep = tvSleep;
        this.tvCalorieTip = tvCalorieTip;
        this.tvSleepTip = tvSleepTip;
        this.tvStep = tvStep;
    }

}
