/*
 * Abstract binding for the weight-entry layout that exposes its views as public final fields. The
 * concrete subclass fills them once through the constructor and adds the rebind bookkeeping.
 * progressLayout is a nested binding rather than a view, and the subclass forwards its own rebind
 * work to it.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_weight: one final field per view its users touch.
 */
public abstract class FragmentWeightBinding extends ViewDataBinding {

    public final Button btnBack;

    public final Button btnNext;

    public final FragmentWeightProgressLayoutBinding progressLayout;

    public final TextView tvTitle;

    public final LinearLayout weightLayout;

    /**
     * Typed as a RecyclerView, unlike the three MyWheelView wheel fields below.
     */
    public final RecyclerView weightWheelView;

    public final MyWheelView wheelDecimal;

    public final MyWheelView wheelInteger;

    public final MyWheelView wheelUnit;


    public FragmentWeightBinding(DataBindingComponent component, View root, Button btnBack, Button btnNext, FragmentWeightProgressLayoutBinding progressLayout, TextView tvTitle, LinearLayout weightLayout, RecyclerView weightWheelView, MyWheelView wheelDecimal, MyWheelView wheelInteger, MyWheelView wheelUnit) {
        // The 0 is the count of locally observed fields, so the framework sets up no field
        // listeners for this binding. The views are stored only after super returns.
        super((Object) component, root, 0);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.progressLayout = progressLayout;
        this.tvTitle = tvTitle;
        this.weightLayout = weightLayout;
        this.weightWheelView = weightWheelView;
        this.wheelDecimal = wheelDecimal;
        this.wheelInteger = wheelInteger;
        this.wheelUnit = wheelUnit;
    }

}
