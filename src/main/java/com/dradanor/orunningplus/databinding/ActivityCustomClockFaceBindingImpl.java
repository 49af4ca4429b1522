/*
 * Coordinates rebinds for activity_custom_clock_face with one dirty flag and two nested toolbar
 * bindings. invalidateAll marks the flag, invalidates includeToolbar and then titleBar, and asks
 * for a pass. executeBindings clears the flag and runs both toolbars in the same order, and
 * hasPendingBindings is true while the flag or either toolbar is dirty. The lifecycle owner goes
 * to both toolbars after the base class stores it.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.ArrowDownloadButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.dradanor.orunningplus.view.drag.DialDragView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityCustomClockFaceBindingImpl extends ActivityCustomClockFaceBinding {

    /**
     * Only 0 and 1 are stored here, and only inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Values count views in constructor order after the root. For example, title_bar is the
        // tenth argument and gets 10.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_choose_photo, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_get_clock_face, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_send, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.dial_drag_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_clock_face, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_indicator, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_view, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_bar, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 11);
    }

    public ActivityCustomClockFaceBindingImpl(DataBindingComponent component, View root, Button btnChoosePhoto, Button btnGetClockFace, Button btnSend, DialDragView dialDragView, ToolbarCommonBinding includeToolbar, ImageView ivClockFace, ArrowDownloadButton loadingIndicator, View loadingView, ProgressBar progressBar, ToolbarCommonBinding titleBar, View viewBackground) {
        super(component, root, btnChoosePhoto, btnGetClockFace, btnSend, dialDragView, includeToolbar, ivClockFace, loadingIndicator, loadingView, progressBar, titleBar, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each toolbar is null-checked on its own, so a null includeToolbar does not stop titleBar
        // from running.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
        if (titleBar != null) {
            executeBindingsOn(titleBar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: with the flag at 0, includeToolbar clean and titleBar dirty, the first two
        // checks fail and the third returns true.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (titleBar != null && titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // Both toolbars are invalidated before requestRebind, so the pass covers every level.
        if (titleBar != null) {
            titleBar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
        if (titleBar != null) {
            // Gives titleBar the same owner as includeToolbar and this binding.
            titleBar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notice is ignored.
        return false;
    }

}
