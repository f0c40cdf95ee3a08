/*
 * Declares a Koin module that registers the app's repositories, and several of their data sources,
 * as singletons. Each single lambda runs once, on first lookup, and its result is cached, so every
 * consumer asking for the same type shares one instance. Some entries build a repository inline
 * with freshly constructed data-source objects. Others pass the Koin Scope and the request's
 * parameters to a helper function, and the helper's return value is what gets registered. Koin
 * resolves definitions lazily at lookup time, so the order of entries here does not limit which
 * one may depend on which.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.antitamper.AntiTamperRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRepository
import com.obnevik.kakaowebtoon.framework.repository.event.EventRepository
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRepository
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRepository
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeLocalDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRemoteDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRepository
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRepository
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRepository
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRepository
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialRepository
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRepository
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository

import org.koin.dsl.module
import com.obnevik.kakaowebtoon.framework.repository.antitamper.AntiTamperRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.EventRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentLocalDataSource

/**
 * module { } only describes definitions. Nothing is built until the module is part of a started
 * Koin application and a consumer requests a registered type. Each definition is keyed by the type
 * its lambda returns, so callers must ask for exactly that type to reach these instances.
 */
val repositoryModule = module {

    // Both login data sources are constructed inside the lambda rather than fetched with get().
    // They are therefore not registered in Koin on their own and belong only to this
    // LoginRepository. Because the single lambda runs once, each of them is created exactly once.
    single {
        LoginRepository(
            localDataSource = LoginLocalDataSource(),
            remoteDataSource = LoginRemoteDataSource()
        )
    }

    // Setting
    single {
        // Terms use only a remote source. Like every inline construction in this module,
        // TermRemoteDataSource cannot be looked up separately from Koin.
        TermRepository(
            remoteDataSource = TermRemoteDataSource()
        )
    }

    // Inside single { }, this is the Koin Scope and it is the ParametersHolder of the triggering
    // request; both are handed to the helper. Since this is a single, parameters from the first
    // lookup are the only ones ever used. Later lookups return the cached instance and ignore
    // whatever parameters they pass.
    single {
        GuardianTermRemoteDataSourceFactory(this, it)
    }

    // The guardian-term remote data source is registered as its own single just above. A helper
    // given this Scope can resolve that shared instance, whichever of the two entries is declared
    // first.
    single {
        GuardianTermRepositoryProvider(this, it)
    }

    //MAIN
    single {
        // Same Scope-and-parameters pattern. The type MainContentRepositoryProvider returns is the
        // key callers must request.
        MainContentRepositoryProvider(this, it)
    }

    // Uses a positional constructor argument instead of the named remoteDataSource = form used
    // elsewhere. The data source is still private to this single.
    single {
        MainTopRepository(MainTopRemoteDataSource())
    }

    // The recommend, special and gidamoo entries use Definition-style helpers. They receive the
    // same Scope and parameters as the Factory and Provider helpers.
    single {
        MainRecommendRepositoryDefinition(this, it)
    }

    single {
        MainSpecialRepositoryDefinition(this, it)
    }

    single {
        MainGidamooRepositoryDefinition(this, it)
    }

    // The schedule, new-schedule and completed-schedule repositories each get their own remote
    // data source instance. The three share none, even though they sit in the same package.
    single {
        MainScheduleRepository(
            remoteDataSource = MainScheduleRemoteDataSource()
        )
    }

    single {
        MainScheduleNewRepository(
            remoteDataSource = MainScheduleNewRemoteDataSource()
        )
    }

    single {
        MainScheduleCompleteRepository(
            remoteDataSource = MainScheduleCompleteRemoteDataSource()
        )
    }

    // The ranking data source is created once, together with its repository, and is not reachable
    // elsewhere through Koin.
    single {
        MainRankingRepository(
            remoteDataSource = MainRankingRemoteDataSource()
        )
    }

    single {
        MainGiftRepository(
            remoteDataSource = MainGiftRemoteDataSource()
        )
    }

    //MY PAGE
    single {
        // Recent history is wired with both a remote and a local source. Both live only inside
        // this repository singleton.
        MyRecentRepository(
            remoteDataSource = MyRecentRemoteDataSource(),
            localDataSource = MyRecentLocalDataSource()
        )
    }

    single {
        MyFavoriteRepository(
            remoteDataSource = MyFavoriteRemoteDataSource()
        )
    }

    // The downloaded list and its detail repository are each given only a local data source in
    // this wiring.
    single {
        MyDownloadedRepository(
            localDataSource = MyDownloadedLocalDataSource()
        )
    }

    single {
        MyDownloadedDetailRepository(
            localDataSource = MyDownloadedDetailLocalDataSource()
        )
    }

    // Purchased lists and purchased details each get a separate remote data source; they do not
    // share one.
    single {
        MyPurchasedRepository(
            remoteDataSource = MyPurchasedRemoteDataSource()
        )
    }

    single {
        MyPurchasedDetailRepository(
            remoteDataSource = MyPurchasedDetailRemoteDataSource()
        )
    }

    // NEWS
    single {
        // The three news repositories each construct their own remote source, so none of them sees
        // another's instance.
        NewsRepository(
            remoteDataSource = NewsRemoteDataSource()
        )
    }

    single {
        MyNewsRepository(
            remoteDataSource = MyNewsRemoteDataSource()
        )
    }

    single {
        GidamooNewsRepository(
            remoteDataSource = GidamooNewsRemoteDataSource()
        )
    }

    // MENU & NICKNAME
    single {
        // Menu and nickname repositories come from helpers fed the Scope and the first request's
        // parameters.
        MenuRepositoryFactory(this, it)
    }

    single {
        NickNameRepositoryFactory(this, it)
    }

    //Cash
    single {
        // The cash-add remote data source is registered as its own single. The repository helper
        // below can therefore pull this shared instance from the Scope instead of creating
        // another. Removing this entry makes any get() for it fail at lookup time, not when the
        // module loads.
        CashAddRemoteDataSourceFactory(this, it)
    }
    single {
        CashAddRepositoryFactory(this, it)
    }

    // The cash and ticket history entries each register whatever their helper returns. Any
    // parameters they accept take effect only on the first resolution.
    single {
        CashHistoryAddRepositoryFactory(this, it)
    }

    single {
        CashHistoryUsedRepositoryFactory(this, it)
    }

    single {
        TicketHistoryAddRepositoryFactory(this, it)
    }

    single {
        TicketHistoryUsedRepositoryFactory(this, it)
    }

    // 환경설정
    single {
        // Settings repositories for device and preference follow the same helper pattern.
        SettingsDeviceRepositoryFactory(this, it)
    }

    single {
        SettingsPreferenceRepositoryFactory(this, it)
    }


    // Viewer
    single {
        // The viewer repository is built by a helper from the Scope and parameters, like the
        // entries above.
        ViewerWebtoonRepositoryFactory(this, it)
    }

    // Comment
    single {
        // The comment list, report and reply features register their data sources as separate
        // singles (remote, plus local for reports) next to their repositories. The repository
        // helpers can then resolve those shared instances. A missing data-source entry surfaces
        // only when something first requests it.
        CommentListRemoteDataSourceFactory(this, it)
    }

    single {
        CommentListRepositoryFactory(this, it)
    }

    single {
        CommentReportRemoteDataSourceFactory(this, it)
    }

    single {
        CommentReportLocalDataSourceFactory(this, it)
    }

    // The report repository's helper has both report data sources registered just above, available
    // through the Scope.
    single {
        CommentReportRepositoryProvider(this, it)
    }

    single {
        CommentReplyRemoteDataSourceProvider(this, it)
    }
    
    single {
        CommentReplyRepositoryProvider(this, it)
    }

    // Search
    single {
        // The search result and suggestion repositories come from provider helpers. Recent search
        // is wired inline further down.
        SearchResultRepositoryProvider(this, it)
    }

    single {
        SearchSuggestRepositoryProvider(this, it)
    }

    // HomeDownloaded
    single {
        // The home episode remote and local sources are registered under interface-named
        // providers. Anything resolving those interface types shares these two singletons.
        HomeEpisodeDownloadRepositoryProvider(this, it)
    }

    single {
        HomeMoreRemoteDataSourceProvider(this, it)
    }

    single {
        HomeMoreRepositoryProvider(this, it)
    }

    single {
        HomeEpisodeRemoteDataSourceInterfaceProvider(this, it)
    }

    single {
        HomeEpisodeLocalDataSourceInterfaceProvider(this, it)
    }

    // HomeBanner
    single {
        // The webtoon detail, episode and info repositories come from provider helpers. Each is
        // created once, with the parameters of its first lookup.
        HomeWebtoonRepositoryProvider(this, it) // 웹툰 상세
    }

    single {
        HomeEpisodeRepositoryProvider(this, it) // 에피소드
    }

    single {
        HomeInfoRepositoryProvider(this, it) // 웹툰 상세 Info
    }
    
    // From here on, entries construct the repository directly with an inline data source. Swapping
    // one of those sources means editing the constructor call in that entry.
    single {
        HomeTicketRepository(HomeTicketRemoteDataSource()) //Home Ticket
    }

    single {
        HomeFirstPreviewRepository(HomeFirstPreviewRemoteDataSource())
    }

    single {
        EventRepository(EventRemoteDataSource())
    }

    // Built with no constructor arguments, so this module supplies no data source to this
    // repository.
    single {
        HomeTicketChargeHistoryRepository() //Home Ticket Charge history
    }

    // Also built with no constructor arguments, like the charge-history entry above.
    single {
        HomeTicketUseHistoryRepository() //Home Ticket Use history
    }

    // The ticket cancel and ticket purchase repositories each get their own remote source
    // instance.
    single {
        HomeTicketCancelRepository(HomeTicketCancelRemoteDataSource()) //Home Ticket Cancel
    }

    single {
        TicketPurchaseRepository(TicketPurchaseRemoteDataSource())
    }

    single {
        CouponRepository(CouponRemoteDataSource())
    }

    single {
        MainSpecialBridgeRepository(MainSpecialBridgeRemoteDataSource())
    }
    
    // Notification preferences use a remote source created once with this singleton.
    single {
        NotificationPreferenceRepository(NotificationPreferenceRemoteDataSource())
    }

    // The lottery, lottery reward and raffle repositories each wrap a separate remote source; none
    // is shared.
    single {
        LotteryRepository(LotteryRemoteDataSource())
    }

    single {
        LotteryRewardRepository(LotteryRewardRemoteDataSource())
    }

    // Recent search is wired with a local source only, unlike the remote-backed search entries
    // above.
    single {
        SearchRecentRepository(SearchRecentLocalDataSource())
    }

    single {
        RaffleRepository(RaffleRemoteDataSource())
    }

    // The special gift repository wraps its own remote data source.
    single {
        SpecialGiftRepository(SpecialGiftRemoteDataSource())
    }

    // The anti-tamper repository follows the same inline single-source pattern as its neighbours.
    single {
        AntiTamperRepository(AntiTamperRemoteDataSource())
    }

    // The last entry returns to the helper pattern, passing the Scope and the first request's
    // parameters to the Definition helper for user terms.
    single {
        SettingsUserTermsRepositoryDefinition(this, it)
    }
}
