/*
 * Glide CustomTarget for the custom dial background. Once a bitmap has loaded, it logs the bitmap,
 * sets it as the activity's background and then asks the activity to show its date element.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DialBackgroundReadyTarget extends CustomTarget<Bitmap> {
    public final CustomDialActivity activity;

    public DialBackgroundReadyTarget(CustomDialActivity customDialActivity) {
        this.activity = customDialActivity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        String tag = AppConstants.TAG;
        AppLogger.logDebug("背景返回：" + bitmap);
        CustomDialActivity customDialActivity = this.activity;
        // The background is applied before showDateElement, so that step runs with the new image
        // already set.
        customDialActivity.setBackgroundBitmap(bitmap);
        customDialActivity.showDateElement();
    }
}
