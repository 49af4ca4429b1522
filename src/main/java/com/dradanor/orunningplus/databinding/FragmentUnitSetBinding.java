/*
 * Holds the views of this layout in four final fields set once by the constructor, one of them a
 * nested WelcomeProgressBinding and one a MyWheelView. The 0 passed to the base registers no
 * observed fields.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_unit_set: one final field per view its users touch.
 */
public abstract class FragmentUnitSetBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final WelcomeProgressBinding c;

    public final MyWheelView d;


    public FragmentUnitSetBinding(DataBindingComponent component, View root, View a, View b, WelcomeProgressBinding c, MyWheelView d) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

}
