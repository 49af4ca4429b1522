/*
 * Keeps references to nine views of the camera screen, including a SurfaceView, four ImageViews
 * and a TextView, each stored once by the constructor. There is no included binding, so the Impl
 * has no child to forward to.
 */
package com.dradanor.orunningplus.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_camera: one final field per view its users touch.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {

    public final View hintView;

    public final ImageView ivExit;

    public final ImageView ivFlash;

    public final ImageView ivGallery;

    public final ImageView ivSwitchCamera;

    public final View layoutTakePhoto;

    public final View previewCover;

    /**
     * Declared with the SurfaceView type, so callers can reach its surface holder without a cast.
     */
    public final SurfaceView surfaceView;

    public final TextView tvCountdown;


    public ActivityCameraBinding(DataBindingComponent component, View root, View hintView, ImageView ivExit, ImageView ivFlash, ImageView ivGallery, ImageView ivSwitchCamera, View layoutTakePhoto, View previewCover, SurfaceView surfaceView, TextView tvCountdown) {
        // 0 observed fields means the base class sets up no listeners for this layout.
        super((Object) component, root, 0);
        this.hintView = hintView;
        this.ivExit = ivExit;
        this.ivFlash = ivFlash;
        this.ivGallery = ivGallery;
        this.ivSwitchCamera = ivSwitchCamera;
        this.layoutTakePhoto = layoutTakePhoto;
        this.previewCover = previewCover;
        this.surfaceView = surfaceView;
        this.tvCountdown = tvCountdown;
    }

}
