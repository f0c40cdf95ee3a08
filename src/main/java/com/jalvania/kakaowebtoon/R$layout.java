/*
 * Maps each layout name to a fixed int identifier, one public static int field per name, with no
 * methods and no instances because the class is abstract and declares only fields. Callers read a
 * value by naming the field on the class; each value is set by its initializer when the class is
 * initialized, and nothing here changes it afterward. Every value shares the high half 0x7f0c, and
 * the values strictly ascend as the field names are sorted character by character, so no two names
 * share a value.
 */
package com.jalvania.kakaowebtoon;

/**
 * 액티비티, 레이아웃 파일들
 */
public abstract class R$layout {
    /**
     * This is the smallest value in the class, 0x7f0c001c, and every later field holds a larger
     * one, so the list reads top to bottom in ascending order.
     */
    public static int account_delete_fragment = 0x7f0c001c;
    public static int ad_item_view_holder = 0x7f0c001e;
    /**
     * From here through auto_pay_info_activity, eight fields hold the consecutive values
     * 0x7f0c002a to 0x7f0c0031. agree_push sorts before agree_term because 'p' precedes 't', and
     * agree_terms_popup follows agree_term_viewholder because '_' (0x5F) precedes 's'.
     */
    public static int agree_push_popup_dialog_fragment = 0x7f0c002a;
    public static int agree_term_footer_viewholder = 0x7f0c002b;
    public static int agree_term_title_viewholder = 0x7f0c002c;
    public static int agree_term_viewholder = 0x7f0c002d;
    public static int agree_terms_popup_dialog_fragment = 0x7f0c002e;
    public static int alive_download_bottom_sheet_dialog_fragment = 0x7f0c002f;
    public static int app_version_fragment = 0x7f0c0030;
    public static int auto_pay_info_activity = 0x7f0c0031;
    /**
     * The plain name is a prefix of its _has_gradient variant, so it sorts first and gets
     * 0x7f0c0034 against 0x7f0c0035. From here through cash_receipt_activity, 24 fields take the
     * 24 consecutive values 0x7f0c0034 to 0x7f0c004b.
     */
    public static int browser_webview_fragment = 0x7f0c0034;
    public static int browser_webview_fragment_has_gradient = 0x7f0c0035;
    /**
     * The eleven cash_add_ fields run from 0x7f0c0036 to 0x7f0c0040. banner_big sorts ahead of
     * banner_view because 'b' precedes 'v', and the activity entry leads because "activity" is the
     * lowest suffix.
     */
    public static int cash_add_activity = 0x7f0c0036;
    public static int cash_add_banner_big_item_view_holder = 0x7f0c0037;
    public static int cash_add_banner_view_holder = 0x7f0c0038;
    public static int cash_add_browser_webview_fragment = 0x7f0c0039;
    public static int cash_add_first_cash_item_view_holder = 0x7f0c003a;
    public static int cash_add_fragment = 0x7f0c003b;
    public static int cash_add_held_cash_item_view_holder = 0x7f0c003c;
    public static int cash_add_item_view_holder = 0x7f0c003d;
    public static int cash_add_padding_view_holder = 0x7f0c003e;
    public static int cash_add_policy_item = 0x7f0c003f;
    public static int cash_add_purchase_item_view_holder = 0x7f0c0040;
    /**
     * The ten cash_history_ fields run from 0x7f0c0041 to 0x7f0c004a. The add entries (0x7f0c0042
     * to 0x7f0c0044) and the used entries (0x7f0c0048 to 0x7f0c004a) each list content, fragment
     * and held-cash in that order.
     */
    public static int cash_history_activity = 0x7f0c0041;
    public static int cash_history_add_content_item_view_holder = 0x7f0c0042;
    public static int cash_history_add_fragment = 0x7f0c0043;
    public static int cash_history_add_held_cash_item_view_holder = 0x7f0c0044;
    public static int cash_history_banner_item_view_holder = 0x7f0c0045;
    public static int cash_history_empty_item_view_holder = 0x7f0c0046;
    public static int cash_history_fragment = 0x7f0c0047;
    public static int cash_history_used_content_item_view_holder = 0x7f0c0048;
    public static int cash_history_used_fragment = 0x7f0c0049;
    public static int cash_history_used_held_cash_item_view_holder = 0x7f0c004a;
    public static int cash_receipt_activity = 0x7f0c004b;
    /**
     * comment_activity holds 0x7f0c0051. From the next line through coupon_success_fragment, 46
     * fields take the consecutive values 0x7f0c0053 to 0x7f0c0080.
     */
    public static int comment_activity = 0x7f0c0051;
    public static int comment_list_admin_delete_item_view_holder = 0x7f0c0053;
    public static int comment_list_author_item_view_holder = 0x7f0c0054;
    public static int comment_list_empty_view_holder = 0x7f0c0055;
    public static int comment_list_filter_item_view_holder = 0x7f0c0056;
    public static int comment_list_fragment = 0x7f0c0057;
    /**
     * comment_list_item_view_holder (0x7f0c0058) sorts after the fragment entry because 'i'
     * follows 'f', and before the temporary entry because 'i' precedes 't'.
     */
    public static int comment_list_item_view_holder = 0x7f0c0058;
    public static int comment_list_temporary_item_view_holder = 0x7f0c0059;
    /**
     * The eight comment_reply_ fields run from 0x7f0c005a to 0x7f0c0061. The three child variants
     * take 0x7f0c005b to 0x7f0c005d and the three parent variants take 0x7f0c005f to 0x7f0c0061.
     * The fragment entry sits at 0x7f0c005e because "fragment" sorts after "child" and before
     * "parent".
     */
    public static int comment_reply_activity = 0x7f0c005a;
    public static int comment_reply_child_admin_delete_item_view_holder = 0x7f0c005b;
    public static int comment_reply_child_item_view_holder = 0x7f0c005c;
    public static int comment_reply_child_temporary_item_view_holder = 0x7f0c005d;
    public static int comment_reply_fragment = 0x7f0c005e;
    public static int comment_reply_parent_admin_delete_item_view_holder = 0x7f0c005f;
    public static int comment_reply_parent_item_view_holder = 0x7f0c0060;
    public static int comment_reply_parent_temporary_item_view_holder = 0x7f0c0061;
    /**
     * The six comment_report_ fields take 0x7f0c0062 to 0x7f0c0067. The info, input, link and
     * radio rows follow the fragment entry because each begins with a letter after 'f'.
     */
    public static int comment_report_activity = 0x7f0c0062;
    public static int comment_report_fragment = 0x7f0c0063;
    public static int comment_report_info_item_view_holder = 0x7f0c0064;
    public static int comment_report_input_item_view_holder = 0x7f0c0065;
    public static int comment_report_link_item_view_holder = 0x7f0c0066;
    public static int comment_report_radio_item_view_holder = 0x7f0c0067;
    /**
     * From here through common_radio_with_tip_bottom_sheet_dialog_fragment, 18 common_ fields hold
     * 0x7f0c0068 to 0x7f0c0079. Each base view name sorts before its _holder form, for example
     * common_content_big_item_view at 0x7f0c006c and common_content_big_item_view_holder at
     * 0x7f0c006d.
     */
    public static int common_bottom_sheet_center_dialog_fragment = 0x7f0c0068;
    public static int common_bottom_sheet_dialog_fragment = 0x7f0c0069;
    public static int common_bottom_sheet_tip_layout = 0x7f0c006a;
    public static int common_content_big_empty_item_view_holder = 0x7f0c006b;
    public static int common_content_big_item_view = 0x7f0c006c;
    public static int common_content_big_item_view_holder = 0x7f0c006d;
    public static int common_content_empty_item_view_holder = 0x7f0c006e;
    public static int common_content_horizontal_item_view_holder = 0x7f0c006f;
    public static int common_content_item_view = 0x7f0c0070;
    public static int common_content_item_view_holder = 0x7f0c0071;
    public static int common_content_long_item_view_holder = 0x7f0c0072;
    public static int common_content_long_wide_item_view_holder = 0x7f0c0073;
    public static int common_content_wide_item_view = 0x7f0c0074;
    public static int common_content_wide_item_view_holder = 0x7f0c0075;
    public static int common_layout_activity = 0x7f0c0076;
    public static int common_popup_dialog_fragment = 0x7f0c0077;
    /**
     * This entry (0x7f0c0078) precedes common_radio_with_tip_bottom_sheet_dialog_fragment
     * (0x7f0c0079) because at the first difference 'b' precedes 'w'.
     */
    public static int common_radio_bottom_sheet_dialog_fragment = 0x7f0c0078;
    public static int common_radio_with_tip_bottom_sheet_dialog_fragment = 0x7f0c0079;
    public static int company_item_view_holder = 0x7f0c007a;
    public static int contact_cs_popup_dialog_fragment = 0x7f0c007b;
    /**
     * The two country_selection_ fields hold 0x7f0c007c and 0x7f0c007d. The three coupon_ fields
     * follow at 0x7f0c007e to 0x7f0c0080 and close the run that began at
     * comment_list_admin_delete_item_view_holder.
     */
    public static int country_selection_activity = 0x7f0c007c;
    public static int country_selection_radio_button = 0x7f0c007d;
    public static int coupon_activity = 0x7f0c007e;
    public static int coupon_fragment = 0x7f0c007f;
    public static int coupon_success_fragment = 0x7f0c0080;
    /**
     * customer_activity, customer_fragment and debug_screen_view hold the consecutive values
     * 0x7f0c0085 to 0x7f0c0087.
     */
    public static int customer_activity = 0x7f0c0085;
    public static int customer_fragment = 0x7f0c0086;
    public static int debug_screen_view = 0x7f0c0087;
    /**
     * From here through event_video_item_view_holder, 23 fields take 0x7f0c0098 to 0x7f0c00ae, and
     * the last 21 of them share the event_ prefix.
     */
    public static int download_device_setting_bottom_sheet_dialog_fragment = 0x7f0c0098;
    public static int empty_view = 0x7f0c0099;
    public static int event_activity = 0x7f0c009a;
    public static int event_answer_quiz_mission_item_view_holder = 0x7f0c009b;
    /**
     * event_attendance_mission (0x7f0c009c) precedes event_attendance_reservation_mission
     * (0x7f0c009d) because 'm' precedes 'r'. The same rule puts event_content_reservation_ at
     * 0x7f0c00a3, between event_content_item and event_content_wide.
     */
    public static int event_attendance_mission_item_view_holder = 0x7f0c009c;
    public static int event_attendance_reservation_mission_item_view_holder = 0x7f0c009d;
    public static int event_background_view = 0x7f0c009e;
    public static int event_bottom_item_view_holder = 0x7f0c009f;
    public static int event_button_item_view_holder = 0x7f0c00a0;
    public static int event_comment_item_view_holder = 0x7f0c00a1;
    public static int event_content_item_view_holder = 0x7f0c00a2;
    public static int event_content_reservation_mission_item_view_holder = 0x7f0c00a3;
    public static int event_content_wide_item_view_holder = 0x7f0c00a4;
    public static int event_fragment = 0x7f0c00a5;
    public static int event_image_item_view_holder = 0x7f0c00a6;
    public static int event_notification_item_view_holder = 0x7f0c00a7;
    public static int event_padding_item_view_holder = 0x7f0c00a8;
    public static int event_quiz_mission_item_view_holder = 0x7f0c00a9;
    public static int event_reward_item_view_holder = 0x7f0c00aa;
    public static int event_share_item_view_holder = 0x7f0c00ab;
    public static int event_title_item_view_holder = 0x7f0c00ac;
    public static int event_top_item_view_holder = 0x7f0c00ad;
    public static int event_video_item_view_holder = 0x7f0c00ae;
    /**
     * From font_test_dialog_fragment (0x7f0c00b0) through home_webtoon_fragment (0x7f0c00f7), 72
     * fields hold 72 consecutive values, one per line.
     */
    public static int font_test_dialog_fragment = 0x7f0c00b0;
    /**
     * The six gidamoo_news_ fields run from 0x7f0c00b1 to 0x7f0c00b6. The edit entries (0x7f0c00b2
     * to 0x7f0c00b4) fall between the plain activity and the plain fragment because "activity" <
     * "edit" < "fragment".
     */
    public static int gidamoo_news_activity = 0x7f0c00b1;
    public static int gidamoo_news_edit_activity = 0x7f0c00b2;
    public static int gidamoo_news_edit_fragment = 0x7f0c00b3;
    public static int gidamoo_news_edit_view_holder = 0x7f0c00b4;
    public static int gidamoo_news_fragment = 0x7f0c00b5;
    public static int gidamoo_news_view_holder = 0x7f0c00b6;
    public static int gift_activity = 0x7f0c00b7;
    public static int gift_content_fragment = 0x7f0c00b8;
    public static int guardian_term_viewholder = 0x7f0c00b9;
    public static int header_item_view_holder = 0x7f0c00ba;
    /**
     * The 61 home_ fields take every value from 0x7f0c00bb to 0x7f0c00f7.
     */
    public static int home_activity = 0x7f0c00bb;
    public static int home_alive_download_bottom_sheet_dialog_fragment = 0x7f0c00bc;
    public static int home_alive_item_view_holder = 0x7f0c00bd;
    public static int home_comment_list_fragment = 0x7f0c00be;
    public static int home_download_top_item_view_holder = 0x7f0c00bf;
    /**
     * The seven home_episode_ fields run from 0x7f0c00c0 to 0x7f0c00c6. The fragment entry is
     * second because "fr" sorts after "fi".
     */
    public static int home_episode_filter_info_view_holder = 0x7f0c00c0;
    public static int home_episode_fragment = 0x7f0c00c1;
    public static int home_episode_go_top_view_holder = 0x7f0c00c2;
    public static int home_episode_item_view_holder = 0x7f0c00c3;
    public static int home_episode_list_type_view_holder = 0x7f0c00c4;
    public static int home_episode_notice_info_view_holder = 0x7f0c00c5;
    public static int home_episode_ticket_info_view_holder = 0x7f0c00c6;
    /**
     * The five home_first_preview_ fields take 0x7f0c00c7 to 0x7f0c00cb. home_fragment comes right
     * after them at 0x7f0c00cc, again because "fr" follows "fi".
     */
    public static int home_first_preview_footer_view_holder = 0x7f0c00c7;
    public static int home_first_preview_fragment = 0x7f0c00c8;
    public static int home_first_preview_header_view_holder = 0x7f0c00c9;
    public static int home_first_preview_image_view_holder = 0x7f0c00ca;
    public static int home_first_preview_message_view_holder = 0x7f0c00cb;
    public static int home_fragment = 0x7f0c00cc;
    public static int home_guide_bottom_sheet_dialog_fragment = 0x7f0c00cd;
    public static int home_helix_bottom_sheet_dialog_fragment = 0x7f0c00ce;
    /**
     * The seventeen home_info_ fields run from 0x7f0c00cf to 0x7f0c00df. The rec_author entries
     * (0x7f0c00d7, 0x7f0c00d8) precede the recommend entries (0x7f0c00d9, 0x7f0c00da) because '_'
     * sorts before 'o' as the fourth letter.
     */
    public static int home_info_artist_text_view = 0x7f0c00cf;
    public static int home_info_author_item_view_holder = 0x7f0c00d0;
    public static int home_info_empty_item_view_holder = 0x7f0c00d1;
    public static int home_info_fragment = 0x7f0c00d2;
    public static int home_info_header_item_view_holder = 0x7f0c00d3;
    public static int home_info_keyword_item_view_holder = 0x7f0c00d4;
    public static int home_info_original_product_item_view_holder = 0x7f0c00d5;
    public static int home_info_promotion_video_item_view_holder = 0x7f0c00d6;
    public static int home_info_rec_author_item_view_holder = 0x7f0c00d7;
    public static int home_info_rec_author_recyclerview_holder = 0x7f0c00d8;
    public static int home_info_recommend_item_view_holder = 0x7f0c00d9;
    public static int home_info_recommend_recyclerview_holder = 0x7f0c00da;
    public static int home_info_special_content_item_view_holder = 0x7f0c00db;
    public static int home_info_synopsis_item_view_holder = 0x7f0c00dc;
    /**
     * The three video entries close the home_info_ group: the activity at 0x7f0c00dd, the item
     * holder at 0x7f0c00de and the viewpager at 0x7f0c00df.
     */
    public static int home_info_video_activity = 0x7f0c00dd;
    public static int home_info_video_item_view_holder = 0x7f0c00de;
    public static int home_info_video_viewpager = 0x7f0c00df;
    /**
     * The home_more_ and home_preview_ fields together take 0x7f0c00e0 to 0x7f0c00e4, and
     * home_tab_layout follows at 0x7f0c00e5.
     */
    public static int home_more_fragment = 0x7f0c00e0;
    public static int home_more_notice_activity = 0x7f0c00e1;
    public static int home_preview_fragment = 0x7f0c00e2;
    public static int home_preview_video_activity = 0x7f0c00e3;
    public static int home_preview_video_fragment = 0x7f0c00e4;
    public static int home_tab_layout = 0x7f0c00e5;
    /**
     * The seventeen home_ticket_ fields run from 0x7f0c00e6 to 0x7f0c00f6. The four charge_history
     * entries (0x7f0c00e8 to 0x7f0c00eb) precede charge_info (0x7f0c00ec) because 'h' precedes
     * 'i'.
     */
    public static int home_ticket_cancel_activity = 0x7f0c00e6;
    public static int home_ticket_cancel_fragment = 0x7f0c00e7;
    public static int home_ticket_charge_history_empty_item_view_holder = 0x7f0c00e8;
    public static int home_ticket_charge_history_fragment = 0x7f0c00e9;
    public static int home_ticket_charge_history_header_item_view_holder = 0x7f0c00ea;
    public static int home_ticket_charge_history_item_view_holder = 0x7f0c00eb;
    public static int home_ticket_charge_info_item_view_holder = 0x7f0c00ec;
    public static int home_ticket_empty_view_holder = 0x7f0c00ed;
    public static int home_ticket_fragment = 0x7f0c00ee;
    public static int home_ticket_gift_item_view_holder = 0x7f0c00ef;
    public static int home_ticket_history_activity = 0x7f0c00f0;
    public static int home_ticket_history_fragment = 0x7f0c00f1;
    public static int home_ticket_history_used_fragment = 0x7f0c00f2;
    public static int home_ticket_list_item_top_view_holder = 0x7f0c00f3;
    public static int home_ticket_my_info_item_view_holder = 0x7f0c00f4;
    public static int home_ticket_use_history_item_view_holder = 0x7f0c00f5;
    public static int home_ticket_use_info_item_view_holder = 0x7f0c00f6;
    public static int home_webtoon_fragment = 0x7f0c00f7;
    /**
     * The two integrated_account_ fields and keyword_result_activity hold 0x7f0c00fb to
     * 0x7f0c00fd.
     */
    public static int integrated_account_activity = 0x7f0c00fb;
    public static int integrated_account_popup_dialog_fragment = 0x7f0c00fc;
    public static int keyword_result_activity = 0x7f0c00fd;
    public static int license_fragment = 0x7f0c0100;
    public static int list_type_tip_layout = 0x7f0c0102;
    /**
     * The three login_ fields rise from 0x7f0c0105 to 0x7f0c010a in the order global, kr, popup,
     * sorted by first letter.
     */
    public static int login_global_verify_adult_bottom_sheet_dialog_fragment = 0x7f0c0105;
    public static int login_kr_popup_dialog_fragment = 0x7f0c0108;
    public static int login_popup_dialog_fragment = 0x7f0c010a;
    /**
     * The seven lottery_ fields take 0x7f0c010c to 0x7f0c0112. lottery_reward_fragment
     * (0x7f0c0110) precedes lottery_reward_layout (0x7f0c0111) because 'f' precedes 'l'.
     */
    public static int lottery_activity = 0x7f0c010c;
    public static int lottery_fragment = 0x7f0c010d;
    public static int lottery_giftbox_fragment = 0x7f0c010e;
    public static int lottery_received_fragment = 0x7f0c010f;
    public static int lottery_reward_fragment = 0x7f0c0110;
    public static int lottery_reward_layout = 0x7f0c0111;
    public static int lottery_slot_fragment = 0x7f0c0112;
    /**
     * From main_activity (0x7f0c0117) through main_top_no_data_item_view_holder (0x7f0c0142), 44
     * main_ fields take 44 consecutive values.
     */
    public static int main_activity = 0x7f0c0117;
    public static int main_bottom_navigation_menu_item = 0x7f0c0118;
    public static int main_content_fragment = 0x7f0c0119;
    public static int main_content_popup_notice_dialog_fragment = 0x7f0c011a;
    /**
     * The four main_gidamoo_ fields hold 0x7f0c011b to 0x7f0c011e. main_gift_ begins next at
     * 0x7f0c011f because "gid" sorts before "gif".
     */
    public static int main_gidamoo_activity = 0x7f0c011b;
    public static int main_gidamoo_fragment = 0x7f0c011c;
    public static int main_gidamoo_header_item_view_holder = 0x7f0c011d;
    public static int main_gidamoo_item_view_holder = 0x7f0c011e;
    /**
     * The seven main_gift_ fields run from 0x7f0c011f to 0x7f0c0125. The ticket content holder
     * comes last because "ticket" follows "text", with 'i' after 'e'.
     */
    public static int main_gift_bottom_sheet_dialog_fragment = 0x7f0c011f;
    public static int main_gift_company_info_item_view_holder = 0x7f0c0120;
    public static int main_gift_content_item_view_holder = 0x7f0c0121;
    public static int main_gift_fragment = 0x7f0c0122;
    public static int main_gift_header_item_view_holder = 0x7f0c0123;
    public static int main_gift_text_item_view_holder = 0x7f0c0124;
    public static int main_gift_ticket_content_item_view_holder = 0x7f0c0125;
    /**
     * The main_home_tab_ pair takes 0x7f0c0126 and 0x7f0c0127. Further on, main_popup_event
     * precedes main_popup_notice at 0x7f0c012a and 0x7f0c012b.
     */
    public static int main_home_tab_fragment = 0x7f0c0126;
    public static int main_home_tab_item = 0x7f0c0127;
    public static int main_menu_tip_layout = 0x7f0c0128;
    public static int main_nowhot_normal_item_view_holder = 0x7f0c0129;
    public static int main_popup_event_dialog_fragment = 0x7f0c012a;
    public static int main_popup_notice_dialog_fragment = 0x7f0c012b;
    public static int main_ranking_fragment = 0x7f0c012c;
    public static int main_recommend_event_item_view_holder = 0x7f0c012d;
    public static int main_recommend_fragment = 0x7f0c012e;
    public static int main_recommend_item_view_holder = 0x7f0c012f;
    /**
     * The eleven main_schedule_ fields run from 0x7f0c0130 to 0x7f0c013a. The new item holder
     * (0x7f0c0138) precedes the no_ad holder (0x7f0c0139) because 'e' precedes 'o'.
     */
    public static int main_schedule_big_image_item_view_holder = 0x7f0c0130;
    public static int main_schedule_complete_fragment = 0x7f0c0131;
    public static int main_schedule_content_fragment = 0x7f0c0132;
    public static int main_schedule_day_header_item_view_holder = 0x7f0c0133;
    public static int main_schedule_fragment = 0x7f0c0134;
    public static int main_schedule_global_ad_item_view_holder = 0x7f0c0135;
    public static int main_schedule_long_image_item_view_holder = 0x7f0c0136;
    public static int main_schedule_new_fragment = 0x7f0c0137;
    public static int main_schedule_new_item_view_holder = 0x7f0c0138;
    public static int main_schedule_no_ad_item_view_holder = 0x7f0c0139;
    public static int main_schedule_week_tip_layout = 0x7f0c013a;
    /**
     * The bridge activity and fragment (0x7f0c013b, 0x7f0c013c) sort ahead of
     * main_special_fragment (0x7f0c013d) because 'b' precedes 'f'.
     */
    public static int main_special_bridge_activity = 0x7f0c013b;
    public static int main_special_bridge_fragment = 0x7f0c013c;
    public static int main_special_fragment = 0x7f0c013d;
    public static int main_special_item_view_holder = 0x7f0c013e;
    public static int main_sub_tab_fragment = 0x7f0c013f;
    public static int main_top_category_item_view_holder = 0x7f0c0140;
    public static int main_top_fragment = 0x7f0c0141;
    public static int main_top_no_data_item_view_holder = 0x7f0c0142;
    /**
     * The twelve menu_ fields take 0x7f0c0151 to 0x7f0c015c, and more_loading_view_holder follows
     * at 0x7f0c015d.
     */
    public static int menu_activity = 0x7f0c0151;
    public static int menu_content_notification_view_holder = 0x7f0c0152;
    public static int menu_display_mode_view_holder = 0x7f0c0153;
    public static int menu_fragment = 0x7f0c0154;
    public static int menu_gidamoo_news_view_holder = 0x7f0c0155;
    public static int menu_header_view_holder = 0x7f0c0156;
    public static int menu_list_item_view = 0x7f0c0157;
    public static int menu_my_news_view_holder = 0x7f0c0158;
    public static int menu_news_header_view_holder = 0x7f0c0159;
    public static int menu_news_text_box_view_holder = 0x7f0c015a;
    public static int menu_notice_view_holder = 0x7f0c015b;
    public static int menu_system_preference_view_holder = 0x7f0c015c;
    public static int more_loading_view_holder = 0x7f0c015d;
    /**
     * From here through mypage_login_layout, 32 fields take 0x7f0c017c to 0x7f0c019b in order. The
     * ten my_downloaded_ entries fill 0x7f0c017c to 0x7f0c0185.
     */
    public static int my_downloaded_detail_fragment = 0x7f0c017c;
    public static int my_downloaded_edit_fragment = 0x7f0c017d;
    public static int my_downloaded_edit_viewholder = 0x7f0c017e;
    public static int my_downloaded_episode_alive_view_holder = 0x7f0c017f;
    public static int my_downloaded_episode_viewholder = 0x7f0c0180;
    public static int my_downloaded_fragment = 0x7f0c0181;
    /**
     * The offline content view (0x7f0c0182) precedes the plain content view (0x7f0c0183) because
     * 'o' precedes 'v'.
     */
    public static int my_downloaded_item_content_offline_view = 0x7f0c0182;
    public static int my_downloaded_item_content_view = 0x7f0c0183;
    public static int my_downloaded_offline_activity = 0x7f0c0184;
    public static int my_downloaded_offline_fragment = 0x7f0c0185;
    /**
     * The my_favorite_ fields take 0x7f0c0186 to 0x7f0c0188, the my_info_ fields 0x7f0c0189 and
     * 0x7f0c018a, and the my_news_ fields 0x7f0c018b to 0x7f0c018d.
     */
    public static int my_favorite_edit_fragment = 0x7f0c0186;
    public static int my_favorite_edit_viewholder = 0x7f0c0187;
    public static int my_favorite_fragment = 0x7f0c0188;
    public static int my_info_activity = 0x7f0c0189;
    public static int my_info_fragment = 0x7f0c018a;
    public static int my_news_activity = 0x7f0c018b;
    public static int my_news_fragment = 0x7f0c018c;
    public static int my_news_normal_view_holder = 0x7f0c018d;
    /**
     * The my_page_ entries sort among the my_ names by letter. The mypage_ group at 0x7f0c0196 to
     * 0x7f0c019b sorts after every my_ entry because '_' (0x5F) precedes 'p' (0x70).
     */
    public static int my_page_detail_activity = 0x7f0c018e;
    public static int my_page_edit_activity = 0x7f0c018f;
    /**
     * The four my_purchased_ fields (0x7f0c0190 to 0x7f0c0193) precede the two my_recent_ fields
     * (0x7f0c0194, 0x7f0c0195).
     */
    public static int my_purchased_detail_fragment = 0x7f0c0190;
    public static int my_purchased_edit_fragment = 0x7f0c0191;
    public static int my_purchased_episode_viewholder = 0x7f0c0192;
    public static int my_purchased_fragment = 0x7f0c0193;
    public static int my_recent_edit_fragment = 0x7f0c0194;
    public static int my_recent_fragment = 0x7f0c0195;
    public static int mypage_empty_layout = 0x7f0c0196;
    public static int mypage_footer_layout = 0x7f0c0197;
    public static int mypage_item_content_favorite_view = 0x7f0c0198;
    public static int mypage_item_content_purchased_view = 0x7f0c0199;
    public static int mypage_item_content_recent_view = 0x7f0c019a;
    public static int mypage_login_layout = 0x7f0c019b;
    /**
     * news_notice_fragment, nick_name_fragment and notice_activity take 0x7f0c019d to 0x7f0c019f.
     */
    public static int news_notice_fragment = 0x7f0c019d;
    public static int nick_name_fragment = 0x7f0c019e;
    public static int notice_activity = 0x7f0c019f;
    /**
     * The three onboarding_ fields hold 0x7f0c01b0 to 0x7f0c01b2, and policy_fragment follows at
     * 0x7f0c01b4.
     */
    public static int onboarding_activity = 0x7f0c01b0;
    public static int onboarding_fragment = 0x7f0c01b1;
    public static int onboarding_indicator = 0x7f0c01b2;
    public static int policy_fragment = 0x7f0c01b4;
    /**
     * From here through search_result_fragment, 14 fields take 0x7f0c01c6 to 0x7f0c01d3 in order.
     */
    public static int radio_button_bottom_sheet_dialog = 0x7f0c01c6;
    public static int raffle_activity = 0x7f0c01c7;
    public static int raffle_fragment = 0x7f0c01c8;
    public static int ranking_info_popup_dialog_fragment = 0x7f0c01c9;
    public static int receipe_list_activity = 0x7f0c01ca;
    public static int reward_form_edit_text = 0x7f0c01cb;
    public static int reward_form_underline_view = 0x7f0c01cc;
    public static int search_activity = 0x7f0c01cd;
    public static int search_fragment = 0x7f0c01ce;
    /**
     * The four search_item_ fields precede search_result_fragment because 'i' precedes 'r'. The
     * recent title view (0x7f0c01cf) precedes the recent view (0x7f0c01d0) because 't' precedes
     * 'v'.
     */
    public static int search_item_recent_title_view = 0x7f0c01cf;
    public static int search_item_recent_view = 0x7f0c01d0;
    public static int search_item_result_view = 0x7f0c01d1;
    public static int search_item_suggest_view = 0x7f0c01d2;
    public static int search_result_fragment = 0x7f0c01d3;
    /**
     * From service_info_activity (0x7f0c01d7) to share_bottom_sheet_dialog_fragment (0x7f0c01f3),
     * 29 fields take consecutive values.
     */
    public static int service_info_activity = 0x7f0c01d7;
    public static int service_info_fragment = 0x7f0c01d8;
    public static int setting_activity = 0x7f0c01d9;
    public static int setting_category_layout = 0x7f0c01da;
    public static int setting_header_layout = 0x7f0c01db;
    /**
     * The twelve setting_item_layout_ fields take 0x7f0c01dc to 0x7f0c01e7. Among the title_icon
     * variants, the bare name comes first as a prefix, and round, round_sub_top and round_top
     * precede top because 'r' precedes 't'.
     */
    public static int setting_item_layout_sleep_mode = 0x7f0c01dc;
    public static int setting_item_layout_sleep_mode_bottom = 0x7f0c01dd;
    public static int setting_item_layout_title_icon = 0x7f0c01de;
    public static int setting_item_layout_title_icon_round = 0x7f0c01df;
    public static int setting_item_layout_title_icon_round_sub_top = 0x7f0c01e0;
    public static int setting_item_layout_title_icon_round_top = 0x7f0c01e1;
    public static int setting_item_layout_title_icon_top = 0x7f0c01e2;
    public static int setting_item_layout_title_summary = 0x7f0c01e3;
    public static int setting_item_layout_title_summary_icon = 0x7f0c01e4;
    public static int setting_item_layout_title_summary_icon_bottom = 0x7f0c01e5;
    public static int setting_item_layout_title_summary_icon_top = 0x7f0c01e6;
    public static int setting_item_layout_title_under_line_summary = 0x7f0c01e7;
    public static int setting_item_user_terms = 0x7f0c01e8;
    public static int setting_preference_widget_description = 0x7f0c01e9;
    public static int setting_switch_widget_layout = 0x7f0c01ea;
    public static int setting_top_category_layout = 0x7f0c01eb;
    /**
     * Every settings_ field sorts after every setting_ field because '_' (0x5F) precedes 's'
     * (0x73). That puts settings_bottom_item_layout at 0x7f0c01ec, right after
     * setting_top_category_layout.
     */
    public static int settings_bottom_item_layout = 0x7f0c01ec;
    public static int settings_device_fragment = 0x7f0c01ed;
    public static int settings_divider_switch_layout = 0x7f0c01ee;
    public static int settings_switch_bottom_layout = 0x7f0c01ef;
    public static int settings_switch_layout = 0x7f0c01f0;
    public static int settings_switch_top_layout = 0x7f0c01f1;
    public static int settings_user_terms_fragment = 0x7f0c01f2;
    public static int share_bottom_sheet_dialog_fragment = 0x7f0c01f3;
    /**
     * The three special_bridge_ page holders take 0x7f0c01f7 to 0x7f0c01f9. special_gift_activity
     * and splash_fragment then take 0x7f0c01fa and 0x7f0c01fb.
     */
    public static int special_bridge_first_page_item_view_holder = 0x7f0c01f7;
    public static int special_bridge_last_page_item_view_holder = 0x7f0c01f8;
    public static int special_bridge_n_page_item_view_holder = 0x7f0c01f9;
    public static int special_gift_activity = 0x7f0c01fa;
    public static int splash_fragment = 0x7f0c01fb;
    /**
     * From here through ticket_purchase_title_item_view_holder, 19 fields take 0x7f0c01fe to
     * 0x7f0c0210 in order.
     */
    public static int three_button_bottom_sheet_dialog_fragment = 0x7f0c01fe;
    public static int ticker_bottom_sheet_dialog_fragment = 0x7f0c01ff;
    /**
     * The eight ticket_history_ fields take 0x7f0c0200 to 0x7f0c0207. The add and used groups each
     * run content, fragment, notice.
     */
    public static int ticket_history_activity = 0x7f0c0200;
    public static int ticket_history_add_content_item_view_holder = 0x7f0c0201;
    public static int ticket_history_add_fragment = 0x7f0c0202;
    public static int ticket_history_add_notice_item_view_holder = 0x7f0c0203;
    public static int ticket_history_fragment = 0x7f0c0204;
    public static int ticket_history_used_content_item_view_holder = 0x7f0c0205;
    public static int ticket_history_used_fragment = 0x7f0c0206;
    public static int ticket_history_used_notice_item_view_holder = 0x7f0c0207;
    /**
     * The nine ticket_purchase_ fields take 0x7f0c0208 to 0x7f0c0210. The no_cash dialog
     * (0x7f0c020d) sorts before notice_rental because '_' precedes 't' as the third letter.
     */
    public static int ticket_purchase_activity = 0x7f0c0208;
    public static int ticket_purchase_bottom_sheet_dialog_fragment = 0x7f0c0209;
    public static int ticket_purchase_content_item_view_holder = 0x7f0c020a;
    public static int ticket_purchase_fragment = 0x7f0c020b;
    public static int ticket_purchase_header_item_view_holder = 0x7f0c020c;
    public static int ticket_purchase_no_cash_bottom_sheet_dialog_fragment = 0x7f0c020d;
    public static int ticket_purchase_notice_rental_item_view_holder = 0x7f0c020e;
    public static int ticket_purchase_regulation_item_view_holder = 0x7f0c020f;
    public static int ticket_purchase_title_item_view_holder = 0x7f0c0210;
    /**
     * view_bottom_header and view_header (0x7f0c0214, 0x7f0c0215) precede every viewer_ field
     * because '_' sorts before 'e' after "view".
     */
    public static int verification_dialog_fragment = 0x7f0c0213;
    public static int view_bottom_header = 0x7f0c0214;
    public static int view_header = 0x7f0c0215;
    /**
     * viewer_activity and the two viewer_alive_ fields take 0x7f0c0216 to 0x7f0c0218.
     */
    public static int viewer_activity = 0x7f0c0216;
    public static int viewer_alive_data_view_holder = 0x7f0c0217;
    public static int viewer_alive_fragment = 0x7f0c0218;
    /**
     * From viewer_manager_fragment (0x7f0c021b) through viewer_scrap_create_activity (0x7f0c022e),
     * 20 fields take consecutive values.
     */
    public static int viewer_manager_fragment = 0x7f0c021b;
    public static int viewer_next_episode_text_view = 0x7f0c021c;
    public static int viewer_nothing_view_holder = 0x7f0c021d;
    public static int viewer_page_content_fragment = 0x7f0c021e;
    /**
     * The nine viewer_page_end_ fields take 0x7f0c021f to 0x7f0c0227. They precede
     * viewer_page_footer_view_holder (0x7f0c0228) because 'e' precedes 'f'.
     */
    public static int viewer_page_end_ad_moment_view_holder = 0x7f0c021f;
    public static int viewer_page_end_best_comment_view_holder = 0x7f0c0220;
    public static int viewer_page_end_event_banner_fragment = 0x7f0c0221;
    public static int viewer_page_end_footer_view_holder = 0x7f0c0222;
    public static int viewer_page_end_fragment = 0x7f0c0223;
    public static int viewer_page_end_gidamoo_banner_view = 0x7f0c0224;
    public static int viewer_page_end_like_view_holder = 0x7f0c0225;
    public static int viewer_page_end_next_episode_view = 0x7f0c0226;
    public static int viewer_page_end_offset_view_holder = 0x7f0c0227;
    public static int viewer_page_footer_view_holder = 0x7f0c0228;
    public static int viewer_page_fragment = 0x7f0c0229;
    public static int viewer_page_guide_view = 0x7f0c022a;
    public static int viewer_page_image_view_holder = 0x7f0c022b;
    public static int viewer_page_video_fragment = 0x7f0c022c;
    public static int viewer_pull_to_next_text_layout_view = 0x7f0c022d;
    public static int viewer_scrap_create_activity = 0x7f0c022e;
    /**
     * viewer_setting_fragment (0x7f0c0230), the three-button dialog (0x7f0c0231) and
     * viewer_tip_layout (0x7f0c0233) rise in name order.
     */
    public static int viewer_setting_fragment = 0x7f0c0230;
    public static int viewer_three_button_bottom_sheet_dialog_fragment = 0x7f0c0231;
    public static int viewer_tip_layout = 0x7f0c0233;
    /**
     * The sixteen viewer_vertical_ fields take 0x7f0c0234 to 0x7f0c0243 in order. The three ad
     * holders lead because "ad" is the lowest suffix.
     */
    public static int viewer_vertical_ad_event_view_holder = 0x7f0c0234;
    public static int viewer_vertical_ad_moment_view_holder = 0x7f0c0235;
    public static int viewer_vertical_ad_special_view_holder = 0x7f0c0236;
    public static int viewer_vertical_best_comment_view_holder = 0x7f0c0237;
    public static int viewer_vertical_footer_view_holder = 0x7f0c0238;
    public static int viewer_vertical_fragment = 0x7f0c0239;
    public static int viewer_vertical_gidamoo_banner_view_holder = 0x7f0c023a;
    public static int viewer_vertical_go_to_top_view_holder = 0x7f0c023b;
    public static int viewer_vertical_image_view_holder = 0x7f0c023c;
    public static int viewer_vertical_like_view_holder = 0x7f0c023d;
    public static int viewer_vertical_next_episode_view_holder = 0x7f0c023e;
    public static int viewer_vertical_page_end_offset_view_holder = 0x7f0c023f;
    /**
     * This novel holder (0x7f0c0240) follows the page_end_offset holder (0x7f0c023f) because 'n'
     * follows 'e'.
     */
    public static int viewer_vertical_page_novel_view_holder = 0x7f0c0240;
    public static int viewer_vertical_recommendation_item_view_holder = 0x7f0c0241;
    public static int viewer_vertical_top_offset_view_holder = 0x7f0c0242;
    public static int viewer_vertical_video_view_holder = 0x7f0c0243;
    /**
     * viewer_video_activity (0x7f0c0244) sorts after every viewer_vertical_ field because "vid"
     * follows "ver".
     */
    public static int viewer_video_activity = 0x7f0c0244;
    /**
     * This is the largest value here, 0x7f0c0245, and it closes the ascending sequence that starts
     * at 0x7f0c001c. Like every value in the class it is below 0x7fffffff, so it stays positive as
     * an int.
     */
    public static int webtoon_preference_layout = 0x7f0c0245;
}
