/*
 * Gives screens typed access to layout activity_settings_vibration. Eleven views arrive through
 * the constructor under positional names. A second set is found in the inflated root by id: three
 * groups named long, off and short, each with a check view, a label and a layout, plus
 * backgroundView. includeToolbar is not looked up; it is the toolbar argument itself.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_settings_vibration: one final field per view.
 */
public abstract class ActivitySettingsVibrationBinding extends ViewDataBinding {

    public final ToolbarCommonBinding toolbar;

    public final ImageView view1;

    public final ImageView view2;

    public final ImageView view3;

    public final RelativeLayout layout;

    public final RelativeLayout layout1;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public final ThemeTextView view6;

    public final LinearLayout layout2;

    public final RelativeLayout layout3;

    // read by the screens under their own names: found in the root by id

    public final android.view.View backgroundView;

    /**
     * Same object as toolbar. An included layout yields a binding, not a View, so it cannot come
     * from findViewById.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * Each of the three groups has a check typed View, a label typed TextView and a layout typed
     * LinearLayout. The label and layout assignments cast the lookup result; the View-typed ones
     * never do.
     */
    public final android.view.View longCheck;

    public final android.widget.TextView longLabel;

    public final android.widget.LinearLayout longLayout;

    public final android.view.View offCheck;

    public final android.widget.TextView offLabel;

    public final android.widget.LinearLayout offLayout;

    public final android.view.View shortCheck;

    public final android.widget.TextView shortLabel;

    public final android.widget.LinearLayout shortLayout;

    /**
     * Arguments follow field order. view1 to view3, the three ThemeTextViews and the
     * RelativeLayouts each share a type, so misordered arguments of the same type still compile.
     */
    public ActivitySettingsVibrationBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbar, ImageView view1, ImageView view2, ImageView view3, RelativeLayout layout, RelativeLayout layout1, ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, LinearLayout layout2, RelativeLayout layout3) {
        super((Object) bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.layout = layout;
        this.layout1 = layout1;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.layout2 = layout2;
        this.layout3 = layout3;
        // Ten lookups, each searching the tree from root after the positional fields are set. Any
        // of them may give null when its id is absent. A view of the wrong class under a
        // LinearLayout or TextView field throws ClassCastException.
        this.backgroundView = root.findViewById(com.dradanor.orunningplus.R.id.background_view);
        this.includeToolbar = toolbar;
        this.longCheck = root.findViewById(com.dradanor.orunningplus.R.id.long_check);
        this.longLabel = root.findViewById(com.dradanor.orunningplus.R.id.long_label);
        this.longLayout = root.findViewById(com.dradanor.orunningplus.R.id.long_layout);
        this.offCheck = root.findViewById(com.dradanor.orunningplus.R.id.off_check);
        this.offLabel = root.findViewById(com.dradanor.orunningplus.R.id.off_label);
        this.offLayout = root.findViewById(com.dradanor.orunningplus.R.id.off_layout);
        this.shortCheck = root.findViewById(com.dradanor.orunningplus.R.id.short_check);
        this.shortLabel = root.findViewById(com.dradanor.orunningplus.R.id.short_label);
        this.shortLayout = root.findViewById(com.dradanor.orunningplus.R.id.short_layout);
    }

}
