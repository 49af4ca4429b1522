package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_about_physiological_cycle_last: one final field per view.
 */
public abstract class FragmentAboutPhysiologicalCycleLastBinding extends ViewDataBinding {

    public final ImageView view1;

    public final ImageView view2;

    public final RelativeLayout layout;

    public final RelativeLayout layout1;

    public final ScrollView view3;

    public final ToolbarTextView view4;

    public final ThemeTextView view5;

    public final ThemeTextView view6;

    public final MyWheelView view7;

    public final MyWheelView view8;

    public final MyWheelView view9;

    public FragmentAboutPhysiologicalCycleLastBinding(DataBindingComponent bindingComponent, View root, ImageView view1, ImageView view2, RelativeLayout layout, RelativeLayout layout1, ScrollView view3, ToolbarTextView view4, ThemeTextView view5, ThemeTextView view6, MyWheelView view7, MyWheelView view8, MyWheelView view9) {
        super((Object) bindingComponent, root, 0);
        this.view1 = view1;
        this.view2 = view2;
        this.layout = layout;
        this.layout1 = layout1;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

}
