/*
 * Registers the app's screen ViewModels with Koin as one module, so screens can ask the container
 * for a ViewModel by type instead of building it themselves. Every entry is a factory, so each
 * lookup runs its lambda again and returns a new object; nothing in this module caches or shares
 * an instance between requests. Entries come in two shapes: most pass the current Koin scope and
 * the call's parameters to a matching Definition function, while the rest call a no-argument
 * constructor directly. The module takes effect only once it is loaded into Koin, for example
 * through the modules list given at startup.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketCancelViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge.MainSpecialBridgeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo.MainGidamooViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.special.MainSpecialViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.top.MainTopViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.NotificationPreferenceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsUserTermsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.splash.SplashViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewModel

import org.koin.dsl.module

/**
 * The module block runs once, when this top-level val is first initialised, and only records
 * definitions. No ViewModel is created until one is requested, because each factory lambda is
 * deferred until then.
 */
val viewModelModule = module {
    // ViewModel 정의
    factory<LoginViewModel> { LoginViewModelDefinition(this, it) }
    // In each Definition entry, this is the Koin Scope doing the lookup and it is the
    // ParametersHolder built from whatever parametersOf(...) the caller supplied, which may be
    // empty. The function receives both unchanged, so any parameters it reads must be supplied by
    // the caller in the order it reads them.
    factory<TermViewModel> { TermViewModelDefinition(this, it) }
    factory<VerificationViewModel> { VerificationViewModelDefinition(this, it) }
    factory<SplashViewModel> { SplashViewModelDefinition(this, it) }

    factory<MainContentViewModel> { MainContentViewModelDefinition(this, it) }
    // Entries built with an empty constructor, like this one, never touch the ParametersHolder.
    // Parameters passed when resolving them are dropped silently, and nothing reaches them through
    // the constructor.
    factory<MainTopViewModel> { MainTopViewModel() }
    factory<MainRecommendViewModel> { MainRecommendViewModel() }
    factory<MainSpecialViewModel> { MainSpecialViewModel() }
    factory<MainGidamooViewModel> { MainGidamooViewModel() }
    // The generic argument is the key the definition is stored under. A screen must request
    // exactly MainScheduleViewModel, and the Definition function's result must be a
    // MainScheduleViewModel for this lambda to compile.
    factory<MainScheduleViewModel> { MainScheduleViewModelDefinition(this, it) }
    factory<MainScheduleNewViewModel> { MainScheduleNewViewModelDefinition(this, it) }
    factory<MainScheduleCompleteViewModel> { MainScheduleCompleteViewModelDefinition(this, it) }
    factory<MainRankingViewModel> { MainRankingViewModelDefinition(this, it) }
    factory<MyRecentViewModel> { MyRecentViewModelDefinition(this, it) }
    // The recent-edit entry is separate from the recent-list entry, so the two screens never
    // receive the same object. Any state they share has to travel through parameters or other
    // dependencies.
    factory<MyRecentEditViewModel> { MyRecentEditViewModelDefinition(this, it) }
    factory<MyFavoriteViewModel> { MyFavoriteViewModelDefinition(this, it) }
    factory<MyDownloadedViewModel> { MyDownloadedViewModelDefinition(this, it) }
    factory<MyDownloadedDetailViewModel> { MyDownloadedDetailViewModelDefinition(this, it) }
    factory<MyPurchasedViewModel> { MyPurchasedViewModelDefinition(this, it) }
    factory<MyPurchasedDetailViewModel> { MyPurchasedDetailViewModelDefinition(this, it) }
    factory<MyNewsViewModel> { MyNewsViewModelDefinition(this, it) }
    factory<GidamooNewsViewModel> { GidamooNewsViewModelDefinition(this, it) }

    factory<MenuViewModel> { MenuViewModelDefinition(this, it) }
    factory<MainGiftViewModel> { MainGiftViewModelDefinition(this, it) }
    factory<MyInfoViewModel> { MyInfoViewModelDefinition(this, it) }
    factory<NickNameViewModel> { NickNameViewModelDefinition(this, it) }
    factory<AccountDeleteViewModel> { AccountDeleteViewModelDefinition(this, it) }
    // Cash and ticket history each have separate add and used ViewModels. A screen that shows both
    // tabs resolves two independent instances.
    factory<CashAddViewModel> { CashAddViewModelDefinition(this, it) }
    factory<CashHistoryAddViewModel> { CashHistoryAddViewModelDefinition(this, it) }
    factory<CashHistoryUsedViewModel> { CashHistoryUsedViewModelDefinition(this, it) }
    factory<TicketHistoryAddViewModel> { TicketHistoryAddViewModelDefinition(this, it) }
    factory<TicketHistoryUsedViewModel> { TicketHistoryUsedViewModelDefinition(this, it) }
    factory<SettingsDeviceViewModel> { SettingsDeviceViewModelDefinition(this, it) }
    factory<SettingsPreferenceViewModel> { SettingsPreferenceViewModelDefinition(this, it) }

    // 뷰어 관련 ViewModel
    factory<ViewerManagerViewModel> { ViewerManagerViewModelDefinition(this, it) }
    factory<ViewerWebtoonViewModel> { ViewerWebtoonViewModelDefinition(this, it) }
    factory<ViewerPageEndViewModel> { ViewerPageEndViewModelDefinition(this, it) }
    
    // 댓글 관련 ViewModel
    factory<CommentListViewModel> { CommentListViewModelDefinition(this, it) }
    factory<CommentReportViewModel> { CommentReportViewModelDefinition(this, it) }
    factory<CommentReplyViewModel> { CommentReplyViewModelDefinition(this, it) }

    // 검색 관련 ViewModel
    factory<SearchViewModel> { SearchViewModelDefinition(this, it) }
    factory<SearchResultViewModel> { SearchResultViewModelDefinition(this, it) }

    // 홈 페이지 관련 ViewModel
    factory<HomeViewModel> { HomeViewModelDefinition(this, it) }
    factory<HomeWebtoonViewModel> { HomeWebtoonViewModelDefinition(this, it) }
    factory<HomeFirstPreviewViewModel> { HomeFirstPreviewViewModelDefinition(this, it) }
    factory<HomeEpisodeViewModel> { HomeEpisodeViewModelDefinition(this, it) }
    factory<HomeInfoViewModel> { HomeInfoViewModelDefinition(this, it) }
    factory<HomeTicketViewModel> { HomeTicketViewModelDefinition(this, it) }
    factory<HomeMoreViewModel> { HomeMoreViewModelDefinition(this, it) }

    // EventViewModel sits among the home ticket entries but is resolved like any other; its
    // position carries no meaning.
    factory<EventViewModel> { EventViewModelDefinition(this, it) }
    factory<HomeTicketChargeHistoryViewModel> { HomeTicketChargeHistoryViewModelDefinition(this, it) }
    factory<HomeTicketUseHistoryViewModel> { HomeTicketUseHistoryViewModelDefinition(this, it) }
    factory<HomeTicketCancelViewModel> { HomeTicketCancelViewModelDefinition(this, it) }
    factory<TicketPurchaseViewModel> { TicketPurchaseViewModelDefinition(this, it) }
    // CouponViewModel is constructed directly, unlike the other menu ViewModels. Giving it a
    // constructor parameter means changing this lambda to supply it, for example by switching to
    // the Definition pattern with this and it.
    factory<CouponViewModel> { CouponViewModel() }
    factory<MainSpecialBridgeViewModel> { MainSpecialBridgeViewModel() }

    // NotificationPreferenceViewModel is built without the scope, while the other settings entries
    // above go through Definition functions.
    factory<NotificationPreferenceViewModel> { NotificationPreferenceViewModel() }

    // 이벤트 관련 ViewModel
    factory<LotteryViewModel> { LotteryViewModel() }
    factory<LotteryRewardViewModel> { LotteryRewardViewModel() }

    // RaffleViewModel and SpecialGiftViewModel follow the same direct-constructor shape. If either
    // constructor changes, the compiler flags this line.
    factory<RaffleViewModel> { RaffleViewModel() }
    factory<SpecialGiftViewModel> { SpecialGiftViewModel() }

    // The user-terms settings entry has no arguments, unlike the device and preference settings
    // entries registered earlier.
    factory<SettingsUserTermsViewModel> { SettingsUserTermsViewModel() }

    // HomePreCheckViewModel lives in the home package but is built without the scope or parameters
    // that the other home entries receive.
    factory<HomePreCheckViewModel> { HomePreCheckViewModel() }

    // Pass 관련 ViewModel
    factory<PassViewModel> { PassViewModel() }
}
