/*
 * Adapts the banner scroller's easing to Android's Interpolator, returning
 * SuperBannerScroller.interpolate for each input.
 */
package app.banner.animation;

import android.view.animation.Interpolator;

import com.dradanor.orunningplus.view.superbanner.banner_definition.SuperBannerScroller;

public final class BannerScrollInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        return SuperBannerScroller.interpolate(f);
    }
}
