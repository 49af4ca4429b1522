package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout fragment_about_physiological_cycle: one final field per view.
 */
public abstract class FragmentAboutPhysiologicalCycleBinding extends ViewDataBinding {

    public final ImageView view1;

    public final ImageView view2;

    public final RelativeLayout layout;

    public final RelativeLayout layout1;

    public final ToolbarTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public FragmentAboutPhysiologicalCycleBinding(DataBindingComponent bindingComponent, View root, ImageView view1, ImageView view2, RelativeLayout layout, RelativeLayout layout1, ToolbarTextView view3, ThemeTextView view4, ThemeTextView view5) {
        super((Object) bindingComponent, root, 0);
        this.view1 = view1;
        this.view2 = view2;
        this.layout = layout;
        this.layout1 = layout1;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

}
