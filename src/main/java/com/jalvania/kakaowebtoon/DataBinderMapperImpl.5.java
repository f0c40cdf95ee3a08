package com.jalvania.kakaowebtoon;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.databinding.LotteryRewardFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotterySlotFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainContentFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainContentPopupNoticeDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGidamooFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGidamooHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGidamooItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftCompanyInfoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftTextItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainGiftTicketContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainHomeTabFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainNowhotNormalItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainPopupEventDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainPopupNoticeDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainRankingFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainRecommendEventItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainRecommendFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainRecommendItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainRecommendItemViewHolderBindingSw580dpImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleBigImageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleCompleteFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleDayHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleGlobalAdItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleLongImageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleNewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleNewItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainScheduleNoAdItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainSpecialBridgeFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainSpecialFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainSpecialItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainSubTabFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainTopCategoryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainTopFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MainTopNoDataItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuContentNotificationViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuDisplayModeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuGidamooNewsViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuMyNewsViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuNewsHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuNewsTextBoxViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuNoticeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuSystemPreferenceViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedDetailFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditFragmentBindingImpl;

/**
 * Maps a layout id plus the tag found on the inflated root view to the binding class for that
 * layout. The id chooses the case, and the tag confirms which layout file, and which resource
 * folder, the view came from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 151 to 200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases 151 to 200 are consecutive and run in alphabetical order of layout name. Each number
    // is tied to exactly one layout, so a case number and its tag string must always change
    // together.
    switch(localizedLayoutId) {
        case  151: {
          // The literal is the receiver of equals, so a null tag simply fails the comparison and
          // reaches the throw instead of raising a NullPointerException. The match is exact,
          // including the folder prefix and the "_0" suffix, so renaming a layout file or moving
          // it to another folder means changing this string too.
          if ("layout/lottery_reward_fragment_0".equals(tag)) {
            return new LotteryRewardFragmentBindingImpl(component, view);
          }
          // A known id with the wrong tag throws, while an unknown id returns null. This keeps a
          // view that was not inflated from this layout from being wrapped in a binding that
          // expects other child views. Every case follows this pattern: one tag check, one
          // constructor, then a throw naming that layout.
          throw new IllegalArgumentException("The tag for lottery_reward_fragment is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/lottery_slot_fragment_0".equals(tag)) {
            return new LotterySlotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottery_slot_fragment is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/main_content_fragment_0".equals(tag)) {
            return new MainContentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_content_fragment is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/main_content_popup_notice_dialog_fragment_0".equals(tag)) {
            return new MainContentPopupNoticeDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_content_popup_notice_dialog_fragment is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/main_gidamoo_fragment_0".equals(tag)) {
            return new MainGidamooFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gidamoo_fragment is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/main_gidamoo_header_item_view_holder_0".equals(tag)) {
            return new MainGidamooHeaderItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gidamoo_header_item_view_holder is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/main_gidamoo_item_view_holder_0".equals(tag)) {
            return new MainGidamooItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gidamoo_item_view_holder is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/main_gift_bottom_sheet_dialog_fragment_0".equals(tag)) {
            return new MainGiftBottomSheetDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/main_gift_company_info_item_view_holder_0".equals(tag)) {
            return new MainGiftCompanyInfoItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_company_info_item_view_holder is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/main_gift_content_item_view_holder_0".equals(tag)) {
            return new MainGiftContentItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_content_item_view_holder is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/main_gift_fragment_0".equals(tag)) {
            return new MainGiftFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_fragment is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/main_gift_header_item_view_holder_0".equals(tag)) {
            return new MainGiftHeaderItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_header_item_view_holder is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/main_gift_text_item_view_holder_0".equals(tag)) {
            return new MainGiftTextItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_text_item_view_holder is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/main_gift_ticket_content_item_view_holder_0".equals(tag)) {
            return new MainGiftTicketContentItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_gift_ticket_content_item_view_holder is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/main_home_tab_fragment_0".equals(tag)) {
            return new MainHomeTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_tab_fragment is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/main_nowhot_normal_item_view_holder_0".equals(tag)) {
            return new MainNowhotNormalItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_nowhot_normal_item_view_holder is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/main_popup_event_dialog_fragment_0".equals(tag)) {
            return new MainPopupEventDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_popup_event_dialog_fragment is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/main_popup_notice_dialog_fragment_0".equals(tag)) {
            return new MainPopupNoticeDialogFragmentBindingImpl(component, view);
          }
          // This is the only id in this range with more than one accepted tag. Both branches
          // receive the same component and view; only the class built differs.
          throw new IllegalArgumentException("The tag for main_popup_notice_dialog_fragment is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/main_ranking_fragment_0".equals(tag)) {
            return new MainRankingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_ranking_fragment is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/main_recommend_event_item_view_holder_0".equals(tag)) {
            return new MainRecommendEventItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_recommend_event_item_view_holder is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/main_recommend_fragment_0".equals(tag)) {
            return new MainRecommendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_recommend_fragment is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/main_recommend_item_view_holder_0".equals(tag)) {
            return new MainRecommendItemViewHolderBindingImpl(component, view);
          }
          // The same layout id has a second variant under the sw580dp qualifier, and its tag
          // carries that folder name, so it gets its own check and its own binding class. Both tag
          // strings differ, so the order of the two checks does not matter. A layout copy added
          // under any other qualifier folder has no branch here and ends in the throw below.
          if ("layout-sw580dp/main_recommend_item_view_holder_0".equals(tag)) {
            return new MainRecommendItemViewHolderBindingSw580dpImpl(component, view);
          }
          // The message names the layout without its folder, so it does not say which variant was
          // expected. The received tag is the only clue to what was actually inflated.
          throw new IllegalArgumentException("The tag for main_recommend_item_view_holder is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/main_schedule_big_image_item_view_holder_0".equals(tag)) {
            return new MainScheduleBigImageItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_big_image_item_view_holder is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/main_schedule_complete_fragment_0".equals(tag)) {
            return new MainScheduleCompleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_complete_fragment is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/main_schedule_day_header_item_view_holder_0".equals(tag)) {
            return new MainScheduleDayHeaderItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_day_header_item_view_holder is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/main_schedule_fragment_0".equals(tag)) {
            return new MainScheduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_fragment is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/main_schedule_global_ad_item_view_holder_0".equals(tag)) {
            return new MainScheduleGlobalAdItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_global_ad_item_view_holder is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/main_schedule_long_image_item_view_holder_0".equals(tag)) {
            return new MainScheduleLongImageItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_long_image_item_view_holder is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/main_schedule_new_fragment_0".equals(tag)) {
            return new MainScheduleNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_new_fragment is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/main_schedule_new_item_view_holder_0".equals(tag)) {
            return new MainScheduleNewItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_new_item_view_holder is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/main_schedule_no_ad_item_view_holder_0".equals(tag)) {
            return new MainScheduleNoAdItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_schedule_no_ad_item_view_holder is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/main_special_bridge_fragment_0".equals(tag)) {
            return new MainSpecialBridgeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_special_bridge_fragment is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/main_special_fragment_0".equals(tag)) {
            return new MainSpecialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_special_fragment is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/main_special_item_view_holder_0".equals(tag)) {
            return new MainSpecialItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_special_item_view_holder is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/main_sub_tab_fragment_0".equals(tag)) {
            return new MainSubTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_sub_tab_fragment is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/main_top_category_item_view_holder_0".equals(tag)) {
            return new MainTopCategoryItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_top_category_item_view_holder is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/main_top_fragment_0".equals(tag)) {
            return new MainTopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_top_fragment is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/main_top_no_data_item_view_holder_0".equals(tag)) {
            return new MainTopNoDataItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_top_no_data_item_view_holder is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/menu_content_notification_view_holder_0".equals(tag)) {
            return new MenuContentNotificationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_content_notification_view_holder is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/menu_display_mode_view_holder_0".equals(tag)) {
            return new MenuDisplayModeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_display_mode_view_holder is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/menu_fragment_0".equals(tag)) {
            return new MenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/menu_gidamoo_news_view_holder_0".equals(tag)) {
            return new MenuGidamooNewsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_gidamoo_news_view_holder is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/menu_header_view_holder_0".equals(tag)) {
            return new MenuHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header_view_holder is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/menu_my_news_view_holder_0".equals(tag)) {
            return new MenuMyNewsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_my_news_view_holder is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/menu_news_header_view_holder_0".equals(tag)) {
            return new MenuNewsHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_news_header_view_holder is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/menu_news_text_box_view_holder_0".equals(tag)) {
            return new MenuNewsTextBoxViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_news_text_box_view_holder is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/menu_notice_view_holder_0".equals(tag)) {
            return new MenuNoticeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_notice_view_holder is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/menu_system_preference_view_holder_0".equals(tag)) {
            return new MenuSystemPreferenceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_system_preference_view_holder is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/my_downloaded_detail_fragment_0".equals(tag)) {
            return new MyDownloadedDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_downloaded_detail_fragment is invalid. Received: " + tag);
        }
        // This is the top of the range. An id of 201 finds no case here and gets the null return
        // below.
        case  200: {
          if ("layout/my_downloaded_edit_fragment_0".equals(tag)) {
            return new MyDownloadedEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_downloaded_edit_fragment is invalid. Received: " + tag);
        }
    }
    // Only ids 151 to 200 are handled here. Any other id leaves the switch without a match and
    // returns null, so callers must treat null as "not covered by this method" rather than as a
    // failure.
    return null;
  }

}
