/*
 * Wires a layout's views into ActivitySettingsQuickReplyEditBinding with no include and no
 * observed fields, so its only state is one dirty bit. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivitySettingsQuickReplyEditBindingImpl extends ActivitySettingsQuickReplyEditBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids fill slots 2 to 6; slots 0 and 1 are not listed, and this class declares
        // no include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_back, 2);
        sViewsWithIds.put(ViewIds.toolbar_title, 3);
        sViewsWithIds.put(ViewIds.tv_title_quick_reply_save, 4);
        sViewsWithIds.put(ViewIds.ll_message, 5);
        sViewsWithIds.put(ViewIds.ev_title_quick_reply, 6);
    }

    public ActivitySettingsQuickReplyEditBindingImpl(DataBindingComponent bindingComponent, View root, EditText text,
            ImageView view1, LinearLayout layout, RelativeLayout layout1, ToolbarTextView view2, ThemeTextView view3) {
        // Passes the views up in the order received.
        super(bindingComponent, root, text, view1, layout, layout1, view2, view3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only bit in the mapping, so pending state is all or nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is reset; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
