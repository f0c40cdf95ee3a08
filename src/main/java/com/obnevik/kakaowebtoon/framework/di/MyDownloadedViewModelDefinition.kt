/*
 * Koin definition that builds a MyDownloadedViewModel from a SavedStateHandle carried in the
 * injection parameters, without using the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDownloadedViewModelDefinition : Function2<Scope, ParametersHolder, MyDownloadedViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyDownloadedViewModel {
        // Lookup is by index, so the SavedStateHandle has to be the first parameter supplied at
        // the injection site.
        val handle: SavedStateHandle = holder.elementAt(0, SavedStateHandle::class)
        return MyDownloadedViewModel(handle)
    }
}
