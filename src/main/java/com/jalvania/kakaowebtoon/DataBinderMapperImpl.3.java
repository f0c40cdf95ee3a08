package com.jalvania.kakaowebtoon;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.databinding.CommonContentHorizontalItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentLongItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentLongWideItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonRadioBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonRadioWithTipBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ContactCsPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CountrySelectionRadioButtonBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CouponFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CustomerFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventAnswerQuizMissionItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventAttendanceMissionItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventAttendanceReservationMissionItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventBottomItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventButtonItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventCommentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventContentReservationMissionItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventContentWideItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventImageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventNotificationItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventPaddingItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventQuizMissionItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventRewardItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventShareItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventTitleItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventTopItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.EventVideoItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.FontTestDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GidamooNewsFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GidamooNewsViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GiftContentFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.GuardianTermViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeAliveDownloadBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeAliveItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeCommentListFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeDownloadTopItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeFilterInfoViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeGoTopViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeListTypeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeNoticeInfoViewHolderBindingImpl;

/**
 * Resolves a layout id to the binding class for that layout. Each case ties one id to one layout
 * name in four places: the case label, the tag literal, the constructed class and the error
 * message. Renaming a layout means changing all four together, or the tag check fails at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids 51 to 100 to their binding implementation, checking the
   * tag and returning null for any id outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids run without gaps from 51 to 100, ascending with the layout names in alphabetical order.
    // The switch has no default, so unmatched ids fall through to the null return after it.
    switch(internalId) {
      case  51: {
        // The literal is on the left of equals, so a null tag compares false and reaches the
        // exception below rather than a NullPointerException; the message then ends in "Received:
        // null". The match is exact, so any suffix other than "_0" is rejected too.
        if ("layout/common_content_horizontal_item_view_holder_0".equals(tag)) {
          // A new binding object is built on every call; nothing in this method caches or reuses a
          // previous instance.
          return new CommonContentHorizontalItemViewHolderBindingImpl(component, view);
        }
        // A known id with a mismatched tag is an error, not a null result. A view whose tag names
        // a different layout fails here at once instead of being bound with the wrong class.
        throw new IllegalArgumentException("The tag for common_content_horizontal_item_view_holder is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/common_content_item_view_holder_0".equals(tag)) {
          return new CommonContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_item_view_holder is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/common_content_long_item_view_holder_0".equals(tag)) {
          return new CommonContentLongItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_long_item_view_holder is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/common_content_long_wide_item_view_holder_0".equals(tag)) {
          return new CommonContentLongWideItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_long_wide_item_view_holder is invalid. Received: " + tag);
      }
      // This layout name lacks the "_holder" ending that the next case has. The two tags differ
      // only by that suffix, and exact string equality is what keeps them apart.
      case  55: {
        if ("layout/common_content_wide_item_view_0".equals(tag)) {
          return new CommonContentWideItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_wide_item_view is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/common_content_wide_item_view_holder_0".equals(tag)) {
          return new CommonContentWideItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_wide_item_view_holder is invalid. Received: " + tag);
      }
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
      case  59: {
        if ("layout/common_radio_with_tip_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new CommonRadioWithTipBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_radio_with_tip_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/contact_cs_popup_dialog_fragment_0".equals(tag)) {
          return new ContactCsPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_cs_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/country_selection_radio_button_0".equals(tag)) {
          return new CountrySelectionRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selection_radio_button is invalid. Received: " + tag);
      }
      // Worked case: id 62 with tag "layout/coupon_fragment_0" returns a
      // CouponFragmentBindingImpl. Id 62 with tag "layout/customer_fragment_0" throws, even though
      // that tag is the valid one for id 63; a tag is accepted only under its own id.
      case  62: {
        if ("layout/coupon_fragment_0".equals(tag)) {
          return new CouponFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/customer_fragment_0".equals(tag)) {
          return new CustomerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_fragment is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/download_device_setting_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_device_setting_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/event_answer_quiz_mission_item_view_holder_0".equals(tag)) {
          return new EventAnswerQuizMissionItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_answer_quiz_mission_item_view_holder is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/event_attendance_mission_item_view_holder_0".equals(tag)) {
          return new EventAttendanceMissionItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_attendance_mission_item_view_holder is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/event_attendance_reservation_mission_item_view_holder_0".equals(tag)) {
          return new EventAttendanceReservationMissionItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_attendance_reservation_mission_item_view_holder is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/event_bottom_item_view_holder_0".equals(tag)) {
          return new EventBottomItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_bottom_item_view_holder is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/event_button_item_view_holder_0".equals(tag)) {
          return new EventButtonItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_button_item_view_holder is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/event_comment_item_view_holder_0".equals(tag)) {
          return new EventCommentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_comment_item_view_holder is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/event_content_item_view_holder_0".equals(tag)) {
          return new EventContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_content_item_view_holder is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/event_content_reservation_mission_item_view_holder_0".equals(tag)) {
          return new EventContentReservationMissionItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_content_reservation_mission_item_view_holder is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/event_content_wide_item_view_holder_0".equals(tag)) {
          return new EventContentWideItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_content_wide_item_view_holder is invalid. Received: " + tag);
      }
      // A fragment layout sits among the event item layouts only because of alphabetical order;
      // the id says nothing about the kind of screen.
      case  74: {
        if ("layout/event_fragment_0".equals(tag)) {
          return new EventFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_fragment is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/event_image_item_view_holder_0".equals(tag)) {
          return new EventImageItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_image_item_view_holder is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/event_notification_item_view_holder_0".equals(tag)) {
          return new EventNotificationItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_notification_item_view_holder is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/event_padding_item_view_holder_0".equals(tag)) {
          return new EventPaddingItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_padding_item_view_holder is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/event_quiz_mission_item_view_holder_0".equals(tag)) {
          return new EventQuizMissionItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_quiz_mission_item_view_holder is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/event_reward_item_view_holder_0".equals(tag)) {
          return new EventRewardItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_reward_item_view_holder is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/event_share_item_view_holder_0".equals(tag)) {
          return new EventShareItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_share_item_view_holder is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/event_title_item_view_holder_0".equals(tag)) {
          return new EventTitleItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_title_item_view_holder is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/event_top_item_view_holder_0".equals(tag)) {
          return new EventTopItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_item_view_holder is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/event_video_item_view_holder_0".equals(tag)) {
          return new EventVideoItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_video_item_view_holder is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/font_test_dialog_fragment_0".equals(tag)) {
          return new FontTestDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_test_dialog_fragment is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/gidamoo_news_edit_fragment_0".equals(tag)) {
          return new GidamooNewsEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gidamoo_news_edit_fragment is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/gidamoo_news_edit_view_holder_0".equals(tag)) {
          return new GidamooNewsEditViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gidamoo_news_edit_view_holder is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/gidamoo_news_fragment_0".equals(tag)) {
          return new GidamooNewsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gidamoo_news_fragment is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/gidamoo_news_view_holder_0".equals(tag)) {
          return new GidamooNewsViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gidamoo_news_view_holder is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/gift_content_fragment_0".equals(tag)) {
          return new GiftContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_content_fragment is invalid. Received: " + tag);
      }
      // The layout and class spell "viewholder" as one word here, unlike the "view_holder" used
      // elsewhere. The tag literal must keep this exact spelling to match.
      case  90: {
        if ("layout/guardian_term_viewholder_0".equals(tag)) {
          return new GuardianTermViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guardian_term_viewholder is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/home_alive_download_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new HomeAliveDownloadBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_alive_download_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/home_alive_item_view_holder_0".equals(tag)) {
          return new HomeAliveItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_alive_item_view_holder is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/home_comment_list_fragment_0".equals(tag)) {
          return new HomeCommentListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_comment_list_fragment is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/home_download_top_item_view_holder_0".equals(tag)) {
          return new HomeDownloadTopItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_download_top_item_view_holder is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/home_episode_filter_info_view_holder_0".equals(tag)) {
          return new HomeEpisodeFilterInfoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_filter_info_view_holder is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/home_episode_fragment_0".equals(tag)) {
          return new HomeEpisodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_fragment is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/home_episode_go_top_view_holder_0".equals(tag)) {
          return new HomeEpisodeGoTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_go_top_view_holder is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/home_episode_item_view_holder_0".equals(tag)) {
          return new HomeEpisodeItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_item_view_holder is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/home_episode_list_type_view_holder_0".equals(tag)) {
          return new HomeEpisodeListTypeViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_list_type_view_holder is invalid. Received: " + tag);
      }
      // Last id handled by this method. An id of 101 or above gets no match here and returns null.
      case  100: {
        if ("layout/home_episode_notice_info_view_holder_0".equals(tag)) {
          return new HomeEpisodeNoticeInfoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_notice_info_view_holder is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, since every case either returns or throws. So
    // null here means "id not in 51 to 100", which differs from a known id with a wrong tag, which
    // throws instead.
    return null;
  }

}
