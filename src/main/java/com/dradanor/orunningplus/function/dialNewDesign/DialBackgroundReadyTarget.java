package com.dradanor.orunningplus.function.dialNewDesign;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;

import target.ClearableResourceTarget;
import transition.ResourceTransition;

/**
 * Load target that sets the returned bitmap as the dial background and then opens the date
 * element.
 */
public final class DialBackgroundReadyTarget extends ClearableResourceTarget {
    public final CustomDialActivity activity;

    public DialBackgroundReadyTarget(CustomDialActivity customDialActivity) {
        this.activity = customDialActivity;
    }

    /**
     * This class never stores the resource, so clearing needs no cleanup.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        String tag = AppConstants.TAG;
        AppLogger.logDebug("背景返回：" + bitmap);
        CustomDialActivity customDialActivity = this.activity;
        // The background is applied before openDateElement, so that step runs with the new image
        // already set.
        customDialActivity.setDialBackground(bitmap);
        CustomDialActivity.openDateElement(customDialActivity);
    }
}
