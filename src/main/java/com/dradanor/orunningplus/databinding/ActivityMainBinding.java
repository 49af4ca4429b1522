/*
 * Holds the four view references for the main screen's binding, each set once in the constructor
 * and exposed as a public final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomNavigationView bnvMain;

    public final LinearLayout clBgk;

    public final NoScrollViewPager nsvMain;

    public final ToolbarTextView toolbarAppName;

    public ActivityMainBinding(DataBindingComponent component, View view, BottomNavigationView bnvMain, LinearLayout clBgk, NoScrollViewPager nsvMain, ToolbarTextView toolbarAppName) {
        // The 0 tells the base class this binding tracks no observable local fields. The component
        // is cast to Object to fit the base constructor's parameter.
        super((Object) component, view, 0);
        this.bnvMain = bnvMain;
        this.clBgk = clBgk;
        this.nsvMain = nsvMain;
        this.toolbarAppName = toolbarAppName;
    }

}
