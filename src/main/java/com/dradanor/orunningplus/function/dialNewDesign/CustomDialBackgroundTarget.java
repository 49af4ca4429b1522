/*
 * Glide target that receives a loaded bitmap, writes a debug log and hands the bitmap to the
 * custom dial activity as its background. It keeps no state beyond the activity reference. Unlike
 * DialBackgroundReadyTarget, it does not go on to show date elements afterwards.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import android.graphics.Bitmap;

import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CustomDialBackgroundTarget extends SimpleTarget<Bitmap> {
    public final CustomDialActivity activity;

    public CustomDialBackgroundTarget(CustomDialActivity customDialActivity) {
        this.activity = customDialActivity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        String tag = AppConstants.TAG;
        AppLogger.logDebug("录音创建图片，裁剪完成，设置背景图片");
        this.activity.setBackgroundBitmap(bitmap);
    }
}
