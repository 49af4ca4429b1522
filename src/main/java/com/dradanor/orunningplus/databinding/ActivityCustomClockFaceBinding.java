/*
 * Exposes eleven views of the activity_custom_clock_face layout as typed final fields set by the
 * constructor. Two of them, includeToolbar and titleBar, share the type ToolbarCommonBinding and
 * are nested bindings; the Impl forwards each lifecycle step to both, in that order. The rest are
 * plain widgets and custom views with no data bound to them by this type.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.ArrowDownloadButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.dradanor.orunningplus.view.drag.DialDragView;

/**
 * Binding of layout activity_custom_clock_face: one final field per view its users touch.
 */
public abstract class ActivityCustomClockFaceBinding extends ViewDataBinding {

    public final Button btnChoosePhoto;

    public final Button btnGetClockFace;

    public final Button btnSend;

    public final DialDragView dialDragView;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivClockFace;

    public final ArrowDownloadButton loadingIndicator;

    public final View loadingView;

    public final ProgressBar progressBar;

    /**
     * A second nested toolbar binding, handled separately from includeToolbar. The Impl
     * null-checks each of the two on its own.
     */
    public final ToolbarCommonBinding titleBar;

    public final View viewBackground;


    public ActivityCustomClockFaceBinding(DataBindingComponent component, View root, Button btnChoosePhoto, Button btnGetClockFace, Button btnSend, DialDragView dialDragView, ToolbarCommonBinding includeToolbar, ImageView ivClockFace, ArrowDownloadButton loadingIndicator, View loadingView, ProgressBar progressBar, ToolbarCommonBinding titleBar, View viewBackground) {
        // There are no local fields to observe, so the count passed to the base class is 0.
        super((Object) component, root, 0);
        this.btnChoosePhoto = btnChoosePhoto;
        this.btnGetClockFace = btnGetClockFace;
        this.btnSend = btnSend;
        this.dialDragView = dialDragView;
        this.includeToolbar = includeToolbar;
        this.ivClockFace = ivClockFace;
        this.loadingIndicator = loadingIndicator;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.viewBackground = viewBackground;
    }

}
