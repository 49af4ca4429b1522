/*
 * Animatable2 callback that overrides nothing, so every animation event keeps the base no-op.
 */
package app.welcome;

import android.graphics.drawable.Animatable2;

public final class AnimatedDrawableCallback extends Animatable2.AnimationCallback {
    public AnimatedDrawableCallback() {
    }
}
