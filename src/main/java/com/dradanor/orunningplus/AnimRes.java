package com.dradanor.orunningplus;

/** Animations the code loads (R.anim). */
public final class AnimRes {
    private AnimRes() {
    }

    public static final int loading_animation = R.anim.loading_animation;
}
