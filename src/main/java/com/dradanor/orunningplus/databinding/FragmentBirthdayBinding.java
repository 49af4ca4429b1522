package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_birthday: one final field per view.
 */
public abstract class FragmentBirthdayBinding extends ViewDataBinding {

    public final FrameLayout layout;

    public final FrameLayout layout1;

    public final FrameLayout layout2;

    public final ThemeTextView view1;

    public final WelcomeProgressBinding wp;

    public final MyWheelView view2;

    public final MyWheelView view3;

    public final MyWheelView view4;

    public FragmentBirthdayBinding(DataBindingComponent bindingComponent, View root, FrameLayout layout, FrameLayout layout1, FrameLayout layout2, ThemeTextView view1, WelcomeProgressBinding wp, MyWheelView view2, MyWheelView view3, MyWheelView view4) {
        super((Object) bindingComponent, root, 0);
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.view1 = view1;
        this.wp = wp;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

}
