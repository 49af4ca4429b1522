package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout toolbar_textview: the title bar with the same views as toolbar_common (so
 * initToolbar takes it), found in its root by id.
 */
public abstract class ToolbarTextviewBinding extends ToolbarCommonBinding {


    public ToolbarTextviewBinding(DataBindingComponent component, View root) {
        super((Object) component, root, root.findViewById(R.id.toolbar_background),
                root.findViewById(R.id.toolbar_layout), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.toolbar_title),
                root.findViewById(R.id.tv_right), root.findViewById(R.id.iv_right));
    }

}
