package com.jalvania.kakaowebtoon;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.databinding.AccountDeleteFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AdItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreePushPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermFooterViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermTitleViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermsPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AliveDownloadBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AppVersionFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBannerBigItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBannerViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBrowserWebviewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddFirstCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddHeldCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddPaddingViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddPurchaseItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddHeldCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryBannerItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedHeldCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListAdminDeleteItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListAuthorItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListFilterItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentListTemporaryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildAdminDeleteItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildTemporaryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentAdminDeleteItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentTemporaryItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReportFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReportInfoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReportInputItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReportLinkItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommentReportRadioItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonBottomSheetCenterDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentBigEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentBigItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentEmptyItemViewHolderBindingImpl;

/**
 * Maps numeric layout ids to binding classes for the layouts listed below. Each id here pairs with
 * exactly one tag string and one binding class, and the class is built only after the view's tag
 * confirms that pairing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1..50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 1..50 match no case and reach the final return null instead of throwing. Within
    // that range every case either returns a new binding or throws, so no case ever falls through
    // into the next one.
    switch(internalId) {
      // Every case has the same shape: compare the tag with the one string that belongs to this
      // id, build the binding on a match, and throw otherwise. The braces give each case its own
      // scope.
      case  1: {
        // The literal is the receiver of equals, so a null tag compares as false rather than
        // raising a NullPointerException. The case then throws IllegalArgumentException with
        // "Received: null". The match is exact and case-sensitive, so any other string is rejected
        // even when the id is valid, including the tag of a different layout.
        if ("layout/account_delete_fragment_0".equals(tag)) {
          // The binding wraps the view passed in, together with the caller's component. Nothing is
          // inflated here, so the view must already carry this layout's tag.
          return new AccountDeleteFragmentBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag, so a mismatch between
        // id and view shows up in the exception text. An in-range id paired with the wrong view
        // fails here rather than returning null.
        throw new IllegalArgumentException("The tag for account_delete_fragment is invalid. Received: " + tag);
      }
      // Ids rise by one with no gaps from 1 to 50, and the layout names run in alphabetical order
      // alongside them. The switch depends on neither order, but each entry needs a number no
      // other case uses and its own tag string.
      case  2: {
        // For example, id 2 with tag "layout/ad_item_view_holder_0" returns an
        // AdItemViewHolderBindingImpl. The same id with "layout/account_delete_fragment_0" throws,
        // even though that tag is valid for id 1.
        if ("layout/ad_item_view_holder_0".equals(tag)) {
          return new AdItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_item_view_holder is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/agree_push_popup_dialog_fragment_0".equals(tag)) {
          return new AgreePushPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agree_push_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/agree_term_footer_viewholder_0".equals(tag)) {
          return new AgreeTermFooterViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agree_term_footer_viewholder is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/agree_term_title_viewholder_0".equals(tag)) {
          return new AgreeTermTitleViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agree_term_title_viewholder is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/agree_term_viewholder_0".equals(tag)) {
          return new AgreeTermViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agree_term_viewholder is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/agree_terms_popup_dialog_fragment_0".equals(tag)) {
          return new AgreeTermsPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agree_terms_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/alive_download_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new AliveDownloadBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alive_download_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/app_version_fragment_0".equals(tag)) {
          return new AppVersionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_version_fragment is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/cash_add_banner_big_item_view_holder_0".equals(tag)) {
          return new CashAddBannerBigItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_banner_big_item_view_holder is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/cash_add_banner_view_holder_0".equals(tag)) {
          return new CashAddBannerViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_banner_view_holder is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/cash_add_browser_webview_fragment_0".equals(tag)) {
          return new CashAddBrowserWebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_browser_webview_fragment is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/cash_add_first_cash_item_view_holder_0".equals(tag)) {
          return new CashAddFirstCashItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_first_cash_item_view_holder is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/cash_add_fragment_0".equals(tag)) {
          return new CashAddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_fragment is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/cash_add_held_cash_item_view_holder_0".equals(tag)) {
          return new CashAddHeldCashItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_held_cash_item_view_holder is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/cash_add_item_view_holder_0".equals(tag)) {
          return new CashAddItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_item_view_holder is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/cash_add_padding_view_holder_0".equals(tag)) {
          return new CashAddPaddingViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_padding_view_holder is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/cash_add_purchase_item_view_holder_0".equals(tag)) {
          return new CashAddPurchaseItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_add_purchase_item_view_holder is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/cash_history_add_content_item_view_holder_0".equals(tag)) {
          return new CashHistoryAddContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_add_content_item_view_holder is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/cash_history_add_fragment_0".equals(tag)) {
          return new CashHistoryAddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_add_fragment is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/cash_history_add_held_cash_item_view_holder_0".equals(tag)) {
          return new CashHistoryAddHeldCashItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_add_held_cash_item_view_holder is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/cash_history_banner_item_view_holder_0".equals(tag)) {
          return new CashHistoryBannerItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_banner_item_view_holder is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/cash_history_empty_item_view_holder_0".equals(tag)) {
          return new CashHistoryEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_empty_item_view_holder is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/cash_history_fragment_0".equals(tag)) {
          return new CashHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_fragment is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/cash_history_used_content_item_view_holder_0".equals(tag)) {
          return new CashHistoryUsedContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_used_content_item_view_holder is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/cash_history_used_fragment_0".equals(tag)) {
          return new CashHistoryUsedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_used_fragment is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/cash_history_used_held_cash_item_view_holder_0".equals(tag)) {
          return new CashHistoryUsedHeldCashItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_history_used_held_cash_item_view_holder is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/comment_list_admin_delete_item_view_holder_0".equals(tag)) {
          return new CommentListAdminDeleteItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_admin_delete_item_view_holder is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/comment_list_author_item_view_holder_0".equals(tag)) {
          return new CommentListAuthorItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_author_item_view_holder is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/comment_list_filter_item_view_holder_0".equals(tag)) {
          return new CommentListFilterItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_filter_item_view_holder is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/comment_list_fragment_0".equals(tag)) {
          return new CommentListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_fragment is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/comment_list_item_view_holder_0".equals(tag)) {
          return new CommentListItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_item_view_holder is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/comment_list_temporary_item_view_holder_0".equals(tag)) {
          return new CommentListTemporaryItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_temporary_item_view_holder is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/comment_reply_child_admin_delete_item_view_holder_0".equals(tag)) {
          return new CommentReplyChildAdminDeleteItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_child_admin_delete_item_view_holder is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/comment_reply_child_item_view_holder_0".equals(tag)) {
          return new CommentReplyChildItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_child_item_view_holder is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/comment_reply_child_temporary_item_view_holder_0".equals(tag)) {
          return new CommentReplyChildTemporaryItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_child_temporary_item_view_holder is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/comment_reply_fragment_0".equals(tag)) {
          return new CommentReplyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_fragment is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/comment_reply_parent_admin_delete_item_view_holder_0".equals(tag)) {
          return new CommentReplyParentAdminDeleteItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_parent_admin_delete_item_view_holder is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/comment_reply_parent_item_view_holder_0".equals(tag)) {
          return new CommentReplyParentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_parent_item_view_holder is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/comment_reply_parent_temporary_item_view_holder_0".equals(tag)) {
          return new CommentReplyParentTemporaryItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_parent_temporary_item_view_holder is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/comment_report_fragment_0".equals(tag)) {
          return new CommentReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_report_fragment is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/comment_report_info_item_view_holder_0".equals(tag)) {
          return new CommentReportInfoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_report_info_item_view_holder is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/comment_report_input_item_view_holder_0".equals(tag)) {
          return new CommentReportInputItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_report_input_item_view_holder is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/comment_report_link_item_view_holder_0".equals(tag)) {
          return new CommentReportLinkItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_report_link_item_view_holder is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/comment_report_radio_item_view_holder_0".equals(tag)) {
          return new CommentReportRadioItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_report_radio_item_view_holder is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/common_bottom_sheet_center_dialog_fragment_0".equals(tag)) {
          return new CommonBottomSheetCenterDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_bottom_sheet_center_dialog_fragment is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/common_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new CommonBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/common_content_big_empty_item_view_holder_0".equals(tag)) {
          return new CommonContentBigEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_big_empty_item_view_holder is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/common_content_big_item_view_holder_0".equals(tag)) {
          return new CommonContentBigItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_big_item_view_holder is invalid. Received: " + tag);
      }
      // This is the highest id handled by this method. Any id of 51 or more skips every case and
      // gets null.
      case  50: {
        if ("layout/common_content_empty_item_view_holder_0".equals(tag)) {
          return new CommonContentEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_empty_item_view_holder is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id with no case here, such as 0, a negative number or
    // anything above 50. On this path the tag is never examined, so even a null or mismatched tag
    // yields null rather than an exception.
    return null;
  }

}
