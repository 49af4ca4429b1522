/*
 * Binds a layout with two recycler views and several text and container views, with no data
 * variables. Its whole rebind state is one dirty flag, always touched under synchronized(this) in
 * this class: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivityManagerSpecificBindingImpl extends ActivityManagerSpecificBinding  {

    public long dirtyFlags;

    
    /**
     * Ten ids fill slots 2–11. Slots 0 and 1 are not listed.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.iv_back, 2);
        viewIds.put(ViewIds.toolbar_title, 3);
        viewIds.put(ViewIds.toolbar_save, 4);
        viewIds.put(ViewIds.tv_manager, 5);
        viewIds.put(ViewIds.rv_enable_motion, 6);
        viewIds.put(ViewIds.tv_manager2, 7);
        viewIds.put(ViewIds.rv_option_motion, 8);
        // These three ids are read from the app's R.id class directly rather than from ViewIds.
        // SparseIntArray keys them by their int value in the same way.
        viewIds.put(com.dradanor.orunningplus.R.id.ll_manager, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cancle, 11);
    }

    /**
     * All views go to the superclass in the same order. The text views share ThemeTextView and the
     * two lists share RecyclerView, so only argument order keeps them apart.
     */
    public ActivityManagerSpecificBindingImpl(DataBindingComponent component, View root, ImageView ivBack, RecyclerView rvEnableMotion, RecyclerView rvOptionMotion, ThemeTextView toolbarSave, ThemeTextView toolbarTitle, ThemeTextView tvManager, ThemeTextView tvManager2, ThemeTextView tvManagerHint, LinearLayout llManager, RelativeLayout titleBar, ThemeTextView tvCancle) {
        super(component, root, ivBack, rvEnableMotion, rvOptionMotion, toolbarSave, toolbarTitle, tvManager, tvManager2, tvManagerHint, llManager, titleBar, tvCancle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
