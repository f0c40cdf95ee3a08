package com.jalvania.kakaowebtoon;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeTicketInfoViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFooterViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewImageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewMessageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeGuideBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeHelixBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoAuthorItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoKeywordItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoOriginalProductItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoPromotionVideoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorRecyclerviewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecommendItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecommendRecyclerviewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoSpecialContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoSynopsisItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoActivityBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoViewpagerBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeMoreFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomePreviewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketCancelFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeInfoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketEmptyViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketGiftItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryUsedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketListItemTopViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketMyInfoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketUseHistoryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeTicketUseInfoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeWebtoonFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.IntegratedAccountPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LoginKrPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LoginPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryGiftboxFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryReceivedFragmentBindingImpl;

/**
 * Resolves a numeric layout id plus the root view's tag to a generated ViewDataBinding subclass.
 * The method shown covers ids 101..150, and each of those ids accepts exactly one tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id in the range 101..150 and its tag to the matching generated binding
   * implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // There is one layout per id, and the ids run without gaps from 101 to 150. They follow the
    // alphabetical order of the layout names, from home_episode_ticket_info_view_holder to
    // lottery_received_fragment. Each case has to pair an id with the layout that owns it. If the
    // two drift apart, a correctly tagged view lands in the wrong case and throws instead of
    // binding.
    switch(layoutId) {
      // 101 is the lowest id handled here; ids of 100 and below match no case and return null.
      case 101: {
        // The literal is on the left of equals, so a null tag compares false instead of raising a
        // NullPointerException, and ends in the IllegalArgumentException below with "Received:
        // null". The match is exact and case-sensitive on the whole string, including the
        // "layout/" prefix and the "_0" suffix. A tag naming the same layout with any other suffix
        // is rejected.
        if ("layout/home_episode_ticket_info_view_holder_0".equals(tag)) {
          // The component and view go to the binding constructor unchanged. A new binding object
          // is created on every successful call, and nothing is cached in this class.
          return new HomeEpisodeTicketInfoViewHolderBindingImpl(component, view);
        }
        // Every case either returns or throws, so no case can fall through into the next even
        // though there are no break statements. The message names the layout without the "layout/"
        // prefix and "_0" suffix, and appends the tag exactly as received.
        throw new IllegalArgumentException("The tag for home_episode_ticket_info_view_holder is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/home_first_preview_footer_view_holder_0".equals(tag)) {
          return new HomeFirstPreviewFooterViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_footer_view_holder is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/home_first_preview_fragment_0".equals(tag)) {
          return new HomeFirstPreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_fragment is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/home_first_preview_header_view_holder_0".equals(tag)) {
          return new HomeFirstPreviewHeaderViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_header_view_holder is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/home_first_preview_image_view_holder_0".equals(tag)) {
          return new HomeFirstPreviewImageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_image_view_holder is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/home_first_preview_message_view_holder_0".equals(tag)) {
          return new HomeFirstPreviewMessageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_message_view_holder is invalid. Received: " + tag);
      }
      // Only the tag decides between layouts that share a prefix. Passing home_fragment's tag with
      // id 103 (home_first_preview_fragment) throws; it is not routed to id 107.
      case  107: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        // A worked case: id 107 with tag "layout/home_fragment_1" fails the equals check and
        // throws "The tag for home_fragment is invalid. Received: layout/home_fragment_1".
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/home_guide_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new HomeGuideBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_guide_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/home_helix_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new HomeHelixBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_helix_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/home_info_author_item_view_holder_0".equals(tag)) {
          return new HomeInfoAuthorItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_author_item_view_holder is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/home_info_empty_item_view_holder_0".equals(tag)) {
          return new HomeInfoEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_empty_item_view_holder is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/home_info_fragment_0".equals(tag)) {
          return new HomeInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_fragment is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/home_info_header_item_view_holder_0".equals(tag)) {
          return new HomeInfoHeaderItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_header_item_view_holder is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/home_info_keyword_item_view_holder_0".equals(tag)) {
          return new HomeInfoKeywordItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_keyword_item_view_holder is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/home_info_original_product_item_view_holder_0".equals(tag)) {
          return new HomeInfoOriginalProductItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_original_product_item_view_holder is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/home_info_promotion_video_item_view_holder_0".equals(tag)) {
          return new HomeInfoPromotionVideoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_promotion_video_item_view_holder is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/home_info_rec_author_item_view_holder_0".equals(tag)) {
          return new HomeInfoRecAuthorItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_rec_author_item_view_holder is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/home_info_rec_author_recyclerview_holder_0".equals(tag)) {
          return new HomeInfoRecAuthorRecyclerviewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_rec_author_recyclerview_holder is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/home_info_recommend_item_view_holder_0".equals(tag)) {
          return new HomeInfoRecommendItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_recommend_item_view_holder is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/home_info_recommend_recyclerview_holder_0".equals(tag)) {
          return new HomeInfoRecommendRecyclerviewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_recommend_recyclerview_holder is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/home_info_special_content_item_view_holder_0".equals(tag)) {
          return new HomeInfoSpecialContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_special_content_item_view_holder is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/home_info_synopsis_item_view_holder_0".equals(tag)) {
          return new HomeInfoSynopsisItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_synopsis_item_view_holder is invalid. Received: " + tag);
      }
      case  123: {
        // Activity, fragment, dialog and view-holder layouts all go through the same
        // compare-then-construct step. The kind of screen does not change the check.
        if ("layout/home_info_video_activity_0".equals(tag)) {
          return new HomeInfoVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_activity is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/home_info_video_item_view_holder_0".equals(tag)) {
          return new HomeInfoVideoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_item_view_holder is invalid. Received: " + tag);
      }
      case  125: {
        // Here the layout name ends in _viewpager, not _view_holder or _fragment. The tag is still
        // built by the same rule: "layout/", then the name, then "_0".
        if ("layout/home_info_video_viewpager_0".equals(tag)) {
          return new HomeInfoVideoViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_viewpager is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/home_more_fragment_0".equals(tag)) {
          return new HomeMoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_more_fragment is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/home_preview_fragment_0".equals(tag)) {
          return new HomePreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_preview_fragment is invalid. Received: " + tag);
      }
      case  128: {
        // The ticket layouts from 128 to 142 form one alphabetical run. Inserting a new
        // home_ticket_ layout would fall inside this run, not after id 150.
        if ("layout/home_ticket_cancel_fragment_0".equals(tag)) {
          return new HomeTicketCancelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_cancel_fragment is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/home_ticket_charge_history_empty_item_view_holder_0".equals(tag)) {
          return new HomeTicketChargeHistoryEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_history_empty_item_view_holder is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/home_ticket_charge_history_fragment_0".equals(tag)) {
          return new HomeTicketChargeHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_history_fragment is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/home_ticket_charge_history_header_item_view_holder_0".equals(tag)) {
          return new HomeTicketChargeHistoryHeaderItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_history_header_item_view_holder is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/home_ticket_charge_history_item_view_holder_0".equals(tag)) {
          return new HomeTicketChargeHistoryItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_history_item_view_holder is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/home_ticket_charge_info_item_view_holder_0".equals(tag)) {
          return new HomeTicketChargeInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_info_item_view_holder is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/home_ticket_empty_view_holder_0".equals(tag)) {
          return new HomeTicketEmptyViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_empty_view_holder is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/home_ticket_fragment_0".equals(tag)) {
          return new HomeTicketFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_fragment is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/home_ticket_gift_item_view_holder_0".equals(tag)) {
          return new HomeTicketGiftItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_gift_item_view_holder is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/home_ticket_history_fragment_0".equals(tag)) {
          return new HomeTicketHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_history_fragment is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/home_ticket_history_used_fragment_0".equals(tag)) {
          return new HomeTicketHistoryUsedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_history_used_fragment is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/home_ticket_list_item_top_view_holder_0".equals(tag)) {
          return new HomeTicketListItemTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_list_item_top_view_holder is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/home_ticket_my_info_item_view_holder_0".equals(tag)) {
          return new HomeTicketMyInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_my_info_item_view_holder is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/home_ticket_use_history_item_view_holder_0".equals(tag)) {
          return new HomeTicketUseHistoryItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_use_history_item_view_holder is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/home_ticket_use_info_item_view_holder_0".equals(tag)) {
          return new HomeTicketUseInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_use_info_item_view_holder is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/home_webtoon_fragment_0".equals(tag)) {
          return new HomeWebtoonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_webtoon_fragment is invalid. Received: " + tag);
      }
      // The name prefix changes here from home_ to integrated_, login_ and lottery_, while the ids
      // keep counting up from 143. The order comes from the full layout name, not from any
      // grouping by screen area.
      case  144: {
        if ("layout/integrated_account_popup_dialog_fragment_0".equals(tag)) {
          return new IntegratedAccountPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integrated_account_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  145: {
        // This is the longest tag in the method, and it is still compared as one whole string.
        // Part of the name, or the name without its prefix, does not match.
        if ("layout/login_global_verify_adult_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_global_verify_adult_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/login_kr_popup_dialog_fragment_0".equals(tag)) {
          return new LoginKrPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_kr_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  147: {
        // login_kr_popup_dialog_fragment (146) and login_popup_dialog_fragment (147) differ only
        // by the "_kr" part. Their tags are not interchangeable, and each id accepts only its own.
        if ("layout/login_popup_dialog_fragment_0".equals(tag)) {
          return new LoginPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  148: {
        // lottery_fragment (148) is a prefix of the other two lottery names, but matching is by
        // whole string. "layout/lottery_giftbox_fragment_0" on id 148 throws.
        if ("layout/lottery_fragment_0".equals(tag)) {
          return new LotteryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottery_fragment is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/lottery_giftbox_fragment_0".equals(tag)) {
          return new LotteryGiftboxFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottery_giftbox_fragment is invalid. Received: " + tag);
      }
      // 150 is the highest id handled here; ids of 151 and above match no case and return null.
      case  150: {
        if ("layout/lottery_received_fragment_0".equals(tag)) {
          return new LotteryReceivedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottery_received_fragment is invalid. Received: " + tag);
      }
    }
    // Ids outside 101..150 skip every case and reach this line, so they get null rather than an
    // exception. That keeps "id not handled here" apart from "id handled here but wrong tag",
    // which always throws. A null result means no binding was built; it does not mean the view was
    // rejected.
    return null;
  }
}
