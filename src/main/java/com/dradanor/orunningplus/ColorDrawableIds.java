/*
 * Re-exports drawable resource ids as static constants, so code can reach them through this class;
 * each field holds the same int as its R.drawable entry.
 */
package com.dradanor.orunningplus;

/** Drawables set as view backgrounds and images (R.drawable). */
public final class ColorDrawableIds {
    /**
     * Private, so no instance can be made; the class is used only through its static fields.
     */
    private ColorDrawableIds() {
    }

    /**
     * Each field mirrors the R.drawable entry of the same name, so renaming or deleting a drawable
     * breaks the build here as well as where it is used.
     */
    public static final int bg_bt_grey = R.drawable.bg_bt_grey;
    public static final int bg_bt_privacy_cancel = R.drawable.bg_bt_privacy_cancel;
    public static final int bg_bt_privacy_quit = R.drawable.bg_bt_privacy_quit;
    public static final int bg_gradient_transparent_bottom = R.drawable.bg_gradient_transparent_bottom;
    public static final int bg_main_green = R.drawable.bg_main_green;
    public static final int icon_processing = R.drawable.icon_processing;
    public static final int indicator_select = R.drawable.indicator_select;
    public static final int pointer_faq = R.drawable.pointer_faq;
    public static final int shape_button_left_gray = R.drawable.shape_button_left_gray;
    public static final int shape_button_left_green = R.drawable.shape_button_left_green;
    public static final int shape_button_line_gray = R.drawable.shape_button_line_gray;
    public static final int shape_button_line_green = R.drawable.shape_button_line_green;
    public static final int shape_button_reight_gray = R.drawable.shape_button_reight_gray;
    public static final int shape_button_reight_green = R.drawable.shape_button_reight_green;
    public static final int shape_circular_corner_darkgrey_bt = R.drawable.shape_circular_corner_darkgrey_bt;
    public static final int startup_animation = R.drawable.startup_animation;
    public static final int testing = R.drawable.testing;
}
