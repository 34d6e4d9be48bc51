package com.soltavik.tool.calc.fx580.handwrite;

public final class R {

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886698;
        public static final int TextAppearance_Compat_Notification_Info = 2131886699;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886700;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886701;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886702;
        public static final int TextAppearance_Compat_Notification_Media = 2131886703;
        public static final int TextAppearance_Compat_Notification_Time = 2131886704;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886705;
        public static final int TextAppearance_Compat_Notification_Title = 2131886706;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886707;
        public static final int Widget_Compat_NotificationActionContainer = 2131886925;
        public static final int Widget_Compat_NotificationActionText = 2131886926;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131821579;
        public static final int common_google_play_services_enable_text = 2131821580;
        public static final int common_google_play_services_enable_title = 2131821581;
        public static final int common_google_play_services_install_button = 2131821582;
        public static final int common_google_play_services_install_text = 2131821583;
        public static final int common_google_play_services_install_title = 2131821584;
        public static final int common_google_play_services_notification_channel_name = 2131821585;
        public static final int common_google_play_services_notification_ticker = 2131821586;
        public static final int common_google_play_services_unknown_issue = 2131821587;
        public static final int common_google_play_services_unsupported_text = 2131821588;
        public static final int common_google_play_services_update_button = 2131821589;
        public static final int common_google_play_services_update_text = 2131821590;
        public static final int common_google_play_services_update_title = 2131821591;
        public static final int common_google_play_services_updating_text = 2131821592;
        public static final int common_google_play_services_wear_update_text = 2131821593;
        public static final int common_open_on_phone = 2131821594;
        public static final int common_signin_button_text = 2131821595;
        public static final int common_signin_button_text_long = 2131821596;
        public static final int status_bar_notification_info_overflow = 2131822317;
    }

    public static final class layout {
        public static final int notification_action = 2131558534;
        public static final int notification_action_tombstone = 2131558535;
        public static final int notification_media_action = 2131558536;
        public static final int notification_media_cancel_action = 2131558537;
        public static final int notification_template_big_media = 2131558538;
        public static final int notification_template_big_media_custom = 2131558539;
        public static final int notification_template_big_media_narrow = 2131558540;
        public static final int notification_template_big_media_narrow_custom = 2131558541;
        public static final int notification_template_custom_big = 2131558542;
        public static final int notification_template_icon_group = 2131558543;
        public static final int notification_template_lines_media = 2131558544;
        public static final int notification_template_media = 2131558545;
        public static final int notification_template_media_custom = 2131558546;
        public static final int notification_template_part_chronometer = 2131558547;
        public static final int notification_template_part_time = 2131558548;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427511;
        public static final int google_play_services_version = 2131427517;
        public static final int status_bar_notification_info_maxnum = 2131427526;
    }

    public static final class id {
        public static final int action0 = 2131361948;
        public static final int action_container = 2131361964;
        public static final int action_divider = 2131361968;
        public static final int action_image = 2131361981;
        public static final int action_text = 2131362006;
        public static final int actions = 2131362012;
        public static final int adjust_height = 2131362016;
        public static final int adjust_width = 2131362017;
        public static final int async = 2131362029;
        public static final int auto = 2131362030;
        public static final int blocking = 2131362033;
        public static final int cancel_action = 2131362222;
        public static final int chronometer = 2131362227;
        public static final int dark = 2131362258;
        public static final int end_padder = 2131362303;
        public static final int forever = 2131362322;
        public static final int icon = 2131362338;
        public static final int icon_group = 2131362340;
        public static final int icon_only = 2131362342;
        public static final int info = 2131362356;
        public static final int italic = 2131362358;
        public static final int light = 2131362366;
        public static final int line1 = 2131362368;
        public static final int line3 = 2131362369;
        public static final int media_actions = 2131362383;
        public static final int none = 2131362396;
        public static final int normal = 2131362397;
        public static final int notification_background = 2131362398;
        public static final int notification_main_column = 2131362399;
        public static final int notification_main_column_container = 2131362400;
        public static final int right_icon = 2131362430;
        public static final int right_side = 2131362431;
        public static final int standard = 2131362485;
        public static final int status_bar_latest_event_content = 2131362487;
        public static final int text = 2131362503;
        public static final int text2 = 2131362504;
        public static final int time = 2131362519;
        public static final int title = 2131362520;
        public static final int wide = 2131362582;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230840;
        public static final int common_google_signin_btn_icon_dark = 2131230841;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230842;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230843;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230844;
        public static final int common_google_signin_btn_icon_disabled = 2131230845;
        public static final int common_google_signin_btn_icon_light = 2131230846;
        public static final int common_google_signin_btn_icon_light_focused = 2131230847;
        public static final int common_google_signin_btn_icon_light_normal = 2131230848;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230849;
        public static final int common_google_signin_btn_text_dark = 2131230850;
        public static final int common_google_signin_btn_text_dark_focused = 2131230851;
        public static final int common_google_signin_btn_text_dark_normal = 2131230852;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230853;
        public static final int common_google_signin_btn_text_disabled = 2131230854;
        public static final int common_google_signin_btn_text_light = 2131230855;
        public static final int common_google_signin_btn_text_light_focused = 2131230856;
        public static final int common_google_signin_btn_text_light_normal = 2131230857;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230858;
        public static final int googleg_disabled_color_18 = 2131230890;
        public static final int googleg_standard_color_18 = 2131230891;
        public static final int notification_action_background = 2131231151;
        public static final int notification_bg = 2131231152;
        public static final int notification_bg_low = 2131231153;
        public static final int notification_bg_low_normal = 2131231154;
        public static final int notification_bg_low_pressed = 2131231155;
        public static final int notification_bg_normal = 2131231156;
        public static final int notification_bg_normal_pressed = 2131231157;
        public static final int notification_icon_background = 2131231158;
        public static final int notification_template_icon_bg = 2131231159;
        public static final int notification_template_icon_low_bg = 2131231160;
        public static final int notification_tile_bg = 2131231161;
        public static final int notify_panel_notification_icon_bg = 2131231162;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165268;
        public static final int compat_button_inset_vertical_material = 2131165269;
        public static final int compat_button_padding_horizontal_material = 2131165270;
        public static final int compat_button_padding_vertical_material = 2131165271;
        public static final int compat_control_corner_material = 2131165272;
        public static final int notification_action_icon_size = 2131165391;
        public static final int notification_action_text_size = 2131165392;
        public static final int notification_big_circle_margin = 2131165393;
        public static final int notification_content_margin_start = 2131165394;
        public static final int notification_large_icon_height = 2131165395;
        public static final int notification_large_icon_width = 2131165396;
        public static final int notification_main_column_padding_top = 2131165397;
        public static final int notification_media_narrow_margin = 2131165398;
        public static final int notification_right_icon_size = 2131165399;
        public static final int notification_right_side_padding_top = 2131165400;
        public static final int notification_small_icon_background_padding = 2131165401;
        public static final int notification_small_icon_size_as_large = 2131165402;
        public static final int notification_subtext_size = 2131165403;
        public static final int notification_top_pad = 2131165404;
        public static final int notification_top_pad_large_text = 2131165405;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099896;
        public static final int common_google_signin_btn_text_dark_default = 2131099897;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099898;
        public static final int common_google_signin_btn_text_dark_focused = 2131099899;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099900;
        public static final int common_google_signin_btn_text_light = 2131099901;
        public static final int common_google_signin_btn_text_light_default = 2131099902;
        public static final int common_google_signin_btn_text_light_disabled = 2131099903;
        public static final int common_google_signin_btn_text_light_focused = 2131099904;
        public static final int common_google_signin_btn_text_light_pressed = 2131099905;
        public static final int common_google_signin_btn_tint = 2131099906;
        public static final int notification_action_color_filter = 2131100084;
        public static final int notification_icon_bg_color = 2131100085;
        public static final int notification_material_background_media_default_color = 2131100086;
        public static final int primary_text_default_material_dark = 2131100103;
        public static final int ripple_material_light = 2131100110;
        public static final int secondary_text_default_material_dark = 2131100113;
        public static final int secondary_text_default_material_light = 2131100114;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968888, R.attr.fontWeight, 2130969260};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }

    public static final class attr {
        public static final int buttonSize = 2130968685;
        public static final int circleCrop = 2130968726;
        public static final int colorScheme = 2130968753;
        public static final int font = 2130968879;
        public static final int fontProviderAuthority = 2130968881;
        public static final int fontProviderCerts = 2130968882;
        public static final int fontProviderFetchStrategy = 2130968883;
        public static final int fontProviderFetchTimeout = 2130968884;
        public static final int fontProviderPackage = 2130968885;
        public static final int fontProviderQuery = 2130968886;
        public static final int fontStyle = 2130968887;
        public static final int fontWeight = 2130968889;
        public static final int imageAspectRatio = 2130968921;
        public static final int imageAspectRatioAdjust = 2130968922;
        public static final int scopeUris = 2130969095;
    }
}
