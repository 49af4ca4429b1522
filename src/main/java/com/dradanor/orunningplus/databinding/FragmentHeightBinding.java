/*
 * Holds the views of a layout for direct access: three MyWheelView wheels, a LinearLayout, and
 * three TextViews. It also holds llProgressTip, a nested binding for an included layout. The
 * constructor stores each argument in a final field, and FragmentHeightBindingImpl supplies the
 * binding behaviour.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_height: one final field per view its users touch.
 */
public abstract class FragmentHeightBinding extends ViewDataBinding {

    public final LinearLayout ll;

    public final FragmentHeightLlProgressTipBinding llProgressTip;

    public final TextView tvNext;

    public final TextView tvUnit;

    public final TextView tvUnitWeight;

    public final MyWheelView wheelViewHeight;

    public final MyWheelView wheelViewHeightDecimal;

    public final MyWheelView wheelViewHeightUnit;


    /**
     * llProgressTip arrives as a binding object rather than a view, so callers reach the included
     * layout's views through its own fields, such as llProgressTip.tvPageInfo.
     */
    public FragmentHeightBinding(DataBindingComponent component, View root, LinearLayout ll, FragmentHeightLlProgressTipBinding llProgressTip, TextView tvNext, TextView tvUnit, TextView tvUnitWeight, MyWheelView wheelViewHeight, MyWheelView wheelViewHeightDecimal, MyWheelView wheelViewHeightUnit) {
        super((Object) component, root, 0);
        this.ll = ll;
        this.llProgressTip = llProgressTip;
        this.tvNext = tvNext;
        this.tvUnit = tvUnit;
        this.tvUnitWeight = tvUnitWeight;
        this.wheelViewHeight = wheelViewHeight;
        this.wheelViewHeightDecimal = wheelViewHeightDecimal;
        this.wheelViewHeightUnit = wheelViewHeightUnit;
    }

}
