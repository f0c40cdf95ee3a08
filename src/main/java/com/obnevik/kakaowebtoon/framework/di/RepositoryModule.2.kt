package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * 레퍼지토리 용 koin 모듈
 *
 * 로컬, 리모트 데이터 소스를 파라미터로 한 레퍼지토리 인스턴스를 제공한다.
 */
val repositoryModule = module(createdAtStart = false) {
    // Every binding here uses the class's fully qualified JVM name as its qualifier, so a lookup
    // must pass the same named(...) qualifier. An unqualified get<LoginRepository>() does not
    // match it. Moving or renaming the class changes this key, which breaks any lookup that writes
    // the name as a literal string. Because the module sets createdAtStart = false, each single is
    // built on its first lookup and then reused for the life of the Koin context.
    single<LoginRepository>(named(LoginRepository::class.java.name)) {
        // The data sources are built inside the definition, so this repository owns its own
        // instances and no other binding shares them.
        LoginRepository(
            localDataSource = LoginLocalDataSource(),
            remoteDataSource = LoginRemoteDataSource()
        )
    }

    // Remote-only repositories are all bound this way. A new binding that skips the class-name
    // qualifier will not be found by lookups written in the same style as the others.
    single<TermRepository>(named(TermRepository::class.java.name)) {
        TermRepository(
            remoteDataSource = TermRemoteDataSource()
        )
    }

    single<MainScheduleRepository>(named(MainScheduleRepository::class.java.name)) {
        MainScheduleRepository(
            remoteDataSource = MainScheduleRemoteDataSource()
        )
    }

    single<MainScheduleNewRepository>(named(MainScheduleNewRepository::class.java.name)) {
        MainScheduleNewRepository(
            remoteDataSource = MainScheduleNewRemoteDataSource()
        )
    }

    single<MainScheduleCompleteRepository>(named(MainScheduleCompleteRepository::class.java.name)) {
        MainScheduleCompleteRepository(
            remoteDataSource = MainScheduleCompleteRemoteDataSource()
        )
    }

    single<MainRankingRepository>(named(MainRankingRepository::class.java.name)) {
        MainRankingRepository(
            remoteDataSource = MainRankingRemoteDataSource()
        )
    }

    single<MainGiftRepository>(named(MainGiftRepository::class.java.name)) {
        MainGiftRepository(
            remoteDataSource = MainGiftRemoteDataSource()
        )
    }

    // This repository takes both a remote and a local source. Named arguments keep the wiring
    // correct even though they are listed in a different order than for LoginRepository.
    single<MyRecentRepository>(named(MyRecentRepository::class.java.name)) {
        MyRecentRepository(
            remoteDataSource = MyRecentRemoteDataSource(),
            localDataSource = MyRecentLocalDataSource()
        )
    }

    single<MyFavoriteRepository>(named(MyFavoriteRepository::class.java.name)) {
        MyFavoriteRepository(
            remoteDataSource = MyFavoriteRemoteDataSource()
        )
    }

    // Only a local source is passed, so this repository is built without any remote data source.
    single<MyDownloadedRepository>(named(MyDownloadedRepository::class.java.name)) {
        MyDownloadedRepository(
            localDataSource = MyDownloadedLocalDataSource()
        )
    }

    single<MyDownloadedDetailRepository>(named(MyDownloadedDetailRepository::class.java.name)) {
        MyDownloadedDetailRepository(
            localDataSource = MyDownloadedDetailLocalDataSource()
        )
    }

    single<MyPurchasedRepository>(named(MyPurchasedRepository::class.java.name)) {
        MyPurchasedRepository(
            remoteDataSource = MyPurchasedRemoteDataSource()
        )
    }

    single<MyPurchasedDetailRepository>(named(MyPurchasedDetailRepository::class.java.name)) {
        MyPurchasedDetailRepository(
            remoteDataSource = MyPurchasedDetailRemoteDataSource()
        )
    }

    single<NewsRepository>(named(NewsRepository::class.java.name)) {
        NewsRepository(
            remoteDataSource = NewsRemoteDataSource()
        )
    }

    single<MyNewsRepository>(named(MyNewsRepository::class.java.name)) {
        MyNewsRepository(
            remoteDataSource = MyNewsRemoteDataSource()
        )
    }

    single<GidamooNewsRepository>(named(GidamooNewsRepository::class.java.name)) {
        GidamooNewsRepository(
            remoteDataSource = GidamooNewsRemoteDataSource()
        )
    }
}
