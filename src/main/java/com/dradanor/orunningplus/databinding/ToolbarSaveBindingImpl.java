package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanor.orunningplus.R;

/**
 * Binding of toolbar_save, the bar of the screens with a Save word on the right (reminder set, sports management):
 * toolbar_common's views, which those screens read as a the back arrow, b the background, d the title and e the
 * right-hand text.
 */
public class ToolbarSaveBindingImpl extends ToolbarCommonBindingImpl {

    public ToolbarSaveBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, (ImageView) root.findViewById(R.id.toolbar_background), null,
                (TextView) root.findViewById(R.id.tv_title), (TextView) root.findViewById(R.id.tv_right));
    }
}
