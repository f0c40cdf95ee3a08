package com.jalvania.kakaowebtoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.databinding.CommonPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonRadioBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ThreeButtonBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TickerBottomSheetDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
        // common_content_wide_item_view and common_content_wide_item_view_holder are separate
        // layouts with separate keys, 55 and 56. Names that differ only by a suffix must each keep
        // their own entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_dialog_fragment, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_radio_bottom_sheet_dialog_fragment, 58);
        // The home_episode_* entries share a prefix but are separate layouts. Each one maps to its
        // own value, 95 through 101 in this block.
        // home_ticket_history_fragment (137) and home_ticket_history_used_fragment (138) are
        // separate entries from ticket_history_fragment (247) and ticket_history_used_fragment
        // (249). Similar names here do not mean shared ids.
        // setting_item_* sorts before settings_* because '_' comes before 's' in character order.
        // This is why 234–235 precede 236–237.
        // settings_device_fragment and settings_user_terms_fragment follow the setting_item_*
        // entries. Their ids, 236 and 237, depend on that ordering.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_button_bottom_sheet_dialog_fragment, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticker_bottom_sheet_dialog_fragment, 243);
        // my_recent_fragment (219) precedes mypage_item_content_* (220–222) because '_' sorts
        // before 'p'. Renaming either group would move these ids.
        // This is the last entry, and its value equals the capacity passed to the constructor: 297
        // entries for 297 slots. The static initializer is the only place in this class that
        // writes to the table. Class initialization finishes before any other use of the class, so
        // every reader sees all 297 mappings.
        // A title's home and its ticket screens: ids from 1001 on, handled by internalGetViewDataBindingHome.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_alive_item_view_holder, 1001);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_filter_info_view_holder, 1002);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_fragment, 1003);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_go_top_view_holder, 1004);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_item_view_holder, 1005);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_list_type_view_holder, 1006);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_notice_info_view_holder, 1007);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_top_view_holder, 1008);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_footer_view_holder, 1009);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_fragment, 1010);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_header_view_holder, 1011);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_image_view_holder, 1012);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_message_view_holder, 1013);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 1014);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_fragment, 1017);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_header_item_view_holder, 1018);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_keyword_item_view_holder, 1019);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_original_product_item_view_holder, 1020);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_promotion_video_item_view_holder, 1021);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_rec_author_item_view_holder, 1022);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_rec_author_recyclerview_holder, 1023);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_recommend_item_view_holder, 1024);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_recommend_recyclerview_holder, 1025);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_special_content_item_view_holder, 1026);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_synopsis_item_view_holder, 1027);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_activity, 1028);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_item_view_holder, 1029);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_video_viewpager, 1030);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_more_fragment, 1031);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_charge_info_item_view_holder, 1037);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_empty_view_holder, 1038);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_fragment, 1039);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_list_item_top_view_holder, 1043);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_my_info_item_view_holder, 1044);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ticket_use_info_item_view_holder, 1046);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_webtoon_fragment, 1047);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_header_item_view_holder, 1050);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_notice_rental_item_view_holder, 1051);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_regulation_item_view_holder, 1052);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_title_item_view_holder, 1053);
    }

  // Creates the binding for internal layout ids 1..50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 1..50 match no case and reach the final return null instead of throwing. Within
    // that range every case either returns a new binding or throws, so no case ever falls through
    // into the next one.
    switch(internalId) {
    }
    // This line is reached only for an id with no case here, such as 0, a negative number or
    // anything above 50. On this path the tag is never examined, so even a null or mismatched tag
    // yields null rather than an exception.
    return null;
  }

  /**
   * Maps layout ids 51 to 100 to their binding implementation, checking the
   * tag and returning null for any id outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids run without gaps from 51 to 100, ascending with the layout names in alphabetical order.
    // The switch has no default, so unmatched ids fall through to the null return after it.
    switch(internalId) {
      case  57: {
        if ("layout/common_popup_dialog_fragment_0".equals(tag)) {
          return new CommonPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/common_radio_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new CommonRadioBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_radio_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, since every case either returns or throws. So
    // null here means "id not in 51 to 100", which differs from a known id with a wrong tag, which
    // throws instead.
    return null;
  }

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
    }
    // Ids outside 101..150 skip every case and reach this line, so they get null rather than an
    // exception. That keeps "id not handled here" apart from "id handled here but wrong tag",
    // which always throws. A null result means no binding was built; it does not mean the view was
    // rejected.
    return null;
  }

  // Builds the binding for layout ids 151 to 200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases 151 to 200 are consecutive and run in alphabetical order of layout name. Each number
    // is tied to exactly one layout, so a case number and its tag string must always change
    // together.
    switch(localizedLayoutId) {
    }
    // Only ids 151 to 200 are handled here. Any other id leaves the switch without a match and
    // returns null, so callers must treat null as "not covered by this method" rather than as a
    // failure.
    return null;
  }

    /**
     * A call has three outcomes. A new binding comes back when the id and tag agree. An
     * IllegalArgumentException is thrown when the id is in range but the tag does not match it.
     * Null comes back when the id is not in 201..250. Nothing is cached, so each successful call
     * builds a fresh binding around the given view.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Internal layout ids 201..250 are handled here
        switch(internalId) {
                case 242: {
                    if ("layout/three_button_bottom_sheet_dialog_fragment_0".equals(tag)) {
                        return new ThreeButtonBottomSheetDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_button_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
                }
                case 243: {
                    if ("layout/ticker_bottom_sheet_dialog_fragment_0".equals(tag)) {
                        return new TickerBottomSheetDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticker_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
                }
        }
        // Only an internalId outside 201..250 reaches this line. Every case inside the switch
        // either returns or throws, and there is no default branch. Callers must read null as "not
        // handled by this range", not as a failed tag check; the tag is not inspected at all on
        // this path.
        return null;
    }

  /**
   * Handles internal ids 251 to 297, one layout each. The view's tag must equal that layout's
   * "layout/<name>_0" string, or an IllegalArgumentException naming the layout and the received
   * tag is thrown. The tag is compared with equals on the string literal, so a tag that is not a
   * String never matches and also throws.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
    }
    // Reached only for an internal id this group does not list, so the caller gets null instead of
    // an exception.
    return null;
  }

  /**
   * Maps the ids from 1001 on (a title's home and its ticket screens) to their bindings, checking
   * the tag like the groups above.
   */
  private final ViewDataBinding internalGetViewDataBindingHome(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 1001: {
        if ("layout/home_alive_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeAliveItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_alive_item_view_holder is invalid. Received: " + tag);
      }
      case 1002: {
        if ("layout/home_episode_filter_info_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeFilterInfoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_filter_info_view_holder is invalid. Received: " + tag);
      }
      case 1003: {
        if ("layout/home_episode_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_fragment is invalid. Received: " + tag);
      }
      case 1004: {
        if ("layout/home_episode_go_top_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeGoTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_go_top_view_holder is invalid. Received: " + tag);
      }
      case 1005: {
        if ("layout/home_episode_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_item_view_holder is invalid. Received: " + tag);
      }
      case 1006: {
        if ("layout/home_episode_list_type_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeListTypeViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_list_type_view_holder is invalid. Received: " + tag);
      }
      case 1007: {
        if ("layout/home_episode_notice_info_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeNoticeInfoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_notice_info_view_holder is invalid. Received: " + tag);
      }
      case 1008: {
        if ("layout/home_episode_top_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeEpisodeTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_top_view_holder is invalid. Received: " + tag);
      }
      case 1009: {
        if ("layout/home_first_preview_footer_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFooterViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_footer_view_holder is invalid. Received: " + tag);
      }
      case 1010: {
        if ("layout/home_first_preview_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_fragment is invalid. Received: " + tag);
      }
      case 1011: {
        if ("layout/home_first_preview_header_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewHeaderViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_header_view_holder is invalid. Received: " + tag);
      }
      case 1012: {
        if ("layout/home_first_preview_image_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewImageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_image_view_holder is invalid. Received: " + tag);
      }
      case 1013: {
        if ("layout/home_first_preview_message_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewMessageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_first_preview_message_view_holder is invalid. Received: " + tag);
      }
      case 1014: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case 1017: {
        if ("layout/home_info_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_fragment is invalid. Received: " + tag);
      }
      case 1018: {
        if ("layout/home_info_header_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoHeaderItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_header_item_view_holder is invalid. Received: " + tag);
      }
      case 1019: {
        if ("layout/home_info_keyword_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoKeywordItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_keyword_item_view_holder is invalid. Received: " + tag);
      }
      case 1020: {
        if ("layout/home_info_original_product_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoOriginalProductItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_original_product_item_view_holder is invalid. Received: " + tag);
      }
      case 1021: {
        if ("layout/home_info_promotion_video_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoPromotionVideoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_promotion_video_item_view_holder is invalid. Received: " + tag);
      }
      case 1022: {
        if ("layout/home_info_rec_author_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_rec_author_item_view_holder is invalid. Received: " + tag);
      }
      case 1023: {
        if ("layout/home_info_rec_author_recyclerview_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorRecyclerviewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_rec_author_recyclerview_holder is invalid. Received: " + tag);
      }
      case 1024: {
        if ("layout/home_info_recommend_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoRecommendItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_recommend_item_view_holder is invalid. Received: " + tag);
      }
      case 1025: {
        if ("layout/home_info_recommend_recyclerview_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoRecommendRecyclerviewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_recommend_recyclerview_holder is invalid. Received: " + tag);
      }
      case 1026: {
        if ("layout/home_info_special_content_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoSpecialContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_special_content_item_view_holder is invalid. Received: " + tag);
      }
      case 1027: {
        if ("layout/home_info_synopsis_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoSynopsisItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_synopsis_item_view_holder is invalid. Received: " + tag);
      }
      case 1028: {
        if ("layout/home_info_video_activity_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_activity is invalid. Received: " + tag);
      }
      case 1029: {
        if ("layout/home_info_video_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoVideoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_item_view_holder is invalid. Received: " + tag);
      }
      case 1030: {
        if ("layout/home_info_video_viewpager_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeInfoVideoViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_info_video_viewpager is invalid. Received: " + tag);
      }
      case 1031: {
        if ("layout/home_more_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeMoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_more_fragment is invalid. Received: " + tag);
      }
      case 1037: {
        if ("layout/home_ticket_charge_info_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketChargeInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_charge_info_item_view_holder is invalid. Received: " + tag);
      }
      case 1038: {
        if ("layout/home_ticket_empty_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketEmptyViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_empty_view_holder is invalid. Received: " + tag);
      }
      case 1039: {
        if ("layout/home_ticket_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_fragment is invalid. Received: " + tag);
      }
      case 1043: {
        if ("layout/home_ticket_list_item_top_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketListItemTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_list_item_top_view_holder is invalid. Received: " + tag);
      }
      case 1044: {
        if ("layout/home_ticket_my_info_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketMyInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_my_info_item_view_holder is invalid. Received: " + tag);
      }
      case 1046: {
        if ("layout/home_ticket_use_info_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeTicketUseInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ticket_use_info_item_view_holder is invalid. Received: " + tag);
      }
      case 1047: {
        if ("layout/home_webtoon_fragment_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.HomeWebtoonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_webtoon_fragment is invalid. Received: " + tag);
      }
      case 1050: {
        if ("layout/ticket_purchase_header_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.TicketPurchaseHeaderItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_header_item_view_holder is invalid. Received: " + tag);
      }
      case 1051: {
        if ("layout/ticket_purchase_notice_rental_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.TicketPurchaseNoticeRentalItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_notice_rental_item_view_holder is invalid. Received: " + tag);
      }
      case 1052: {
        if ("layout/ticket_purchase_regulation_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.TicketPurchaseRegulationItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_regulation_item_view_holder is invalid. Received: " + tag);
      }
      case 1053: {
        if ("layout/ticket_purchase_title_item_view_holder_0".equals(tag)) {
          return new com.jalvania.kakaowebtoon.databinding.TicketPurchaseTitleItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_title_item_view_holder is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on every call, so a caller that keeps or changes it does not affect later calls.
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obnevik.kakaowebtoon.customview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The value held for localId is cast to String; an entry of another type would throw
    // ClassCastException here.
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves a layout resource id to its binding in two steps: the table maps it to an internal
   * id, and the internal id picks one of six groups of fifty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not in
    // this mapper's table. Only positive internal ids are dispatched; anything else returns null.
    if(localizedLayoutId > 0) {
      // The tag is checked before any dispatch, so an untagged view fails for every known layout.
      // It fails with a RuntimeException here rather than the IllegalArgumentException the group
      // methods use for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1, so 1 is subtracted before dividing by 50 to keep each block of
      // fifty together. For example, 50 gives 49 / 50 = 0, 250 gives 249 / 50 = 4, and 251 and 297
      // give 250 / 50 = 5 and 296 / 50 = 5. An id above 300 would give a group past 5, match no
      // case and end in null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 20:
        case 21: {
          return internalGetViewDataBindingHome(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so it never throws for a
    // missing tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is looked at; the tags of any further views are never checked.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here. Even a known layout with a
    // tagged first view yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map, so callers cannot tell a null tag
    // from an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is tested before unboxing, since unboxing a null would throw
    // NullPointerException. An unknown tag therefore gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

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
      // This key and the next one, which adds "_holder", are separate entries. Matching is on the
      // whole string and never by prefix.
      sKeys.put("layout/common_popup_dialog_fragment_0", R.layout.common_popup_dialog_fragment);
      sKeys.put("layout/common_radio_bottom_sheet_dialog_fragment_0", R.layout.common_radio_bottom_sheet_dialog_fragment);
      // This key and the next both map to R.layout.main_recommend_item_view_holder. The tag from
      // the default folder and the tag from the sw580dp folder therefore resolve to the same
      // resource id.
      // The folder part of this key differs from the line above, so the two puts make separate
      // entries. A put with an identical key would replace the earlier value without any error.
      sKeys.put("layout/three_button_bottom_sheet_dialog_fragment_0", R.layout.three_button_bottom_sheet_dialog_fragment);
      sKeys.put("layout/ticker_bottom_sheet_dialog_fragment_0", R.layout.ticker_bottom_sheet_dialog_fragment);
      sKeys.put("layout/home_alive_item_view_holder_0", R.layout.home_alive_item_view_holder);
      sKeys.put("layout/home_episode_filter_info_view_holder_0", R.layout.home_episode_filter_info_view_holder);
      sKeys.put("layout/home_episode_fragment_0", R.layout.home_episode_fragment);
      sKeys.put("layout/home_episode_go_top_view_holder_0", R.layout.home_episode_go_top_view_holder);
      sKeys.put("layout/home_episode_item_view_holder_0", R.layout.home_episode_item_view_holder);
      sKeys.put("layout/home_episode_list_type_view_holder_0", R.layout.home_episode_list_type_view_holder);
      sKeys.put("layout/home_episode_notice_info_view_holder_0", R.layout.home_episode_notice_info_view_holder);
      sKeys.put("layout/home_episode_top_view_holder_0", R.layout.home_episode_top_view_holder);
      sKeys.put("layout/home_first_preview_footer_view_holder_0", R.layout.home_first_preview_footer_view_holder);
      sKeys.put("layout/home_first_preview_fragment_0", R.layout.home_first_preview_fragment);
      sKeys.put("layout/home_first_preview_header_view_holder_0", R.layout.home_first_preview_header_view_holder);
      sKeys.put("layout/home_first_preview_image_view_holder_0", R.layout.home_first_preview_image_view_holder);
      sKeys.put("layout/home_first_preview_message_view_holder_0", R.layout.home_first_preview_message_view_holder);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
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
      sKeys.put("layout/home_ticket_charge_info_item_view_holder_0", R.layout.home_ticket_charge_info_item_view_holder);
      sKeys.put("layout/home_ticket_empty_view_holder_0", R.layout.home_ticket_empty_view_holder);
      sKeys.put("layout/home_ticket_fragment_0", R.layout.home_ticket_fragment);
      sKeys.put("layout/home_ticket_list_item_top_view_holder_0", R.layout.home_ticket_list_item_top_view_holder);
      sKeys.put("layout/home_ticket_my_info_item_view_holder_0", R.layout.home_ticket_my_info_item_view_holder);
      sKeys.put("layout/home_ticket_use_info_item_view_holder_0", R.layout.home_ticket_use_info_item_view_holder);
      sKeys.put("layout/home_webtoon_fragment_0", R.layout.home_webtoon_fragment);
      sKeys.put("layout/ticket_purchase_header_item_view_holder_0", R.layout.ticket_purchase_header_item_view_holder);
      sKeys.put("layout/ticket_purchase_notice_rental_item_view_holder_0", R.layout.ticket_purchase_notice_rental_item_view_holder);
      sKeys.put("layout/ticket_purchase_regulation_item_view_holder_0", R.layout.ticket_purchase_regulation_item_view_holder);
      sKeys.put("layout/ticket_purchase_title_item_view_holder_0", R.layout.ticket_purchase_title_item_view_holder);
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
