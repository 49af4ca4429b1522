package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_key_check: one final field per view.
 */
public abstract class ActivityKeyCheckBinding extends ViewDataBinding {

    public final Button btnCheck;

    public final Button btnReset;

    public final EditText etKey;

    public final ToolbarCommonBinding include3;

    public final LinearLayout llView;

    public ActivityKeyCheckBinding(DataBindingComponent bindingComponent, View root, Button btnCheck, Button btnReset, EditText etKey, ToolbarCommonBinding include3, LinearLayout llView) {
        super((Object) bindingComponent, root, 0);
        this.btnCheck = btnCheck;
        this.btnReset = btnReset;
        this.etKey = etKey;
        this.include3 = include3;
        this.llView = llView;
    }

}
