/*
 * Maps named color entries to integer identifiers through public static fields that callers read
 * directly, with no methods or instances. Fields are declared in alphabetical order and their
 * values rise strictly with that order, so no two fields share a value. Because the fields are not
 * final, any code can assign a new value, and every later read sees it.
 */
package com.jalvania.kakaowebtoon;

/**
 * Declared abstract, so the class cannot be instantiated, and every member is static, so access
 * always goes through the class name.
 */
public abstract class R$color { 
	/**
	 * Every value here begins with 0x7f06, unlike the 0x7f01 prefix of the animation identifiers,
	 * so no color value equals an animation value.
	 */
	public static int app_version_button_text_color_selector = 0x7f060028;
	public static int bg_comment_round_button_select = 0x7f06003a;
	public static int bg_comment_round_button_select_white = 0x7f06003b;
	public static int bg_home_comment_round_button_select_white = 0x7f06003c;
	public static int bg_red_white_color = 0x7f06003d;
	public static int bg_switch_red_grey_color = 0x7f06003e;
	public static int bg_switch_red_white_color = 0x7f06003f;
	public static int bottom_button_inverse_bg_text_color_select = 0x7f060059;
	public static int btn_tint_colors_for_bg_black = 0x7f060065;
	public static int btn_tint_colors_for_bg_white = 0x7f060066;
	public static int btn_tint_colors_for_main_home = 0x7f060067;
	public static int btn_tint_colors_for_only_dark_mode = 0x7f060068;
	public static int btn_tint_colors_for_type_change = 0x7f060069;
	public static int btn_tint_colors_for_white = 0x7f06006b;
	public static int cash_history_add_button_color = 0x7f060076;
	/**
	 * Capital letters sort before the underscore in this ordering, which is why colorPrimaryDark
	 * comes before color_sleep_mode.
	 */
	public static int colorAccent = 0x7f06007d;
	public static int colorPrimary = 0x7f06007e;
	public static int colorPrimaryDark = 0x7f06007f;
	public static int color_sleep_mode = 0x7f060080;
	public static int comment_report_button_text_color_selector = 0x7f06009c;
	public static int common_a_type_button_line_color_selector = 0x7f0600a3;
	public static int common_c_type_button_text_color_selector = 0x7f0600b3;
	public static int common_d_type_button_text_color_select = 0x7f0600ba;
	public static int common_dialog_cancel_button_text_color_selector = 0x7f0600c1;
	public static int common_dialog_confirm_button_text_color_selector = 0x7f0600c5;
	public static int common_floating_button_text_selector = 0x7f0600d1;
	public static int common_sub_tab_menu_button_text_selector = 0x7f0600de;
	public static int date_picker_button_selector = 0x7f0600f3;
	/**
	 * From date_picker_button_selector to this field the value jumps from 0x7f0600f3 to
	 * 0x7f0601ba, the largest gap up to this point.
	 */
	public static int home_bottom_tab_text_color = 0x7f0601ba;
	public static int home_more_button_text_selector = 0x7f0601bd;
	public static int home_more_clear_history_button_color = 0x7f0601be;
	public static int home_sort_btn_tint_colors = 0x7f0601bf;
	public static int home_tab_text_color_select = 0x7f0601c0;
	public static int ic_launcher_background = 0x7f0601c9;
	public static int main_bottom_navigation_view_item_color_selector = 0x7f06031e;
	public static int main_pager_tab_logo_color = 0x7f060320;
	public static int main_pager_tab_text_color = 0x7f060323;
	public static int main_sub_tab_text_color = 0x7f06032a;
	/**
	 * These three neighbours take consecutive values, 0x7f0603e5 through 0x7f0603e7, while most
	 * other neighbours are separated by gaps.
	 */
	public static int notification_text_gery06_white_selector = 0x7f0603e5;
	public static int notification_text_grey04_grey06_selector = 0x7f0603e6;
	public static int notification_thumb_white_selector = 0x7f0603e7;
	public static int side_menu_card_text_color = 0x7f060426;
	public static int switch_track_color = 0x7f06043c;
	/**
	 * The text_ fields hold the longest run of adjacent values, 0x7f060445 through 0x7f06044b,
	 * followed by a skip to 0x7f06044f.
	 */
	public static int text_black_color = 0x7f060445;
	public static int text_black_color_selected = 0x7f060446;
	public static int text_black_gold_color = 0x7f060447;
	public static int text_black_red_color = 0x7f060448;
	public static int text_black_white_enabled = 0x7f060449;
	public static int text_gray03_white_color = 0x7f06044a;
	public static int text_gray_white_color = 0x7f06044b;
	public static int text_red_color = 0x7f06044f;
	public static int text_red_color_only_dark_mode = 0x7f060450;
	public static int text_white_black_color = 0x7f060451;
	public static int text_white_gold_color = 0x7f060452;
	public static int text_white_gray_color = 0x7f060453;
	public static int text_white_red_color = 0x7f060454;
	public static int ticket_history_buy_btn_selector = 0x7f060460;
	public static int ticket_purchase_bottom_button_inner_stroke_select = 0x7f060467;
	public static int ticket_purchase_bottom_button_outer_select = 0x7f060468;
	public static int viewer_scrap_button_color = 0x7f060485;
	public static int viewer_scrap_dark_button_color = 0x7f060486;
	public static int viewer_setting_button_color = 0x7f060488;
	/**
	 * As the last field, this holds the highest value in the class, 0x7f0604a7, since values rise
	 * with declaration order.
	 */
	public static int white_grey06_color_selector = 0x7f0604a7;
}
