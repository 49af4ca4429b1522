/*
 * Re-exports the app's styleable resources. Each int[] is an attribute set to pass to
 * obtainStyledAttributes. Each Set_attr int is that attribute's index within the TypedArray the
 * call returns. An index is only meaningful with its own set's array.
 */
package com.dradanor.orunningplus;

/** Custom view attribute sets and their indexes (R.styleable). */
public final class StyleableRes {
    /**
     * Private, so the class cannot be instantiated; all access is static.
     */
    private StyleableRes() {
    }

    /**
     * Pass this array to obtainStyledAttributes, then read with the CircleProgress_ indexes, e.g.
     * getColor(CircleProgress_circleBackgroundColor, fallback); the fallback comes back when the
     * layout omits the attribute.
     */
    public static final int[] CircleProgress = R.styleable.CircleProgress;
    public static final int CircleProgress_circleBackgroundColor = R.styleable.CircleProgress_circleBackgroundColor;
    public static final int CircleProgress_circleCorner = R.styleable.CircleProgress_circleCorner;
    public static final int CircleProgress_circleProgress = R.styleable.CircleProgress_circleProgress;
    public static final int CircleProgress_startAngle = R.styleable.CircleProgress_startAngle;
    /**
     * The six round_ indexes below select values only in a TypedArray obtained with this array.
     */
    public static final int[] CustomLoadingView = R.styleable.CustomLoadingView;
    public static final int CustomLoadingView_round_inside_angle = R.styleable.CustomLoadingView_round_inside_angle;
    public static final int CustomLoadingView_round_inside_color = R.styleable.CustomLoadingView_round_inside_color;
    public static final int CustomLoadingView_round_once_time = R.styleable.CustomLoadingView_round_once_time;
    public static final int CustomLoadingView_round_outside_angle = R.styleable.CustomLoadingView_round_outside_angle;
    public static final int CustomLoadingView_round_outside_color = R.styleable.CustomLoadingView_round_outside_color;
    public static final int CustomLoadingView_round_start_angle = R.styleable.CustomLoadingView_round_start_angle;
    /**
     * LeftDeleteView has one attribute, so deleteBtnWidth is the sole index into its TypedArray.
     */
    public static final int[] LeftDeleteView = R.styleable.LeftDeleteView;
    public static final int LeftDeleteView_deleteBtnWidth = R.styleable.LeftDeleteView_deleteBtnWidth;
    /**
     * The nine indexes below address the TypedArray obtained with this array, not with any other
     * set here.
     */
    public static final int[] LevelProgressRoundBar = R.styleable.LevelProgressRoundBar;
    public static final int LevelProgressRoundBar_levelProgressRoundBarFlip = R.styleable.LevelProgressRoundBar_levelProgressRoundBarFlip;
    public static final int LevelProgressRoundBar_levelProgressRoundBarHeight = R.styleable.LevelProgressRoundBar_levelProgressRoundBarHeight;
    public static final int LevelProgressRoundBar_levelProgressRoundBarInterval = R.styleable.LevelProgressRoundBar_levelProgressRoundBarInterval;
    public static final int LevelProgressRoundBar_levelProgressRoundBarModel = R.styleable.LevelProgressRoundBar_levelProgressRoundBarModel;
    public static final int LevelProgressRoundBar_levelProgressRoundBarRadleyLondonGradient = R.styleable.LevelProgressRoundBar_levelProgressRoundBarRadleyLondonGradient;
    public static final int LevelProgressRoundBar_levelProgressRoundBarRectangle = R.styleable.LevelProgressRoundBar_levelProgressRoundBarRectangle;
    public static final int LevelProgressRoundBar_levelProgressRoundBarRound = R.styleable.LevelProgressRoundBar_levelProgressRoundBarRound;
    public static final int LevelProgressRoundBar_levelProgressRoundBarTextColor = R.styleable.LevelProgressRoundBar_levelProgressRoundBarTextColor;
    public static final int LevelProgressRoundBar_levelProgressRoundBarTextSize = R.styleable.LevelProgressRoundBar_levelProgressRoundBarTextSize;
    /**
     * This set has no index constants in this class, so none of its attributes can be read by name
     * through it.
     */
    public static final int[] MyChartView = R.styleable.MyChartView;
    /**
     * ThemeTextView and ToolbarTextView both have colour, font and size attributes under different
     * names (textColor vs tb_textColor); each index works only with its own set's array.
     */
    public static final int[] ThemeTextView = R.styleable.ThemeTextView;
    public static final int ThemeTextView_textColor = R.styleable.ThemeTextView_textColor;
    public static final int ThemeTextView_textFont = R.styleable.ThemeTextView_textFont;
    public static final int ThemeTextView_textSize = R.styleable.ThemeTextView_textSize;
    public static final int[] ToolbarTextView = R.styleable.ToolbarTextView;
    public static final int ToolbarTextView_tb_textColor = R.styleable.ToolbarTextView_tb_textColor;
    public static final int ToolbarTextView_tb_textFont = R.styleable.ToolbarTextView_tb_textFont;
    public static final int ToolbarTextView_tb_textSize = R.styleable.ToolbarTextView_tb_textSize;
}
