/*
 * Finds the toolbar views by id under the root and hands them to ToolbarCommonBinding, then marks
 * the binding dirty once. Since the layout has no expressions, the rebind this triggers only
 * clears the flag.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradanor.orunningplus.R;

/**
 * toolbar_common has no expressions: nothing is rebound.
 */
public class ToolbarCommonBindingImpl extends ToolbarCommonBinding {

    public long mDirtyFlags;

    /** The layout has no expressions, so the views are found once by id under the root. */
    public ToolbarCommonBindingImpl(Object bindingComponent, View root) {
        // The short names get b the right icon, c the background, d the right-hand text and e the
        // title, the same mapping the public ToolbarCommonBinding constructor uses.
        this(bindingComponent, root, (ImageView) root.findViewById(R.id.iv_right), root.findViewById(R.id.toolbar_background),
                (TextView) root.findViewById(R.id.tv_right), (TextView) root.findViewById(R.id.tv_title));
    }

    /** The same views, with the short names b..e given (see ToolbarSaveBindingImpl). */
    protected ToolbarCommonBindingImpl(Object bindingComponent, View root, ImageView b, View c, TextView d, TextView e) {
        // A missing id passes null through the casts. A view of another type under one of these
        // ids throws ClassCastException.
        super(bindingComponent, root, root.findViewById(R.id.toolbar_background),
                (RelativeLayout) root.findViewById(R.id.toolbar_layout),
                (ImageView) root.findViewById(R.id.iv_back), (TextView) root.findViewById(R.id.tv_title),
                (TextView) root.findViewById(R.id.toolbar_title), (TextView) root.findViewById(R.id.tv_right),
                (ImageView) root.findViewById(R.id.iv_right), b, c, d, e);
        // Tags the root with this binding so the data binding library can find it again from the
        // view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; executeBindings later resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
