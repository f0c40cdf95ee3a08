package androidx.lifecycle.extensions;

public final class R {
    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772003;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968637;
        public static int font = 2130969203;
        public static int fontProviderAuthority = 2130969205;
        public static int fontProviderCerts = 2130969206;
        public static int fontProviderFetchStrategy = 2130969207;
        public static int fontProviderFetchTimeout = 2130969208;
        public static int fontProviderPackage = 2130969209;
        public static int fontProviderQuery = 2130969210;
        public static int fontStyle = 2130969212;
        public static int fontVariationSettings = 2130969213;
        public static int fontWeight = 2130969214;
        public static int ttcIndex = 2130970263;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100637;
        public static int notification_icon_bg_color = 2131100638;
        public static int ripple_material_light = 2131100681;
        public static int secondary_text_default_material_light = 2131100695;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165301;
        public static int compat_button_inset_vertical_material = 2131165302;
        public static int compat_button_padding_horizontal_material = 2131165303;
        public static int compat_button_padding_vertical_material = 2131165304;
        public static int compat_control_corner_material = 2131165305;
        public static int compat_notification_large_icon_max_height = 2131165306;
        public static int compat_notification_large_icon_max_width = 2131165307;
        public static int notification_action_icon_size = 2131165893;
        public static int notification_action_text_size = 2131165894;
        public static int notification_big_circle_margin = 2131165895;
        public static int notification_content_margin_start = 2131165896;
        public static int notification_large_icon_height = 2131165897;
        public static int notification_large_icon_width = 2131165898;
        public static int notification_main_column_padding_top = 2131165899;
        public static int notification_media_narrow_margin = 2131165900;
        public static int notification_right_icon_size = 2131165901;
        public static int notification_right_side_padding_top = 2131165902;
        public static int notification_small_icon_background_padding = 2131165903;
        public static int notification_small_icon_size_as_large = 2131165904;
        public static int notification_subtext_size = 2131165905;
        public static int notification_top_pad = 2131165906;
        public static int notification_top_pad_large_text = 2131165907;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231541;
        public static int notification_bg = 2131231542;
        public static int notification_bg_low = 2131231543;
        public static int notification_bg_low_normal = 2131231544;
        public static int notification_bg_low_pressed = 2131231545;
        public static int notification_bg_normal = 2131231546;
        public static int notification_bg_normal_pressed = 2131231547;
        public static int notification_icon_background = 2131231548;
        public static int notification_template_icon_bg = 2131231550;
        public static int notification_template_icon_low_bg = 2131231551;
        public static int notification_tile_bg = 2131231552;
        public static int notify_panel_notification_icon_bg = 2131231553;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361810;
        public static int accessibility_custom_action_0 = 2131361811;
        public static int accessibility_custom_action_1 = 2131361812;
        public static int accessibility_custom_action_10 = 2131361813;
        public static int accessibility_custom_action_11 = 2131361814;
        public static int accessibility_custom_action_12 = 2131361815;
        public static int accessibility_custom_action_13 = 2131361816;
        public static int accessibility_custom_action_14 = 2131361817;
        public static int accessibility_custom_action_15 = 2131361818;
        public static int accessibility_custom_action_16 = 2131361819;
        public static int accessibility_custom_action_17 = 2131361820;
        public static int accessibility_custom_action_18 = 2131361821;
        public static int accessibility_custom_action_19 = 2131361822;
        public static int accessibility_custom_action_2 = 2131361823;
        public static int accessibility_custom_action_20 = 2131361824;
        public static int accessibility_custom_action_21 = 2131361825;
        public static int accessibility_custom_action_22 = 2131361826;
        public static int accessibility_custom_action_23 = 2131361827;
        public static int accessibility_custom_action_24 = 2131361828;
        public static int accessibility_custom_action_25 = 2131361829;
        public static int accessibility_custom_action_26 = 2131361830;
        public static int accessibility_custom_action_27 = 2131361831;
        public static int accessibility_custom_action_28 = 2131361832;
        public static int accessibility_custom_action_29 = 2131361833;
        public static int accessibility_custom_action_3 = 2131361834;
        public static int accessibility_custom_action_30 = 2131361835;
        public static int accessibility_custom_action_31 = 2131361836;
        public static int accessibility_custom_action_4 = 2131361837;
        public static int accessibility_custom_action_5 = 2131361838;
        public static int accessibility_custom_action_6 = 2131361839;
        public static int accessibility_custom_action_7 = 2131361840;
        public static int accessibility_custom_action_8 = 2131361841;
        public static int accessibility_custom_action_9 = 2131361842;
        public static int action_container = 2131361859;
        public static int action_divider = 2131361861;
        public static int action_image = 2131361862;
        public static int action_text = 2131361868;
        public static int actions = 2131361869;
        public static int async = 2131361928;
        public static int blocking = 2131361990;
        public static int chronometer = 2131362107;
        public static int dialog_button = 2131362297;
        public static int forever = 2131362423;
        public static int fragment_container_view_tag = 2131362427;
        public static int icon = 2131362541;
        public static int icon_group = 2131362544;
        public static int info = 2131362604;
        public static int italic = 2131362613;
        public static int line1 = 2131362657;
        public static int line3 = 2131362658;
        public static int normal = 2131362842;
        public static int notification_background = 2131362877;
        public static int notification_main_column = 2131362878;
        public static int notification_main_column_container = 2131362879;
        public static int right_icon = 2131363065;
        public static int right_side = 2131363066;
        public static int tag_accessibility_actions = 2131363282;
        public static int tag_accessibility_clickable_spans = 2131363283;
        public static int tag_accessibility_heading = 2131363284;
        public static int tag_accessibility_pane_title = 2131363285;
        public static int tag_screen_reader_focusable = 2131363289;
        public static int tag_transition_group = 2131363291;
        public static int tag_unhandled_key_event_manager = 2131363292;
        public static int tag_unhandled_key_listeners = 2131363293;
        public static int text = 2131363327;
        public static int text2 = 2131363328;
        public static int time = 2131363381;
        public static int title = 2131363387;
        public static int visible_removing_fragment_view_tag = 2131363523;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427413;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558529;
        public static int notification_action = 2131558816;
        public static int notification_action_tombstone = 2131558817;
        public static int notification_template_custom_big = 2131558824;
        public static int notification_template_icon_group = 2131558825;
        public static int notification_template_part_chronometer = 2131558829;
        public static int notification_template_part_time = 2131558830;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131953676;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017683;
        public static int TextAppearance_Compat_Notification_Info = 2132017684;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017686;
        public static int TextAppearance_Compat_Notification_Time = 2132017689;
        public static int TextAppearance_Compat_Notification_Title = 2132017691;
        public static int Widget_Compat_NotificationActionContainer = 2132018054;
        public static int Widget_Compat_NotificationActionText = 2132018055;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968637, 2130969355};
        public static int[] FontFamily = {2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
                2130969211};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969203, 2130969212,
                2130969213, 2130969214, 2130970263};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
