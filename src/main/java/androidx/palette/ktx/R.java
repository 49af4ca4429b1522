package androidx.palette.ktx;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968627;

    public static int font = 2130969184;

    public static int fontProviderAuthority = 2130969186;

    public static int fontProviderCerts = 2130969187;

    public static int fontProviderFetchStrategy = 2130969189;

    public static int fontProviderFetchTimeout = 2130969190;

    public static int fontProviderPackage = 2130969191;

    public static int fontProviderQuery = 2130969192;

    public static int fontStyle = 2130969194;

    public static int fontVariationSettings = 2130969195;

    public static int fontWeight = 2130969196;

    public static int ttcIndex = 2130970167;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100561;

    public static int notification_icon_bg_color = 2131100562;

    public static int ripple_material_light = 2131100594;

    public static int secondary_text_default_material_light = 2131100601;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165298;

    public static int compat_button_inset_vertical_material = 2131165299;

    public static int compat_button_padding_horizontal_material = 2131165300;

    public static int compat_button_padding_vertical_material = 2131165301;

    public static int compat_control_corner_material = 2131165302;

    public static int compat_notification_large_icon_max_height = 2131165303;

    public static int compat_notification_large_icon_max_width = 2131165304;

    public static int notification_action_icon_size = 2131166011;

    public static int notification_action_text_size = 2131166012;

    public static int notification_big_circle_margin = 2131166013;

    public static int notification_content_margin_start = 2131166014;

    public static int notification_large_icon_height = 2131166015;

    public static int notification_large_icon_width = 2131166016;

    public static int notification_main_column_padding_top = 2131166017;

    public static int notification_media_narrow_margin = 2131166018;

    public static int notification_right_icon_size = 2131166019;

    public static int notification_right_side_padding_top = 2131166020;

    public static int notification_small_icon_background_padding = 2131166021;

    public static int notification_small_icon_size_as_large = 2131166022;

    public static int notification_subtext_size = 2131166023;

    public static int notification_top_pad = 2131166024;

    public static int notification_top_pad_large_text = 2131166025;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231362;

    public static int notification_bg = 2131231363;

    public static int notification_bg_low = 2131231364;

    public static int notification_bg_low_normal = 2131231365;

    public static int notification_bg_low_pressed = 2131231366;

    public static int notification_bg_normal = 2131231367;

    public static int notification_bg_normal_pressed = 2131231368;

    public static int notification_icon_background = 2131231369;

    public static int notification_template_icon_bg = 2131231371;

    public static int notification_template_icon_low_bg = 2131231372;

    public static int notification_tile_bg = 2131231373;

    public static int notify_panel_notification_icon_bg = 2131231374;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131296329;

    public static int action_divider = 2131296331;

    public static int action_image = 2131296332;

    public static int action_text = 2131296338;

    public static int actions = 2131296339;

    public static int async = 2131296394;

    public static int blocking = 2131296454;

    public static int chronometer = 2131296606;

    public static int forever = 2131296946;

    public static int icon = 2131297000;

    public static int icon_group = 2131297002;

    public static int info = 2131297118;

    public static int italic = 2131297123;

    public static int line1 = 2131297835;

    public static int line3 = 2131297837;

    public static int normal = 2131298536;

    public static int notification_background = 2131298538;

    public static int notification_main_column = 2131298540;

    public static int notification_main_column_container = 2131298541;

    public static int right_icon = 2131298726;

    public static int right_side = 2131298727;

    public static int tag_transition_group = 2131299544;

    public static int tag_unhandled_key_event_manager = 2131299545;

    public static int tag_unhandled_key_listeners = 2131299546;

    public static int text = 2131299563;

    public static int text2 = 2131299564;

    public static int time = 2131299593;

    public static int title = 2131299597;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131361861;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131493566;

    public static int notification_action_tombstone = 2131493567;

    public static int notification_template_custom_big = 2131493574;

    public static int notification_template_icon_group = 2131493575;

    public static int notification_template_part_chronometer = 2131493579;

    public static int notification_template_part_time = 2131493580;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131887758;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952107;

    public static int TextAppearance_Compat_Notification_Info = 2131952108;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952110;

    public static int TextAppearance_Compat_Notification_Time = 2131952113;

    public static int TextAppearance_Compat_Notification_Title = 2131952115;

    public static int Widget_Compat_NotificationActionContainer = 2131952478;

    public static int Widget_Compat_NotificationActionText = 2131952479;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968627, 2130969324 };

    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] GradientColorItem = { 16843173, 16844052 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int[] FontFamily = { 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193 };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969184, 2130969194, 2130969195, 2130969196, 2130970167 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    private styleable() {}
  }
}
