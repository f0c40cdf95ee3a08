package com.jalvania.kakaowebtoon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseHeaderItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseNoCashBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseNoticeRentalItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseRegulationItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseTitleItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.VerificationDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerActivityBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerAliveDataViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerAliveFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerNothingViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndAdMomentViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndBestCommentViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndEventBannerFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndFooterViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndGidamooBannerViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndLikeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndNextEpisodeViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndOffsetViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageFooterViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageImageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageVideoFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPullToNextTextLayoutViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerSettingFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerThreeButtonBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdEventViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdMomentViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdSpecialViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalBestCommentViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFooterViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalGidamooBannerViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalGoToTopViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalImageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalLikeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalNextEpisodeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalPageEndOffsetViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalPageNovelViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalRecommendationItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalTopOffsetViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalVideoViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Maps layout IDs to generated view data bindings. Internal layout IDs are grouped by 50,
 * each group handled by its own internalGetViewDataBinding method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 297 entries, the highest internal id in the last group. SparseIntArray grows past
   * its initial capacity, so this only avoids resizing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(297);

  /**
   * Handles internal ids 251 to 297, one layout each. The view's tag must equal that layout's
   * "layout/<name>_0" string, or an IllegalArgumentException naming the layout and the received
   * tag is thrown. The tag is compared with equals on the string literal, so a tag that is not a
   * String never matches and also throws.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 251: {
        // Only the "_0" form of the tag is accepted for this layout; any other suffix is rejected
        // like a wrong name.
        if ("layout/ticket_purchase_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new TicketPurchaseBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/ticket_purchase_content_item_view_holder_0".equals(tag)) {
          return new TicketPurchaseContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_content_item_view_holder is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/ticket_purchase_fragment_0".equals(tag)) {
          return new TicketPurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_fragment is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/ticket_purchase_header_item_view_holder_0".equals(tag)) {
          return new TicketPurchaseHeaderItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_header_item_view_holder is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/ticket_purchase_no_cash_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new TicketPurchaseNoCashBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_no_cash_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/ticket_purchase_notice_rental_item_view_holder_0".equals(tag)) {
          return new TicketPurchaseNoticeRentalItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_notice_rental_item_view_holder is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/ticket_purchase_regulation_item_view_holder_0".equals(tag)) {
          return new TicketPurchaseRegulationItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_regulation_item_view_holder is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/ticket_purchase_title_item_view_holder_0".equals(tag)) {
          return new TicketPurchaseTitleItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_purchase_title_item_view_holder is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/verification_dialog_fragment_0".equals(tag)) {
          return new VerificationDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_dialog_fragment is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/viewer_activity_0".equals(tag)) {
          return new ViewerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_activity is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/viewer_alive_data_view_holder_0".equals(tag)) {
          return new ViewerAliveDataViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_alive_data_view_holder is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/viewer_alive_fragment_0".equals(tag)) {
          return new ViewerAliveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_alive_fragment is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/viewer_manager_fragment_0".equals(tag)) {
          return new ViewerManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_manager_fragment is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/viewer_nothing_view_holder_0".equals(tag)) {
          return new ViewerNothingViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_nothing_view_holder is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/viewer_page_end_ad_moment_view_holder_0".equals(tag)) {
          return new ViewerPageEndAdMomentViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_ad_moment_view_holder is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/viewer_page_end_best_comment_view_holder_0".equals(tag)) {
          return new ViewerPageEndBestCommentViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_best_comment_view_holder is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/viewer_page_end_event_banner_fragment_0".equals(tag)) {
          return new ViewerPageEndEventBannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_event_banner_fragment is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/viewer_page_end_footer_view_holder_0".equals(tag)) {
          return new ViewerPageEndFooterViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_footer_view_holder is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/viewer_page_end_fragment_0".equals(tag)) {
          return new ViewerPageEndFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_fragment is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/viewer_page_end_gidamoo_banner_view_0".equals(tag)) {
          return new ViewerPageEndGidamooBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_gidamoo_banner_view is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/viewer_page_end_like_view_holder_0".equals(tag)) {
          return new ViewerPageEndLikeViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_like_view_holder is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/viewer_page_end_next_episode_view_0".equals(tag)) {
          return new ViewerPageEndNextEpisodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_next_episode_view is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/viewer_page_end_offset_view_holder_0".equals(tag)) {
          return new ViewerPageEndOffsetViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_end_offset_view_holder is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/viewer_page_footer_view_holder_0".equals(tag)) {
          return new ViewerPageFooterViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_footer_view_holder is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/viewer_page_fragment_0".equals(tag)) {
          return new ViewerPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_fragment is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/viewer_page_image_view_holder_0".equals(tag)) {
          return new ViewerPageImageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_image_view_holder is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/viewer_page_video_fragment_0".equals(tag)) {
          return new ViewerPageVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_page_video_fragment is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/viewer_pull_to_next_text_layout_view_0".equals(tag)) {
          return new ViewerPullToNextTextLayoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_pull_to_next_text_layout_view is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/viewer_setting_fragment_0".equals(tag)) {
          return new ViewerSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_setting_fragment is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/viewer_three_button_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new ViewerThreeButtonBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_three_button_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/viewer_vertical_ad_event_view_holder_0".equals(tag)) {
          return new ViewerVerticalAdEventViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_ad_event_view_holder is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/viewer_vertical_ad_moment_view_holder_0".equals(tag)) {
          return new ViewerVerticalAdMomentViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_ad_moment_view_holder is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/viewer_vertical_ad_special_view_holder_0".equals(tag)) {
          return new ViewerVerticalAdSpecialViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_ad_special_view_holder is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/viewer_vertical_best_comment_view_holder_0".equals(tag)) {
          return new ViewerVerticalBestCommentViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_best_comment_view_holder is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/viewer_vertical_footer_view_holder_0".equals(tag)) {
          return new ViewerVerticalFooterViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_footer_view_holder is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/viewer_vertical_fragment_0".equals(tag)) {
          return new ViewerVerticalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_fragment is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/viewer_vertical_gidamoo_banner_view_holder_0".equals(tag)) {
          return new ViewerVerticalGidamooBannerViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_gidamoo_banner_view_holder is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/viewer_vertical_go_to_top_view_holder_0".equals(tag)) {
          return new ViewerVerticalGoToTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_go_to_top_view_holder is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/viewer_vertical_image_view_holder_0".equals(tag)) {
          return new ViewerVerticalImageViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_image_view_holder is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/viewer_vertical_like_view_holder_0".equals(tag)) {
          return new ViewerVerticalLikeViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_like_view_holder is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/viewer_vertical_next_episode_view_holder_0".equals(tag)) {
          return new ViewerVerticalNextEpisodeViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_next_episode_view_holder is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/viewer_vertical_page_end_offset_view_holder_0".equals(tag)) {
          return new ViewerVerticalPageEndOffsetViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_page_end_offset_view_holder is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/viewer_vertical_page_novel_view_holder_0".equals(tag)) {
          return new ViewerVerticalPageNovelViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_page_novel_view_holder is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/viewer_vertical_recommendation_item_view_holder_0".equals(tag)) {
          return new ViewerVerticalRecommendationItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_recommendation_item_view_holder is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/viewer_vertical_top_offset_view_holder_0".equals(tag)) {
          return new ViewerVerticalTopOffsetViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_top_offset_view_holder is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/viewer_vertical_video_view_holder_0".equals(tag)) {
          return new ViewerVerticalVideoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_video_view_holder is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/viewer_video_activity_0".equals(tag)) {
          return new ViewerVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_video_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id this group does not list, so the caller gets null instead of
    // an exception.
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
   * Abstract and never instantiated; it only holds the static map. The map is created the first
   * time the class is used, which in this class is the first getLayoutId call.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Initial capacity 298, one more than the highest internal layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

  }
}
