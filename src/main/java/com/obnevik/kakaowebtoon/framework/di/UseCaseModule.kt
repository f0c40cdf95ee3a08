package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.pass.PassUseCase
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentListUseCase
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReplyUseCase
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReportUseCase
import com.obnevik.kakaowebtoon.framework.usecase.event.EventUseCase
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryRewardUseCase
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryUseCase
import com.obnevik.kakaowebtoon.framework.usecase.event.RaffleUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.HomePreCheckUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeWebtoonUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.episode.HomeEpisodeUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.info.HomeInfoUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.more.HomeMoreUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketCancelUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketChargeHistoryUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketUseHistoryUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.TicketPurchaseUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.preview.HomeFirstPreviewUseCase
import com.obnevik.kakaowebtoon.framework.usecase.home.ticket.HomeTicketUseCase
import com.obnevik.kakaowebtoon.framework.usecase.login.LoginUseCase
import com.obnevik.kakaowebtoon.framework.usecase.login.TermUseCase
import com.obnevik.kakaowebtoon.framework.usecase.login.VerificationUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainContentUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGidamooUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGiftUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRankingUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRecommendUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleCompleteUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNewUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialBridgeUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainTopUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.AccountDeleteUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.CashAddUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.CouponUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.GidamooNewsUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyInfoUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyNewsUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.NickNameUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryAddUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryUsedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.NotificationPreferenceUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsDeviceUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsPreferenceUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsUserTermsUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryAddUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryUsedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedDetailUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyFavoriteUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedDetailUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentEditUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentUseCase
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchResultUseCase
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchUseCase
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerManagerUseCase
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerPageEndUseCase
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerWebtoonUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 *  UseCase 싱글톤 등록 모듈
 *
 */
internal val useCaseModule: Module = module(true) {

    /**
     * 로그인 정보 담은  UseCase
     */
    single<LoginUseCase> { LoginUseCase(get()) }

    /**
     * 약관 UseCase
     */
    single<TermUseCase> { TermUseCase(get()) }

    /**
     * 인증번호 발송,인증 UseCase
     */
    single<VerificationUseCase> { VerificationUseCase(get()) }


    /**
     * 메인 컨텐츠 목록 UseCase
     */
    single<MainContentUseCase> { MainContentUseCase(get()) }

    /**
     * 메인 탑 UseCase
     */
    single<MainTopUseCase> { MainTopUseCase(get()) }

    /**
     * 메인 추천 UseCase
     */
    single<MainRecommendUseCase> { MainRecommendUseCase(get()) }

    /**
     * 메인 특별관 UseCase
     */
    single<MainSpecialUseCase> { MainSpecialUseCase(get()) }

    /**
     * 메인 기다무 UseCase
     */
    single<MainGidamooUseCase> { MainGidamooUseCase(get()) }

    /**
     * 메인 스케줄 UseCase
     */
    single<MainScheduleUseCase> { MainScheduleUseCase(get()) }

    /**
     * 메인 신작 UseCase
     */
    single<MainScheduleNewUseCase> { MainScheduleNewUseCase(get()) }

    /**
     * 메인 완결 UseCase
     */
    single<MainScheduleCompleteUseCase> { MainScheduleCompleteUseCase(get()) }

    /**
     * 메인 랭킹 UseCase
     */
    single<MainRankingUseCase> { MainRankingUseCase(get()) }

    /**
     * 메인 선물 UseCase
     */
    single<MainGiftUseCase> { MainGiftUseCase(get()) }


    /**
     * 최근 본 만화 UseCase
     */
    single<MyRecentUseCase> { MyRecentUseCase(get()) }

    /**
     * 최근 본 만화 편집 UseCase
     */
    single<MyRecentEditUseCase> { MyRecentEditUseCase(get()) }

    /**
     * 즐겨 찾기 UseCase
     */
    single<MyFavoriteUseCase> { MyFavoriteUseCase(get()) }

    /**
     * 다운 받은 만화 UseCase
     */
    single<MyDownloadedUseCase> { MyDownloadedUseCase(get()) }

    /**
     * 다운 받은 만화 작품 UseCase
     */
    single<MyDownloadedDetailUseCase> { MyDownloadedDetailUseCase(get()) }

    /**
     * 구매 한 만화 UseCase
     */
    single<MyPurchasedUseCase> { MyPurchasedUseCase(get()) }

    /**
     * 구매 한 만화 작품 UseCase
     */
    single<MyPurchasedDetailUseCase> { MyPurchasedDetailUseCase(get()) }

    /**
     * 더보기 메뉴 UseCase
     */
    single<MenuUseCase> { MenuUseCase(get()) }

    // Because this module is declared with createdAtStart set to true, every single below is built
    // as soon as Koin starts, not on first injection. A get() that cannot be resolved therefore
    // makes startup fail instead of only the screen that needs it.
    single<MyInfoUseCase> { MyInfoUseCase(get()) }

    /**
     * 닉네임 변경
     */
    single<NickNameUseCase> { NickNameUseCase(get()) }

    /**
     * 계정 삭제
     */
    single<AccountDeleteUseCase> { AccountDeleteUseCase(get()) }

    /**
     * 캐시 충전
     */
    single<CashAddUseCase> { CashAddUseCase(get()) }

    /**
     * 캐시 충전 내역
     */
    single<CashHistoryAddUseCase> { CashHistoryAddUseCase(get()) }

    /**
     * 사용 캐시 내역
     */
    single<CashHistoryUsedUseCase> { CashHistoryUsedUseCase(get()) }


    /**
     * 이용권 충전 내역
     */
    single<TicketHistoryAddUseCase> { TicketHistoryAddUseCase(get()) }

    /**
     * 이용권 사용 내역
     */
    single<TicketHistoryUsedUseCase> { TicketHistoryUsedUseCase(get()) }

    /**
     * 장치 관리
     */
    single<SettingsDeviceUseCase> { SettingsDeviceUseCase(get()) }


    // A single gives one instance per Koin container, so any state this use case keeps is shared
    // by every screen that injects it and lasts as long as the container does.
    single<SettingsPreferenceUseCase> { SettingsPreferenceUseCase(get()) }


    /**
     * 내 소식
     */
    single<MyNewsUseCase> { MyNewsUseCase(get()) }

    /**
     * 기다무 소식
     */
    single<GidamooNewsUseCase> { GidamooNewsUseCase(get()) }

    /**
     * 뷰어 정보
     */
    single<ViewerManagerUseCase> { ViewerManagerUseCase() }

    // Each get() is looked up by the type of the constructor parameter, from whatever modules are
    // loaded together with this one. Declaration order inside this block does not matter, because
    // lookup happens when the instance is built.
    single<ViewerWebtoonUseCase> { ViewerWebtoonUseCase(get()) }

    single<ViewerPageEndUseCase> { ViewerPageEndUseCase(get()) }

    single<CommentListUseCase> { CommentListUseCase(get()) }

    single<CommentReportUseCase> { CommentReportUseCase(get()) }

    single<CommentReplyUseCase> { CommentReplyUseCase(get()) }

    /*search*/
    single<SearchUseCase> { SearchUseCase(get()) }

    single<SearchResultUseCase> { SearchResultUseCase(get()) }

    /*home*/
    single<HomeUseCase> { HomeUseCase(get()) }

    // The type argument of single is the key this instance is stored under. Injecting a supertype
    // or interface will not find it unless that type is also bound.
    single<HomeWebtoonUseCase> { HomeWebtoonUseCase(get()) }

    single<HomeFirstPreviewUseCase> { HomeFirstPreviewUseCase(get()) }

    single<HomeEpisodeUseCase> { HomeEpisodeUseCase(get()) }

    single<HomeInfoUseCase> { HomeInfoUseCase(get()) }

    single<HomeTicketUseCase> { HomeTicketUseCase(get()) }

    single<HomeMoreUseCase> { HomeMoreUseCase(get()) }

    single<EventUseCase> { EventUseCase(get()) }

    single<HomeTicketChargeHistoryUseCase> { HomeTicketChargeHistoryUseCase(get()) }

    single<HomeTicketUseHistoryUseCase> { HomeTicketUseHistoryUseCase(get()) }

    single<HomeTicketCancelUseCase> { HomeTicketCancelUseCase(get()) }

    // Every ticket-related use case is its own singleton, so two screens that inject the same one
    // share one instance.
    single<TicketPurchaseUseCase> { TicketPurchaseUseCase(get()) }

    /*쿠폰*/
    single<CouponUseCase> { CouponUseCase(get()) }

    single<MainSpecialBridgeUseCase> { MainSpecialBridgeUseCase(get()) }

    single<NotificationPreferenceUseCase> { NotificationPreferenceUseCase(get()) }

    /*이벤트 */
    single<LotteryUseCase> { LotteryUseCase(get()) }
    single<LotteryRewardUseCase> { LotteryRewardUseCase(get()) }
    single<RaffleUseCase> { RaffleUseCase(get()) }

    // This use case lives outside the usecase packages but is registered here, so it is also
    // created eagerly at startup with the rest.
    single<PassUseCase> { PassUseCase(get()) }

    /**
     * 이용 약관
     */
    single<SettingsUserTermsUseCase> { SettingsUserTermsUseCase(get()) }

    // A new use case added to this block is also built at startup. Its constructor dependency must
    // be registered in a loaded module before startKoin runs, or startup fails.
    single<HomePreCheckUseCase> { HomePreCheckUseCase(get()) }

}
