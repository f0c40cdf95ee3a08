package com.jalvania.kakaowebtoon;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeAliveViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeViewholderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentOfflineViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyDownloadedOfflineFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditViewholderBindingImpl;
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
import com.jalvania.kakaowebtoon.databinding.PolicyFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.RaffleFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.RankingInfoPopupDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentTitleViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemResultViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchItemSuggestViewBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SearchResultFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ServiceInfoFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingItemLayoutTitleIconTopBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingItemUserTermsBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingsDeviceFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SettingsUserTermsFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeFirstPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeLastPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeNPageItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.SplashFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.ThreeButtonBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TickerBottomSheetDialogFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddNoticeItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedContentItemViewHolderBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedFragmentBindingImpl;
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedNoticeItemViewHolderBindingImpl;

/**
 * Maps an internal layout id and the tag found on a view to the Android data binding class for
 * that layout. This part covers ids 201 to 250. Any id outside that range gets null back rather
 * than a binding or an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
                // Every case has the same shape: an exact tag match builds the binding, and
                // anything else throws. The id and the tag string in a case must name the same
                // layout. If they drift apart, that case throws on every bind of the layout. Ids
                // here run in alphabetical order of the layout names, one id per layout, with no
                // gaps from 201 to 250.
                case 201: {
                    // The string literal is the receiver of equals, so a null tag compares false
                    // and reaches the throw below instead of raising a NullPointerException. The
                    // tag is typed as Object, so only an equal String passes. The comparison is
                    // exact and case sensitive. A tag with a suffix other than _0, or one naming a
                    // different layout, is rejected even when the layout name is otherwise right.
                    if ("layout/my_downloaded_edit_viewholder_0".equals(tag)) {
                        // The component is handed to the binding exactly as it was received. This
                        // method neither checks nor replaces it.
                        return new MyDownloadedEditViewholderBindingImpl(component, view);
                    }
                    // This throws rather than returning null, so a known id with a wrong tag fails
                    // loudly instead of looking like an id outside this range. The message carries
                    // the received tag: string concatenation prints "null" for a null tag and the
                    // tag's toString() otherwise.
                    throw new IllegalArgumentException("The tag for my_downloaded_edit_viewholder is invalid. Received: " + tag);
                }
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
                case 209: {
                    if ("layout/my_favorite_edit_viewholder_0".equals(tag)) {
                        return new MyFavoriteEditViewholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_favorite_edit_viewholder is invalid. Received: " + tag);
                }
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
                case 224: {
                    if ("layout/policy_fragment_0".equals(tag)) {
                        return new PolicyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for policy_fragment is invalid. Received: " + tag);
                }
                case 225: {
                    if ("layout/raffle_fragment_0".equals(tag)) {
                        return new RaffleFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for raffle_fragment is invalid. Received: " + tag);
                }
                case 226: {
                    if ("layout/ranking_info_popup_dialog_fragment_0".equals(tag)) {
                        return new RankingInfoPopupDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_info_popup_dialog_fragment is invalid. Received: " + tag);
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
                case 230: {
                    if ("layout/search_item_result_view_0".equals(tag)) {
                        return new SearchItemResultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_result_view is invalid. Received: " + tag);
                }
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
                case 233: {
                    if ("layout/service_info_fragment_0".equals(tag)) {
                        return new ServiceInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_info_fragment is invalid. Received: " + tag);
                }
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
                case 241: {
                    if ("layout/splash_fragment_0".equals(tag)) {
                        return new SplashFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
                }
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
                case 250: {
                    if ("layout/ticket_history_used_notice_item_view_holder_0".equals(tag)) {
                        return new TicketHistoryUsedNoticeItemViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ticket_history_used_notice_item_view_holder is invalid. Received: " + tag);
                }
        }
        // Only an internalId outside 201..250 reaches this line. Every case inside the switch
        // either returns or throws, and there is no default branch. Callers must read null as "not
        // handled by this range", not as a failed tag check; the tag is not inspected at all on
        // this path.
        return null;
    }

}
