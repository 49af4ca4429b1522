/*
 * Keeps references to the views of the last about-physiological-cycle page, which holds scrolling
 * content and several MyWheelView wheels. Eleven views come in through the constructor, among them
 * a ScrollView and three MyWheelView. Twelve more are found under the root by id, among them a
 * NestedScrollView and four more wheels. Nothing is observed or rebound, so every field is fixed
 * after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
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

    // read by the screens under their own names: found in the root by id

    public final com.dradanor.orunningplus.view.wheelView.view.MyWheelView dayWheel;

    public final android.widget.ImageView ivMenstrualCycleLastBack;

    public final android.widget.ImageView ivMenstrualCyclePreviousLast;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.widget.TextView tvDescription;

    public final android.widget.TextView tvHint;

    public final android.widget.TextView tvTitle;

    public final android.view.View viewBackground;

    public final android.view.View viewTitleBar;

    public final com.dradanor.orunningplus.view.wheelView.view.MyWheelView wheelDay;

    public final com.dradanor.orunningplus.view.wheelView.view.MyWheelView wheelMonth;

    public final com.dradanor.orunningplus.view.wheelView.view.MyWheelView wheelYear;

    /**
     * Parameter order decides which view lands in which field. The compiler catches a misplaced
     * argument only where the types differ: view3 must be a ScrollView and view7 to view9 must be
     * MyWheelView. Swapping view5 and view6, which are both ThemeTextView, still compiles and
     * binds them the wrong way round.
     */
    public FragmentAboutPhysiologicalCycleLastBinding(DataBindingComponent bindingComponent, View root, ImageView view1, ImageView view2, RelativeLayout layout, RelativeLayout layout1, ScrollView view3, ToolbarTextView view4, ThemeTextView view5, ThemeTextView view6, MyWheelView view7, MyWheelView view8, MyWheelView view9) {
        // Zero local fields, so the base binding observes nothing for this layout. The Object cast
        // selects the matching super constructor.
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
        // dayWheel and wheelDay come from two different ids, day_wheel and wheel_day. They are
        // separate lookups, and each is null when its own id is absent.
        this.dayWheel = root.findViewById(com.dradanor.orunningplus.R.id.day_wheel);
        this.ivMenstrualCycleLastBack = root.findViewById(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_last_back);
        this.ivMenstrualCyclePreviousLast = root.findViewById(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_previous_last);
        // scrollView is typed NestedScrollView, while the passed view3 is a plain ScrollView. The
        // generic result of findViewById is cast to the field type at assignment, so a view with
        // this id of an unrelated class throws ClassCastException during construction.
        this.scrollView = root.findViewById(com.dradanor.orunningplus.R.id.scroll_view);
        this.tvDescription = root.findViewById(com.dradanor.orunningplus.R.id.tv_description);
        this.tvHint = root.findViewById(com.dradanor.orunningplus.R.id.tv_hint);
        this.tvTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_title);
        this.viewBackground = root.findViewById(com.dradanor.orunningplus.R.id.view_background);
        this.viewTitleBar = root.findViewById(com.dradanor.orunningplus.R.id.view_title_bar);
        this.wheelDay = root.findViewById(com.dradanor.orunningplus.R.id.wheel_day);
        this.wheelMonth = root.findViewById(com.dradanor.orunningplus.R.id.wheel_month);
        this.wheelYear = root.findViewById(com.dradanor.orunningplus.R.id.wheel_year);
    }

}
