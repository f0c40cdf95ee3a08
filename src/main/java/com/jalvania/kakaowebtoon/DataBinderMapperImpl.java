/*
 * Resolves Android data-binding classes for this module's layouts in two steps.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a private internal id between 1 and 300.
 * getDataBinder then uses (internalId - 1) / 50 to pick one of six helper methods. Each helper is
 * a switch that checks the root view's exact tag string and constructs the matching binding
 * implementation. getLayoutId works in the reverse direction, from a tag string to an R.layout id,
 * through the lazily built InnerLayoutIdLookup map. convertBrIdToString names binding variable ids
 * through InnerBrLookup, and collectDependencies returns two further mappers. All tables are
 * filled in static initialisers and only read afterwards.
 */
package com.jalvania.kakaowebtoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.databinding.AccountDeleteFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AdItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermFooterViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermTitleViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AgreeTermsPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.AppVersionFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBannerBigItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBannerViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddBrowserWebviewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddFirstCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddHeldCashItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CashAddItemViewHolderBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.CommonContentBigEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentBigItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentEmptyItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentHorizontalItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentLongWideItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CommonRadioBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ContactCsPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CountrySelectionRadioButtonBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CouponFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.CustomerFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.DownloadDeviceSettingBottomSheetDialogFragmentBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeTopViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFooterViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewImageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewMessageViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.HomeFragmentBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.LoginPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryGiftboxFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.LotteryReceivedFragmentBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.MenuActivityBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuContentNotificationViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuGidamooNewsViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuMyNewsViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuNewsHeaderViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuNoticeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MenuSystemPreferenceViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedDetailFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeAliveViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentOfflineViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedOfflineFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyFavoriteFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyInfoFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyNewsFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyNewsNormalViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyPurchasedDetailFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEpisodeViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyPurchasedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyRecentEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyRecentFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MypageItemContentFavoriteViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MypageItemContentPurchasedViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MypageItemContentRecentViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.NickNameFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.RaffleFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentTitleViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemSuggestViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchResultFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingItemLayoutTitleIconTopBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingItemUserTermsBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingsDeviceFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingsUserTermsFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeFirstPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeLastPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeNPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ThreeButtonBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TickerBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddNoticeItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedNoticeItemViewHolderBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndGidamooBannerViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndLikeViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndNextEpisodeViewBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalPageNovelViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalRecommendationViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalTopOffsetViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalVideoViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ViewerVideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generated data binder mapper. Fills a lookup table that maps each layout resource id to its
 * internal binding id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout ids to internal ids. SparseIntArray.get returns 0 for any key never put, and
     * getDataBinder relies on that 0 to recognise layouts this mapper does not handle. The
     * constructor argument 297 is only an initial capacity, not a bound on ids or on how many
     * entries fit. Stored values are unique and run from 1 to 300 with gaps, so each lands in
     * exactly one helper: cash_add_fragment stores 14, and (14 - 1) / 50 = 0 selects
     * internalGetViewDataBinding0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(297);

    static {
        // Entries run in alphabetical order of layout name up to viewer_video_activity, and the
        // values rise with them. account_delete_fragment takes 1, the smallest value, so (1 - 1) /
        // 50 = 0 sends it to the first helper's case 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_delete_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item_view_holder, 2);
        // No entry in this table stores 3, so the values jump from 2 to 4 here and
        // internalGetViewDataBinding0 has no case 3 either. When adding a layout, the value put
        // here, the helper case and the tag in InnerLayoutIdLookup have to be added together or
        // the binding cannot be built.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_footer_viewholder, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_title_viewholder, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_term_viewholder, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agree_terms_popup_dialog_fragment, 7);
        // The value 8 is not stored by any entry. app_version_fragment takes 9, which still
        // belongs to the first block of fifty because (9 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_version_fragment, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_banner_big_item_view_holder, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_banner_view_holder, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_browser_webview_fragment, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_first_cash_item_view_holder, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_fragment, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_held_cash_item_view_holder, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_add_item_view_holder, 16);
        // Values continue past 16 at 18. No layout maps to 17, and the first helper's switch
        // leaves out that case in the same way.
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
        // 47 is not assigned. common_content_big_empty_item_view_holder takes 48, still in the
        // first helper since (48 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_big_empty_item_view_holder, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_big_item_view_holder, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_empty_item_view_holder, 50);
        // common_content_horizontal_item_view_holder is the first value above 50. Because (51 - 1)
        // / 50 = 1, it is built by internalGetViewDataBinding1 rather than the first helper, even
        // though its name sorts right after the common_content_ layouts handled there.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_horizontal_item_view_holder, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_item_view_holder, 52);
        // 53 is not assigned, so the run goes 52 then 54.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_long_wide_item_view_holder, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_wide_item_view, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_content_wide_item_view_holder, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_dialog_fragment, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_radio_bottom_sheet_dialog_fragment, 58);
        // 59 is not stored. contact_cs_popup_dialog_fragment takes 60, which (60 - 1) / 50 = 1
        // routes to the second helper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_cs_popup_dialog_fragment, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selection_radio_button, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_fragment, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_device_setting_bottom_sheet_dialog_fragment, 64);
        // 65 is not used. The event_ layouts start at 66, all inside the second helper's range of
        // 51 to 100.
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
        // home_episode_notice_info_view_holder holds 100, the top of the second helper's range,
        // since (100 - 1) / 50 = 1. The next stored value is 102.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_notice_info_view_holder, 100);
        // No entry stores 101, so the third helper's switch begins at 102. (102 - 1) / 50 = 2
        // sends this layout there.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_footer_view_holder, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_fragment, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_header_view_holder, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_image_view_holder, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_first_preview_message_view_holder, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 107);
        // Values 108, 109 and 110 are not stored by any entry, so the home_info_ run starts at 111
        // right after home_fragment at 107.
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
        // 146 is not assigned, so login_popup_dialog_fragment takes 147.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_popup_dialog_fragment, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_fragment, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_giftbox_fragment, 149);
        // lottery_received_fragment holds 150, the last value handled by
        // internalGetViewDataBinding2, because (150 - 1) / 50 = 2. Its neighbour
        // lottery_reward_fragment at 151 gives (151 - 1) / 50 = 3 and moves to the next helper, so
        // the lottery_ layouts are split across two methods.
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
        // main_recommend_item_view_holder is one R.layout id, yet InnerLayoutIdLookup reaches it
        // from two tag strings, the plain one and the layout-sw580dp one. Here it maps to the
        // single value 172, and case 172 tells the two variants apart by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_item_view_holder, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_big_image_item_view_holder, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_complete_fragment, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_day_header_item_view_holder, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_fragment, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_schedule_global_ad_item_view_holder, 177);
        // 178 is not stored, so the values step from 177 to 179.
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
        // 190 is not assigned, so menu_fragment follows menu_content_notification_view_holder with
        // 191.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fragment, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_gidamoo_news_view_holder, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_view_holder, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_my_news_view_holder, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_news_header_view_holder, 195);
        // 196 is not stored, so menu_notice_view_holder takes 197.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_notice_view_holder, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_system_preference_view_holder, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_detail_fragment, 199);
        // my_downloaded_edit_fragment holds 200, the last value of internalGetViewDataBinding3,
        // because (200 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_edit_fragment, 200);
        // No entry stores 201, so internalGetViewDataBinding4 starts at case 202, where (202 - 1)
        // / 50 = 4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_episode_alive_view_holder, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_episode_viewholder, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_fragment, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_item_content_offline_view, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_item_content_view, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloaded_offline_fragment, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_favorite_edit_fragment, 208);
        // 209 is not assigned, so my_favorite_fragment takes 210.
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_favorite_view, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_purchased_view, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mypage_item_content_recent_view, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nick_name_fragment, 223);
        // 224 is not stored before raffle_fragment, and 226 is not stored after it, so
        // search_fragment takes 227.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raffle_fragment, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_recent_title_view, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_recent_view, 229);
        // 230 is not stored, so search_item_suggest_view takes 231.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_suggest_view, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, 232);
        // 233 is not assigned, so the setting_ layouts start at 234.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_layout_title_icon_top, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_user_terms, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_device_fragment, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_user_terms_fragment, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_first_page_item_view_holder, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_last_page_item_view_holder, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_bridge_n_page_item_view_holder, 240);
        // 241 is not stored, so three_button_bottom_sheet_dialog_fragment takes 242.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_button_bottom_sheet_dialog_fragment, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticker_bottom_sheet_dialog_fragment, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_content_item_view_holder, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_fragment, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_add_notice_item_view_holder, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_fragment, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_used_content_item_view_holder, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_history_used_fragment, 249);
        // ticket_history_used_notice_item_view_holder holds 250, the top of
        // internalGetViewDataBinding4, as (250 - 1) / 50 = 4.
        // ticket_purchase_bottom_sheet_dialog_fragment at 251 gives 5 and moves to the last
        // helper.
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
        // 268 is not stored, so viewer_page_end_fragment takes 269.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_fragment, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_gidamoo_banner_view, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_like_view_holder, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_end_next_episode_view, 272);
        // 273 is not stored, so viewer_page_footer_view_holder takes 274.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_footer_view_holder, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_fragment, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_image_view_holder, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_page_video_fragment, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_pull_to_next_text_layout_view, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_setting_fragment, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_three_button_bottom_sheet_dialog_fragment, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_ad_event_view_holder, 281);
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
        // 292 is not assigned, so viewer_vertical_page_novel_view_holder takes 293.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_page_novel_view_holder, 293);
        // 294 is not stored, so the values go 293, 295, 296.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_top_offset_view_holder, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_video_view_holder, 296);
        // viewer_video_activity holds 297, the last value in alphabetical order. The three entries
        // after it break that order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_video_activity, 297);
        // home_episode_top_view_holder, menu_activity and
        // viewer_vertical_recommendation_view_holder sit outside the alphabetical run with 298,
        // 299 and 300. All three still go to internalGetViewDataBinding5, because (298 - 1) / 50,
        // (299 - 1) / 50 and (300 - 1) / 50 all equal 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_episode_top_view_holder, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_activity, 299);
        // 300 is the largest stored value. A value above it would give (301 - 1) / 50 = 6, which
        // getDataBinder's switch does not list, so that layout would come back null instead of
        // being bound.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer_vertical_recommendation_view_holder, 300);
    }

  // Creates the binding for internal layout ids 1..50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId arrives from INTERNAL_LAYOUT_ID_LOOKUP already known to be positive.
    // getDataBinder only calls this helper when (internalId - 1) / 50 = 0, that is for 1 to 50.
    switch(internalId) {
      case  1: {
        // equals is called on the literal, so any tag object, including one that is not a String,
        // is compared without error. Only an exact string match accepts the view.
        if ("layout/account_delete_fragment_0".equals(tag)) {
          // A new binding object is built on every call and bound to the given view and component.
          // This class keeps no cache of bindings, so two calls for the same view yield two
          // separate objects.
          return new AccountDeleteFragmentBindingImpl(component, view);
        }
        // A view whose layout is in the table but whose root tag differs is an error rather than
        // an unknown layout, so this throws instead of returning null. The message names the
        // expected layout and echoes the tag; a view tagged layout/ad_item_view_holder_0 reaching
        // this case would read "Received: layout/ad_item_view_holder_0".
        throw new IllegalArgumentException("The tag for account_delete_fragment is invalid. Received: " + tag);
      }
      // Case 2 follows the same pattern. ad_item_view_holder maps to 2, (2 - 1) / 50 = 0 picks
      // this helper, and only the tag layout/ad_item_view_holder_0 builds
      // AdItemViewHolderBindingImpl.
      case  2: {
        if ("layout/ad_item_view_holder_0".equals(tag)) {
          return new AdItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_item_view_holder is invalid. Received: " + tag);
      }
      // Case 4 comes right after case 2, because no layout in the table stores 3.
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
      // Case 9 follows case 7, because no layout stores 8.
      case  9: {
        if ("layout/app_version_fragment_0".equals(tag)) {
          return new AppVersionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_version_fragment is invalid. Received: " + tag);
      }
      // cash_add_banner_big_item_view_holder reaches this case because the table gives 10 and (10
      // - 1) / 50 = 0 picks this helper. Then the tag check runs as in case 1.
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
      // Case 18 follows case 16, because no layout holds 17.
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
      // 48 comes after 46. There is no case 47 since no layout is given that value.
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
      // Case 50 is the largest this helper handles: (50 - 1) / 50 = 0, while 51 already goes to
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/common_content_empty_item_view_holder_0".equals(tag)) {
          return new CommonContentEmptyItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_empty_item_view_holder is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId from 1 to 50 that has no case, such as 3 or 17.
    // INTERNAL_LAYOUT_ID_LOOKUP never stores those values, so with the table as it stands
    // getDataBinder does not reach this line.
    return null;
  }

  /**
   * Maps layout ids 51 to 100 to their binding implementation, checking the
   * tag and returning null for any id outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only called when (internalId - 1) / 50 = 1, so for 51 to 100. For example, 75 gives 74 / 50
    // = 1.
    switch(internalId) {
      // Case 51 is the boundary value: 50 / 50 = 1 selects this helper. By contrast, 50 gives 49 /
      // 50 = 0 and stays in the first one.
      case  51: {
        if ("layout/common_content_horizontal_item_view_holder_0".equals(tag)) {
          return new CommonContentHorizontalItemViewHolderBindingImpl(component, view);
        }
        // A layout that maps to 51 but whose view carries a different tag ends here with an
        // IllegalArgumentException, not a null result.
        throw new IllegalArgumentException("The tag for common_content_horizontal_item_view_holder is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/common_content_item_view_holder_0".equals(tag)) {
          return new CommonContentItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_item_view_holder is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/common_content_long_wide_item_view_holder_0".equals(tag)) {
          return new CommonContentLongWideItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_content_long_wide_item_view_holder is invalid. Received: " + tag);
      }
      // common_content_wide_item_view and common_content_wide_item_view_holder are separate
      // layouts with separate internal ids, 55 and 56, and separate binding classes. Their tag
      // strings differ only by the _holder part, and the exact equals keeps them apart.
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
      // No case 59 exists, matching the table, which stores no 59.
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
      // Case 66 opens the event_ layouts. 65 has no case because no layout maps to it.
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
      // font_test_dialog_fragment maps to 84, and (84 - 1) / 50 = 1 keeps it in this helper beside
      // the event_ layouts.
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
      // Case 100 is the top of this helper's range: 99 / 50 = 1.
      case  100: {
        if ("layout/home_episode_notice_info_view_holder_0".equals(tag)) {
          return new HomeEpisodeNoticeInfoViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_notice_info_view_holder is invalid. Received: " + tag);
      }
    }
    // Returned only for a value from 51 to 100 that has no case, such as 53, 59 or 65. The lookup
    // table stores none of these.
    return null;
  }

  /**
   * Maps a layout id in the range 101..150 and its tag to the matching generated binding
   * implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Despite its name, layoutId here carries the internal id from INTERNAL_LAYOUT_ID_LOOKUP, not
    // an R.layout value. getDataBinder sends 101 to 150 here, since (id - 1) / 50 = 2.
    switch(layoutId) {
      // Case 102 is the lowest in this helper. No layout stores 101, and (102 - 1) / 50 = 2.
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
      case  107: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      // The switch steps from 107 to 111, because no layout maps to 108, 109 or 110.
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
      // home_info_video_activity maps to 123, and (123 - 1) / 50 = 2 keeps it in this helper. The
      // constructor receives the same component and view as every other case.
      case  123: {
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
      case  144: {
        if ("layout/integrated_account_popup_dialog_fragment_0".equals(tag)) {
          return new IntegratedAccountPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integrated_account_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/login_global_verify_adult_bottom_sheet_dialog_fragment_0".equals(tag)) {
          return new LoginGlobalVerifyAdultBottomSheetDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_global_verify_adult_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      // 147 follows 145, because 146 is not stored by any layout.
      case  147: {
        if ("layout/login_popup_dialog_fragment_0".equals(tag)) {
          return new LoginPopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_popup_dialog_fragment is invalid. Received: " + tag);
      }
      case  148: {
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
      // Case 150 is the highest here: 149 / 50 = 2. 151 moves to internalGetViewDataBinding3.
      case  150: {
        if ("layout/lottery_received_fragment_0".equals(tag)) {
          return new LotteryReceivedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottery_received_fragment is invalid. Received: " + tag);
      }
    }
    // Only values from 101 to 150 that have no case, such as 101 or 146, would reach this return.
    return null;
  }

  // Builds the binding for layout ids 151 to 200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // localizedLayoutId is the internal id from INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder calls
    // this helper for 151 to 200, where (id - 1) / 50 = 3.
    switch(localizedLayoutId) {
        // Case 151 is the lowest value here: 150 / 50 = 3.
        case  151: {
          if ("layout/lottery_reward_fragment_0".equals(tag)) {
            return new LotteryRewardFragmentBindingImpl(component, view);
          }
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
        // Case 172 accepts two tag strings for one layout. The default layout/ tag builds
        // MainRecommendItemViewHolderBindingImpl, and the layout-sw580dp/ tag, from the Android
        // resource folder chosen on screens whose smallest width is at least 580dp, builds
        // MainRecommendItemViewHolderBindingSw580dpImpl. Only one tag can match, so the order of
        // the two checks does not change the result. A tag matching neither one throws.
        case  172: {
          if ("layout/main_recommend_item_view_holder_0".equals(tag)) {
            return new MainRecommendItemViewHolderBindingImpl(component, view);
          }
          // This check runs only when the default tag did not match. It maps the sw580dp variant
          // of the same R.layout id to its own binding class.
          if ("layout-sw580dp/main_recommend_item_view_holder_0".equals(tag)) {
            return new MainRecommendItemViewHolderBindingSw580dpImpl(component, view);
          }
          // The exception is thrown only after both accepted tags have failed, so the message
          // names the layout once, not each variant.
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
        // 179 follows 177. 178 has no case because no layout stores it.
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
        // 191 follows 189, because 190 is not stored.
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
        // 197 follows 195, because 196 is not stored.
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
        // Case 200 is the highest here: 199 / 50 = 3.
        case  200: {
          if ("layout/my_downloaded_edit_fragment_0".equals(tag)) {
            return new MyDownloadedEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_downloaded_edit_fragment is invalid. Received: " + tag);
        }
    }
    // Only values from 151 to 200 that have no case, such as 178 or 190, would reach this return.
    return null;
  }

    /**
     * Builds the binding for an internal id that getDataBinder routes here because (id - 1) / 50 =
     * 4, after checking the root view's exact tag string. A wrong tag for a known id throws. An id
     * without a case returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Internal layout ids 201..250 are handled here
        switch(internalId) {
                // Case 202 is the lowest value here. No layout stores 201, and (202 - 1) / 50 = 4.
                case 202: {
                    if ("layout/my_downloaded_episode_alive_view_holder_0".equals(tag)) {
                        return new MyDownloadedEpisodeAliveViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_episode_alive_view_holder is invalid. Received: " + tag);
                }
                case 203: {
                    if ("layout/my_downloaded_episode_viewholder_0".equals(tag)) {
                        return new MyDownloadedEpisodeViewholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_episode_viewholder is invalid. Received: " + tag);
                }
                case 204: {
                    if ("layout/my_downloaded_fragment_0".equals(tag)) {
                        return new MyDownloadedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_fragment is invalid. Received: " + tag);
                }
                case 205: {
                    if ("layout/my_downloaded_item_content_offline_view_0".equals(tag)) {
                        return new MyDownloadedItemContentOfflineViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_item_content_offline_view is invalid. Received: " + tag);
                }
                case 206: {
                    if ("layout/my_downloaded_item_content_view_0".equals(tag)) {
                        return new MyDownloadedItemContentViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_item_content_view is invalid. Received: " + tag);
                }
                case 207: {
                    if ("layout/my_downloaded_offline_fragment_0".equals(tag)) {
                        return new MyDownloadedOfflineFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_downloaded_offline_fragment is invalid. Received: " + tag);
                }
                case 208: {
                    if ("layout/my_favorite_edit_fragment_0".equals(tag)) {
                        return new MyFavoriteEditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_favorite_edit_fragment is invalid. Received: " + tag);
                }
                // 210 follows 208, because no layout maps to 209.
                case 210: {
                    if ("layout/my_favorite_fragment_0".equals(tag)) {
                        return new MyFavoriteFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_favorite_fragment is invalid. Received: " + tag);
                }
                case 211: {
                    if ("layout/my_info_fragment_0".equals(tag)) {
                        return new MyInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_info_fragment is invalid. Received: " + tag);
                }
                case 212: {
                    if ("layout/my_news_fragment_0".equals(tag)) {
                        return new MyNewsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_news_fragment is invalid. Received: " + tag);
                }
                case 213: {
                    if ("layout/my_news_normal_view_holder_0".equals(tag)) {
                        return new MyNewsNormalViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_news_normal_view_holder is invalid. Received: " + tag);
                }
                case 214: {
                    if ("layout/my_purchased_detail_fragment_0".equals(tag)) {
                        return new MyPurchasedDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_purchased_detail_fragment is invalid. Received: " + tag);
                }
                case 215: {
                    if ("layout/my_purchased_edit_fragment_0".equals(tag)) {
                        return new MyPurchasedEditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_purchased_edit_fragment is invalid. Received: " + tag);
                }
                case 216: {
                    if ("layout/my_purchased_episode_viewholder_0".equals(tag)) {
                        return new MyPurchasedEpisodeViewholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_purchased_episode_viewholder is invalid. Received: " + tag);
                }
                case 217: {
                    if ("layout/my_purchased_fragment_0".equals(tag)) {
                        return new MyPurchasedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_purchased_fragment is invalid. Received: " + tag);
                }
                case 218: {
                    if ("layout/my_recent_edit_fragment_0".equals(tag)) {
                        return new MyRecentEditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_recent_edit_fragment is invalid. Received: " + tag);
                }
                case 219: {
                    if ("layout/my_recent_fragment_0".equals(tag)) {
                        return new MyRecentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_recent_fragment is invalid. Received: " + tag);
                }
                case 220: {
                    if ("layout/mypage_item_content_favorite_view_0".equals(tag)) {
                        return new MypageItemContentFavoriteViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mypage_item_content_favorite_view is invalid. Received: " + tag);
                }
                case 221: {
                    if ("layout/mypage_item_content_purchased_view_0".equals(tag)) {
                        return new MypageItemContentPurchasedViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mypage_item_content_purchased_view is invalid. Received: " + tag);
                }
                case 222: {
                    if ("layout/mypage_item_content_recent_view_0".equals(tag)) {
                        return new MypageItemContentRecentViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mypage_item_content_recent_view is invalid. Received: " + tag);
                }
                case 223: {
                    if ("layout/nick_name_fragment_0".equals(tag)) {
                        return new NickNameFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nick_name_fragment is invalid. Received: " + tag);
                }
                // 225 follows 223, and 227 follows it, because 224 and 226 are not stored.
                case 225: {
                    if ("layout/raffle_fragment_0".equals(tag)) {
                        return new RaffleFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for raffle_fragment is invalid. Received: " + tag);
                }
                case 227: {
                    if ("layout/search_fragment_0".equals(tag)) {
                        return new SearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
                }
                case 228: {
                    if ("layout/search_item_recent_title_view_0".equals(tag)) {
                        return new SearchItemRecentTitleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_recent_title_view is invalid. Received: " + tag);
                }
                case 229: {
                    if ("layout/search_item_recent_view_0".equals(tag)) {
                        return new SearchItemRecentViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_recent_view is invalid. Received: " + tag);
                }
                // 231 follows 229, because 230 is not stored.
                case 231: {
                    if ("layout/search_item_suggest_view_0".equals(tag)) {
                        return new SearchItemSuggestViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_suggest_view is invalid. Received: " + tag);
                }
                case 232: {
                    if ("layout/search_result_fragment_0".equals(tag)) {
                        return new SearchResultFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
                }
                // 234 follows 232, because 233 is not stored.
                case 234: {
                    if ("layout/setting_item_layout_title_icon_top_0".equals(tag)) {
                        return new SettingItemLayoutTitleIconTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_item_layout_title_icon_top is invalid. Received: " + tag);
                }
                case 235: {
                    if ("layout/setting_item_user_terms_0".equals(tag)) {
                        return new SettingItemUserTermsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_item_user_terms is invalid. Received: " + tag);
                }
                case 236: {
                    if ("layout/settings_device_fragment_0".equals(tag)) {
                        return new SettingsDeviceFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_device_fragment is invalid. Received: " + tag);
                }
                case 237: {
                    if ("layout/settings_user_terms_fragment_0".equals(tag)) {
                        return new SettingsUserTermsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_user_terms_fragment is invalid. Received: " + tag);
                }
                case 238: {
                    if ("layout/special_bridge_first_page_item_view_holder_0".equals(tag)) {
                        return new SpecialBridgeFirstPageItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for special_bridge_first_page_item_view_holder is invalid. Received: " + tag);
                }
                case 239: {
                    if ("layout/special_bridge_last_page_item_view_holder_0".equals(tag)) {
                        return new SpecialBridgeLastPageItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for special_bridge_last_page_item_view_holder is invalid. Received: " + tag);
                }
                case 240: {
                    if ("layout/special_bridge_n_page_item_view_holder_0".equals(tag)) {
                        return new SpecialBridgeNPageItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for special_bridge_n_page_item_view_holder is invalid. Received: " + tag);
                }
                // 242 follows 240, because 241 is not stored.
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
                case 244: {
                    if ("layout/ticket_history_add_content_item_view_holder_0".equals(tag)) {
                        return new TicketHistoryAddContentItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_add_content_item_view_holder is invalid. Received: " + tag);
                }
                case 245: {
                    if ("layout/ticket_history_add_fragment_0".equals(tag)) {
                        return new TicketHistoryAddFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_add_fragment is invalid. Received: " + tag);
                }
                case 246: {
                    if ("layout/ticket_history_add_notice_item_view_holder_0".equals(tag)) {
                        return new TicketHistoryAddNoticeItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_add_notice_item_view_holder is invalid. Received: " + tag);
                }
                case 247: {
                    if ("layout/ticket_history_fragment_0".equals(tag)) {
                        return new TicketHistoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_fragment is invalid. Received: " + tag);
                }
                case 248: {
                    if ("layout/ticket_history_used_content_item_view_holder_0".equals(tag)) {
                        return new TicketHistoryUsedContentItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_used_content_item_view_holder is invalid. Received: " + tag);
                }
                case 249: {
                    if ("layout/ticket_history_used_fragment_0".equals(tag)) {
                        return new TicketHistoryUsedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_used_fragment is invalid. Received: " + tag);
                }
                // Case 250 is the highest here: 249 / 50 = 4. 251 goes to
                // internalGetViewDataBinding5.
                case 250: {
                    if ("layout/ticket_history_used_notice_item_view_holder_0".equals(tag)) {
                        return new TicketHistoryUsedNoticeItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_used_notice_item_view_holder is invalid. Received: " + tag);
                }
        }
        // Only values from 201 to 250 that have no case, such as 201 or 209, would reach this
        // return.
        return null;
    }

  /**
   * Builds the binding for internal ids 251 to 300, reached when (id - 1) / 50 = 5, after the same
   * exact tag check as the other helpers. This helper also handles the three entries 298, 299 and
   * 300 that break the alphabetical order of the table.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 251 is the lowest here: 250 / 50 = 5.
      case 251: {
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
      // 269 follows 267, because 268 is not stored.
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
      // 274 follows 272, because 273 is not stored.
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
      // 293 follows 291, and 295 follows 293 below, because 292 and 294 are not stored.
      case 293: {
        if ("layout/viewer_vertical_page_novel_view_holder_0".equals(tag)) {
          return new ViewerVerticalPageNovelViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_page_novel_view_holder is invalid. Received: " + tag);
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
      // viewer_video_activity at 297 is the last case in alphabetical order. The three cases after
      // it follow their numbers instead.
      case 297: {
        if ("layout/viewer_video_activity_0".equals(tag)) {
          return new ViewerVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_video_activity is invalid. Received: " + tag);
      }
      // home_episode_top_view_holder is built here, although its name sorts among the home_
      // layouts handled by internalGetViewDataBinding1. Its internal id 298 gives (298 - 1) / 50 =
      // 5. Routing goes by the number, never by the name.
      case 298: {
        if ("layout/home_episode_top_view_holder_0".equals(tag)) {
          return new HomeEpisodeTopViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_episode_top_view_holder is invalid. Received: " + tag);
      }
      // menu_activity likewise lands here through 299, not beside the other menu_ layouts in
      // internalGetViewDataBinding3.
      case 299: {
        if ("layout/menu_activity_0".equals(tag)) {
          return new MenuActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_activity is invalid. Received: " + tag);
      }
      // Case 300 is the highest internal id: 299 / 50 = 5. A layout given a value above 300 would
      // need a new helper and a new case in getDataBinder's switch, since (301 - 1) / 50 = 6 is
      // not handled there.
      case 300: {
        if ("layout/viewer_vertical_recommendation_view_holder_0".equals(tag)) {
          return new ViewerVerticalRecommendationViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewer_vertical_recommendation_view_holder is invalid. Received: " + tag);
      }
    }
    // Only values from 251 to 300 that have no case, such as 268 or 292, would reach this return.
    return null;
  }

  /**
   * Lists the other mappers that sit beside this one. Each call builds a new ArrayList with
   * capacity 2 and fills it with new mapper instances, so a caller may keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // First entry: the base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second entry: the mapper of the customview package, which lives in a different package from
    // this class.
    result.add(new com.obnevik.kakaowebtoon.customview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name that InnerBrLookup stores for localId; 24 gives "viewModel" and 0
   * gives "_all". SparseArray.get returns null for an id outside 0 to 25, and that null is passed
   * straight back. The first access to InnerBrLookup.sKeys runs that class's static initialiser.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Turns an R.layout id and an inflated root view into a binding. Worked case:
   * R.layout.cash_add_fragment maps to 14, and the view's tag is read. Then (14 - 1) / 50 = 0
   * selects internalGetViewDataBinding0, whose case 14 checks for layout/cash_add_fragment_0 and
   * constructs CashAddFragmentBindingImpl. A layout not in the table returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id never put, and 0 is never a stored value, so 0
    // marks a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids continue. A layout from outside this table skips the tag read and the
    // whole block and ends in return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the value every helper compares. For
      // main_recommend_item_view_holder it also chooses between the two binding classes.
      final Object tag = view.getTag();
      // A known layout with an untagged view is treated as an error, so this throws before any
      // helper runs. No helper ever sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups internal ids in blocks of fifty starting at 1: 1 to 50 give 0, 51
      // to 100 give 1, and so on up to 251 to 300, which give 5. Subtracting 1 first keeps 50 in
      // block 0. Without it, 50 / 50 = 1 would send id 50 to a helper with no case 50, and the
      // binding would come back null.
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
        // Block 5 is the last. The largest stored id, 300, gives 299 / 50 = 5, so every value in
        // the table reaches one of these six cases.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table, or for a block index the switch does not list.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array gives null at
   * once. For a known layout, only the first view's tag is read, and it must be non-null or a
   * RuntimeException is thrown. No helper is called, so every path that does not throw ends by
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. It returns 0 both for a null tag
   * and for a tag absent from InnerLayoutIdLookup. For example, layout/cash_add_fragment_0 gives
   * R.layout.cash_add_fragment, and layout-sw580dp/main_recommend_item_view_holder_0 gives the
   * same R.layout.main_recommend_item_view_holder as the plain tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map access means a null tag never touches InnerLayoutIdLookup. Its
    // static initialiser therefore runs only on the first non-null lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. That case is turned into 0 before unboxing, so
    // an unknown tag never causes a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout map in a nested class, so the map is built by this class's static
   * initialiser on first use of sKeys. That first use is the first getLayoutId call with a
   * non-null tag, not the loading of DataBinderMapperImpl itself. Being abstract, the class is
   * never instantiated; only its static field is used.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helper switches compare against, and values are R.layout
     * ids. 298 is only an initial capacity. Two keys share one value, both for
     * main_recommend_item_view_holder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

    static {
      // Each tag here pairs with one INTERNAL_LAYOUT_ID_LOOKUP entry and one helper case. This tag
      // gives R.layout.account_delete_fragment, the table turns that into 1, and case 1 of
      // internalGetViewDataBinding0 accepts this same string.
      sKeys.put("layout/account_delete_fragment_0", R.layout.account_delete_fragment);
      sKeys.put("layout/ad_item_view_holder_0", R.layout.ad_item_view_holder);
      sKeys.put("layout/agree_term_footer_viewholder_0", R.layout.agree_term_footer_viewholder);
      sKeys.put("layout/agree_term_title_viewholder_0", R.layout.agree_term_title_viewholder);
      sKeys.put("layout/agree_term_viewholder_0", R.layout.agree_term_viewholder);
      sKeys.put("layout/agree_terms_popup_dialog_fragment_0", R.layout.agree_terms_popup_dialog_fragment);
      sKeys.put("layout/app_version_fragment_0", R.layout.app_version_fragment);
      sKeys.put("layout/cash_add_banner_big_item_view_holder_0", R.layout.cash_add_banner_big_item_view_holder);
      sKeys.put("layout/cash_add_banner_view_holder_0", R.layout.cash_add_banner_view_holder);
      sKeys.put("layout/cash_add_browser_webview_fragment_0", R.layout.cash_add_browser_webview_fragment);
      sKeys.put("layout/cash_add_first_cash_item_view_holder_0", R.layout.cash_add_first_cash_item_view_holder);
      // Worked chain: layout/cash_add_fragment_0 gives R.layout.cash_add_fragment here.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that to 14, and case 14 of the first helper accepts only
      // this exact tag. Changing the string in one of these places but not the others breaks the
      // match.
      sKeys.put("layout/cash_add_fragment_0", R.layout.cash_add_fragment);
      sKeys.put("layout/cash_add_held_cash_item_view_holder_0", R.layout.cash_add_held_cash_item_view_holder);
      sKeys.put("layout/cash_add_item_view_holder_0", R.layout.cash_add_item_view_holder);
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
      sKeys.put("layout/common_content_big_empty_item_view_holder_0", R.layout.common_content_big_empty_item_view_holder);
      sKeys.put("layout/common_content_big_item_view_holder_0", R.layout.common_content_big_item_view_holder);
      sKeys.put("layout/common_content_empty_item_view_holder_0", R.layout.common_content_empty_item_view_holder);
      sKeys.put("layout/common_content_horizontal_item_view_holder_0", R.layout.common_content_horizontal_item_view_holder);
      sKeys.put("layout/common_content_item_view_holder_0", R.layout.common_content_item_view_holder);
      sKeys.put("layout/common_content_long_wide_item_view_holder_0", R.layout.common_content_long_wide_item_view_holder);
      // The plain wide_item_view and wide_item_view_holder tags are separate keys that map to
      // separate layouts, and through them to internal ids 55 and 56.
      sKeys.put("layout/common_content_wide_item_view_0", R.layout.common_content_wide_item_view);
      sKeys.put("layout/common_content_wide_item_view_holder_0", R.layout.common_content_wide_item_view_holder);
      sKeys.put("layout/common_popup_dialog_fragment_0", R.layout.common_popup_dialog_fragment);
      sKeys.put("layout/common_radio_bottom_sheet_dialog_fragment_0", R.layout.common_radio_bottom_sheet_dialog_fragment);
      sKeys.put("layout/contact_cs_popup_dialog_fragment_0", R.layout.contact_cs_popup_dialog_fragment);
      sKeys.put("layout/country_selection_radio_button_0", R.layout.country_selection_radio_button);
      sKeys.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
      sKeys.put("layout/customer_fragment_0", R.layout.customer_fragment);
      sKeys.put("layout/download_device_setting_bottom_sheet_dialog_fragment_0", R.layout.download_device_setting_bottom_sheet_dialog_fragment);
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
      // This tag leads to internal id 100, the last one handled by internalGetViewDataBinding1.
      // The next key leads to 102 and the third helper.
      sKeys.put("layout/home_episode_notice_info_view_holder_0", R.layout.home_episode_notice_info_view_holder);
      sKeys.put("layout/home_first_preview_footer_view_holder_0", R.layout.home_first_preview_footer_view_holder);
      sKeys.put("layout/home_first_preview_fragment_0", R.layout.home_first_preview_fragment);
      sKeys.put("layout/home_first_preview_header_view_holder_0", R.layout.home_first_preview_header_view_holder);
      sKeys.put("layout/home_first_preview_image_view_holder_0", R.layout.home_first_preview_image_view_holder);
      sKeys.put("layout/home_first_preview_message_view_holder_0", R.layout.home_first_preview_message_view_holder);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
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
      sKeys.put("layout/login_popup_dialog_fragment_0", R.layout.login_popup_dialog_fragment);
      sKeys.put("layout/lottery_fragment_0", R.layout.lottery_fragment);
      sKeys.put("layout/lottery_giftbox_fragment_0", R.layout.lottery_giftbox_fragment);
      // lottery_received_fragment's tag leads to internal id 150 and internalGetViewDataBinding2.
      // The next key, for lottery_reward_fragment, leads to 151 and internalGetViewDataBinding3.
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
      // This plain tag and the sw580dp tag below both map to
      // R.layout.main_recommend_item_view_holder, so getLayoutId returns the same layout id for
      // either. The variant is told apart only later, in case 172, by comparing the tag again.
      sKeys.put("layout/main_recommend_item_view_holder_0", R.layout.main_recommend_item_view_holder);
      // Without this key, getLayoutId would return 0 for a view inflated from the sw580dp
      // resource, even though case 172 can bind it.
      sKeys.put("layout-sw580dp/main_recommend_item_view_holder_0", R.layout.main_recommend_item_view_holder);
      sKeys.put("layout/main_schedule_big_image_item_view_holder_0", R.layout.main_schedule_big_image_item_view_holder);
      sKeys.put("layout/main_schedule_complete_fragment_0", R.layout.main_schedule_complete_fragment);
      sKeys.put("layout/main_schedule_day_header_item_view_holder_0", R.layout.main_schedule_day_header_item_view_holder);
      sKeys.put("layout/main_schedule_fragment_0", R.layout.main_schedule_fragment);
      sKeys.put("layout/main_schedule_global_ad_item_view_holder_0", R.layout.main_schedule_global_ad_item_view_holder);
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
      sKeys.put("layout/menu_fragment_0", R.layout.menu_fragment);
      sKeys.put("layout/menu_gidamoo_news_view_holder_0", R.layout.menu_gidamoo_news_view_holder);
      sKeys.put("layout/menu_header_view_holder_0", R.layout.menu_header_view_holder);
      sKeys.put("layout/menu_my_news_view_holder_0", R.layout.menu_my_news_view_holder);
      sKeys.put("layout/menu_news_header_view_holder_0", R.layout.menu_news_header_view_holder);
      sKeys.put("layout/menu_notice_view_holder_0", R.layout.menu_notice_view_holder);
      sKeys.put("layout/menu_system_preference_view_holder_0", R.layout.menu_system_preference_view_holder);
      sKeys.put("layout/my_downloaded_detail_fragment_0", R.layout.my_downloaded_detail_fragment);
      // my_downloaded_edit_fragment's tag leads to 200, the end of internalGetViewDataBinding3's
      // range. The next key leads to 202 in internalGetViewDataBinding4.
      sKeys.put("layout/my_downloaded_edit_fragment_0", R.layout.my_downloaded_edit_fragment);
      sKeys.put("layout/my_downloaded_episode_alive_view_holder_0", R.layout.my_downloaded_episode_alive_view_holder);
      sKeys.put("layout/my_downloaded_episode_viewholder_0", R.layout.my_downloaded_episode_viewholder);
      sKeys.put("layout/my_downloaded_fragment_0", R.layout.my_downloaded_fragment);
      sKeys.put("layout/my_downloaded_item_content_offline_view_0", R.layout.my_downloaded_item_content_offline_view);
      sKeys.put("layout/my_downloaded_item_content_view_0", R.layout.my_downloaded_item_content_view);
      sKeys.put("layout/my_downloaded_offline_fragment_0", R.layout.my_downloaded_offline_fragment);
      sKeys.put("layout/my_favorite_edit_fragment_0", R.layout.my_favorite_edit_fragment);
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
      sKeys.put("layout/raffle_fragment_0", R.layout.raffle_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/search_item_recent_title_view_0", R.layout.search_item_recent_title_view);
      sKeys.put("layout/search_item_recent_view_0", R.layout.search_item_recent_view);
      sKeys.put("layout/search_item_suggest_view_0", R.layout.search_item_suggest_view);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/setting_item_layout_title_icon_top_0", R.layout.setting_item_layout_title_icon_top);
      sKeys.put("layout/setting_item_user_terms_0", R.layout.setting_item_user_terms);
      sKeys.put("layout/settings_device_fragment_0", R.layout.settings_device_fragment);
      sKeys.put("layout/settings_user_terms_fragment_0", R.layout.settings_user_terms_fragment);
      sKeys.put("layout/special_bridge_first_page_item_view_holder_0", R.layout.special_bridge_first_page_item_view_holder);
      sKeys.put("layout/special_bridge_last_page_item_view_holder_0", R.layout.special_bridge_last_page_item_view_holder);
      sKeys.put("layout/special_bridge_n_page_item_view_holder_0", R.layout.special_bridge_n_page_item_view_holder);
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
      sKeys.put("layout/viewer_page_end_fragment_0", R.layout.viewer_page_end_fragment);
      sKeys.put("layout/viewer_page_end_gidamoo_banner_view_0", R.layout.viewer_page_end_gidamoo_banner_view);
      sKeys.put("layout/viewer_page_end_like_view_holder_0", R.layout.viewer_page_end_like_view_holder);
      sKeys.put("layout/viewer_page_end_next_episode_view_0", R.layout.viewer_page_end_next_episode_view);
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
      sKeys.put("layout/viewer_vertical_page_novel_view_holder_0", R.layout.viewer_vertical_page_novel_view_holder);
      sKeys.put("layout/viewer_vertical_top_offset_view_holder_0", R.layout.viewer_vertical_top_offset_view_holder);
      sKeys.put("layout/viewer_vertical_video_view_holder_0", R.layout.viewer_vertical_video_view_holder);
      sKeys.put("layout/viewer_video_activity_0", R.layout.viewer_video_activity);
      // These last three keys follow the order of internal ids 298 to 300, not alphabetical order.
      // HashMap lookups do not depend on insertion order, so their position here has no effect on
      // results.
      sKeys.put("layout/home_episode_top_view_holder_0", R.layout.home_episode_top_view_holder);
      sKeys.put("layout/menu_activity_0", R.layout.menu_activity);
      sKeys.put("layout/viewer_vertical_recommendation_view_holder_0", R.layout.viewer_vertical_recommendation_view_holder);
    }
  }

  /**
   * Maps binding variable ids 0 to 25 to their names for convertBrIdToString. Being nested, the
   * array is filled only when that method first reads it. The class is abstract and never
   * instantiated.
   */
  private abstract static class InnerBrLookup {
    /**
     * 26 is the initial capacity and also the number of entries put below, keyed 0 to 25 without
     * gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is "_all", the first key. The remaining names follow in alphabetical order, so ids
      // rise with the name.
      sKeys.put(0, "_all");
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
      // 24 "viewModel" and 25 "vm" are two separate ids. convertBrIdToString returns whichever
      // name an id was put with and never merges the two.
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
    }
  }
}
