/*
 * Koin definition that builds a MyDownloadedDetailViewModel from a SavedStateHandle taken out of
 * the injection parameters; the scope is not consulted.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDownloadedDetailViewModelDefinition : Function2<Scope, ParametersHolder, MyDownloadedDetailViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyDownloadedDetailViewModel {
        // The handle is looked up by position, so the injection site must pass it as parameter 0.
        val handle: SavedStateHandle = holder.elementAt(0, SavedStateHandle::class)
        return MyDownloadedDetailViewModel(handle)
    }
}
