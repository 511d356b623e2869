package com.android.databinding.library.baseAdapters;

public final class R {

    public static final class attr {

        public attr() {

        }

        public static final int font = 2130968768;
        public static final int fontProviderAuthority = 2130968770;
        public static final int fontProviderCerts = 2130968771;
        public static final int fontProviderFetchStrategy = 2130968772;
        public static final int fontProviderFetchTimeout = 2130968773;
        public static final int fontProviderPackage = 2130968774;
        public static final int fontProviderQuery = 2130968775;
        public static final int fontStyle = 2130968776;
        public static final int fontWeight = 2130968777;
    }

    public static final class bool {

        public bool() {

        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {

        public color() {

        }

        public static final int notification_action_color_filter = 2131099817;
        public static final int notification_icon_bg_color = 2131099818;
        public static final int ripple_material_light = 2131099896;
        public static final int secondary_text_default_material_light = 2131099898;
    }

    public static final class dimen {

        public dimen() {

        }

        public static final int compat_button_inset_horizontal_material = 2131165265;
        public static final int compat_button_inset_vertical_material = 2131165266;
        public static final int compat_button_padding_horizontal_material = 2131165267;
        public static final int compat_button_padding_vertical_material = 2131165268;
        public static final int compat_control_corner_material = 2131165269;
        public static final int notification_action_icon_size = 2131165347;
        public static final int notification_action_text_size = 2131165348;
        public static final int notification_big_circle_margin = 2131165349;
        public static final int notification_content_margin_start = 2131165350;
        public static final int notification_large_icon_height = 2131165351;
        public static final int notification_large_icon_width = 2131165352;
        public static final int notification_main_column_padding_top = 2131165353;
        public static final int notification_media_narrow_margin = 2131165354;
        public static final int notification_right_icon_size = 2131165355;
        public static final int notification_right_side_padding_top = 2131165356;
        public static final int notification_small_icon_background_padding = 2131165357;
        public static final int notification_small_icon_size_as_large = 2131165358;
        public static final int notification_subtext_size = 2131165359;
        public static final int notification_top_pad = 2131165360;
        public static final int notification_top_pad_large_text = 2131165361;
    }

    public static final class drawable {

        public drawable() {

        }

        public static final int notification_action_background = 2131230903;
        public static final int notification_bg = 2131230904;
        public static final int notification_bg_low = 2131230905;
        public static final int notification_bg_low_normal = 2131230906;
        public static final int notification_bg_low_pressed = 2131230907;
        public static final int notification_bg_normal = 2131230908;
        public static final int notification_bg_normal_pressed = 2131230909;
        public static final int notification_icon_background = 2131230910;
        public static final int notification_template_icon_bg = 2131230911;
        public static final int notification_template_icon_low_bg = 2131230912;
        public static final int notification_tile_bg = 2131230913;
        public static final int notify_panel_notification_icon_bg = 2131230914;
    }

    public static final class id {

        public id() {

        }

        public static final int action_container = 2131296292;
        public static final int action_divider = 2131296294;
        public static final int action_image = 2131296301;
        public static final int action_text = 2131296319;
        public static final int actions = 2131296323;
        public static final int async = 2131296345;
        public static final int blocking = 2131296356;
        public static final int chronometer = 2131296424;
        public static final int dataBinding = 2131296445;
        public static final int forever = 2131296501;
        public static final int icon = 2131296534;
        public static final int icon_group = 2131296535;
        public static final int info = 2131296566;
        public static final int italic = 2131296571;
        public static final int line1 = 2131296594;
        public static final int line3 = 2131296595;
        public static final int normal = 2131296641;
        public static final int notification_background = 2131296642;
        public static final int notification_main_column = 2131296643;
        public static final int notification_main_column_container = 2131296644;
        public static final int onAttachStateChangeListener = 2131296648;
        public static final int onDateChanged = 2131296649;
        public static final int right_icon = 2131296726;
        public static final int right_side = 2131296727;
        public static final int text = 2131296819;
        public static final int text2 = 2131296820;
        public static final int textWatcher = 2131296825;
        public static final int time = 2131296835;
        public static final int title = 2131296838;
    }

    public static final class integer {

        public integer() {

        }

        public static final int status_bar_notification_info_maxnum = 2131361803;
    }

    public static final class layout {

        public layout() {

        }

        public static final int notification_action = 2131427436;
        public static final int notification_action_tombstone = 2131427437;
        public static final int notification_template_custom_big = 2131427444;
        public static final int notification_template_icon_group = 2131427445;
        public static final int notification_template_part_chronometer = 2131427449;
        public static final int notification_template_part_time = 2131427450;
    }

    public static final class string {

        public string() {

        }

        public static final int status_bar_notification_info_overflow = 2131689665;
    }

    public static final class style {

        public style() {

        }

        public static final int TextAppearance_Compat_Notification = 2131755358;
        public static final int TextAppearance_Compat_Notification_Info = 2131755359;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755361;
        public static final int TextAppearance_Compat_Notification_Time = 2131755364;
        public static final int TextAppearance_Compat_Notification_Title = 2131755366;
        public static final int Widget_Compat_NotificationActionContainer = 2131755491;
        public static final int Widget_Compat_NotificationActionText = 2131755492;
    }

    public static final class styleable {

        public styleable() {

        }

        public static final int[] FontFamily = new int[]{
                2130968770,
                2130968771,
                2130968772,
                2130968773,
                2130968774,
                2130968775};
        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                2130968768,
                2130968776,
                2130968777};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
