/*
 * Builds one Koin module that binds each use-case type to a single shared instance, which every
 * later lookup of that type gets back unchanged. Passing true to module sets Koin's
 * created-at-start flag, so these singletons are built eagerly when the Koin application starts
 * rather than on first use. Most entries pass the definition lambda's Scope (this) and its
 * parameter holder (it) to a separately declared factory function, so the construction logic and
 * any dependency lookups live there. One entry instead calls a constructor directly and resolves
 * its argument by type.
 */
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
import com.obnevik.kakaowebtoon.framework.usecase.specialgift.SpecialGiftUseCase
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
    single<LoginUseCase> { LoginUseCaseDefinition(this, it) }

    /**
     * 약관 UseCase
     */
    single<TermUseCase> { TermUseCaseDefinition(this, it) }

    /**
     * 인증번호 발송,인증 UseCase
     */
    single<VerificationUseCase> { VerificationUseCaseProvider(this, it) }


    /**
     * 메인 컨텐츠 목록 UseCase
     */
    single<MainContentUseCase> { MainContentUseCaseDefinition(this, it) }

    /**
     * 메인 탑 UseCase
     */
    single<MainTopUseCase> { MainTopUseCaseDefinition(this, it) }

    /**
     * 메인 추천 UseCase
     */
    single<MainRecommendUseCase> { MainRecommendUseCaseDefinition(this, it) }

    /**
     * 메인 특별관 UseCase
     */
    single<MainSpecialUseCase> { MainSpecialUseCaseDefinition(this, it) }

    /**
     * 메인 기다무 UseCase
     */
    single<MainGidamooUseCase> { MainGidamooUseCaseDefinition(this, it) }

    /**
     * 메인 스케줄 UseCase
     */
    single<MainScheduleUseCase> { MainScheduleUseCaseDefinition(this, it) }

    /**
     * 메인 신작 UseCase
     */
    single<MainScheduleNewUseCase> { MainScheduleNewUseCaseDefinition(this, it) }

    /**
     * 메인 완결 UseCase
     */
    single<MainScheduleCompleteUseCase> { MainScheduleCompleteUseCaseDefinition(this, it) }

    /**
     * 메인 랭킹 UseCase
     */
    single<MainRankingUseCase> { MainRankingUseCaseDefinition(this, it) }

    /**
     * 메인 선물 UseCase
     */
    single<MainGiftUseCase> { MainGiftUseCaseDefinition(this, it) }


    /**
     * 최근 본 만화 UseCase
     */
    single<MyRecentUseCase> { MyRecentUseCaseDefinition(this, it) }

    /**
     * 최근 본 만화 편집 UseCase
     */
    single<MyRecentEditUseCase> { MyRecentEditUseCaseDefinition(this, it) }

    /**
     * 즐겨 찾기 UseCase
     */
    single<MyFavoriteUseCase> { MyFavoriteUseCaseDefinition(this, it) }

    /**
     * 다운 받은 만화 UseCase
     */
    single<MyDownloadedUseCase> { MyDownloadedUseCaseDefinition(this, it) }

    /**
     * 다운 받은 만화 작품 UseCase
     */
    single<MyDownloadedDetailUseCase> { MyDownloadedDetailUseCaseDefinition(this, it) }

    /**
     * 구매 한 만화 UseCase
     */
    single<MyPurchasedUseCase> { MyPurchasedUseCaseDefinition(this, it) }

    /**
     * 구매 한 만화 작품 UseCase
     */
    single<MyPurchasedDetailUseCase> { MyPurchasedDetailUseCaseDefinition(this, it) }

    /**
     * 더보기 메뉴 UseCase
     */
    single<MenuUseCase> { MenuUseCaseDefinition(this, it) }

    // The explicit type argument registers the factory's result under MyInfoUseCase, so callers
    // must request that exact type; a lookup by the concrete class the factory returns will not
    // match unless that class is bound separately.
    single<MyInfoUseCase> { MyInfoUseCaseDefinition(this, it) }

    /**
     * 닉네임 변경
     */
    single<NickNameUseCase> { NickNameUseCaseProvider(this, it) }

    /**
     * 계정 삭제
     */
    single<AccountDeleteUseCase> { AccountDeleteUseCaseProvider(this, it) }

    /**
     * 캐시 충전
     */
    single<CashAddUseCase> { CashAddUseCaseProvider(this, it) }

    /**
     * 캐시 충전 내역
     */
    single<CashHistoryAddUseCase> { CashHistoryAddUseCaseProvider(this, it) }

    /**
     * 사용 캐시 내역
     */
    single<CashHistoryUsedUseCase> { CashHistoryUsedUseCaseProvider(this, it) }


    /**
     * 이용권 충전 내역
     */
    single<TicketHistoryAddUseCase> { TicketHistoryAddUseCaseProvider(this, it) }

    /**
     * 이용권 사용 내역
     */
    single<TicketHistoryUsedUseCase> { TicketHistoryUsedUseCaseProvider(this, it) }

    /**
     * 장치 관리
     */
    single<SettingsDeviceUseCase> { SettingsDeviceUseCaseProvider(this, it) }


    // Because the module is eager, this factory runs during Koin startup, so any exception it
    // throws, such as a failed lookup of an unbound dependency through the Scope, aborts startup
    // instead of surfacing later.
    single<SettingsPreferenceUseCase> { SettingsPreferenceUseCaseProvider(this, it) }


    /**
     * 내 소식
     */
    single<MyNewsUseCase> { MyNewsUseCaseProvider(this, it) }

    /**
     * 기다무 소식
     */
    single<GidamooNewsUseCase> { GidamooNewsUseCaseProvider(this, it) }

    /**
     * 뷰어 정보
     */
    single<ViewerManagerUseCase> { ViewerManagerUseCaseProvider(this, it) }

    // As a single, only the parameters present when the instance is first created reach the
    // factory; a later get or inject with different parameters still receives the already-built
    // instance, so per-call data cannot be delivered through it.
    single<ViewerWebtoonUseCase> { ViewerWebtoonUseCaseProvider(this, it) }

    // Holds one instance per Koin application that every caller shares, so any state the object
    // keeps persists across callers until Koin is stopped.
    single<ViewerPageEndUseCase> { ViewerPageEndUseCaseProvider(this, it) }

    // Uses a Definition-suffixed factory where the viewer entries above use Provider-suffixed
    // ones; both kinds receive the same (Scope, parameters) pair here.
    single<CommentListUseCase> { CommentListUseCaseDefinition(this, it) }

    // Registered apart from the list and reply use cases; nothing here links the three, so any
    // link between them comes from what their factories resolve from the Scope.
    single<CommentReportUseCase> { CommentReportUseCaseDefinition(this, it) }

    // Same shape as the two comment bindings above: one cached instance, built eagerly from the
    // shared Scope and parameter holder.
    single<CommentReplyUseCase> { CommentReplyUseCaseDefinition(this, it) }

    /*search*/
    single<SearchUseCase> { SearchUseCaseDefinition(this, it) }

    // Each use-case type is bound once in this module, so no lookup has to choose between two
    // definitions of the same type.
    single<SearchResultUseCase> { SearchResultUseCaseDefinition(this, it) }

    /*home*/
    single<HomeUseCase> { HomeUseCaseDefinition(this, it) }

    // Declaration order does not decide construction order; when a factory resolves another
    // binding from its Scope, Koin builds that dependency first and caches it.
    single<HomeWebtoonUseCase> { HomeWebtoonUseCaseDefinition(this, it) }

    single<HomeFirstPreviewUseCase> { HomeFirstPreviewUseCaseDefinition(this, it) }

    single<HomeEpisodeUseCase> { HomeEpisodeUseCaseDefinition(this, it) }

    // Separate binding from the episode use case above, so the two share no instance unless one
    // factory resolves the other.
    single<HomeInfoUseCase> { HomeInfoUseCaseDefinition(this, it) }

    // Distinct type from the ticket-history bindings registered under the menu group, so each
    // resolves to its own singleton.
    single<HomeTicketUseCase> { HomeTicketUseCaseDefinition(this, it) }

    single<HomeMoreUseCase> { HomeMoreUseCaseDefinition(this, it) }

    // Listed among the home bindings, but placement in the module has no effect on resolution or
    // scope; only the type argument matters.
    single<EventUseCase> { EventUseCaseDefinition(this, it) }

    // Charge-history and use-history lookups are bound to different types, so requesting one never
    // yields the other.
    single<HomeTicketChargeHistoryUseCase> { HomeTicketChargeHistoryUseCaseDefinition(this, it) }

    single<HomeTicketUseHistoryUseCase> { HomeTicketUseHistoryUseCaseDefinition(this, it) }

    // Cached like the rest, so whatever the instance holds between calls is seen by every caller.
    single<HomeTicketCancelUseCase> { HomeTicketCancelUseCaseDefinition(this, it) }

    // Its factory receives the same Scope as every other entry, letting it resolve any binding
    // loaded into the application.
    single<TicketPurchaseUseCase> { TicketPurchaseUseCaseDefinition(this, it) }

    /*쿠폰*/
    single<CouponUseCase> { CouponUseCaseDefinition(this, it) }

    // Placed after the coupon entry rather than with the main-screen group; module order has no
    // bearing on how it is found.
    single<MainSpecialBridgeUseCase> { MainSpecialBridgeUseCaseDefinition(this, it) }

    // Built at startup along with everything else, so its factory runs before any caller asks for
    // it.
    single<NotificationPreferenceUseCase> { NotificationPreferenceUseCaseDefinition(this, it) }

    /*이벤트 */
    single<LotteryUseCase> { LotteryUseCaseDefinition(this, it) }
    // Sits next to the lottery binding, but each is its own singleton with no shared instance.
    single<LotteryRewardUseCase> { LotteryRewardUseCaseDefinition(this, it) }
    // Another eager singleton whose construction is left entirely to its factory function.
    single<RaffleUseCase> { RaffleUseCaseDefinition(this, it) }
    // Unlike the other entries, this calls the constructor directly and fills its one argument
    // with get(), which Koin resolves from the constructor's parameter type; if no loaded module
    // binds that type, eager creation fails at startup. The parameter holder is not passed on.
    single<SpecialGiftUseCase> { SpecialGiftUseCase(get()) }

    // Its type comes from a different package than the other use cases, but it is registered the
    // same way.
    single<PassUseCase> { PassUseCaseDefinition(this, it) }

    /**
     * 이용 약관
     */
    single<SettingsUserTermsUseCase> { SettingsUserTermsUseCaseDefinition(this, it) }

    // Last entry; like the others, a second single for this type elsewhere in the application
    // would compete with this definition for the same key.
    single<HomePreCheckUseCase> { HomePreCheckUseCaseDefinition(this, it) }

}
