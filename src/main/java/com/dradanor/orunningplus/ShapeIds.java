package com.dradanor.orunningplus;

/** Shape drawables the code uses by name (R.drawable). */
public final class ShapeIds {
    private ShapeIds() {
    }

    public static final int shape_green = R.drawable.shape_green;
}
