package com.jalvania.kakaowebtoon;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Generated data binder mapper. Fills a lookup table that maps each layout resource id to its
 * internal binding id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity 297 equals the number of put calls below (ids 1 through 297), so the
     * backing arrays are sized once and never grow while the static block runs. Adding a layout
     * means raising this number together with the new id. If it is not raised, the table still
     * works, but the first put beyond 297 reallocates and copies the arrays.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(297);

    static {
        // Every layout that takes part in data binding gets exactly one entry. The key is the
        // generated R.layout resource id, and the value is a small dense id starting at 1.
        // Numbering never uses 0, because SparseIntArray.get(key) returns 0 for a missing key. A
        // lookup result of 0 therefore always means "layout not in this table" and never matches a
        // real entry. Putting the same layout twice would silently replace its earlier value
        // rather than add a second entry, so each layout must appear only once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_delete_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item_view_holder, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_push_popup_dialog_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_footer_viewholder, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_title_viewholder, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_viewholder, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_terms_popup_dialog_fragment, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alive_download_bottom_sheet_dialog_fragment, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_version_fragment, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_banner_big_item_view_holder, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_banner_view_holder, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_browser_webview_fragment, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_first_cash_item_view_holder, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_fragment, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_held_cash_item_view_holder, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_item_view_holder, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_padding_view_holder, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_purchase_item_view_holder, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_add_content_item_view_holder, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_add_fragment, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_add_held_cash_item_view_holder, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_banner_item_view_holder, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_empty_item_view_holder, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_fragment, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_used_content_item_view_holder, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_used_fragment, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_history_used_held_cash_item_view_holder, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_admin_delete_item_view_holder, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_author_item_view_holder, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_filter_item_view_holder, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_fragment, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_item_view_holder, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_temporary_item_view_holder, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_child_admin_delete_item_view_holder, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_child_item_view_holder, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_child_temporary_item_view_holder, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_fragment, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_parent_admin_delete_item_view_holder, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_parent_item_view_holder, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_parent_temporary_item_view_holder, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_fragment, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_info_item_view_holder, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_input_item_view_holder, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_link_item_view_holder, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_radio_item_view_holder, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bottom_sheet_center_dialog_fragment, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bottom_sheet_dialog_fragment, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_big_empty_item_view_holder, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_big_item_view_holder, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_empty_item_view_holder, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_horizontal_item_view_holder, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_item_view_holder, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_long_item_view_holder, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_long_wide_item_view_holder, 54);
        // common_content_wide_item_view and common_content_wide_item_view_holder are separate
        // layouts with separate keys, 55 and 56. Names that differ only by a suffix must each keep
        // their own entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_wide_item_view, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_wide_item_view_holder, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_dialog_fragment, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_radio_bottom_sheet_dialog_fragment, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_radio_with_tip_bottom_sheet_dialog_fragment, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_cs_popup_dialog_fragment, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selection_radio_button, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_device_setting_bottom_sheet_dialog_fragment, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_answer_quiz_mission_item_view_holder, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_attendance_mission_item_view_holder, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_attendance_reservation_mission_item_view_holder, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_bottom_item_view_holder, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_button_item_view_holder, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_comment_item_view_holder, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_content_item_view_holder, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_content_reservation_mission_item_view_holder, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_content_wide_item_view_holder, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_fragment, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_image_item_view_holder, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_notification_item_view_holder, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_padding_item_view_holder, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_quiz_mission_item_view_holder, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_reward_item_view_holder, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_share_item_view_holder, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_title_item_view_holder, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_item_view_holder, 82);
        // The home_episode_* entries share a prefix but are separate layouts. Each one maps to its
        // own value, 95 through 101 in this block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_video_item_view_holder, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_test_dialog_fragment, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gidamoo_news_edit_fragment, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gidamoo_news_edit_view_holder, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gidamoo_news_fragment, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gidamoo_news_view_holder, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_content_fragment, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guardian_term_viewholder, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_alive_download_bottom_sheet_dialog_fragment, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_alive_item_view_holder, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_comment_list_fragment, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_download_top_item_view_holder, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_filter_info_view_holder, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_fragment, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_go_top_view_holder, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_item_view_holder, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_list_type_view_holder, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_notice_info_view_holder, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_ticket_info_view_holder, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_footer_view_holder, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_fragment, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_header_view_holder, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_image_view_holder, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_message_view_holder, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_guide_bottom_sheet_dialog_fragment, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_helix_bottom_sheet_dialog_fragment, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_author_item_view_holder, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_empty_item_view_holder, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_fragment, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_header_item_view_holder, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_keyword_item_view_holder, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_original_product_item_view_holder, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_promotion_video_item_view_holder, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_rec_author_item_view_holder, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_rec_author_recyclerview_holder, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_recommend_item_view_holder, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_recommend_recyclerview_holder, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_special_content_item_view_holder, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_synopsis_item_view_holder, 122);
        // home_ticket_history_fragment (137) and home_ticket_history_used_fragment (138) are
        // separate entries from ticket_history_fragment (247) and ticket_history_used_fragment
        // (249). Similar names here do not mean shared ids.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_activity, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_item_view_holder, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_viewpager, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_more_fragment, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_preview_fragment, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_cancel_fragment, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_history_empty_item_view_holder, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_history_fragment, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_history_header_item_view_holder, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_history_item_view_holder, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_info_item_view_holder, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_empty_view_holder, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_fragment, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_gift_item_view_holder, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_history_fragment, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_history_used_fragment, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_list_item_top_view_holder, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_my_info_item_view_holder, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_use_history_item_view_holder, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_use_info_item_view_holder, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_webtoon_fragment, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integrated_account_popup_dialog_fragment, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_kr_popup_dialog_fragment, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_popup_dialog_fragment, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_fragment, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_giftbox_fragment, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_received_fragment, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_reward_fragment, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_slot_fragment, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content_fragment, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content_popup_notice_dialog_fragment, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gidamoo_fragment, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gidamoo_header_item_view_holder, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gidamoo_item_view_holder, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_bottom_sheet_dialog_fragment, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_company_info_item_view_holder, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_content_item_view_holder, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_fragment, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_header_item_view_holder, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_text_item_view_holder, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_gift_ticket_content_item_view_holder, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_tab_fragment, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_nowhot_normal_item_view_holder, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_popup_event_dialog_fragment, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_popup_notice_dialog_fragment, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_ranking_fragment, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_event_item_view_holder, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_fragment, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_item_view_holder, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_big_image_item_view_holder, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_complete_fragment, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_day_header_item_view_holder, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_fragment, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_global_ad_item_view_holder, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_long_image_item_view_holder, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_new_fragment, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_new_item_view_holder, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_no_ad_item_view_holder, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_special_bridge_fragment, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_special_fragment, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_special_item_view_holder, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_sub_tab_fragment, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_top_category_item_view_holder, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_top_fragment, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_top_no_data_item_view_holder, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_content_notification_view_holder, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_display_mode_view_holder, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fragment, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_gidamoo_news_view_holder, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_view_holder, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_my_news_view_holder, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_news_header_view_holder, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_news_text_box_view_holder, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_notice_view_holder, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_system_preference_view_holder, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_detail_fragment, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_edit_fragment, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_edit_viewholder, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_episode_alive_view_holder, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_episode_viewholder, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_fragment, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_item_content_offline_view, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_item_content_view, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_offline_fragment, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_favorite_edit_fragment, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_favorite_edit_viewholder, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_favorite_fragment, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_info_fragment, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_news_fragment, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_news_normal_view_holder, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchased_detail_fragment, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchased_edit_fragment, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchased_episode_viewholder, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchased_fragment, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_recent_edit_fragment, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_recent_fragment, 219);
        // setting_item_* sorts before settings_* because '_' comes before 's' in character order.
        // This is why 234–235 precede 236–237.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_favorite_view, 220);
        // settings_device_fragment and settings_user_terms_fragment follow the setting_item_*
        // entries. Their ids, 236 and 237, depend on that ordering.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_purchased_view, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_recent_view, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nick_name_fragment, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_fragment, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raffle_fragment, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_info_popup_dialog_fragment, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_recent_title_view, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_recent_view, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_view, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_suggest_view, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_info_fragment, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_layout_title_icon_top, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_user_terms, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_device_fragment, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_user_terms_fragment, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_first_page_item_view_holder, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_last_page_item_view_holder, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_n_page_item_view_holder, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_button_bottom_sheet_dialog_fragment, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticker_bottom_sheet_dialog_fragment, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_content_item_view_holder, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_fragment, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_notice_item_view_holder, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_fragment, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_used_content_item_view_holder, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_used_fragment, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_used_notice_item_view_holder, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_bottom_sheet_dialog_fragment, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_content_item_view_holder, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_fragment, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_header_item_view_holder, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_notice_rental_item_view_holder, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_regulation_item_view_holder, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_title_item_view_holder, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_dialog_fragment, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_activity, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_alive_data_view_holder, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_alive_fragment, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_manager_fragment, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_nothing_view_holder, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_ad_moment_view_holder, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_best_comment_view_holder, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_event_banner_fragment, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_footer_view_holder, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_fragment, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_gidamoo_banner_view, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_like_view_holder, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_next_episode_view, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_offset_view_holder, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_footer_view_holder, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_fragment, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_image_view_holder, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_video_fragment, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_pull_to_next_text_layout_view, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_setting_fragment, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_three_button_bottom_sheet_dialog_fragment, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_ad_event_view_holder, 281);
        // my_recent_fragment (219) precedes mypage_item_content_* (220–222) because '_' sorts
        // before 'p'. Renaming either group would move these ids.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_ad_moment_view_holder, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_ad_special_view_holder, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_best_comment_view_holder, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_footer_view_holder, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_fragment, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_gidamoo_banner_view_holder, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_go_to_top_view_holder, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_image_view_holder, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_like_view_holder, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_next_episode_view_holder, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_page_end_offset_view_holder, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_page_novel_view_holder, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_recommendation_item_view_holder, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_top_offset_view_holder, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_video_view_holder, 296);
        // This is the last entry, and its value equals the capacity passed to the constructor: 297
        // entries for 297 slots. The static initializer is the only place in this class that
        // writes to the table. Class initialization finishes before any other use of the class, so
        // every reader sees all 297 mappings.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_video_activity, 297);
    }
}
