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

/**
 * Koin module that registers every repository and data source as a singleton. Each `single` is
 * keyed by the type its lambda returns, so a caller asking for that type always gets the same
 * instance. A second `single` returning the same type would collide with this one rather than both
 * being kept.
 */
val repositoryModule = module {

    // Koin builds a `single` lazily, on the first lookup, not when the module loads. The order of
    // the blocks therefore has no effect on construction, and the section comments only group
    // them. An instance lives as long as the Koin context, so any state it holds is shared by
    // every caller that resolves it.
    single {
        LoginRepository()
    }

    // Setting
    single {
        TermRepository()
    }

    single {
        GuardianTermRemoteDataSource()
    }

    single {
        GuardianTermRepository()
    }

    //MAIN
    single {
        MainContentRepository()
    }

    single {
        MainTopRepository()
    }

    single {
        MainRecommendRepository()
    }

    single {
        MainSpecialRepository()
    }

    single {
        MainGidamooRepository()
    }

    single {
        MainScheduleRepository()
    }

    single {
        MainScheduleNewRepository()
    }

    single {
        MainScheduleCompleteRepository()
    }

    single {
        MainRankingRepository()
    }

    single {
        MainGiftRepository()
    }

    //MY PAGE
    single {
        MyRecentRepository()
    }

    single {
        MyFavoriteRepository()
    }

    single {
        MyDownloadedRepository()
    }

    single {
        MyDownloadedDetailRepository()
    }

    single {
        MyPurchasedRepository()
    }

    single {
        MyPurchasedDetailRepository()
    }

    // NEWS
    single {
        NewsRepository()
    }

    single {
        MyNewsRepository()
    }

    single {
        GidamooNewsRepository()
    }

    // MENU & NICKNAME
    single {
        MenuRepository()
    }

    single {
        NickNameRepository()
    }

    //Cash
    single {
        // Every constructor in this module is called with no arguments, so registering a data
        // source next to its repository does not pass it in. To hand this instance to
        // `CashAddRepository`, that repository's lambda would have to call `get()` for it. The
        // same holds for the comment, guardian-term and home data sources.
        CashAddRemoteDataSource()
    }
    single {
        CashAddRepository()
    }

    single {
        CashHistoryAddRepository()
    }

    single {
        CashHistoryUsedRepository()
    }

    single {
        TicketHistoryAddRepository()
    }

    single {
        TicketHistoryUsedRepository()
    }

    // 환경설정
    single {
        SettingsDeviceRepository()
    }

    single {
        SettingsPreferenceRepository()
    }


    // Viewer
    single {
        ViewerWebtoonRepository()
    }

    // Comment
    single {
        CommentListRemoteDataSource()
    }

    single {
        CommentListRepository()
    }

    single {
        CommentReportRemoteDataSource()
    }

    single {
        CommentReportLocalDataSource()
    }

    single {
        CommentReportRepository()
    }

    single {
        CommentReplyRemoteDataSource()
    }
    
    single {
        CommentReplyRepository()
    }

    // Search
    single {
        SearchResultRepository()
    }

    single {
        SearchSuggestRepository()
    }

    // HomeDownloaded
    single {
        HomeEpisodeDownloadRepository()
    }

    single {
        HomeMoreRemoteDataSource()
    }

    single {
        HomeMoreRepository()
    }

    // This is bound under exactly the type the constructor call returns. Lookups must therefore
    // ask for `HomeEpisodeRemoteDataSourceInterface` itself, because no other type is bound to
    // this instance here.
    single {
        HomeEpisodeRemoteDataSourceInterface()
    }

    // This follows the same binding rule as the remote source above: only this exact type resolves
    // to the instance.
    single {
        HomeEpisodeLocalDataSourceInterface()
    }

    // HomeBanner
    single {
        HomeWebtoonRepository() // 웹툰 상세
    }

    single {
        HomeEpisodeRepository() // 에피소드
    }

    single {
        HomeInfoRepository() // 웹툰 상세 Info
    }
    
    single {
        HomeTicketRepository() //Home Ticket
    }

    single {
        HomeFirstPreviewRepository()
    }

    single {
        EventRepository()
    }

    single {
        HomeTicketChargeHistoryRepository() //Home Ticket Charge history
    }

    single {
        HomeTicketUseHistoryRepository() //Home Ticket Use history
    }

    single {
        HomeTicketCancelRepository() //Home Ticket Cancel
    }

    single {
        TicketPurchaseRepository()
    }

    single {
        CouponRepository()
    }

    single {
        MainSpecialBridgeRepository()
    }
    
    single {
        NotificationPreferenceRepository()
    }

    single {
        LotteryRepository()
    }

    single {
        LotteryRewardRepository()
    }

    single {
        SearchRecentRepository()
    }

    single {
        RaffleRepository()
    }

    single {
        AntiTamperRepository()
    }

    single {
        SettingsUserTermsRepository()
    }
}
