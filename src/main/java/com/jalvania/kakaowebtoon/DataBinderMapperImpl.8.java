package com.jalvania.kakaowebtoon;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Lookup tables that map layout tags to layout resource ids and binding variable ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table lives in a nested class so that it is filled only when sKeys is first read. The JVM
   * runs a static initializer once, when its class is first initialized, and every thread that
   * reads the field afterwards sees the filled map. Nothing here writes to the map after that.
   * Being abstract, the class cannot be instantiated and only carries the static table.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Capacity 298 equals the number of entries put below. HashMap rounds it up to 512 buckets,
     * and at the default 0.75 load factor those hold 384 entries before a resize, so all 298 fit
     * without a rehash. Past 384 entries the map would rehash once while it is filled; that costs
     * time but does not change any lookup.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

    static {
      // Each key is a layout folder, a slash, the layout name and the suffix "_0". A tag must
      // match a key exactly, so "layout/home_fragment" without the suffix finds nothing.
      // HashMap.get returns null for any key not listed, including null. Entries are sorted by
      // layout name only to make them easier to read. HashMap ignores insertion order, so a new
      // entry can go anywhere without changing any lookup.
      sKeys.put("layout/account_delete_fragment_0", R.layout.account_delete_fragment);
      sKeys.put("layout/ad_item_view_holder_0", R.layout.ad_item_view_holder);
      sKeys.put("layout/agree_push_popup_dialog_fragment_0", R.layout.agree_push_popup_dialog_fragment);
      sKeys.put("layout/agree_term_footer_viewholder_0", R.layout.agree_term_footer_viewholder);
      sKeys.put("layout/agree_term_title_viewholder_0", R.layout.agree_term_title_viewholder);
      sKeys.put("layout/agree_term_viewholder_0", R.layout.agree_term_viewholder);
      sKeys.put("layout/agree_terms_popup_dialog_fragment_0", R.layout.agree_terms_popup_dialog_fragment);
      sKeys.put("layout/alive_download_bottom_sheet_dialog_fragment_0", R.layout.alive_download_bottom_sheet_dialog_fragment);
      sKeys.put("layout/app_version_fragment_0", R.layout.app_version_fragment);
      sKeys.put("layout/cash_add_banner_big_item_view_holder_0", R.layout.cash_add_banner_big_item_view_holder);
      sKeys.put("layout/cash_add_banner_view_holder_0", R.layout.cash_add_banner_view_holder);
      sKeys.put("layout/cash_add_browser_webview_fragment_0", R.layout.cash_add_browser_webview_fragment);
      sKeys.put("layout/cash_add_first_cash_item_view_holder_0", R.layout.cash_add_first_cash_item_view_holder);
      sKeys.put("layout/cash_add_fragment_0", R.layout.cash_add_fragment);
      sKeys.put("layout/cash_add_held_cash_item_view_holder_0", R.layout.cash_add_held_cash_item_view_holder);
      sKeys.put("layout/cash_add_item_view_holder_0", R.layout.cash_add_item_view_holder);
      sKeys.put("layout/cash_add_padding_view_holder_0", R.layout.cash_add_padding_view_holder);
      sKeys.put("layout/cash_add_purchase_item_view_holder_0", R.layout.cash_add_purchase_item_view_holder);
      sKeys.put("layout/cash_history_add_content_item_view_holder_0", R.layout.cash_history_add_content_item_view_holder);
      sKeys.put("layout/cash_history_add_fragment_0", R.layout.cash_history_add_fragment);
      sKeys.put("layout/cash_history_add_held_cash_item_view_holder_0", R.layout.cash_history_add_held_cash_item_view_holder);
      sKeys.put("layout/cash_history_banner_item_view_holder_0", R.layout.cash_history_banner_item_view_holder);
      sKeys.put("layout/cash_history_empty_item_view_holder_0", R.layout.cash_history_empty_item_view_holder);
      sKeys.put("layout/cash_history_fragment_0", R.layout.cash_history_fragment);
      sKeys.put("layout/cash_history_used_content_item_view_holder_0", R.layout.cash_history_used_content_item_view_holder);
      sKeys.put("layout/cash_history_used_fragment_0", R.layout.cash_history_used_fragment);
      sKeys.put("layout/cash_history_used_held_cash_item_view_holder_0", R.layout.cash_history_used_held_cash_item_view_holder);
      sKeys.put("layout/comment_list_admin_delete_item_view_holder_0", R.layout.comment_list_admin_delete_item_view_holder);
      sKeys.put("layout/comment_list_author_item_view_holder_0", R.layout.comment_list_author_item_view_holder);
      sKeys.put("layout/comment_list_filter_item_view_holder_0", R.layout.comment_list_filter_item_view_holder);
      sKeys.put("layout/comment_list_fragment_0", R.layout.comment_list_fragment);
      sKeys.put("layout/comment_list_item_view_holder_0", R.layout.comment_list_item_view_holder);
      sKeys.put("layout/comment_list_temporary_item_view_holder_0", R.layout.comment_list_temporary_item_view_holder);
      sKeys.put("layout/comment_reply_child_admin_delete_item_view_holder_0", R.layout.comment_reply_child_admin_delete_item_view_holder);
      sKeys.put("layout/comment_reply_child_item_view_holder_0", R.layout.comment_reply_child_item_view_holder);
      sKeys.put("layout/comment_reply_child_temporary_item_view_holder_0", R.layout.comment_reply_child_temporary_item_view_holder);
      sKeys.put("layout/comment_reply_fragment_0", R.layout.comment_reply_fragment);
      sKeys.put("layout/comment_reply_parent_admin_delete_item_view_holder_0", R.layout.comment_reply_parent_admin_delete_item_view_holder);
      sKeys.put("layout/comment_reply_parent_item_view_holder_0", R.layout.comment_reply_parent_item_view_holder);
      sKeys.put("layout/comment_reply_parent_temporary_item_view_holder_0", R.layout.comment_reply_parent_temporary_item_view_holder);
      sKeys.put("layout/comment_report_fragment_0", R.layout.comment_report_fragment);
      sKeys.put("layout/comment_report_info_item_view_holder_0", R.layout.comment_report_info_item_view_holder);
      sKeys.put("layout/comment_report_input_item_view_holder_0", R.layout.comment_report_input_item_view_holder);
      sKeys.put("layout/comment_report_link_item_view_holder_0", R.layout.comment_report_link_item_view_holder);
      sKeys.put("layout/comment_report_radio_item_view_holder_0", R.layout.comment_report_radio_item_view_holder);
      sKeys.put("layout/common_bottom_sheet_center_dialog_fragment_0", R.layout.common_bottom_sheet_center_dialog_fragment);
      sKeys.put("layout/common_bottom_sheet_dialog_fragment_0", R.layout.common_bottom_sheet_dialog_fragment);
      sKeys.put("layout/common_content_big_empty_item_view_holder_0", R.layout.common_content_big_empty_item_view_holder);
      sKeys.put("layout/common_content_big_item_view_holder_0", R.layout.common_content_big_item_view_holder);
      sKeys.put("layout/common_content_empty_item_view_holder_0", R.layout.common_content_empty_item_view_holder);
      sKeys.put("layout/common_content_horizontal_item_view_holder_0", R.layout.common_content_horizontal_item_view_holder);
      sKeys.put("layout/common_content_item_view_holder_0", R.layout.common_content_item_view_holder);
      sKeys.put("layout/common_content_long_item_view_holder_0", R.layout.common_content_long_item_view_holder);
      sKeys.put("layout/common_content_long_wide_item_view_holder_0", R.layout.common_content_long_wide_item_view_holder);
      // This key and the next one, which adds "_holder", are separate entries. Matching is on the
      // whole string and never by prefix.
      sKeys.put("layout/common_content_wide_item_view_0", R.layout.common_content_wide_item_view);
      sKeys.put("layout/common_content_wide_item_view_holder_0", R.layout.common_content_wide_item_view_holder);
      sKeys.put("layout/common_popup_dialog_fragment_0", R.layout.common_popup_dialog_fragment);
      sKeys.put("layout/common_radio_bottom_sheet_dialog_fragment_0", R.layout.common_radio_bottom_sheet_dialog_fragment);
      sKeys.put("layout/common_radio_with_tip_bottom_sheet_dialog_fragment_0", R.layout.common_radio_with_tip_bottom_sheet_dialog_fragment);
      sKeys.put("layout/contact_cs_popup_dialog_fragment_0", R.layout.contact_cs_popup_dialog_fragment);
      sKeys.put("layout/country_selection_radio_button_0", R.layout.country_selection_radio_button);
      sKeys.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
      sKeys.put("layout/customer_fragment_0", R.layout.customer_fragment);
      sKeys.put("layout/download_device_setting_bottom_sheet_dialog_fragment_0", R.layout.download_device_setting_bottom_sheet_dialog_fragment);
      sKeys.put("layout/event_answer_quiz_mission_item_view_holder_0", R.layout.event_answer_quiz_mission_item_view_holder);
      sKeys.put("layout/event_attendance_mission_item_view_holder_0", R.layout.event_attendance_mission_item_view_holder);
      sKeys.put("layout/event_attendance_reservation_mission_item_view_holder_0", R.layout.event_attendance_reservation_mission_item_view_holder);
      sKeys.put("layout/event_bottom_item_view_holder_0", R.layout.event_bottom_item_view_holder);
      sKeys.put("layout/event_button_item_view_holder_0", R.layout.event_button_item_view_holder);
      sKeys.put("layout/event_comment_item_view_holder_0", R.layout.event_comment_item_view_holder);
      sKeys.put("layout/event_content_item_view_holder_0", R.layout.event_content_item_view_holder);
      sKeys.put("layout/event_content_reservation_mission_item_view_holder_0", R.layout.event_content_reservation_mission_item_view_holder);
      sKeys.put("layout/event_content_wide_item_view_holder_0", R.layout.event_content_wide_item_view_holder);
      sKeys.put("layout/event_fragment_0", R.layout.event_fragment);
      sKeys.put("layout/event_image_item_view_holder_0", R.layout.event_image_item_view_holder);
      sKeys.put("layout/event_notification_item_view_holder_0", R.layout.event_notification_item_view_holder);
      sKeys.put("layout/event_padding_item_view_holder_0", R.layout.event_padding_item_view_holder);
      sKeys.put("layout/event_quiz_mission_item_view_holder_0", R.layout.event_quiz_mission_item_view_holder);
      sKeys.put("layout/event_reward_item_view_holder_0", R.layout.event_reward_item_view_holder);
      sKeys.put("layout/event_share_item_view_holder_0", R.layout.event_share_item_view_holder);
      sKeys.put("layout/event_title_item_view_holder_0", R.layout.event_title_item_view_holder);
      sKeys.put("layout/event_top_item_view_holder_0", R.layout.event_top_item_view_holder);
      sKeys.put("layout/event_video_item_view_holder_0", R.layout.event_video_item_view_holder);
      sKeys.put("layout/font_test_dialog_fragment_0", R.layout.font_test_dialog_fragment);
      sKeys.put("layout/gidamoo_news_edit_fragment_0", R.layout.gidamoo_news_edit_fragment);
      sKeys.put("layout/gidamoo_news_edit_view_holder_0", R.layout.gidamoo_news_edit_view_holder);
      sKeys.put("layout/gidamoo_news_fragment_0", R.layout.gidamoo_news_fragment);
      sKeys.put("layout/gidamoo_news_view_holder_0", R.layout.gidamoo_news_view_holder);
      sKeys.put("layout/gift_content_fragment_0", R.layout.gift_content_fragment);
      sKeys.put("layout/guardian_term_viewholder_0", R.layout.guardian_term_viewholder);
      sKeys.put("layout/home_alive_download_bottom_sheet_dialog_fragment_0", R.layout.home_alive_download_bottom_sheet_dialog_fragment);
      sKeys.put("layout/home_alive_item_view_holder_0", R.layout.home_alive_item_view_holder);
      sKeys.put("layout/home_comment_list_fragment_0", R.layout.home_comment_list_fragment);
      sKeys.put("layout/home_download_top_item_view_holder_0", R.layout.home_download_top_item_view_holder);
      sKeys.put("layout/home_episode_filter_info_view_holder_0", R.layout.home_episode_filter_info_view_holder);
      sKeys.put("layout/home_episode_fragment_0", R.layout.home_episode_fragment);
      sKeys.put("layout/home_episode_go_top_view_holder_0", R.layout.home_episode_go_top_view_holder);
      sKeys.put("layout/home_episode_item_view_holder_0", R.layout.home_episode_item_view_holder);
      sKeys.put("layout/home_episode_list_type_view_holder_0", R.layout.home_episode_list_type_view_holder);
      sKeys.put("layout/home_episode_notice_info_view_holder_0", R.layout.home_episode_notice_info_view_holder);
      sKeys.put("layout/home_episode_ticket_info_view_holder_0", R.layout.home_episode_ticket_info_view_holder);
      sKeys.put("layout/home_first_preview_footer_view_holder_0", R.layout.home_first_preview_footer_view_holder);
      sKeys.put("layout/home_first_preview_fragment_0", R.layout.home_first_preview_fragment);
      sKeys.put("layout/home_first_preview_header_view_holder_0", R.layout.home_first_preview_header_view_holder);
      sKeys.put("layout/home_first_preview_image_view_holder_0", R.layout.home_first_preview_image_view_holder);
      sKeys.put("layout/home_first_preview_message_view_holder_0", R.layout.home_first_preview_message_view_holder);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_guide_bottom_sheet_dialog_fragment_0", R.layout.home_guide_bottom_sheet_dialog_fragment);
      sKeys.put("layout/home_helix_bottom_sheet_dialog_fragment_0", R.layout.home_helix_bottom_sheet_dialog_fragment);
      sKeys.put("layout/home_info_author_item_view_holder_0", R.layout.home_info_author_item_view_holder);
      sKeys.put("layout/home_info_empty_item_view_holder_0", R.layout.home_info_empty_item_view_holder);
      sKeys.put("layout/home_info_fragment_0", R.layout.home_info_fragment);
      sKeys.put("layout/home_info_header_item_view_holder_0", R.layout.home_info_header_item_view_holder);
      sKeys.put("layout/home_info_keyword_item_view_holder_0", R.layout.home_info_keyword_item_view_holder);
      sKeys.put("layout/home_info_original_product_item_view_holder_0", R.layout.home_info_original_product_item_view_holder);
      sKeys.put("layout/home_info_promotion_video_item_view_holder_0", R.layout.home_info_promotion_video_item_view_holder);
      sKeys.put("layout/home_info_rec_author_item_view_holder_0", R.layout.home_info_rec_author_item_view_holder);
      sKeys.put("layout/home_info_rec_author_recyclerview_holder_0", R.layout.home_info_rec_author_recyclerview_holder);
      sKeys.put("layout/home_info_recommend_item_view_holder_0", R.layout.home_info_recommend_item_view_holder);
      sKeys.put("layout/home_info_recommend_recyclerview_holder_0", R.layout.home_info_recommend_recyclerview_holder);
      sKeys.put("layout/home_info_special_content_item_view_holder_0", R.layout.home_info_special_content_item_view_holder);
      sKeys.put("layout/home_info_synopsis_item_view_holder_0", R.layout.home_info_synopsis_item_view_holder);
      sKeys.put("layout/home_info_video_activity_0", R.layout.home_info_video_activity);
      sKeys.put("layout/home_info_video_item_view_holder_0", R.layout.home_info_video_item_view_holder);
      sKeys.put("layout/home_info_video_viewpager_0", R.layout.home_info_video_viewpager);
      sKeys.put("layout/home_more_fragment_0", R.layout.home_more_fragment);
      sKeys.put("layout/home_preview_fragment_0", R.layout.home_preview_fragment);
      sKeys.put("layout/home_ticket_cancel_fragment_0", R.layout.home_ticket_cancel_fragment);
      sKeys.put("layout/home_ticket_charge_history_empty_item_view_holder_0", R.layout.home_ticket_charge_history_empty_item_view_holder);
      sKeys.put("layout/home_ticket_charge_history_fragment_0", R.layout.home_ticket_charge_history_fragment);
      sKeys.put("layout/home_ticket_charge_history_header_item_view_holder_0", R.layout.home_ticket_charge_history_header_item_view_holder);
      sKeys.put("layout/home_ticket_charge_history_item_view_holder_0", R.layout.home_ticket_charge_history_item_view_holder);
      sKeys.put("layout/home_ticket_charge_info_item_view_holder_0", R.layout.home_ticket_charge_info_item_view_holder);
      sKeys.put("layout/home_ticket_empty_view_holder_0", R.layout.home_ticket_empty_view_holder);
      sKeys.put("layout/home_ticket_fragment_0", R.layout.home_ticket_fragment);
      sKeys.put("layout/home_ticket_gift_item_view_holder_0", R.layout.home_ticket_gift_item_view_holder);
      sKeys.put("layout/home_ticket_history_fragment_0", R.layout.home_ticket_history_fragment);
      sKeys.put("layout/home_ticket_history_used_fragment_0", R.layout.home_ticket_history_used_fragment);
      sKeys.put("layout/home_ticket_list_item_top_view_holder_0", R.layout.home_ticket_list_item_top_view_holder);
      sKeys.put("layout/home_ticket_my_info_item_view_holder_0", R.layout.home_ticket_my_info_item_view_holder);
      sKeys.put("layout/home_ticket_use_history_item_view_holder_0", R.layout.home_ticket_use_history_item_view_holder);
      sKeys.put("layout/home_ticket_use_info_item_view_holder_0", R.layout.home_ticket_use_info_item_view_holder);
      sKeys.put("layout/home_webtoon_fragment_0", R.layout.home_webtoon_fragment);
      sKeys.put("layout/integrated_account_popup_dialog_fragment_0", R.layout.integrated_account_popup_dialog_fragment);
      sKeys.put("layout/login_global_verify_adult_bottom_sheet_dialog_fragment_0", R.layout.login_global_verify_adult_bottom_sheet_dialog_fragment);
      sKeys.put("layout/login_kr_popup_dialog_fragment_0", R.layout.login_kr_popup_dialog_fragment);
      sKeys.put("layout/login_popup_dialog_fragment_0", R.layout.login_popup_dialog_fragment);
      sKeys.put("layout/lottery_fragment_0", R.layout.lottery_fragment);
      sKeys.put("layout/lottery_giftbox_fragment_0", R.layout.lottery_giftbox_fragment);
      sKeys.put("layout/lottery_received_fragment_0", R.layout.lottery_received_fragment);
      sKeys.put("layout/lottery_reward_fragment_0", R.layout.lottery_reward_fragment);
      sKeys.put("layout/lottery_slot_fragment_0", R.layout.lottery_slot_fragment);
      sKeys.put("layout/main_content_fragment_0", R.layout.main_content_fragment);
      sKeys.put("layout/main_content_popup_notice_dialog_fragment_0", R.layout.main_content_popup_notice_dialog_fragment);
      sKeys.put("layout/main_gidamoo_fragment_0", R.layout.main_gidamoo_fragment);
      sKeys.put("layout/main_gidamoo_header_item_view_holder_0", R.layout.main_gidamoo_header_item_view_holder);
      sKeys.put("layout/main_gidamoo_item_view_holder_0", R.layout.main_gidamoo_item_view_holder);
      sKeys.put("layout/main_gift_bottom_sheet_dialog_fragment_0", R.layout.main_gift_bottom_sheet_dialog_fragment);
      sKeys.put("layout/main_gift_company_info_item_view_holder_0", R.layout.main_gift_company_info_item_view_holder);
      sKeys.put("layout/main_gift_content_item_view_holder_0", R.layout.main_gift_content_item_view_holder);
      sKeys.put("layout/main_gift_fragment_0", R.layout.main_gift_fragment);
      sKeys.put("layout/main_gift_header_item_view_holder_0", R.layout.main_gift_header_item_view_holder);
      sKeys.put("layout/main_gift_text_item_view_holder_0", R.layout.main_gift_text_item_view_holder);
      sKeys.put("layout/main_gift_ticket_content_item_view_holder_0", R.layout.main_gift_ticket_content_item_view_holder);
      sKeys.put("layout/main_home_tab_fragment_0", R.layout.main_home_tab_fragment);
      sKeys.put("layout/main_nowhot_normal_item_view_holder_0", R.layout.main_nowhot_normal_item_view_holder);
      sKeys.put("layout/main_popup_event_dialog_fragment_0", R.layout.main_popup_event_dialog_fragment);
      sKeys.put("layout/main_popup_notice_dialog_fragment_0", R.layout.main_popup_notice_dialog_fragment);
      sKeys.put("layout/main_ranking_fragment_0", R.layout.main_ranking_fragment);
      sKeys.put("layout/main_recommend_event_item_view_holder_0", R.layout.main_recommend_event_item_view_holder);
      sKeys.put("layout/main_recommend_fragment_0", R.layout.main_recommend_fragment);
      // This key and the next both map to R.layout.main_recommend_item_view_holder. The tag from
      // the default folder and the tag from the sw580dp folder therefore resolve to the same
      // resource id.
      sKeys.put("layout/main_recommend_item_view_holder_0", R.layout.main_recommend_item_view_holder);
      // The folder part of this key differs from the line above, so the two puts make separate
      // entries. A put with an identical key would replace the earlier value without any error.
      sKeys.put("layout-sw580dp/main_recommend_item_view_holder_0", R.layout.main_recommend_item_view_holder);
      sKeys.put("layout/main_schedule_big_image_item_view_holder_0", R.layout.main_schedule_big_image_item_view_holder);
      sKeys.put("layout/main_schedule_complete_fragment_0", R.layout.main_schedule_complete_fragment);
      sKeys.put("layout/main_schedule_day_header_item_view_holder_0", R.layout.main_schedule_day_header_item_view_holder);
      sKeys.put("layout/main_schedule_fragment_0", R.layout.main_schedule_fragment);
      sKeys.put("layout/main_schedule_global_ad_item_view_holder_0", R.layout.main_schedule_global_ad_item_view_holder);
      sKeys.put("layout/main_schedule_long_image_item_view_holder_0", R.layout.main_schedule_long_image_item_view_holder);
      sKeys.put("layout/main_schedule_new_fragment_0", R.layout.main_schedule_new_fragment);
      sKeys.put("layout/main_schedule_new_item_view_holder_0", R.layout.main_schedule_new_item_view_holder);
      sKeys.put("layout/main_schedule_no_ad_item_view_holder_0", R.layout.main_schedule_no_ad_item_view_holder);
      sKeys.put("layout/main_special_bridge_fragment_0", R.layout.main_special_bridge_fragment);
      sKeys.put("layout/main_special_fragment_0", R.layout.main_special_fragment);
      sKeys.put("layout/main_special_item_view_holder_0", R.layout.main_special_item_view_holder);
      sKeys.put("layout/main_sub_tab_fragment_0", R.layout.main_sub_tab_fragment);
      sKeys.put("layout/main_top_category_item_view_holder_0", R.layout.main_top_category_item_view_holder);
      sKeys.put("layout/main_top_fragment_0", R.layout.main_top_fragment);
      sKeys.put("layout/main_top_no_data_item_view_holder_0", R.layout.main_top_no_data_item_view_holder);
      sKeys.put("layout/menu_content_notification_view_holder_0", R.layout.menu_content_notification_view_holder);
      sKeys.put("layout/menu_display_mode_view_holder_0", R.layout.menu_display_mode_view_holder);
      sKeys.put("layout/menu_fragment_0", R.layout.menu_fragment);
      sKeys.put("layout/menu_gidamoo_news_view_holder_0", R.layout.menu_gidamoo_news_view_holder);
      sKeys.put("layout/menu_header_view_holder_0", R.layout.menu_header_view_holder);
      sKeys.put("layout/menu_my_news_view_holder_0", R.layout.menu_my_news_view_holder);
      sKeys.put("layout/menu_news_header_view_holder_0", R.layout.menu_news_header_view_holder);
      sKeys.put("layout/menu_news_text_box_view_holder_0", R.layout.menu_news_text_box_view_holder);
      sKeys.put("layout/menu_notice_view_holder_0", R.layout.menu_notice_view_holder);
      sKeys.put("layout/menu_system_preference_view_holder_0", R.layout.menu_system_preference_view_holder);
      sKeys.put("layout/my_downloaded_detail_fragment_0", R.layout.my_downloaded_detail_fragment);
      sKeys.put("layout/my_downloaded_edit_fragment_0", R.layout.my_downloaded_edit_fragment);
      sKeys.put("layout/my_downloaded_edit_viewholder_0", R.layout.my_downloaded_edit_viewholder);
      sKeys.put("layout/my_downloaded_episode_alive_view_holder_0", R.layout.my_downloaded_episode_alive_view_holder);
      sKeys.put("layout/my_downloaded_episode_viewholder_0", R.layout.my_downloaded_episode_viewholder);
      sKeys.put("layout/my_downloaded_fragment_0", R.layout.my_downloaded_fragment);
      sKeys.put("layout/my_downloaded_item_content_offline_view_0", R.layout.my_downloaded_item_content_offline_view);
      sKeys.put("layout/my_downloaded_item_content_view_0", R.layout.my_downloaded_item_content_view);
      sKeys.put("layout/my_downloaded_offline_fragment_0", R.layout.my_downloaded_offline_fragment);
      sKeys.put("layout/my_favorite_edit_fragment_0", R.layout.my_favorite_edit_fragment);
      sKeys.put("layout/my_favorite_edit_viewholder_0", R.layout.my_favorite_edit_viewholder);
      sKeys.put("layout/my_favorite_fragment_0", R.layout.my_favorite_fragment);
      sKeys.put("layout/my_info_fragment_0", R.layout.my_info_fragment);
      sKeys.put("layout/my_news_fragment_0", R.layout.my_news_fragment);
      sKeys.put("layout/my_news_normal_view_holder_0", R.layout.my_news_normal_view_holder);
      sKeys.put("layout/my_purchased_detail_fragment_0", R.layout.my_purchased_detail_fragment);
      sKeys.put("layout/my_purchased_edit_fragment_0", R.layout.my_purchased_edit_fragment);
      sKeys.put("layout/my_purchased_episode_viewholder_0", R.layout.my_purchased_episode_viewholder);
      sKeys.put("layout/my_purchased_fragment_0", R.layout.my_purchased_fragment);
      sKeys.put("layout/my_recent_edit_fragment_0", R.layout.my_recent_edit_fragment);
      sKeys.put("layout/my_recent_fragment_0", R.layout.my_recent_fragment);
      sKeys.put("layout/mypage_item_content_favorite_view_0", R.layout.mypage_item_content_favorite_view);
      sKeys.put("layout/mypage_item_content_purchased_view_0", R.layout.mypage_item_content_purchased_view);
      sKeys.put("layout/mypage_item_content_recent_view_0", R.layout.mypage_item_content_recent_view);
      sKeys.put("layout/nick_name_fragment_0", R.layout.nick_name_fragment);
      sKeys.put("layout/policy_fragment_0", R.layout.policy_fragment);
      sKeys.put("layout/raffle_fragment_0", R.layout.raffle_fragment);
      sKeys.put("layout/ranking_info_popup_dialog_fragment_0", R.layout.ranking_info_popup_dialog_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/search_item_recent_title_view_0", R.layout.search_item_recent_title_view);
      sKeys.put("layout/search_item_recent_view_0", R.layout.search_item_recent_view);
      sKeys.put("layout/search_item_result_view_0", R.layout.search_item_result_view);
      sKeys.put("layout/search_item_suggest_view_0", R.layout.search_item_suggest_view);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/service_info_fragment_0", R.layout.service_info_fragment);
      sKeys.put("layout/setting_item_layout_title_icon_top_0", R.layout.setting_item_layout_title_icon_top);
      sKeys.put("layout/setting_item_user_terms_0", R.layout.setting_item_user_terms);
      sKeys.put("layout/settings_device_fragment_0", R.layout.settings_device_fragment);
      sKeys.put("layout/settings_user_terms_fragment_0", R.layout.settings_user_terms_fragment);
      sKeys.put("layout/special_bridge_first_page_item_view_holder_0", R.layout.special_bridge_first_page_item_view_holder);
      sKeys.put("layout/special_bridge_last_page_item_view_holder_0", R.layout.special_bridge_last_page_item_view_holder);
      sKeys.put("layout/special_bridge_n_page_item_view_holder_0", R.layout.special_bridge_n_page_item_view_holder);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
      sKeys.put("layout/three_button_bottom_sheet_dialog_fragment_0", R.layout.three_button_bottom_sheet_dialog_fragment);
      sKeys.put("layout/ticker_bottom_sheet_dialog_fragment_0", R.layout.ticker_bottom_sheet_dialog_fragment);
      sKeys.put("layout/ticket_history_add_content_item_view_holder_0", R.layout.ticket_history_add_content_item_view_holder);
      sKeys.put("layout/ticket_history_add_fragment_0", R.layout.ticket_history_add_fragment);
      sKeys.put("layout/ticket_history_add_notice_item_view_holder_0", R.layout.ticket_history_add_notice_item_view_holder);
      sKeys.put("layout/ticket_history_fragment_0", R.layout.ticket_history_fragment);
      sKeys.put("layout/ticket_history_used_content_item_view_holder_0", R.layout.ticket_history_used_content_item_view_holder);
      sKeys.put("layout/ticket_history_used_fragment_0", R.layout.ticket_history_used_fragment);
      sKeys.put("layout/ticket_history_used_notice_item_view_holder_0", R.layout.ticket_history_used_notice_item_view_holder);
      sKeys.put("layout/ticket_purchase_bottom_sheet_dialog_fragment_0", R.layout.ticket_purchase_bottom_sheet_dialog_fragment);
      sKeys.put("layout/ticket_purchase_content_item_view_holder_0", R.layout.ticket_purchase_content_item_view_holder);
      sKeys.put("layout/ticket_purchase_fragment_0", R.layout.ticket_purchase_fragment);
      sKeys.put("layout/ticket_purchase_header_item_view_holder_0", R.layout.ticket_purchase_header_item_view_holder);
      sKeys.put("layout/ticket_purchase_no_cash_bottom_sheet_dialog_fragment_0", R.layout.ticket_purchase_no_cash_bottom_sheet_dialog_fragment);
      sKeys.put("layout/ticket_purchase_notice_rental_item_view_holder_0", R.layout.ticket_purchase_notice_rental_item_view_holder);
      sKeys.put("layout/ticket_purchase_regulation_item_view_holder_0", R.layout.ticket_purchase_regulation_item_view_holder);
      sKeys.put("layout/ticket_purchase_title_item_view_holder_0", R.layout.ticket_purchase_title_item_view_holder);
      sKeys.put("layout/verification_dialog_fragment_0", R.layout.verification_dialog_fragment);
      sKeys.put("layout/viewer_activity_0", R.layout.viewer_activity);
      sKeys.put("layout/viewer_alive_data_view_holder_0", R.layout.viewer_alive_data_view_holder);
      sKeys.put("layout/viewer_alive_fragment_0", R.layout.viewer_alive_fragment);
      sKeys.put("layout/viewer_manager_fragment_0", R.layout.viewer_manager_fragment);
      sKeys.put("layout/viewer_nothing_view_holder_0", R.layout.viewer_nothing_view_holder);
      sKeys.put("layout/viewer_page_end_ad_moment_view_holder_0", R.layout.viewer_page_end_ad_moment_view_holder);
      sKeys.put("layout/viewer_page_end_best_comment_view_holder_0", R.layout.viewer_page_end_best_comment_view_holder);
      sKeys.put("layout/viewer_page_end_event_banner_fragment_0", R.layout.viewer_page_end_event_banner_fragment);
      sKeys.put("layout/viewer_page_end_footer_view_holder_0", R.layout.viewer_page_end_footer_view_holder);
      sKeys.put("layout/viewer_page_end_fragment_0", R.layout.viewer_page_end_fragment);
      sKeys.put("layout/viewer_page_end_gidamoo_banner_view_0", R.layout.viewer_page_end_gidamoo_banner_view);
      sKeys.put("layout/viewer_page_end_like_view_holder_0", R.layout.viewer_page_end_like_view_holder);
      sKeys.put("layout/viewer_page_end_next_episode_view_0", R.layout.viewer_page_end_next_episode_view);
      sKeys.put("layout/viewer_page_end_offset_view_holder_0", R.layout.viewer_page_end_offset_view_holder);
      sKeys.put("layout/viewer_page_footer_view_holder_0", R.layout.viewer_page_footer_view_holder);
      sKeys.put("layout/viewer_page_fragment_0", R.layout.viewer_page_fragment);
      sKeys.put("layout/viewer_page_image_view_holder_0", R.layout.viewer_page_image_view_holder);
      sKeys.put("layout/viewer_page_video_fragment_0", R.layout.viewer_page_video_fragment);
      sKeys.put("layout/viewer_pull_to_next_text_layout_view_0", R.layout.viewer_pull_to_next_text_layout_view);
      sKeys.put("layout/viewer_setting_fragment_0", R.layout.viewer_setting_fragment);
      sKeys.put("layout/viewer_three_button_bottom_sheet_dialog_fragment_0", R.layout.viewer_three_button_bottom_sheet_dialog_fragment);
      sKeys.put("layout/viewer_vertical_ad_event_view_holder_0", R.layout.viewer_vertical_ad_event_view_holder);
      sKeys.put("layout/viewer_vertical_ad_moment_view_holder_0", R.layout.viewer_vertical_ad_moment_view_holder);
      sKeys.put("layout/viewer_vertical_ad_special_view_holder_0", R.layout.viewer_vertical_ad_special_view_holder);
      sKeys.put("layout/viewer_vertical_best_comment_view_holder_0", R.layout.viewer_vertical_best_comment_view_holder);
      sKeys.put("layout/viewer_vertical_footer_view_holder_0", R.layout.viewer_vertical_footer_view_holder);
      sKeys.put("layout/viewer_vertical_fragment_0", R.layout.viewer_vertical_fragment);
      sKeys.put("layout/viewer_vertical_gidamoo_banner_view_holder_0", R.layout.viewer_vertical_gidamoo_banner_view_holder);
      sKeys.put("layout/viewer_vertical_go_to_top_view_holder_0", R.layout.viewer_vertical_go_to_top_view_holder);
      sKeys.put("layout/viewer_vertical_image_view_holder_0", R.layout.viewer_vertical_image_view_holder);
      sKeys.put("layout/viewer_vertical_like_view_holder_0", R.layout.viewer_vertical_like_view_holder);
      sKeys.put("layout/viewer_vertical_next_episode_view_holder_0", R.layout.viewer_vertical_next_episode_view_holder);
      sKeys.put("layout/viewer_vertical_page_end_offset_view_holder_0", R.layout.viewer_vertical_page_end_offset_view_holder);
      sKeys.put("layout/viewer_vertical_page_novel_view_holder_0", R.layout.viewer_vertical_page_novel_view_holder);
      sKeys.put("layout/viewer_vertical_recommendation_item_view_holder_0", R.layout.viewer_vertical_recommendation_item_view_holder);
      sKeys.put("layout/viewer_vertical_top_offset_view_holder_0", R.layout.viewer_vertical_top_offset_view_holder);
      sKeys.put("layout/viewer_vertical_video_view_holder_0", R.layout.viewer_vertical_video_view_holder);
      sKeys.put("layout/viewer_video_activity_0", R.layout.viewer_video_activity);
    }
  }

  /**
   * This uses the same one-time, on-first-read initialization as the layout table above. Here it
   * maps binding variable ids back to their names.
   */
  private abstract static class InnerBrLookup {
    /**
     * Capacity 26 matches the 26 ids, 0 through 25, put below, so the backing arrays never grow.
     * SparseArray keeps its int keys sorted and finds them by binary search. Because the ids are
     * put in ascending order, each put lands at the end and no elements are shifted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is "_all", which data binding uses to signal that every property of an observable
      // changed, rather than one named property.
      sKeys.put(0, "_all");
      // The ids run from 0 to 25 with no gaps, and they follow the alphabetical order of the
      // names. SparseArray.get returns null for an id outside that range. A second put with an id
      // already used here would replace that name.
      sKeys.put(1, "backClickHolder");
      sKeys.put(2, "cancelClickHolder");
      sKeys.put(3, "clickHolder");
      sKeys.put(4, "cutoutRight");
      sKeys.put(5, "data");
      sKeys.put(6, "deviceClickHolder");
      sKeys.put(7, "imageUrl");
      sKeys.put(8, "isAdult");
      sKeys.put(9, "isEditMode");
      sKeys.put(10, "isExpired");
      sKeys.put(11, "isFirst");
      sKeys.put(12, "isLast");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "onAccountDeleteClickHolder");
      sKeys.put(15, "onBackClickHolder");
      sKeys.put(16, "onDeleteAccountClickHolder");
      sKeys.put(17, "onLogOutClickHolder");
      sKeys.put(18, "onNickNameClickHolder");
      sKeys.put(19, "onOkClickHolder");
      sKeys.put(20, "onUpdateClickHolder");
      sKeys.put(21, "position");
      sKeys.put(22, "settingClickHolder");
      sKeys.put(23, "topMargin");
      sKeys.put(24, "viewModel");
      // This is the highest id. An entry with id 26 would exceed the initial capacity of 26 and
      // make SparseArray grow its arrays once. Lookups would be unaffected.
      sKeys.put(25, "vm");
    }
  }
}
