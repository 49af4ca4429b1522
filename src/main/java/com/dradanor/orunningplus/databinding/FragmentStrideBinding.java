/*
 * Gives code that inflates the stride layout a final field for each bound view, so it reads views
 * as fields instead of searching the root. FragmentStrideBindingImpl forwards every argument
 * unchanged to the constructor here, so the fields never change after construction. Most members
 * are plain Views or MyWheelView instances. inStep is itself a binding of an included layout, so
 * its views are one more field access away.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_stride: one final field per view its users touch.
 */
public abstract class FragmentStrideBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    public final TextView g;

    public final WelcomeProgressBinding h;

    public final MyWheelView i;

    /**
     * A FragmentStrideInStepBinding, not a view; FragmentStrideBindingImpl invalidates it, runs
     * its bindings and hands it the lifecycle owner along with this binding.
     */
    public final FragmentStrideInStepBinding inStep;

    public final ImageView ivWelcomeWalkIcon;

    public final MyWheelView j;

    public final MyWheelView k;

    public final View minusStride;

    public final View plusStride;

    public final RelativeLayout rlBg;

    public final RelativeLayout rlBottom;

    public final RelativeLayout rlTop;

    public final MyWheelView strideDecimalWheel;

    public final MyWheelView strideIntegerWheel;

    public final TextView strideTitle;

    public final MyWheelView unitWheel;


    /**
     * The 0 passed on is the count of observed local fields, so the base class sets up no field
     * listeners. Six arguments are MyWheelView and eight are View, so a swapped argument still
     * compiles and silently binds the wrong view.
     */
    public FragmentStrideBinding(DataBindingComponent component, View root, View a, View b, View c, View d, View e, View f, TextView g, WelcomeProgressBinding h, MyWheelView i, FragmentStrideInStepBinding inStep, ImageView ivWelcomeWalkIcon, MyWheelView j, MyWheelView k, View minusStride, View plusStride, RelativeLayout rlBg, RelativeLayout rlBottom, RelativeLayout rlTop, MyWheelView strideDecimalWheel, MyWheelView strideIntegerWheel, TextView strideTitle, MyWheelView unitWheel) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.inStep = inStep;
        this.ivWelcomeWalkIcon = ivWelcomeWalkIcon;
        this.j = j;
        this.k = k;
        this.minusStride = minusStride;
        this.plusStride = plusStride;
        this.rlBg = rlBg;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.strideDecimalWheel = strideDecimalWheel;
        this.strideIntegerWheel = strideIntegerWheel;
        this.strideTitle = strideTitle;
        this.unitWheel = unitWheel;
    }

}
