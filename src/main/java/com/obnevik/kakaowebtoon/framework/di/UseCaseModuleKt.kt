/*
 * Declares the Koin module that binds each use case type to its definition object, so the app can
 * obtain use cases through Koin. Every entry uses single, so one instance per Koin application is
 * created, lazily on first request by default, and then shared. The module only works once loaded
 * into a Koin application together with definitions for the repositories these objects resolve;
 * otherwise the first lookup of a use case fails.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.usecase.login.LoginUseCase
import com.obnevik.kakaowebtoon.framework.usecase.login.TermUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGiftUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRankingUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleCompleteUseCase
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNewUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuUseCase
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyInfoUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedDetailUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyFavoriteUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedDetailUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentEditUseCase
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * UseCase 모음
 */
val useCaseModule: Module = module {
    // The type argument is the binding key, so callers must ask for exactly that type to get this
    // instance.
    single<LoginUseCase>(definition = LoginUseCaseDefinition)
    single<TermUseCase>(definition = TermUseCaseDefinition)
    single<MainScheduleNewUseCase>(definition = MainScheduleNewUseCaseDefinition)
    single<MainScheduleCompleteUseCase>(definition = MainScheduleCompleteUseCaseDefinition)
    single<MainRankingUseCase>(definition = MainRankingUseCaseDefinition)
    single<MainGiftUseCase>(definition = MainGiftUseCaseDefinition)
    single<MyRecentUseCase>(definition = MyRecentUseCaseDefinition)
    single<MyRecentEditUseCase>(definition = MyRecentEditUseCaseDefinition)
    single<MyFavoriteUseCase>(definition = MyFavoriteUseCaseDefinition)
    single<MyDownloadedUseCase>(definition = MyDownloadedUseCaseDefinition)
    single<MyDownloadedDetailUseCase>(definition = MyDownloadedDetailUseCaseDefinition)
    single<MyPurchasedUseCase>(definition = MyPurchasedUseCaseDefinition)
    single<MyPurchasedDetailUseCase>(definition = MyPurchasedDetailUseCaseDefinition)
    single<MenuUseCase>(definition = MenuUseCaseDefinition)
    // MyInfoUseCase needs no repository, so it resolves even when no repository definitions are
    // loaded.
    single<MyInfoUseCase>(definition = MyInfoUseCaseDefinition)
}
