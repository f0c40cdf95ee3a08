/*
 * Gathers the app's view models into one Koin module, registering each through the viewModel DSL
 * so that Koin's Android integration hands instances out as lifecycle ViewModels. Every entry
 * delegates to the matching Definition object, which decides whether the injection parameters are
 * read. Entries are grouped under auth, menu, mypage and main; each type is registered exactly
 * once and without a qualifier, so lookups are keyed by type alone and the order of entries does
 * not matter.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Inside each lambda, this is the resolving Koin Scope and it is the ParametersHolder from the
 * injection site; both are forwarded unchanged, because each Definition object implements the same
 * (Scope, ParametersHolder) -> T shape.
 */
val viewModelModule: Module = module {

    /**
     * [auth]
     */
    viewModel<LoginViewModel> { LoginViewModelDefinition(this, it) }
    // TermViewModel, like LoginViewModel, takes no parameters, so anything passed when it is
    // requested is discarded.
    viewModel<TermViewModel> { TermViewModelDefinition(this, it) }

    /**
     * [menu]
     */
    viewModel<MenuViewModel> { MenuViewModelDefinition(this, it) }
    // mynews
    viewModel<MyNewsViewModel>{ MyNewsViewModelDefinition(this, it) }
    // gidamoo news
    viewModel<GidamooNewsViewModel>{ GidamooNewsViewModelDefinition(this, it) }

    /**
     * [mypage]
     */
    viewModel<MyRecentViewModel> { MyRecentViewModelDefinition(this, it) }
    // MyRecentViewModel above and every mypage entry through MyPurchasedViewModel read a
    // SavedStateHandle from parameter index 0, so the code requesting them must supply it first.
    viewModel<MyRecentEditViewModel> { MyRecentEditViewModelDefinition(this, it) }
    viewModel<MyFavoriteViewModel> { MyFavoriteViewModelDefinition(this, it) }
    viewModel<MyDownloadedViewModel> { MyDownloadedViewModelDefinition(this, it) }
    viewModel<MyDownloadedDetailViewModel> { MyDownloadedDetailViewModelDefinition(this, it) }
    viewModel<MyPurchasedViewModel> { MyPurchasedViewModelDefinition(this, it) }
    // This is the only mypage entry that reads no SavedStateHandle, so parameters supplied for it
    // are ignored.
    viewModel<MyPurchasedDetailViewModel> { MyPurchasedDetailViewModelDefinition(this, it) }

    /**
     * [main]
     */
    viewModel<MainScheduleViewModel> { MainScheduleViewModelDefinition(this, it) }
    // Like the one above, the main-screen view models need no parameters; each factory call builds
    // a fresh instance and drops whatever parameters arrive.
    viewModel<MainScheduleNewViewModel> { MainScheduleNewViewModelDefinition(this, it) }
    viewModel<MainScheduleCompleteViewModel> { MainScheduleCompleteViewModelDefinition(this, it) }
    viewModel<MainRankingViewModel> { MainRankingViewModelDefinition(this, it) }
}
