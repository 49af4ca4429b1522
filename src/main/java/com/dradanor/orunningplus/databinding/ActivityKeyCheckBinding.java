/*
 * Exposes the views of one layout as final fields. Five come in as constructor arguments, and four
 * are looked up under the root with findViewById while the constructor runs.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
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

    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llView;

    // read by the screens under their own names: found in the root by id

    public final android.widget.TextView edKeyId;

    /**
     * findViewById returns null when no view under root has the id, so this field and the three
     * other looked-up fields can be null.
     */
    public final android.widget.RelativeLayout rlMainBody;

    public final android.widget.TextView tvRegister;

    public final android.widget.TextView tvTitle;

    /**
     * If a found view is not of its field's type, the assignment throws ClassCastException,
     * because the generic findViewById result is cast to the field type.
     */
    public ActivityKeyCheckBinding(DataBindingComponent bindingComponent, View root, Button btnCheck, Button btnReset, EditText etKey, ToolbarCommonBinding includeToolbar, LinearLayout llView) {
        super((Object) bindingComponent, root, 0);
        this.btnCheck = btnCheck;
        this.btnReset = btnReset;
        this.etKey = etKey;
        this.includeToolbar = includeToolbar;
        this.llView = llView;
        // The lookups run once, so a view added under root later is not picked up.
        this.edKeyId = root.findViewById(com.dradanor.orunningplus.R.id.ed_key_id);
        this.rlMainBody = root.findViewById(com.dradanor.orunningplus.R.id.rl_main_body);
        this.tvRegister = root.findViewById(com.dradanor.orunningplus.R.id.tv_register);
        this.tvTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_title);
    }

}
