/*
 * Holds styleable indices for a custom dial view. DialView lists the attribute resource ids, and
 * each DialView_* constant gives the position of its attribute in that array, for reading values
 * from a TypedArray.
 */
package app.view.attrs;

public abstract class DialViewAttrs {
    public static int DialView_dv_background_none_color = 0;
    public static int DialView_dv_background_scale_type = 1;
    public static int DialView_dv_background_src = 2;
    public static int DialView_dv_check_enabled = 3;
    public static int DialView_dv_check_line_color = 4;
    public static int DialView_dv_check_line_padding = 5;
    public static int DialView_dv_check_line_width = 6;
    public static int DialView_dv_checked = 7;
    public static int DialView_dv_scale_type = 8;
    public static int DialView_dv_shape = 9;
    public static int DialView_dv_shape_corners = 10;
    public static int DialView_dv_shape_height = 11;
    public static int DialView_dv_shape_width = 12;
    public static int DialView_dv_style_base_on_width = 13;
    public static int DialView_dv_style_position = 14;
    public static int DialView_dv_style_src = 15;
    /**
     * The order must match the index constants. Entry n is the attribute read at index n, giving
     * 16 entries for indices 0 to 15.
     */
    public static int[] DialView = {2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065};
}
